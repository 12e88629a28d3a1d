/*
 * success carries no value, so any state it needs is held by the implementation.
 */
package unnamed;

/**
 * Run once a value the user picked (such as a playback speed text) may be parsed and applied.
 */
public interface ParseCallback {
    void success();
}
