/*
 * Popup that renders a share card with an image, QR code, title and price, in one of two modes
 * chosen by the constructor. Mode 0 is a course card with buying info, and mode 1 is a name card
 * showing company, name and phone. initPopupContent shows one of two view groups by mode, wires
 * the share button and then fills the card, using a local drawable instead of a remote image when
 * one was given. The share button calls ShareOKListener.onConfirm, and dismiss notifies
 * DialogDismissListener before closing.
 */
package com.talrefen.train.mvp.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.talrefen.train.R;
import com.talrefen.train.utils.PriceUtil;
import com.talrefen.train.utils.QRCodeUtil;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.Locale;

/**
 * 分享朋友圈商品pop
 */
public class SharePopupView extends BasePopupView implements View.OnClickListener {
    private CardView mCardView;
    private Button mShareBtn;
    private ImageView mImgIV;
    private ImageView mCodeIV;
    private Group mGroupShare;
    private Group mGroupBuy;//默认是分享购买，隐藏分享名片

    private Context mContext;
    private String imgUrl;
    private String codeUrl;
    private String title;
    private int price;
    private int originalPrice;

    private TextView mTileTV;
    private TextView mPriceTV;
    private TextView mNameTV;
    private TextView mOriginalPriceTV;
    private TextView mCompanyNameTV;
    private TextView mHintTV;

    private ShareOKListener mListener;
    /**
     * Means no local image was given. Only the constructor that takes localImg replaces it, and
     * passing 0 there behaves the same as not passing one.
     */
    private final int EMPTY_IMG = 0;

    private String phone;
    private String name;
    private String companyName;
    private int type = 0;//类型。1:分享名片;0:分享课程
    private int localImg = EMPTY_IMG;//本地图片Res

    public SharePopupView(@NonNull Context context, String imgUrl, String codeUrl, String title, int price, int originalPrice) {
        super(context);
        this.mContext = context;
        this.imgUrl = imgUrl;
        this.codeUrl = codeUrl;
        this.title = title;
        this.price = price;
        this.originalPrice = originalPrice;
        this.type = 0;
    }

    public SharePopupView(@NonNull Context context, String imgUrl, String codeUrl, String title, int price, int originalPrice, int localImg) {
        super(context);
        this.mContext = context;
        this.imgUrl = imgUrl;
        this.codeUrl = codeUrl;
        this.title = title;
        this.price = price;
        this.originalPrice = originalPrice;
        this.type = 0;
        this.localImg = localImg;
    }

    /**
     * Name-card constructor. originalPrice is not set here, so it stays 0 and the struck-through
     * original price is hidden.
     */
    public SharePopupView(@NonNull Context context, String imgUrl, String codeUrl, String title, int price,
                          String name, String phone, String companyName) {
        super(context);
        this.mContext = context;
        this.imgUrl = imgUrl;
        this.codeUrl = codeUrl;
        this.title = title;
        this.price = price;
        this.type = 1;
        this.name = name;
        this.phone = phone;
        this.companyName = companyName;
    }

    @Override
    protected int getPopupLayoutId() {
        return R.layout.popup_share;
    }

    @Override
    public void onClick(View v) {
        // Only the share button is wired to this method. Clicks do nothing while no
        // ShareOKListener is set, and the popup is not dismissed here.
        if (v.getId() == R.id.btn_share) {
            if (mListener != null) {
                mListener.onConfirm();
            }
        }
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        mImgIV = findViewById(R.id.iv_share_img);
        mTileTV = findViewById(R.id.tv_share_title);
        mPriceTV = findViewById(R.id.tv_share_price);
        mCodeIV = findViewById(R.id.iv_share_code);
        mShareBtn = findViewById(R.id.btn_share);
        mGroupShare = findViewById(R.id.group_share);
        mGroupBuy = findViewById(R.id.group_buy);
        mCardView = findViewById(R.id.card_popup_share);
        mCompanyNameTV = findViewById(R.id.tv_share_company_name);
        mNameTV = findViewById(R.id.tv_share_name);
        mHintTV = findViewById(R.id.tv_share_code_hint);
        mOriginalPriceTV = findViewById(R.id.tv_share_original_price);

        //type 默认为0;分享课程卡片;1:分享名片
        if (type == 0) {
            mGroupShare.setVisibility(View.GONE);
            mGroupBuy.setVisibility(View.VISIBLE);
        } else {
            // Name-card mode writes its own fields and a fixed hint. Name and phone are joined
            // with a colon, so a name N and phone P give N:P.
            mCompanyNameTV.setText(companyName);
            mNameTV.setText(name + ":" + phone);
            mHintTV.setText("扫码查看此课程");
            mGroupBuy.setVisibility(View.GONE);
            mGroupShare.setVisibility(View.VISIBLE);
        }

        // The button is wired before the early returns that follow, so it still works when the
        // card data is incomplete.
        mShareBtn.setOnClickListener(this);
        //数据初始化
        if (TextUtils.isEmpty(imgUrl) && this.localImg == EMPTY_IMG) return;
        // With this check and the one above, the image, code, title and prices are left unfilled
        // when there is neither an image URL nor a local image, or when there is no QR URL. The
        // mode chosen above still applies.
        if (TextUtils.isEmpty(codeUrl)) return;

        // A local drawable wins over imgUrl and also replaces the code hint, including the hint
        // set for name-card mode. Otherwise the remote image loads with the default course
        // placeholder.
        if (this.localImg != EMPTY_IMG) {
            mImgIV.setImageResource(this.localImg);
            mHintTV.setText(getContext().getString(R.string.buy_vip_with_code));
        } else {
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder().imageView(mImgIV).placeholder(R.drawable.ic_course_default).url(imgUrl).build());
        }
        mCodeIV.setImageBitmap(QRCodeUtil.createQRCodeBitmap(codeUrl, 480, 480));
        mTileTV.setText(title);
        mPriceTV.setText(String.format(Locale.CHINA, "￥%s", PriceUtil.formatTotal(price)));
        // The original price is shown only when it is non-zero, but its text and strike-through
        // are applied either way.
        mOriginalPriceTV.setVisibility(this.originalPrice != 0 ? View.VISIBLE : View.GONE);
        mOriginalPriceTV.setText(String.format("￥%s", PriceUtil.formatTotal(originalPrice)));
        mOriginalPriceTV.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void dismiss() {
        // On every call to dismiss, the dismiss listener is notified before the popup's own
        // dismissal runs.
        if (dismissListener != null)
            dismissListener.onDismiss();
        super.dismiss();
    }

    /**
     * Returns the card view, which is null until initPopupContent has run.
     */
    public View getContentView() {
        return mCardView;
    }

    public void setListener(ShareOKListener listener) {
        this.mListener = listener;
    }

    private DialogDismissListener dismissListener;

    public void setDismissListener(DialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface ShareOKListener {
        void onConfirm();
    }

    public interface DialogDismissListener {
        void onDismiss();
    }

}
