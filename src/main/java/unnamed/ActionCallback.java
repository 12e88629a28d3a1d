/*
 * A no-argument, no-result callback that callers invoke to run an action.
 */
package unnamed;

public interface ActionCallback {
    void execute();
}
