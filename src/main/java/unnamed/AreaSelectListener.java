/*
 * A single-method callback whose area argument arrives as a plain Object.
 */
package unnamed;

/** Listener of PhoneAreaChoosePopup: told the area the user picked. */
public interface AreaSelectListener {
    void onSelected(Object area);
}
