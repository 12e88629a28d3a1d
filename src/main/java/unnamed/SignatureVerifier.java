/*
 * Checks a signature over a byte array; having no return value, it reports rejection only by
 * throwing GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface SignatureVerifier {
    void verify(byte[] data, byte[] signature) throws GeneralSecurityException;
}
