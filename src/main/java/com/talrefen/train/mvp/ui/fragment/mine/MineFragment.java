/*
 * Drives the user's profile screen. It works out one of three states (logged out, logged in but
 * not authenticated, authenticated) from stored preferences and redraws name, avatar, membership
 * tip, learning counts and worker status for that state. onResume, setData and setUserVisibleHint
 * all run the same refresh sequence: recompute the state, ask the presenter to load data, then
 * redraw. The view callbacks setUserInfo, setCenterData and setLearningOutCome write their results
 * to the screen, and setUserInfo also saves them to preferences. Clicks are ignored when too fast,
 * are redirected to login when logged out, and otherwise open other screens, a status picker or a
 * Flutter screen.
 */
package com.talrefen.train.mvp.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.talrefen.train.R;
import com.talrefen.train.app.TrainApplication;
import com.talrefen.train.di.component.DaggerMineComponent;
import com.talrefen.train.mvp.base.BaseTrainFragment;
import com.talrefen.train.mvp.contract.MineContract;
import com.talrefen.train.mvp.model.entity.mine.LearningOutComeBean;
import com.talrefen.train.mvp.model.entity.mine.UserBean;
import com.talrefen.train.mvp.presenter.MinePresenter;
import com.talrefen.train.mvp.ui.activity.mine.AuthentificationActivity;
import com.talrefen.train.mvp.ui.activity.mine.LearningOutcomeCenterActivity;
import com.talrefen.train.mvp.ui.activity.mine.LoginActivity;
import com.talrefen.train.mvp.ui.activity.mine.MyInfoActivity;
import com.talrefen.train.mvp.ui.activity.mine.SettingsActivity;
import com.talrefen.train.mvp.ui.activity.mine.StudyCenterActivity;
import com.talrefen.train.mvp.ui.activity.mine.UpHouseholderActivity;
import com.talrefen.train.utils.ClickUtil;
import com.talrefen.train.utils.DateUtil;
import com.talrefen.train.utils.PreferenceUtils;
import com.talrefen.train.utils.ToastUtils;
import com.talrefen.train.utils.WXShareUtil;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StringCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseTrainFragment<MinePresenter> implements MineContract.View {
    @BindView(R.id.iv_user)
    ShapeableImageView mUserImgIV;
    @BindView(R.id.tv_user_name)
    TextView mUserNameTV;
    @BindView(R.id.tv_user_auth)
    TextView mUserAuthTV;
    @BindView(R.id.user_learn_day_num)
    TextView mUserLearnDayTV;
    @BindView(R.id.user_learn_course_num)
    TextView mUserLearnCourseTV;
    @BindView(R.id.iv_auth)
    ImageView mUserAuthIV;
    @BindView(R.id.tv_worker_state)
    TextView tvWorkerState;
    @BindView(R.id.tv_user_all_cert)
    TextView tvUserAllCert;
    @BindView(R.id.tv_user_all_cert_num)
    TextView tvUserAllCertNum;
    @BindView(R.id.tv_user_get_cert)
    TextView tvUserGetCert;
    @BindView(R.id.tv_user_get_cert_num)
    TextView tvUserGetCertNum;
    @BindView(R.id.tv_vip_tip)
    TextView tvVipTip;
    @BindView(R.id.btn_open_vip)
    TextView btnOpenVip;
    @BindView(R.id.ll_serv_state)
    MaterialCardView llServState;
    @BindView(R.id.grp_open_vip)
    Group grpOpenVip;

    /**
     * The three values written to mCurrentState by checkStateByData. resetUIByState switches on
     * them.
     */
    private static final int STATE_NO_LOGIN = 1;
    private static final int STATE_LOGIN_NO_IDENTIFY = 2;
    private static final int STATE_LOGIN = 3;
    /**
     * Starts as logged out. If the first check finds a logged-in user, the state counts as changed
     * and the refresh sequences call loadUerData.
     */
    private int mCurrentState = STATE_NO_LOGIN;

    /**
     * Static and shared by every instance. It maps the worker status codes "1" to "7" that are
     * stored in preferences to the labels updateState shows. notifyStateChange searches it in
     * reverse, from label back to code.
     */
    static Map<String, String> workerStateMap = new ArrayMap<>();
    static {
        workerStateMap.put("1", "待岗-随时到岗");
        workerStateMap.put("2", "锁定");
        workerStateMap.put("3", "上户");
        workerStateMap.put("4", "下户");
        workerStateMap.put("5", "请假-暂不考虑");
        workerStateMap.put("6", "流失");
        workerStateMap.put("7", "在户-考虑机会");
    }

    /**
     * Filled by setLearningOutCome and kept when that method gets null. The first two are handed
     * to LearningOutcomeCenterActivity, and passCertNum is the value shown in tvUserAllCertNum.
     */
    private int notObtainedCertNum;
    private int obtainedCertNum;
    private int passCertNum;

    /**
     * Created lazily on the first showStatePop and reused after that, so its option list is built
     * only once.
     */
    OptionsPickerView mOptionsPickerView;

    public MineFragment() {
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment as the view and injects into it. Later code calls mPresenter
        // without a null check, which relies on this injection.
        DaggerMineComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void initData(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // PILL corner size turns the avatar into a fully rounded shape for every image later
        // loaded into it.
        mUserImgIV.setShapeAppearanceModel(ShapeAppearanceModel.builder().setAllCornerSizes(ShapeAppearanceModel.PILL).build());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: a user who just logged in and is authenticated moves from STATE_NO_LOGIN to
        // STATE_LOGIN. That differs from oldState, so user data is reloaded as well as the center
        // and certificate data.
        int oldState = mCurrentState;
        checkStateByData();
        // User data is fetched again only on a change into a logged-in state. Staying logged in
        // reloads just the two counters below.
        if (mCurrentState != oldState && mCurrentState != STATE_NO_LOGIN){
            mPresenter.loadUerData();
        }
        if (mCurrentState != STATE_NO_LOGIN){
            mPresenter.loadCenterData();
            mPresenter.loadLearningOutComeData();
        }
        // Redraws at once from stored preferences. Fresh values appear when the presenter's
        // results reach setUserInfo and the other view callbacks.
        resetUIByState(mCurrentState);
    }

    @Override
    public void setData(@androidx.annotation.Nullable Object data) {
        // Same refresh sequence as onResume, run when data is pushed into the fragment. The data
        // argument is not read.
        int oldState = mCurrentState;
        checkStateByData();
        if (mCurrentState != oldState && mCurrentState != STATE_NO_LOGIN){
            mPresenter.loadUerData();
        }
        if (mCurrentState != STATE_NO_LOGIN){
            mPresenter.loadCenterData();
            mPresenter.loadLearningOutComeData();
        }
        resetUIByState(mCurrentState);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages are shown as a snackbar on the host activity, not as a toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showSnackBar(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    private void resetUIByState(int state) {
        // Each branch sets every value it depends on, so switching state overwrites what the
        // previous state showed. Only the logged-in branches show the status card.
        switch (state) {
            case STATE_NO_LOGIN:
                //未登录
                mUserNameTV.setText("未登录，请登录");
                mUserAuthTV.setText("未认证");
                btnOpenVip.setText(getString(R.string.open_now));
                tvVipTip.setText(getString(R.string.open_vip_tip));
                mUserImgIV.setImageResource(R.drawable.ic_mine_logo);
                mUserAuthIV.setVisibility(View.VISIBLE);
                mUserLearnDayTV.setText("0");
                mUserLearnCourseTV.setText("0");
                tvUserAllCertNum.setText("0");
                tvUserGetCertNum.setText("0");
                llServState.setVisibility(View.GONE);
                break;
            case STATE_LOGIN_NO_IDENTIFY:
                //已登录未认证
                mUserNameTV.setText(TextUtils.isEmpty(PreferenceUtils.getUserName()) ? "未命名用户" : PreferenceUtils.getUserName());
                mUserAuthTV.setText("未认证");
                mUserAuthIV.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(PreferenceUtils.getUserImg())) {
                    //有图片
                    ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader().loadImage(getActivity(), ImageConfigImpl.builder().url(PreferenceUtils.getUserImg()).imageView(mUserImgIV).build());
                } else {
                    mUserImgIV.setImageResource(R.drawable.ic_mine_logo);
                }

                if (PreferenceUtils.isVip()){
                    // Remaining membership days run from now to the stored expiry time.
                    int betweenDays = DateUtil.daysBetween(System.currentTimeMillis(),DateUtil.formartStrDate(PreferenceUtils.getUserVipExpiretime()));
                    // This branch needs at least one whole day left. At 0 or fewer it shows the
                    // expiry date without a day count and offers to open membership, not renew it.
                    if (betweenDays>0){
                        tvVipTip.setText(getString(R.string.expire_time,DateUtil.formartStr(PreferenceUtils.getUserVipExpiretime()),betweenDays));
                        btnOpenVip.setText(getString(R.string.renew_now));
                    }else {
                        tvVipTip.setText(getString(R.string.expire_time_without,DateUtil.formartStr(PreferenceUtils.getUserVipExpiretime())));
                        btnOpenVip.setText(getString(R.string.open_now));
                    }
                }else {
                    tvVipTip.setText(getString(R.string.open_vip_tip));
                    btnOpenVip.setText(getString(R.string.open_now));
                }
                // Shows the stored status code through workerStateMap.
                updateState(PreferenceUtils.getUserState());
                llServState.setVisibility(View.VISIBLE);
                break;
            case STATE_LOGIN:
                //已登录已认证
                mUserNameTV.setText(TextUtils.isEmpty(PreferenceUtils.getUserName()) ? "未命名用户" : PreferenceUtils.getUserName());
                mUserAuthTV.setText("已认证");
                mUserAuthIV.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(PreferenceUtils.getUserImg())) {
                    //有图片
                    ArmsUtils.obtainAppComponentFromContext(getActivity()).imageLoader().loadImage(getActivity(), ImageConfigImpl.builder().url(PreferenceUtils.getUserImg()).imageView(mUserImgIV).build());
                } else {
                    mUserImgIV.setImageResource(R.drawable.ic_mine_logo);
                }
                if (PreferenceUtils.isVip()){
                    int betweenDays = DateUtil.daysBetween(System.currentTimeMillis(),DateUtil.formartStrDate(PreferenceUtils.getUserVipExpiretime()));
                    // Unlike the unauthenticated branch, 0 remaining days still shows the expiry
                    // tip and the renew button. Only a negative count falls back to the
                    // open-membership tip.
                    if (betweenDays>=0){
                        tvVipTip.setText(getString(R.string.expire_time,DateUtil.formartStr(PreferenceUtils.getUserVipExpiretime()),betweenDays));
                        btnOpenVip.setText(getString(R.string.renew_now));
                    }else {
                        tvVipTip.setText(getString(R.string.open_vip_tip));
                        btnOpenVip.setText(getString(R.string.open_now));
                    }
                }else {
                    tvVipTip.setText(getString(R.string.open_vip_tip));
                    btnOpenVip.setText(getString(R.string.open_now));
                }

                updateState(PreferenceUtils.getUserState());
                llServState.setVisibility(View.VISIBLE);
                break;
        }
    }


    @OnClick({R.id.cv_center, R.id.cv_cert, R.id.ll_setting, R.id.iv_auth, R.id.tv_user_name, R.id.iv_user, R.id.ll_goto_wx, R.id.ll_serv_state, R.id.btn_open_vip,R.id.btn_jump_flutter})
    public void onViewClick(View view) {
        // The fast-click guard runs before anything else, so a rapid second tap does nothing, not
        // even the login redirect.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Every listed view needs a login. When logged out, any of them opens the login screen
        // instead.
        if (!PreferenceUtils.isLogin()) {
            startLoginActiviy();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_jump_flutter: {
                // Route, token and base addresses go as one JSON string. It is sent before the
                // Flutter activity starts, so the cached engine has it when its screen opens.
                Map<String, String> postParams = new HashMap<>();
                postParams.put("route", "main");
                postParams.put("token", PreferenceUtils.getUserToken());
                postParams.put("base_ip", "https://www.train-app.example/hms/");
                postParams.put("base_url", "https://www.train-app.example/");
                send(new Gson().toJson(postParams));
                startActivity(
                        FlutterActivity
                                .withCachedEngine(TrainApplication.FLUTTER_ENGINE_ID)
                                .build(getContext())
                );
                break;
            }
            case R.id.btn_open_vip:
                startActivity(new Intent(getActivity(), UpHouseholderActivity.class));
                break;
            case R.id.ll_serv_state:
                // The picker opens only for status codes "1", "5" and "7". For any other stored
                // status a tap does nothing.
                if ("1".equals(PreferenceUtils.getUserState()) || "5".equals(PreferenceUtils.getUserState()) || "7".equals(PreferenceUtils.getUserState())) {
                    showStatePop();
                }
                break;
            case R.id.ll_goto_wx:
                // The mini-program opens only after the user confirms the dialog.
                new XPopup.Builder(getContext()).asConfirm("提示", "请前往小程序端，进行使用", () -> {
                    new WXShareUtil(getContext()).miniProgressOpen("");
                }).show();

                break;
            case R.id.ll_setting:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.cv_center:
                startActivity(new Intent(getActivity(), StudyCenterActivity.class));
                break;
            case R.id.cv_cert:
                // Passes counts from the last setLearningOutCome call. Both stay 0 if no result
                // has arrived yet.
                LearningOutcomeCenterActivity.startActivity(getActivity(), notObtainedCertNum, obtainedCertNum);
                break;
            case R.id.iv_auth:
                startActivity(new Intent(getActivity(), AuthentificationActivity.class));
                break;
            case R.id.tv_user_name:
            case R.id.iv_user:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
        }
    }

    private void showStatePop() {
        // Built once. Later calls reuse the same picker and the option list captured below.
        if (mOptionsPickerView == null) {
            List<String> data = buildStateData();
            mOptionsPickerView = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
                // options1 is the index of the chosen row in data, which is turned back into its
                // label for notifyStateChange.
                notifyStateChange(data.get(options1));
            })
                    .setSelectOptions(0)
                    .setTitleText(getString(R.string.choose_work_state))
                    .setCancelColor(getResources().getColor(R.color.gray_middle))
                    .setSubmitColor(getResources().getColor(R.color.gray_middle))
                    .build();
            mOptionsPickerView.setPicker(data);
        }
        mOptionsPickerView.show();
    }

    /**
     * Order matters: the picker callback maps a row index to this list. Index 0 is the
     * waiting-for-work label, 1 at-home, 2 on leave.
     */
    private List<String> buildStateData() {
        List<String> datas = new ArrayList<>();
        datas.add(getString(R.string.wait_work));
        datas.add(getString(R.string.at_home_work));
        datas.add(getString(R.string.leave_work));
        return datas;
    }

    /**
     * Sends the presenter the code whose label equals the chosen text. If no map value matches, no
     * update is sent.
     */
    public void notifyStateChange(String state) {
        for (Map.Entry<String, String> entry : workerStateMap.entrySet()) {
            if (entry.getValue().equals(state)) {
                mPresenter.updateWorkerState(entry.getKey());
            }
        }
    }

    @Override
    public void setUserInfo(UserBean userBean) {
        PreferenceUtils.setUserName(userBean.username);
        // Only the value 1 counts as authenticated. Any other value stores false.
        PreferenceUtils.setIdentify(userBean.hasAuthenticated == 1);
        PreferenceUtils.setUserId(userBean.userId);
        PreferenceUtils.setUserImg(userBean.headImageUrl);
        PreferenceUtils.setUserCerImg(userBean.certificateImageUrl);
        PreferenceUtils.setUserIdNumber(userBean.idNumber);
        //设置用户工作状态
        PreferenceUtils.setUserState(userBean.status);
        PreferenceUtils.setUserCompany(userBean.companyName);
        // A missing membership object means not a member and an empty expiry time.
        PreferenceUtils.setUserVip(userBean.memberShipInfo != null && userBean.memberShipInfo.hasOpeningMemberShip == 1);
        PreferenceUtils.setUserVipExpiretime(userBean.memberShipInfo != null ? userBean.memberShipInfo.expireTime : "");
        // Preferences are written first because checkStateByData and resetUIByState read only from
        // them.
        checkStateByData();
        resetUIByState(mCurrentState);
    }

    @Override
    public void setCenterData(int daySum, int courseSum) {
        mUserLearnDayTV.setText(String.valueOf(daySum));
        mUserLearnCourseTV.setText(String.valueOf(courseSum));
    }

    private void checkStateByData() {
        // Authentication only matters once logged in. A logged-out user is always STATE_NO_LOGIN,
        // whatever the stored flag says.
        if (PreferenceUtils.isLogin()) {
            if (PreferenceUtils.getIdentify()) {
                //登录已认证
                mCurrentState = STATE_LOGIN;
            } else {
                //已登录未认证
                mCurrentState = STATE_LOGIN_NO_IDENTIFY;
            }
        } else {
            mCurrentState = STATE_NO_LOGIN;
        }
    }

    @Override
    public void startLoginActiviy() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void setLearningOutCome(LearningOutComeBean data) {
        // A null result keeps the previous counts, and the views are still redrawn from them.
        if (data != null) {
            notObtainedCertNum = data.getNeedExamCertNum();
            obtainedCertNum = data.getObtainCertNum();
            passCertNum = data.getPassExamNum();
        }
        // The total-certificate view shows the passed-exam count, not notObtainedCertNum.
        tvUserAllCertNum.setText("" + passCertNum);
        tvUserGetCertNum.setText("" + obtainedCertNum);
    }

    @Override
    public void updateState(String workState) {
        // A code that is not in workerStateMap looks up null.
        tvWorkerState.setText(workerStateMap.get(workState));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs the refresh only when the fragment becomes visible. Becoming hidden changes
        // nothing.
        if (isVisibleToUser){
            int oldState = mCurrentState;
            checkStateByData();
            if (mCurrentState != oldState && mCurrentState != STATE_NO_LOGIN){
                mPresenter.loadUerData();
            }
            if (mCurrentState != STATE_NO_LOGIN){
                mPresenter.loadCenterData();
                mPresenter.loadLearningOutComeData();
            }
            resetUIByState(mCurrentState);
        }
    }

    private void send(String msg) {
        // A new channel object is made on each call, under a fixed name, using a string codec. A
        // Dart listener must use the same name and codec to receive the message.
        new BasicMessageChannel<String>(TrainApplication.getFlutterEngine().getDartExecutor().getBinaryMessenger(), "flutter_basic_message_channel_name",
                StringCodec.INSTANCE).send(msg);
    }
}
