/*
 * Billing stand-in (see BillingClient): a purchase.
 */
package a.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public final class h {
    /** The purchase as JSON text. */
    public final String a;
    public final JSONObject c;

    public h(String json) throws JSONException {
        this.a = json;
        this.c = new JSONObject(json);
    }
}
