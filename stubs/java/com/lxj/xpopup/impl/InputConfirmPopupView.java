// Stand-in for XPopup (not served by any registry): written from this app's callers.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/** A confirm popup with a text field; 确定 closes it and hands the typed text to the listener. */
public class InputConfirmPopupView extends ConfirmPopupView {
    private final CharSequence inputContent;
    private final CharSequence hint;
    private final OnInputConfirmListener inputConfirmListener;
    private EditText editText;

    public InputConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content,
                                 CharSequence inputContent, CharSequence hint, OnInputConfirmListener listener) {
        super(context, title, content, null, null, null, null, false);
        this.inputContent = inputContent;
        this.hint = hint;
        this.inputConfirmListener = listener;
    }

    @Override
    protected void addInputViews(LinearLayout layout) {
        editText = new EditText(getContext());
        editText.setSingleLine(true);
        editText.setText(inputContent);
        editText.setHint(hint);
        layout.addView(editText);
    }

    @Override
    protected void onConfirmClick() {
        String text = editText.getText().toString();
        dismiss();
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(text);
    }
}
