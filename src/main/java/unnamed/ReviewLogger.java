/*
 * A static-only utility: the private constructor prevents instances, and each call to record
 * writes one Timber debug line holding the score and the note.
 */
package unnamed;

import timber.log.Timber;

/** Logs the outcome of the in-app review prompt: the rating given and a note. */
public final class ReviewLogger {
    private ReviewLogger() {
    }

    public static void record(float score, String note) {
        Timber.d("app review: score=%s %s", score, note);
    }
}
