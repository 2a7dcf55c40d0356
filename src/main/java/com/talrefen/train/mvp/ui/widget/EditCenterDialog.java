/*
 * Centre popup with one phone input and cancel and confirm buttons. The popup library inflates the
 * layout from getImplLayoutId; initPopupContent then binds the input and routes both buttons to
 * onClick. The listener is optional and can be set any time before confirm is tapped.
 */
package com.talrefen.train.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.talrefen.train.R;
import com.talrefen.train.utils.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 输入手机号的弹窗。Confirm hands the typed number to the EditDialogConfirmListener and closes;
 * cancel only closes.
 */
public class EditCenterDialog extends CenterPopupView implements View.OnClickListener {
    private EditText mPhoneET;
    /**
     * May stay null; confirm then only closes the popup.
     */
    private EditDialogConfirmListener mListener = null;

    public EditCenterDialog(@NonNull Context context) {
        super(context);
    }

    public void setEditDialogConfirmListener(EditDialogConfirmListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_center;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        mPhoneET = findViewById(R.id.et_dialog_phone);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dialog_confirm) {
            // Trimmed, so input of spaces alone counts as empty.
            String phone = mPhoneET.getText().toString().trim();
            // Empty input shows a toast and leaves the popup open; the listener is not called.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(getContext(), "请输入手机号");
                return;
            }
            if (mListener != null) {
                mListener.onConfirm(phone);
            }
            // Runs after the listener, so the listener still sees the popup open.
            dismiss();
        } else if (v.getId() == R.id.btn_dialog_cancel) {
            dismiss();
        }
    }

    /**
     * 确认输入的手机号
     */
    public interface EditDialogConfirmListener {
        void onConfirm(String phone);
    }
}
