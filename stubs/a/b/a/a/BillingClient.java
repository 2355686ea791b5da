/*
 * Stand-in for the app store's billing service, which can't be had here: a small catalogue of
 * donation products, purchases and their acknowledgement. It answers unpaid: a purchase ends
 * cancelled unless a test's own call to setPurchasesPaid(true) has set it paid. It answers each
 * call at once, on the caller's thread.
 */
package a.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_NOT_OWNED = 8;

    /** Receives the end of a purchase: the purchase when it is paid, else null. */
    public interface PurchaseListener {
        void onPurchaseResult(g billingResult, h purchase);
    }

    private static final String[][] CATALOGUE = {
            {"donation_small", "Small donation", "Buy us a tea", "₹ 50.00"},
            {"donation_medium", "Medium donation", "Buy us a meal", "₹ 150.00"},
            {"donation_large", "Large donation", "Support the next lessons", "₹ 500.00"},
    };

    private static boolean purchasesPaid;

    private final String packageName;
    private final Set<String> issuedTokens = new HashSet<>();

    public BillingClient(String packageName) {
        this.packageName = packageName;
    }

    /** For tests: whether the next purchases are paid. */
    public static void setPurchasesPaid(boolean paid) {
        purchasesPaid = paid;
    }

    /** The details of those of the given products that the catalogue holds. */
    public void querySkuDetails(List<String> productIds, m listener) {
        List<l> found = new ArrayList<>();
        try {
            for (String[] product : CATALOGUE) {
                if (productIds.contains(product[0])) {
                    found.add(new l(new JSONObject()
                            .put("productId", product[0]).put("type", "inapp")
                            .put("title", product[1]).put("description", product[2])
                            .put("price", product[3])
                            .put("price_currency_code", "INR").toString()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.a(new g(OK), found);
    }

    public void launchPurchase(l product, PurchaseListener listener) {
        if (!purchasesPaid) {
            listener.onPurchaseResult(new g(USER_CANCELED), null);
            return;
        }
        String token = packageName + "." + product.a() + "." + System.nanoTime();
        try {
            h purchase = new h(new JSONObject()
                    .put("orderId", "STUB." + issuedTokens.size())
                    .put("packageName", packageName).put("productId", product.a())
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("purchaseToken", token).put("acknowledged", false).toString());
            issuedTokens.add(token);
            listener.onPurchaseResult(new g(OK), purchase);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Acknowledges a purchase that this client issued. */
    public void acknowledge(String purchaseToken, b listener) {
        listener.a(new g(issuedTokens.remove(purchaseToken) ? OK : ITEM_NOT_OWNED));
    }
}
