/*
 * holder is created once, during class initialization, on the first use of ConfigKeys.
 */
package unnamed;

/** Hidden-config key holder; loading it is what BaseApplication's static block forces. Holds no decoded text. */
public final class ConfigKeys {
    public static final ObfuscationKeys.Holder holder = new ObfuscationKeys.Holder();

    private ConfigKeys() {}
}
