/*
 * Shows a membership purchase screen together with one course's details, filling its views from
 * data that arrives through the UpHouseholderContract.View callbacks. initData and refreshUserInfo
 * ask the presenter for user, course and membership data, and setUserInfo, setCourseDetail and
 * setMemberInfo write the results into the bound views. Tapping the open button asks for a pay
 * URL, and showPayDialog turns it into a share dialog built from mMemberShipBean. share2WX then
 * screenshots that dialog's content. So setMemberInfo must run before showPayDialog, and
 * showPayDialog before share2WX. Closing the dialog reloads all three data sets.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.di.component.DaggerUpHouseholderComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.UpHouseholderContract;
import com.talrefen.train.mvp.model.entity.course.CourseBean;
import com.talrefen.train.mvp.model.entity.mine.MemberShipBean;
import com.talrefen.train.mvp.model.entity.mine.UserBean;
import com.talrefen.train.mvp.presenter.UpHouseholderPresenter;
import com.talrefen.train.mvp.ui.activity.WebViewActivity;
import com.talrefen.train.mvp.ui.widget.EditCenterDialog;
import com.talrefen.train.mvp.ui.widget.SharePopupView;
import com.talrefen.train.utils.ClickUtil;
import com.talrefen.train.utils.DateUtil;
import com.talrefen.train.utils.GlideUtils;
import com.talrefen.train.utils.PreferenceUtils;
import com.talrefen.train.utils.PriceUtil;
import com.talrefen.train.utils.QRCodeUtil;
import com.talrefen.train.utils.WXShareUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import javax.inject.Inject;

import timber.log.Timber;

public class UpHouseholderActivity extends BaseTrainActivity<UpHouseholderPresenter> implements UpHouseholderContract.View {

    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_out_company_tip)
    TextView tvOutCompanyTip;
    @BindView(R.id.iv_course_cover)
    ImageView ivCourseCover;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_total_time)
    TextView tvCourseTotalTime;
    @BindView(R.id.tv_cert)
    TextView tvCert;
    @BindView(R.id.tv_combination_course)
    TextView tvCombinationCourse;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_study_count)
    TextView tvStudyCount;
    @BindView(R.id.tv_common_question)
    TextView tvCommonQuestion;
    @BindView(R.id.grp_open_vip)
    Group grpOpenVip;
    @BindView(R.id.tv_vip_old_price)
    TextView tvVipOldPrice;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_vip_expire_time)
    TextView tvVipExpireTime;
    @BindView(R.id.tv_open_now)
    TextView tvOpenNow;
    /**
     * Injected by the component built in setupActivityComponent and returned unchanged by
     * getRxPermissions.
     */
    @Inject
    RxPermissions mRxPermissions;

    /**
     * Set only by setMemberInfo with a non-null bean; until then showPayDialog returns without
     * showing anything.
     */
    private MemberShipBean mMemberShipBean;
    /**
     * Help page opened in WebViewActivity when the common-question text is tapped.
     */
    private final String COMMON_QUES_URL = "https://www.company.example/h5-mobile/service_personal_member_question";
    /**
     * The dialog most recently shown by showPayDialog; share2WX reads its content view, so it
     * needs showPayDialog to have run first.
     */
    private SharePopupView mShareDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects it, which fills
        // mPresenter and mRxPermissions for the other methods.
        DaggerUpHouseholderComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_uphouse_vip;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("上户会员");
        // Styles the two old-price views before any data arrives, so the prices are struck through
        // as soon as they are set.
        initViewFlag();
        // The three loads are skipped when no presenter was injected.
        if (null != mPresenter) {
            mPresenter.loadUserData();
            mPresenter.getCourseDetail();
            mPresenter.getMemberInfo();
        }
    }


    private void initViewFlag() {
        // setFlags replaces every paint flag, so anti-aliasing is passed again next to the
        // strike-through flag.
        tvCoursePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvVipOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @OnClick({R.id.tv_common_question,R.id.tv_out_company_tip,R.id.bg_btn_open})
    public void onViewClicked(View view){
        switch (view.getId()){
           case R.id.tv_common_question:
               WebViewActivity.start(UpHouseholderActivity.this, COMMON_QUES_URL,
                                     getString(R.string.common_question));
                break;
           case R.id.tv_out_company_tip:
               // The login screen opens only when the user is logged out and the tap is not a fast
               // click; returning then skips the dialog, and every other case shows the phone
               // dialog.
               if(!PreferenceUtils.isLogin() && !ClickUtil.isFastClick()){
                   startActivityForResult(new Intent(this, LoginActivity.class), CommonConstants.LOGIN_ACTIVITY);
                   return;
               }
               showChangePhoneDialog();
                break;
           case R.id.bg_btn_open:
               if(!PreferenceUtils.isLogin() && !ClickUtil.isFastClick()){
                   startActivityForResult(new Intent(this, LoginActivity.class), CommonConstants.LOGIN_ACTIVITY);
                   return;
               }
               // The presenter's pay-URL result is expected back through showPayDialog.
               mPresenter.getPayUrl();
                break;
        }
    }

    @Override
    public void setUserInfo(UserBean userBean) {
        if(userBean == null) return;
        // A missing memberShipInfo, or hasOpeningMemberShip other than 1, is stored as non-member,
        // and the expiry time is saved as an empty string when the info is missing.
        PreferenceUtils.setUserVip(userBean.memberShipInfo!=null && userBean.memberShipInfo.hasOpeningMemberShip==1);
        PreferenceUtils.setUserVipExpiretime(userBean.memberShipInfo!=null ? userBean.memberShipInfo.expireTime : "");
        tvOutCompanyTip.setVisibility(userBean.canChangeButlerFlag==1 ? View.VISIBLE : View.GONE);
        tvCompany.setText(userBean.companyName);
        // Button text and expiry visibility start from the membership flag; the block below can
        // override both when an expiry time exists.
        tvOpenNow.setText(getString(userBean.memberShipInfo!=null && userBean.memberShipInfo.hasOpeningMemberShip==1?R.string.renew_now : R.string.open_now));
        tvVipExpireTime.setVisibility(userBean.memberShipInfo!=null && userBean.memberShipInfo.hasOpeningMemberShip==1?View.VISIBLE:View.GONE);
        if (userBean.memberShipInfo != null && !TextUtils.isEmpty(userBean.memberShipInfo.expireTime)) {
            // The day count reads the expiry time just written to preferences. If daysBetween
            // returns 5, the expiry line shows the date and 5 and the button reads renew. If it
            // returns -1, the button reads open and the line is hidden, even when the flag said
            // member.
            int expireDays = DateUtil.daysBetween(System.currentTimeMillis(),
                                                  DateUtil.formartStrDate(PreferenceUtils.getUserVipExpiretime()));
            if (expireDays >= 0) {
                tvVipExpireTime.setText(getString(R.string.expire_time,
                                                  DateUtil.formartStr(PreferenceUtils.getUserVipExpiretime()),
                                                  expireDays));
                tvOpenNow.setText(getString(R.string.renew_now));
            }else{
                tvOpenNow.setText(getString(R.string.open_now));
                tvVipExpireTime.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void setCourseDetail(CourseBean courseBean) {
        if(courseBean == null) return;
        tvCourseName.setText(courseBean.courseName);
        // Type 2 is shown as a combination course, with both courseNum and num; any other type
        // shows only num.
        tvCourseTotalTime.setText(courseBean.type == 2 ? getString(R.string.combination_course_time, courseBean.courseNum,
                                                     courseBean.num):getString(R.string.course_total_time, courseBean.num));
        tvStudyCount.setText(getString(R.string.learning_num, courseBean.learnPeopleCount));
        tvCoursePrice.setText(getString(R.string.money_with_unit, PriceUtil.formatTotal(courseBean.price)));
        // The certificate tag appears only when hasCertificate is exactly "1".
        tvCert.setVisibility(!TextUtils.isEmpty(courseBean.hasCertificate) &&
                "1".equals(courseBean.hasCertificate) ? View.VISIBLE : View.GONE);
        // For type 2 the certificate text includes certificateNum; the combination-course tag
        // below uses the same type check.
        tvCert.setText(courseBean.type == 2 ? getString(R.string.give_cert_num, courseBean.certificateNum) : getString(R.string.give_cert));
        tvCombinationCourse.setVisibility(courseBean.type == 2 ? View.VISIBLE : View.GONE);
        GlideUtils.loadConnerImg(courseBean.cover, ivCourseCover, 4);
    }

    @Override
    public void setMemberInfo(MemberShipBean memberShipBean) {
        if(memberShipBean == null) return;
        mMemberShipBean = memberShipBean;
        // The new price is shown bare, while the old price goes through the vip_old_price format
        // and keeps the strike-through set in initViewFlag.
        tvVipPrice.setText(PriceUtil.formatTotal(memberShipBean.price));
        tvVipOldPrice.setText(getString(R.string.vip_old_price,
                                        PriceUtil.formatTotal(memberShipBean.originPrice)));
    }

    @Override
    public void startLoginActiviy() {
         // Unlike the click handlers, this starts login without a request code, so no result comes
         // back to this screen.
         startActivity(new Intent(this,LoginActivity.class));
    }

    @Override
    public void showPayDialog(String payurl) {
        // Nothing is shown until setMemberInfo has stored membership data, because the dialog
        // needs its prices.
        if(mMemberShipBean==null) return;
        // The share card is built from the pay URL, the stored current and original prices, and a
        // fixed background drawable.
        SharePopupView sharePopupView = new SharePopupView(this,
                                                           "",
                                                           payurl,
                                                           "上户会员",
                                                           mMemberShipBean.price,
                                                           mMemberShipBean.originPrice,
                                                           R.drawable.bg_up_household);
        // The share button requests share permission through the presenter, for a WeChat chat.
        sharePopupView.setListener(() -> {
            mPresenter.requestPermissionToShare(SendMessageToWX.Req.WXSceneSession);
        });
        // Closing the dialog reloads user, course and member data, so a completed purchase shows
        // up in the button and expiry views.
        sharePopupView.setDismissListener(this::refreshUserInfo);
        mShareDialog = sharePopupView;
        // The dialog width is capped at 285 dp, converted to pixels for this screen.
        new XPopup.Builder(this).maxWidth(ArmsUtils.dip2px(this, 285))
                                .asCustom(mShareDialog).show();
    }

    @Override
    public void refreshUserInfo() {
        // Repeats the loads from initData, but without the presenter null check.
        mPresenter.loadUserData();
        mPresenter.getCourseDetail();
        mPresenter.getMemberInfo();
    }

    @Override
    public void share2WX(int share2Where) {
        // Requires showPayDialog to have set mShareDialog; the captured view is the dialog that is
        // currently shown.
        View view = mShareDialog.getContentView();
        hideLoading();
        // The dialog content is captured to an image, and the callback gets the bitmap and its
        // save path. Nothing is shared when the path is empty.
        QRCodeUtil.viewShot(view, "", (bitmap, savePath) -> {
            hideLoading();
            if (!TextUtils.isEmpty(savePath)) {
                Timber.d("path%s", savePath);
                if (!QRCodeUtil.isWXinInstalled()) {
                    // When WeChat is not installed, a message is shown instead of sharing.
                    showMessage("请先安装微信");
                    return;
                }
                new WXShareUtil(this).share2WX(share2Where, savePath);
            }
        });
    }

    private void showChangePhoneDialog() {
        EditCenterDialog editCenterDialog = new EditCenterDialog(this);
        // The phone number entered in the dialog goes straight to the presenter's
        // getLockHousekeeper.
        editCenterDialog.setEditDialogConfirmListener(phone -> {
            mPresenter.getLockHousekeeper(phone);
        });
         new XPopup.Builder(UpHouseholderActivity.this).asCustom(editCenterDialog)
                                                       .show();
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
