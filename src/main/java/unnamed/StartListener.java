/*
 * A single no-argument hook; implementers put their reaction in onStart.
 */
package unnamed;

/** Called when the thing a page listens to starts. */
public interface StartListener {
    void onStart();
}
