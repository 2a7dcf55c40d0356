// Stand-in for XPopup (not served by any registry): written from this app's callers.
package com.lxj.xpopup.interfaces;

/** Called when the cancel button of a confirm popup is tapped. */
public interface OnCancelListener {
    void onCancel();
}
