/*
 * Wraps a string in Unicode direction marks and embeddings so it displays correctly inside
 * surrounding text of a given direction. unicodeWrap judges the string's overall direction with a
 * heuristic. It then uses getEntryDirection and getExitDirection, which walk the characters
 * forwards or backwards through a DirectionalityScanner, to choose the leading and trailing marks.
 * Instances are immutable, and getInstance picks one of two shared ones from the default locale.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

import java.util.Locale;

public final class BidiFormatter {
    public static final TextDirectionHeuristicCompat DEFAULT_TEXT_DIRECTION_HEURISTIC = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
    public static final String LRM_STRING = Character.toString('\u200e');
    public static final String RLM_STRING = Character.toString('\u200f');
    /**
     * Both shared instances set flag bit 2, so both add the leading mark in unicodeWrap; they
     * differ only in isRtlContext.
     */
    public static final BidiFormatter LTR_INSTANCE = new BidiFormatter(false, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
    public static final BidiFormatter RTL_INSTANCE = new BidiFormatter(true, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
    public final boolean isRtlContext;
    public final int flags;
    public final TextDirectionHeuristicCompat textDirectionHeuristic;

    public BidiFormatter(boolean isRtlContext, int flags, TextDirectionHeuristicCompat textDirectionHeuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = textDirectionHeuristic;
    }

    // Returns -1 for LTR, 1 for RTL and 0 when the start of the text has no clear direction.
    public static int getEntryDirection(CharSequence text) {
        // Each call builds its own scanner, so the position state stays local to the call.
        DirectionalityScanner directionalityScanner = new DirectionalityScanner(text);
        directionalityScanner.charIndex = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int level = 0;
        // level counts the embeddings and overrides still open. At level 0 the loop runs until a
        // strong character or the end; inside an embedding, the first character that is not
        // boundary-neutral or a direction control ends it.
        while (directionalityScanner.charIndex < directionalityScanner.length && firstNonEmptyLevel == 0) {
            byte directionality;
            directionalityScanner.lastChar = directionalityScanner.text.charAt(directionalityScanner.charIndex);
            // A surrogate pair is read as one code point, so characters outside the BMP get their
            // real directionality.
            if (Character.isHighSurrogate(directionalityScanner.lastChar)) {
                int codePoint = Character.codePointAt(directionalityScanner.text, directionalityScanner.charIndex);
                directionalityScanner.charIndex += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                directionalityScanner.charIndex++;
                char lastChar = directionalityScanner.lastChar;
                // Characters below U+0700 are looked up in the precomputed table instead of
                // calling Character.getDirectionality.
                if (lastChar < '\u0700') {
                    directionality = DirectionalityScanner.DIR_TYPE_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            // The cases use Character.DIRECTIONALITY_* values: 0 left-to-right, 1 and 2
            // right-to-left, 9 boundary neutral, 14/15 LRE/LRO, 16/17 RLE/RLO, 18 PDF. A strong
            // character outside any embedding decides the answer at once.
            switch (directionality) {
                case 0:
                    if (level == 0) {
                        return -1;
                    }
                    firstNonEmptyLevel = level;
                    break;
                case 1:
                case 2:
                    if (level == 0) {
                        return 1;
                    }
                    firstNonEmptyLevel = level;
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    level++;
                    levelDirection = -1;
                    break;
                case 16:
                case 17:
                    level++;
                    levelDirection = 1;
                    break;
                case 18:
                    level--;
                    levelDirection = 0;
                    break;
                // Weak and neutral types such as digits or spaces are skipped at level 0. Inside
                // an embedding they count as content and end the search.
                default:
                    firstNonEmptyLevel = level;
                    break;
            }
        }
        // No strong character at level 0 and no content inside an embedding gives 0. For example,
        // "123" or empty text returns 0.
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        if (levelDirection != 0) {
            return levelDirection;
        }
        // Walk back to find the embedding that opened the first non-empty level.
        while (directionalityScanner.charIndex > 0) {
            // This point is reached only when the last control seen was a PDF. Going backwards,
            // each PDF raises level and each opener lowers it, until the opener at
            // firstNonEmptyLevel is found.
            switch (directionalityScanner.readPreviousDirectionality()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == level) {
                        return -1;
                    }
                    level--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == level) {
                        return 1;
                    }
                    level--;
                    break;
                case 18:
                    level++;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    // Returns -1 for LTR, 1 for RTL and 0 when the end of the text has no clear direction.
    public static int getExitDirection(CharSequence text) {
        DirectionalityScanner directionalityScanner = new DirectionalityScanner(text);
        // Scanning starts past the last character, and each readPreviousDirectionality call steps
        // back one code point.
        directionalityScanner.charIndex = directionalityScanner.length;
        int level = 0;
        int lastNonEmptyLevel = 0;
        while (directionalityScanner.charIndex > 0) {
            switch (directionalityScanner.readPreviousDirectionality()) {
                // A strong character with no enclosing embedding decides the answer. Inside an
                // embedding, the level of the last content met is recorded only once, because the
                // scan runs from the end.
                case 0:
                    if (level == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = level;
                    }
                    break;
                case 1:
                case 2:
                    if (level == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = level;
                    }
                    break;
                case 9:
                    break;
                case 14:
                case 15:
                    if (lastNonEmptyLevel == level) {
                        return -1;
                    }
                    level--;
                    break;
                case 16:
                case 17:
                    if (lastNonEmptyLevel == level) {
                        return 1;
                    }
                    level--;
                    break;
                case 18:
                    level++;
                    break;
                // Weak and neutral characters inside an embedding count as its content; at level 0
                // they are passed over.
                default:
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = level;
                    }
                    break;
            }
        }
        return 0;
    }

    public static BidiFormatter getInstance() {
        Locale locale = Locale.getDefault();
        int ltr = LayoutDirectionUtil.DEFAULT_DIRECTION;
        // The direction is read from Locale.getDefault() on every call. A layout direction of 1
        // selects RTL_INSTANCE, and any other value selects LTR_INSTANCE.
        return LayoutDirectionUtil.Api17.layoutDirection(locale) == 1 ? RTL_INSTANCE : LTR_INSTANCE;
    }

    /**
     * A null input returns null. Otherwise the heuristic judges the whole text once, and that
     * result drives the embedding and the choice of fixed heuristic used for both marks.
     */
    public final CharSequence unicodeWrap(CharSequence charSequence, TextDirectionHeuristicCompat textDirectionHeuristicCompat) {
        if (charSequence == null) {
            return null;
        }
        int length = charSequence.length();
        boolean isRtl = textDirectionHeuristicCompat.isRtl(charSequence, 0, length);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String markAfter = "";
        if ((this.flags & 2) != 0) {
            boolean markBeforeRtl = (isRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR).isRtl(charSequence, 0, charSequence.length());
            // Leading mark rule: in an LTR context an LRM is added when markBeforeRtl is true or
            // the text begins RTL. In an RTL context an RLM is added when markBeforeRtl is false
            // or the text begins LTR. Otherwise nothing is added.
            spannableStringBuilder.append(!this.isRtlContext && (markBeforeRtl || getEntryDirection(charSequence) == 1) ? LRM_STRING : this.isRtlContext && (!markBeforeRtl || getEntryDirection(charSequence) == -1) ? RLM_STRING : "");
        }
        // Only text whose direction differs from the context is wrapped in RLE or LRE and closed
        // with PDF. For example, Hebrew in an LTR context becomes LRM, RLE, text, PDF, LRM.
        if (isRtl != this.isRtlContext) {
            spannableStringBuilder.append(isRtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean markAfterRtl = (isRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR).isRtl(charSequence, 0, charSequence.length());
        // The trailing mark follows the same rule as the leading one but uses how the text ends,
        // from getExitDirection.
        if (!this.isRtlContext && (markAfterRtl || getExitDirection(charSequence) == 1)) {
            markAfter = LRM_STRING;
        } else if (this.isRtlContext && (!markAfterRtl || getExitDirection(charSequence) == -1)) {
            markAfter = RLM_STRING;
        }
        spannableStringBuilder.append(markAfter);
        return spannableStringBuilder;
    }

    public final CharSequence unicodeWrap(CharSequence charSequence) {
        return unicodeWrap(charSequence, this.textDirectionHeuristic);
    }

    /**
     * Cursor over a CharSequence. charIndex and lastChar are changed by the callers and by
     * readPreviousDirectionality, so a scanner must serve only one scan at a time.
     */
    public static final class DirectionalityScanner {
        /**
         * The 1792 entries cover U+0000 to U+06FF and are filled once in the static block.
         */
        public static final byte[] DIR_TYPE_CACHE = new byte[1792];
        public int charIndex;
        public char lastChar;
        public final CharSequence text;
        public final int length;

        static {
            for (int i = 0; i < 1792; i++) {
                DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
            }
        }

        public DirectionalityScanner(CharSequence charSequence) {
            this.text = charSequence;
            this.length = charSequence.length();
        }

        /**
         * Requires charIndex > 0. It moves back 2 for a surrogate pair and 1 otherwise, and
         * returns that code point's directionality.
         */
        public final byte readPreviousDirectionality() {
            this.lastChar = this.text.charAt(this.charIndex - 1);
            if (Character.isLowSurrogate(this.lastChar)) {
                int iCodePointBefore = Character.codePointBefore(this.text, this.charIndex);
                this.charIndex -= Character.charCount(iCodePointBefore);
                return Character.getDirectionality(iCodePointBefore);
            }
            this.charIndex--;
            char lastChar = this.lastChar;
            return lastChar < '\u0700' ? DIR_TYPE_CACHE[lastChar] : Character.getDirectionality(lastChar);
        }
    }
}
