/*
 * Matches type/subtype at the start, then anchors the parameter pattern at the current offset
 * until the text is used up. Names and values go into one flat array in order: text/html;
 * charset=utf-8 gives text, html and [charset, utf-8].
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses a content-type string such as "text/html; charset=utf-8" into a MediaType.
 */
public final class MediaTypeParser {
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    private static final String QUOTED = "\"([^\"]*)\"";
    private static final Pattern TYPE_SUBTYPE = Pattern.compile(TOKEN + "/" + TOKEN);
    /**
     * The name=value part is optional, so a lone semicolon also matches and is skipped below.
     */
    private static final Pattern PARAMETER = Pattern.compile(";\\s*(?:" + TOKEN + "=(?:" + TOKEN + "|" + QUOTED + "))?");

    private MediaTypeParser() {
    }

    /** Throws IllegalArgumentException when the text is not a well-formed media type. */
    public static MediaType parse(String s) {
        Matcher typeSubtype = TYPE_SUBTYPE.matcher(s);
        if (!typeSubtype.lookingAt()) {
            throw new IllegalArgumentException("No subtype found for: \"" + s + '"');
        }
        // Type and subtype are lowercased; parameter names and values keep their case.
        String type = typeSubtype.group(1).toLowerCase(Locale.ROOT);
        String subtype = typeSubtype.group(2).toLowerCase(Locale.ROOT);
        List<String> parameters = new ArrayList<>();
        Matcher parameter = PARAMETER.matcher(s);
        int s2 = typeSubtype.end();
        while (s2 < s.length()) {
            // The region keeps lookingAt anchored at s2; text that doesn't start with a semicolon,
            // such as a trailing space, fails here.
            parameter.region(s2, s.length());
            if (!parameter.lookingAt()) {
                throw new IllegalArgumentException("Parameter is not formatted correctly: \"" + s.substring(s2) + "\" for: \"" + s + '"');
            }
            String name = parameter.group(1);
            if (name == null) {
                s2 = parameter.end();
                continue;
            }
            String token = parameter.group(2);
            String value;
            if (token == null) {
                value = parameter.group(3);
            } else if (token.startsWith("'") && token.endsWith("'") && token.length() > 2) {
                value = token.substring(1, token.length() - 1);
            } else {
                value = token;
            }
            // Duplicate names are all kept.
            parameters.add(name);
            parameters.add(value);
            s2 = parameter.end();
        }
        return new MediaType(s, type, subtype, parameters.toArray(new String[0]));
    }
}
