/*
 * Billing stand-in (see BillingClient): receives the result of an acknowledgement.
 */
package a.b.a.a;

public interface b {
    void a(g billingResult);
}
