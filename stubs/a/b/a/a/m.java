/*
 * Billing stand-in (see BillingClient): receives product details.
 */
package a.b.a.a;

import java.util.List;

public interface m {
    void a(g billingResult, List<l> list);
}
