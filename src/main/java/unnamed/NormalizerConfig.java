/*
 * Holds two normalization flags with strict and lenient presets, plus helpers that pass strings
 * through TextNormalizer.
 */
package unnamed;

public final class NormalizerConfig {
    public final boolean trimInput;
    public final boolean escapeOutput;

    public static final NormalizerConfig STRICT = new NormalizerConfig(true, true);
    public static final NormalizerConfig LENIENT = new NormalizerConfig(false, false);

    public NormalizerConfig(boolean trimInput, boolean escapeOutput) {
        this.trimInput = trimInput;
        this.escapeOutput = escapeOutput;
    }

    public final StringEntries escapeValues(StringEntries values) {
        // A null array is returned as is. Keys are normalized only when escapeOutput is false, and
        // they are rewritten in place within the first size slots, so the caller's object changes.
        if (values != null && !escapeOutput) {
            for (int i = 0; i < values.size; i++) {
                String str = values.keys[i];
                values.keys[i] = TextNormalizer.normalize(str);
            }
        }
        return values;
    }

    public static String trimAndEscape(String value) {
        // Whitespace is trimmed before normalizing; a null value throws NullPointerException.
        return TextNormalizer.normalize(value.trim());
    }
}
