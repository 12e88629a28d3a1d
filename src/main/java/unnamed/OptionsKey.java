/*
 * Maps option specs to chosen values and serves as a cache key: equals and hashCode depend only on
 * the stored map, and updateDigest feeds each entry's key bytes and value to that option's updater
 * in the map's index order.
 */
package unnamed;

import java.security.MessageDigest;

public final class OptionsKey implements KeyWriter {
    public final IndexedArrayMap values = new IndexedArrayMap<OptionSpec<?>, Object>();

    public final <T> T get(OptionSpec<T> option) {
        // containsKey is checked first, so an explicitly stored null is returned instead of the
        // option's default value.
        return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.defaultValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof OptionsKey) {
            OptionsKey optionsKey = (OptionsKey) obj;
            return values.equals(optionsKey.values);
        }
        return false;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Options{values=").append(values).append('}').toString();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size; i++) {
            OptionSpec option = (OptionSpec) values.keyAt(i);
            Object value = values.valueAt(i);
            OptionSpec.DigestUpdater updater = option.updater;
            // the key bytes are encoded once and cached on the option
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(KeyWriter.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    /**
     * Copies the other key's entries into this map.
     */
    public final void putAll(OptionsKey optionsKey) {
        this.values.putAll(optionsKey.values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }
}
