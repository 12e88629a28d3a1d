/*
 * Holds one global, mutable enabled switch that starts false.
 */
package unnamed;

public final class ConfigFlags extends BaseConfig {

    public static boolean enabled = false;
}
