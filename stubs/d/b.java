/*
 * Stand-in for a minified library pair class, under the name the app calls: two values.
 */
package d;

public final class b<A, B> {
    public final A first;
    public final B second;

    public b(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
