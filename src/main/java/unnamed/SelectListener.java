/*
 * Lets an XPopup select handler be written as openUrl alone, since onSelect is filled in by
 * default and passes both arguments on unchanged.
 */
package unnamed;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Choice callback of the XPopup list popups whose handler is written as openUrl(position, text).
 */
public interface SelectListener extends OnSelectListener {
    void openUrl(int position, String text);

    @Override
    default void onSelect(int position, String text) {
        openUrl(position, text);
    }
}
