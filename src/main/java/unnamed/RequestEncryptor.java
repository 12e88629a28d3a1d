/*
 * The one-argument encrypt reads the key from KeyValueStore and hands it to the two-argument form,
 * which does the work; the key text is trimmed before it is Base64-decoded and parsed.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Encodes a request's JSON for EncryptedBody: RSA (PKCS#1 v1.5) with the backend's public key
 * (X.509, Base64, setting "app_rsa_key"), in blocks of key size - 11 bytes, the cipher blocks
 * joined and Base64-encoded. With no key set the JSON is sent Base64-encoded only.
 */
public final class RequestEncryptor {
    public static final String KEY_SETTING = "app_rsa_key";

    private RequestEncryptor() {
    }

    public static String encrypt(String json) {
        String key = KeyValueStore.INSTANCE.getStringValue(KEY_SETTING, "");
        return encrypt(json, key);
    }

    public static String encrypt(String json, String publicKey) {
        byte[] plain = json.getBytes(StandardCharsets.UTF_8);
        if (publicKey == null || publicKey.trim().isEmpty()) {
            return Base64.getEncoder().encodeToString(plain);
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey.trim())));
            // PKCS#1 v1.5 allows at most the modulus byte length minus 11 bytes of plaintext per
            // block; a 2048-bit key gives 256 - 11 = 245.
            int block = (((RSAPublicKey) key).getModulus().bitLength() + 7) / 8 - 11;
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Example: 500 bytes of JSON go in chunks of 245, 245 and 10, giving three 256-byte
            // cipher blocks (768 bytes), which Base64 turns into 1024 characters.
            for (int i = 0; i < plain.length; i += block) {
                out.write(cipher.doFinal(plain, i, Math.min(block, plain.length - i)));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            // A bad key or a cipher failure is wrapped unchecked, so callers see
            // IllegalStateException, not a checked security exception.
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
