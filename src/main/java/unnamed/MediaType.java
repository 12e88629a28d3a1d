package unnamed;

import java.nio.charset.Charset;

/**
 * A media type with its type, subtype and parameters.
 */
public final class MediaType {
    public final String mediaType;
    public final String type;
    public final String subtype;
    /**
     * Names and values alternate in this array. Even indexes hold names and the following odd
     * index holds the value.
     */
    public final String[] parameterNamesAndValues;

    public MediaType(String mediaType, String type, String subtype, String[] parameterNamesAndValues) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.parameterNamesAndValues = parameterNamesAndValues;
    }

    /**
     * Parses the given string into a media type.
     */
    public static final MediaType get(String s) {
        return MediaTypeParser.parse(s);
    }

    /**
     * Returns the charset of this media type, or {@code defaultValue} if this media type doesn't
     * specify a charset or names one that can't be used.
     */
    public final Charset charset(Charset defaultValue) {
        // Only the even name slots are checked. With 4 entries, lastIndex is 3 and last is 2, so
        // indexes 0 and 2 are checked. An empty array gives last -1 and the loop is skipped.
        int lastIndex = parameterNamesAndValues.length - 1;
        int i = 0;
        int last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, lastIndex, 2);
        String charset = null;
        if (last >= 0) {
            while (true) {
                // The name match ignores case. The first charset parameter wins.
                if (kotlin.text.StringsKt.equals(parameterNamesAndValues[i], "charset", true)) {
                    charset = parameterNamesAndValues[i + 1];
                    break;
                }
                if (i == last) {
                    break;
                }
                i += 2;
            }
        }
        if (charset == null) {
            return defaultValue;
        }
        try {
            return Charset.forName(charset);
        } catch (IllegalArgumentException e) {
            // This charset is invalid, or unsupported. Give up.
            return defaultValue;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashing use only the full original string. Two spellings of the same type
        // are not equal.
        return other instanceof MediaType && kotlin.jvm.internal.Intrinsics.areEqual(((MediaType) other).mediaType, this.mediaType);
    }

    @Override
    public final int hashCode() {
        return this.mediaType.hashCode();
    }

    @Override
    public final String toString() {
        return this.mediaType;
    }
}
