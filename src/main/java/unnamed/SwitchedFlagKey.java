/*
 * An immutable name and fallback pair; toString gives only the name, and equals is not overridden,
 * so keys compare by identity.
 */
package unnamed;

/**
 * Key of an on/off flag in the ads flag store (FlagsHolder); the store maps it to a Boolean.
 */
public final class SwitchedFlagKey {
    public final String name;
    public final boolean defaultValue;

    public SwitchedFlagKey(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return name;
    }
}
