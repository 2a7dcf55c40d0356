// Stand-in for XPopup (not served by any registry): written from this app's callers.
package com.lxj.xpopup.enums;

/**
 * How a popup comes on screen. The stand-in shows popups at once, so the value is only kept in
 * the popup's settings.
 */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
