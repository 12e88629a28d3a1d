/*
 * Scans left to right and cuts at the first delimiter that matches at each position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Splits text at any of the given delimiters, keeping empty pieces. */
public final class TextSplitter {
    private TextSplitter() {
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        List<String> parts = new ArrayList<>();
        String s = text.toString();
        int start = 0;
        int i = 0;
        while (i <= s.length()) {
            String hit = null;
            // Array order wins: with ";" listed before ";;", the text a;;b gives a, an empty
            // piece, then b.
            for (String d : delimiters) {
                // Empty delimiters are skipped, since they would match everywhere without
                // advancing.
                if (!d.isEmpty() && s.startsWith(d, i)) {
                    hit = d;
                    break;
                }
            }
            if (hit != null) {
                parts.add(s.substring(start, i));
                i += hit.length();
                start = i;
            } else {
                i++;
            }
        }
        // The tail is always added, so n matches give n+1 pieces and empty text gives one empty
        // piece.
        parts.add(s.substring(start));
        return parts;
    }
}
