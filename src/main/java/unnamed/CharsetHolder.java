/*
 * Holds UTF-8 as one shared constant; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset text is read with. */
public final class CharsetHolder {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private CharsetHolder() {}
}
