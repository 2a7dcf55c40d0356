// Stand-in for XPopup (not served by any registry): written from this app's callers.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** The settings an XPopup.Builder hands to the popup it builds; the defaults apply otherwise. */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** On show, focus the popup's first EditText and open the keyboard. */
    public boolean autoOpenSoftInput = false;
    /** On show, move the focus to the popup. */
    public boolean isRequestFocus = true;
    /** Upper limits of the content size in pixels; 0 means no limit. */
    public int maxWidth;
    public int maxHeight;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
