/*
 * Stand-in for kotlin-stdlib's kotlin.jvm.internal.Intrinsics, which keeps
 * throwParameterIsNullException private: it takes that class's place on the class path, with only
 * the members that this app and the Kotlin libraries on its paths call.
 */
package kotlin.jvm.internal;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throwNpe();
        }
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        if (value == null) {
            throwParameterIsNullException(paramName);
        }
    }

    public static void throwParameterIsNullException(String paramName) {
        // The message names only the parameter, where kotlin-stdlib's also names the calling
        // method.
        throw new IllegalArgumentException("Parameter specified as non-null is null: parameter " + paramName);
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }
}
