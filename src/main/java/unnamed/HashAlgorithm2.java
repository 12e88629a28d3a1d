/*
 * Named hash algorithm that wraps its name string, with five shared constants and toString
 * returning the name. equals is not overridden, so two instances built from the same name are
 * distinct objects and are never equal.
 */
package unnamed;

public final class HashAlgorithm2 {
    public static final HashAlgorithm2 SHA1 = new HashAlgorithm2("SHA1");
    public static final HashAlgorithm2 SHA224 = new HashAlgorithm2("SHA224");
    public static final HashAlgorithm2 SHA256 = new HashAlgorithm2("SHA256");
    public static final HashAlgorithm2 SHA384 = new HashAlgorithm2("SHA384");
    public static final HashAlgorithm2 SHA512 = new HashAlgorithm2("SHA512");
    public final String algorithm;

    public HashAlgorithm2(String algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public final String toString() {
        return algorithm;
    }
}
