/*
 * Declares a single no-argument action that callers run on demand.
 */
package app.donation;

public interface Callback {
    void invoke();
}
