/*
 * Shows a summary of the user's certificates. The counts of not-yet-obtained and obtained
 * certificates arrive as intent extras from startActivity. A further list of certificates is
 * requested from the presenter in initData and filled in by getOtherHotCert. Tapping either count
 * area opens LearningOutcomeActivity on the matching tab, and tapping a list row opens
 * CertInfoActivity.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.di.component.DaggerLearningOutcomeCenterComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.LearningOutcomeCenterContract;
import com.talrefen.train.mvp.model.entity.mine.OtherHotCertBean;
import com.talrefen.train.mvp.presenter.LearningOutcomeCenterPresenter;
import com.talrefen.train.mvp.ui.activity.cert.CertInfoActivity;
import com.talrefen.train.mvp.ui.adapter.mine.OtherHotCertAdapter;
import com.talrefen.train.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.talrefen.train.utils.ClickUtil;
import com.talrefen.train.utils.Lists;
import com.talrefen.train.utils.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class LearningOutcomeCenterActivity extends BaseTrainActivity<LearningOutcomeCenterPresenter> implements LearningOutcomeCenterContract.View {

    @BindView(R.id.tv_cert_obtaining_num)
    TextView tvCertObtainingNum;

    @BindView(R.id.tv_cert_obtain_num)
    TextView tvCertObtainNum;

    @BindView(R.id.rv_other_cert)
    RecyclerView rvOtherCert;

    private OtherHotCertAdapter otherHotCertAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_learning_outcome_center;
    }

    /**
     * Both counts are display values only; initData reads them back under the same keys, and a
     * missing extra shows as 0.
     */
    public static void startActivity(Context context, int notObtainedCertNum, int obtainedCertNum) {
        Intent intent = new Intent(context, LearningOutcomeCenterActivity.class);
        intent.putExtra("NOT_OBTAINED_CERT_NUM", notObtainedCertNum);
        intent.putExtra("OBTAINED_CERT_NUM", obtainedCertNum);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLearningOutcomeCenterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("学习成果");

        // Appending an empty string turns the int into text; passing the int itself to setText
        // would be taken as a string resource id.
        tvCertObtainingNum.setText(getIntent().getIntExtra("NOT_OBTAINED_CERT_NUM", 0) + "");
        tvCertObtainNum.setText(getIntent().getIntExtra("OBTAINED_CERT_NUM", 0) + "");

        otherHotCertAdapter = new OtherHotCertAdapter(Lists.newArrayList());
        rvOtherCert.setLayoutManager(new LinearLayoutManager(this));
        rvOtherCert.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, 10));
        rvOtherCert.setAdapter(otherHotCertAdapter);
        // The empty view stays until getOtherHotCert delivers a non-empty list.
        otherHotCertAdapter.setEmptyView(R.layout.recycler_empty_view);

        otherHotCertAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The row is read from the adapter passed to the callback and cast to
                // OtherHotCertBean. This works because otherHotCertAdapter is the only adapter
                // given this listener.
                OtherHotCertBean otherHotCertBean = (OtherHotCertBean) adapter.getData().get(position);
                // Unlike LearningOutcomeActivity, the result constant here is fixed at
                // CERT_RESULT_LEARN for every row.
                CertInfoActivity.startActivity(LearningOutcomeCenterActivity.this, otherHotCertBean.getCertificateId(), otherHotCertBean.getCertificateName(), CommonConstants.CERT_RESULT_LEARN);
            }
        });

        // Requested once per creation. Unlike LearningOutcomeActivity, neither this list nor the
        // counts are reloaded in onResume.
        mPresenter.getOtherHotCert();
    }

    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(this, message);
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 关闭界面
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Both count areas share this handler, and the view id chooses the tab LearningOutcomeActivity
     * opens on; for example, v_obtain gives STATE_OBTAINED, which is tab 1.
     */
    @OnClick({R.id.v_obtaining, R.id.v_obtain})
    public void onViewClicked(View view) {
        // ClickUtil adds its own check for fast repeated taps on top of the debouncing listener
        // set at binding time.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.v_obtaining:
                LearningOutcomeActivity.startActivity(this, LearningOutcomeActivity.STATE_OBTAINING);
                break;
            case R.id.v_obtain:
                LearningOutcomeActivity.startActivity(this, LearningOutcomeActivity.STATE_OBTAINED);
                break;
            default:
                break;
        }
    }

    @Override
    public void getOtherHotCert(List<OtherHotCertBean> list) {
        // Replaces the whole list with the presenter's result.
        otherHotCertAdapter.setList(list);
    }
}
