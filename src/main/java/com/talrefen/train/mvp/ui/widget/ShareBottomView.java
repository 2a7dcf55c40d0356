/*
 * Bottom-sheet popup with three share buttons and a cancel button. initPopupContent looks up the
 * buttons and routes their clicks to onClick. Each share button then calls the matching
 * BottomShareListener method, but only if a listener was set through setShareListener. Cancel
 * dismisses the popup.
 */
package com.talrefen.train.mvp.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrefen.train.R;
import com.lxj.xpopup.core.BottomPopupView;

public class ShareBottomView extends BottomPopupView implements View.OnClickListener {

    private ImageView ImgTimeLine;
    private ImageView ImgFriend;
    private ImageView TextFriend;
    private TextView cancel;

    /**
     * Null until setShareListener is called; while it is null, share clicks do nothing.
     */
    private BottomShareListener shareListener = null;

    public ShareBottomView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        // The super call runs first so that the layout from getImplLayoutId is in place before the
        // ids below are looked up.
        super.initPopupContent();
        ImgFriend = findViewById(R.id.iv_img_friends);
        ImgTimeLine = findViewById(R.id.iv_img_time_line);
        TextFriend = findViewById(R.id.iv_text_friends);
        cancel = findViewById(R.id.tv_share_cancel);

        ImgFriend.setOnClickListener(this);
        ImgTimeLine.setOnClickListener(this);
        TextFriend.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    public void setShareListener(BottomShareListener listener){
        this.shareListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id, and cancel needs no listener.
        switch (v.getId()){
            case R.id.iv_img_friends:{
                if (shareListener != null){
                    shareListener.onShareImgFriend();
                }
                break;
            }
            case R.id.iv_img_time_line:{
                if (shareListener != null){
                    shareListener.onShareImgTimeLine();
                }
                break;
            }
            case R.id.iv_text_friends:{
                if (shareListener!=null){
                    shareListener.onShareTextFriend();
                }
                break;
            }
            case R.id.tv_share_cancel:{
                dismiss();
                break;
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        // This is the inner layout the bottom popup shows, and it must contain the four ids used
        // in initPopupContent.
        return R.layout.bottom_share;
    }

    /**
     *底部分享接口回调事件。
     */
    public interface BottomShareListener{
        /**
         * Each method maps to one share button; cancel has no callback.
         */
        void onShareImgFriend();
        void onShareImgTimeLine();
        void onShareTextFriend();
    }

}
