/*
 * Full-screen share popup that shows a product card (image, title, price and QR code) above three
 * share buttons and a cancel button. The constructor only stores the data. initPopupContent then
 * looks up the views, wires each button to onClick and fills the card, so the values passed in
 * cannot change after the popup is built. onClick forwards share clicks to the nested
 * BottomShareListener, and getContentView hands out the card container.
 */
package com.talrefen.train.mvp.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrefen.train.R;
import com.talrefen.train.utils.PriceUtil;
import com.talrefen.train.utils.QRCodeUtil;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Locale;

/**
 * 分享Full的自定义类
 */
public class ShareFullView extends BasePopupView implements View.OnClickListener {
    ConstraintLayout mContentView;//分享图片内容

    private ImageView mContentImg;
    private ImageView mContentCode;
    private TextView mContentTitle;
    private TextView mContentPrice;
    private TextView mContentOriginalPrice;
    private ImageView TextFriend;
    private ImageView ImgFriend;
    private ImageView ImgTimeLine;
    private TextView cancel;

    private BottomShareListener shareListener = null;
    private Context mContext;
    private String mImgUrl, mCodeUrl, mTitle;
    /**
     * These are raw ints passed straight to PriceUtil.formatTotal, and a value of 0 has a special
     * meaning in initPopupContent.
     */
    private int mPrice, mOriginalPrice;

    public ShareFullView(@NonNull Context context, String imgUrl, String codeUrl, String title, int price, int originalPrice) {
        super(context);
        this.mContext = context;
        this.mImgUrl = imgUrl;
        this.mCodeUrl = codeUrl;
        this.mTitle = title;
        this.mPrice = price;
        this.mOriginalPrice = originalPrice;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_full_share;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        //分享内容
        mContentImg = findViewById(R.id.iv_share_content_img);
        mContentTitle = findViewById(R.id.tv_share_content_title);
        mContentPrice = findViewById(R.id.tv_share_content_price);
        mContentOriginalPrice = findViewById(R.id.tv_share_content_original_price);
        mContentCode = findViewById(R.id.iv_share_content_code);
        mContentView = findViewById(R.id.cl_share_content);
        //分享渠道
        ImgFriend = findViewById(R.id.iv_img_friends);
        ImgTimeLine = findViewById(R.id.iv_img_time_line);
        TextFriend = findViewById(R.id.iv_text_friends);
        cancel = findViewById(R.id.tv_share_cancel);

        ImgFriend.setOnClickListener(this);
        ImgTimeLine.setOnClickListener(this);
        TextFriend.setOnClickListener(this);
        cancel.setOnClickListener(this);

        //分享内容赋值
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder().imageView(mContentImg).url(mImgUrl).build());
        // The QR bitmap is built here from mCodeUrl, requested at 480 by 480.
        mContentCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(mCodeUrl, 480, 480));
        mContentTitle.setText(mTitle);
        // A price of 0 shows the free label in the free colour and skips the else branch, so the
        // original-price view is left as the layout defines it. Otherwise the price is shown in
        // the primary colour, both prices get a ￥ prefix, and the struck-through original price is
        // hidden when it is 0.
        if (mPrice == 0) {
            mContentPrice.setText("免费");
            mContentPrice.setTextColor(mContext.getResources().getColor(R.color.course_free_text_color));
        } else {
            mContentPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            mContentPrice.setText(String.format(Locale.CHINA, "￥%s", PriceUtil.formatTotal(mPrice)));
            mContentOriginalPrice.setText(String.format(Locale.CHINA, "￥%s", PriceUtil.formatTotal(mOriginalPrice)));
            mContentOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mContentOriginalPrice.setVisibility(mOriginalPrice == 0 ? View.GONE : View.VISIBLE);
        }//isFree

    }


    public void setShareListener(BottomShareListener listener) {
        this.shareListener = listener;
    }

    /**
     * Returns the card container, which is null until initPopupContent has run.
     */
    public View getContentView() {
        return mContentView;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, only the cancel button gets past this guard, so the share clicks
        // are ignored. This is why the switch below can call shareListener without its own null
        // checks.
        if (this.shareListener == null && v.getId() != R.id.tv_share_cancel) return;
        switch (v.getId()) {
            case R.id.iv_img_friends:
                shareListener.onShareImgFriend();
                break;
            case R.id.iv_img_time_line:
                shareListener.onShareImgTimeLine();
                break;
            case R.id.iv_text_friends:
                shareListener.onShareTextFriend();
                break;
            case R.id.tv_share_cancel:
                // Dismisses only while the popup is on screen.
                if (isShown()) dismiss();
                break;
        }
    }

    /**
     * 底部分享接口回调事件。
     */
    public interface BottomShareListener {
        /**
         * One callback per share button; cancel has none.
         */
        void onShareImgFriend();

        void onShareImgTimeLine();

        void onShareTextFriend();
    }

}
