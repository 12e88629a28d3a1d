// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): the choice callback of the list popups.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
