/*
 * Has one method taking a single boolean, so Java callers can supply it as a lambda.
 */
package unnamed;

/** Told when a full-screen ad's show ends: shown and dismissed (true) or failed to show (false). */
public interface AdShowCallback {
    void onAdFinished(boolean shown);
}
