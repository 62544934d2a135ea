/*
 * Verifies a purchase in three steps: reject empty input, load the base64 key text from the app's
 * assets through the Firebase config's context, then decode an RSA key and check the decoded
 * signature against the UTF-8 bytes of the signed data. Empty input, a missing asset, an
 * undecodable signature or a rejected signature return false with a warning. A malformed key or
 * another asset read error surfaces as IOException.
 */
package security;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dorberia.pentabitessentials.firebase.FirebaseConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature (SHA1withRSA over its JSON) against the app's licence public key,
 * read (base64, X.509) from the asset billing/public_key. Without that key no purchase verifies.
 */
public final class AdEventListener {
    private static final String TAG = "IABUtil/Security";
    private static final String KEY_ASSET = "billing/public_key";

    private AdEventListener() {
    }

    public static boolean verifyPurchase(String signedData, String signature) throws IOException {
        // Empty checks come first, so no asset is read for blank input.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        String base64Key = readPublicKey();
        if (base64Key.isEmpty()) {
            Log.w(TAG, "Purchase verification failed: no public key.");
            return false;
        }
        return verify(generatePublicKey(base64Key), signedData, signature);
    }

    private static String readPublicKey() throws IOException {
        try (InputStream in = FirebaseConfig.getInstance().context.getAssets().open(KEY_ASSET)) {
            // trim drops surrounding whitespace, such as a trailing newline in the asset, before
            // the text reaches the base64 decoder.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        } catch (java.io.FileNotFoundException e) {
            // A missing asset becomes an empty key, which verifyPurchase turns into false; other
            // I/O errors propagate.
            return "";
        }
    }

    private static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // A missing RSA KeyFactory is rethrown unchecked instead of being reported as an
            // invalid key.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            // Base64.decode throws IllegalArgumentException on bad base64, so both decode and
            // key-format failures reach the caller as IOException.
            throw new IOException("Invalid key specification: " + e);
        }
    }

    private static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Base64 decoding failed.");
            return false;
        }
        try {
            Signature check = Signature.getInstance("SHA1withRSA");
            check.initVerify(publicKey);
            // The signed text is hashed as UTF-8, so any change to its characters fails the check.
            check.update(signedData.getBytes(StandardCharsets.UTF_8));
            if (!check.verify(signatureBytes)) {
                Log.w(TAG, "Signature verification failed.");
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            Log.w(TAG, "Signature verification failed: " + e);
            return false;
        }
    }
}
