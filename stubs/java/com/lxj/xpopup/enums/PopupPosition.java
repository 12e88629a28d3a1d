// Stand-in for XPopup (com.lxj.xpopup, not served by any registry): the side a drawer or attached popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
