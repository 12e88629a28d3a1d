/*
 * Stores the cue list as passed, without copying, so later changes to it show through.
 */
package unnamed;

import java.util.List;

/** The subtitle cues shown at one time. */
public final class CueSet {
    public final List<SubtitleCue> cues;

    public CueSet(List<SubtitleCue> cues) {
        this.cues = cues;
    }
}
