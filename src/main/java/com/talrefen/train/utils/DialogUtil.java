/*
 * Builds XPopup dialogs. The loading popup is shown at once, while the confirm dialogs are built
 * and returned without being shown. The two-button helper passes to the general one with an empty
 * title, isHide false and dismissal on outside touch.
 */
package com.talrefen.train.utils;

import android.content.Context;

import com.talrefen.train.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * 对话款处理
 */

public class DialogUtil {

    /**
     * Uses no shadow backdrop and the app's round loading layout; the cast relies on asLoading
     * producing a LoadingPopupView.
     */
    public static LoadingPopupView showLoadingPopup(Context context,Boolean dismissOnTouchOutside, String title) {
        return (LoadingPopupView) new XPopup.Builder(context)
                .hasShadowBg(false)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .asLoading(title)
                .bindLayout(R.layout.loading_round_dialog)
                .show();
    }

    /**
     * 对话框
     */
    public static BasePopupView confirmDialog(Context context, String content, String btnLeftText, String btnRightText, OnConfirmListener confirmListener, OnCancelListener cancelListener, XPopupCallback popupCallback) {
        return showReconfirmDialog(context, "", content, btnLeftText, btnRightText, confirmListener, cancelListener,
                false, true, popupCallback);
    }

    /**
     * 对话框
     */
    public static BasePopupView showReconfirmDialog(Context context, String title, String content, String btnLeftText,
                                                    String btnRightText, OnConfirmListener confirmListener,
                                                    OnCancelListener cancelListener, boolean isHide,
                                                    Boolean dismissOnTouchOutside, XPopupCallback popupCallback) {
        // The popup callback and the outside-touch flag are set before asConfirm builds the view;
        // the caller still has to call show() on the result.
        return new XPopup.Builder(context)
                .setPopupCallback(popupCallback)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .asConfirm(title, content, btnLeftText, btnRightText, confirmListener, cancelListener, isHide);
    }

}
