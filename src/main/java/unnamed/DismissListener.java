/*
 * Single-method callback that an owner implements to react once its popup closes.
 */
package unnamed;

/** Called when a popup the page opened is dismissed. */
public interface DismissListener {
    void onPopupDismiss();
}
