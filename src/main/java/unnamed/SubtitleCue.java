/*
 * Holds one cue's text as given, with no copy or check.
 */
package unnamed;

/** One subtitle text shown by the player. */
public final class SubtitleCue {
    public final CharSequence text;

    public SubtitleCue(CharSequence text) {
        this.text = text;
    }
}
