/*
 * Billing stand-in (see BillingClient): a product's details.
 */
package a.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public final class l {
    public final JSONObject b;

    public l(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    /** The product id. */
    public String a() {
        return b.optString("productId");
    }

    /** The product type. */
    public String b() {
        return b.optString("type");
    }
}
