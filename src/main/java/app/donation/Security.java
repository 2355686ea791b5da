/*
 * Holds static strings naming the RSA key algorithm, the SHA1withRSA signature algorithm and a
 * Base64 public key, all assigned in the static initializer.
 */
package app.donation;

import kotlin.jvm.internal.Intrinsics;

public final class Security {
    public static String KEY_ALGORITHM = "RSA";
    public static String SIGNATURE_ALGORITHM = "SHA1withRSA";

    // The Base64 encoded RSA public key
    public static String PUBLIC_KEY;
    /**
     * TAG comes from the class's simple name, so it reads "Security" and follows any rename of the
     * class.
     */
    public static final String TAG;
    public static final Security INSTANCE;

    static {
        INSTANCE = null;
        String simpleName = Security.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "Security::class.java.simpleName");
        TAG = simpleName;
        // These fields are not final, so any code in the app can replace the values set here.
        String keyAlgorithm = "RSA";
        KEY_ALGORITHM = keyAlgorithm;
        String signatureAlgorithm = "SHA1withRSA";
        SIGNATURE_ALGORITHM = signatureAlgorithm;
        String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzELKnKHE3VD5f8nU9Mg58UE3F0wVlWVZctO68DfQYHZQkf/gyrsJP1FwsrNsL6yowb9KONZ4GJvnXQ7oSofY+0STro5JOpxwNIe1Xih/Bg5AllaGMGuI6mLOXu4/le74TuA3MBUDNeZL+wjMHZ+pHk1JlTFFYUEM6jJz5ewG8MX7QkA5FGG1/cV8FPC8wGgR1uDw7oE4f1W6HV2s8KBCEwmCx9WhBwOvOuRYC3i3x3tQSKGABtWOkEB0my6tr7o5uroQHbP4yV7fEcjEjdVc1RwiMchqXmpTN5OloSyt7gutj8kEEPJAgGTQWPwMzQ6bmqbYT2WBvvJpTwGonJCL5QIDAQAB";

        PUBLIC_KEY = base64EncodedPublicKey;
    }
}
