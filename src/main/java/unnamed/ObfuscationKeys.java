/*
 * An uninstantiable class whose nested Holder type has no members.
 */
package unnamed;

/** Holder type of the app's hidden key material; it carries nothing decoded. */
public final class ObfuscationKeys {
    private ObfuscationKeys() {}

    public static final class Holder {
    }
}
