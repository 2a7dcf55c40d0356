// Stand-in for XPopup (not served by any registry): written from this app's callers.
package com.lxj.xpopup.interfaces;

/** Told when a popup comes on screen and when it goes away. */
public interface XPopupCallback {
    void onShow();

    void onDismiss();
}
