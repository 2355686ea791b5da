/*
 * Billing stand-in (see BillingClient): the result of a billing call.
 */
package a.b.a.a;

public final class g {
    /** Response code: BillingClient.OK and the others there. */
    public final int a;

    public g(int responseCode) {
        this.a = responseCode;
    }
}
