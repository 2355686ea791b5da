/*
 * Stand-in for minified library helpers, under the names the app calls: string equality and a
 * Bundle built from pairs.
 */
package c.b.k.k;

import android.os.Bundle;

public final class i {
    private i() {
    }

    /** Whether the strings are equal, ignoring case when ignoreCase is true. */
    public static boolean Q(String first, String second, boolean ignoreCase) {
        if (first == null) {
            return second == null;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }

    /** A Bundle holding each pair's value under its key. */
    @SafeVarargs
    public static Bundle p(d.b<String, ?>... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (d.b<String, ?> pair : pairs) {
            if (pair.second == null || pair.second instanceof String) {
                bundle.putString(pair.first, (String) pair.second);
            } else if (pair.second instanceof Integer) {
                bundle.putInt(pair.first, (Integer) pair.second);
            } else {
                throw new IllegalArgumentException("Unsupported value for key " + pair.first);
            }
        }
        return bundle;
    }
}
