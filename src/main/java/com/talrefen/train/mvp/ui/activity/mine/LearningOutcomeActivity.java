/*
 * Shows one list of certificates that switches between two sets using a two-tab TabLayout: tab 0
 * asks the presenter for certificates not yet obtained, and tab 1 asks for obtained ones. The
 * starting tab comes from the "state" extra written by startActivity. mState remembers the current
 * choice so onResume can request the same set again. Both presenter callbacks replace the
 * adapter's whole list. Tapping a row opens CertInfoActivity with that row's certificate id and
 * name, plus a result constant taken from the selected tab.
 */
package com.talrefen.train.mvp.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.di.component.DaggerLearningOutcomeComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.LearningOutcomeContract;
import com.talrefen.train.mvp.model.entity.mine.CertBean;
import com.talrefen.train.mvp.presenter.LearningOutcomePresenter;
import com.talrefen.train.mvp.ui.activity.cert.CertInfoActivity;
import com.talrefen.train.mvp.ui.adapter.mine.ObtainedCertAdapter;
import com.talrefen.train.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.talrefen.train.utils.ClickUtil;
import com.talrefen.train.utils.Lists;
import com.talrefen.train.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class LearningOutcomeActivity extends BaseTrainActivity<LearningOutcomePresenter> implements LearningOutcomeContract.View {

    @BindView(R.id.tab_outcome)
    TabLayout tabOutcome;

    @BindView(R.id.rv_outcome)
    RecyclerView rvOutcome;

    private ObtainedCertAdapter obtainedCertAdapter;

    /**
     * Kept equal to the selected tab position, because tab index 0 and 1 map directly onto
     * STATE_OBTAINING and STATE_OBTAINED; onResume reads it to pick which request to send.
     */
    private int mState = STATE_OBTAINING;//0：待获证;1：已获证

    /**
     * These values double as tab indexes: initData passes the state straight to getTabAt, so the
     * tab order in the layout has to match them.
     */
    public static final int STATE_OBTAINING = 0;
    public static final int STATE_OBTAINED = 1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_learning_outcome;
    }

    /**
     * The state is stored under the "state" key, which initData reads back and uses as a tab
     * index.
     */
    public static void startActivity(Context context, int state) {
        Intent intent = new Intent(context, LearningOutcomeActivity.class);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLearningOutcomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, for example on return from
        // CertInfoActivity, so the set matching mState is requested again.
        if (mState == STATE_OBTAINING) {
            mPresenter.getNotObtainedCert();
        } else if (mState == STATE_OBTAINED) {
            mPresenter.getObtainedCert();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("学习成果");

        obtainedCertAdapter = new ObtainedCertAdapter(Lists.newArrayList());
        obtainedCertAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Drops taps that ClickUtil judges too soon after the previous one, so a double
                // tap does not open the detail screen twice.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // A row whose certificate id is null or empty is not opened; the user is asked to
                // refresh instead.
                if (TextUtils.isEmpty(obtainedCertAdapter.getData().get(position).getCertificateId())) {
                    ToastUtils.showToast(LearningOutcomeActivity.this, "证书信息异常,请刷新");
                } else {
                    // The result constant follows the selected tab rather than mState; the two
                    // agree because onTabSelected updates mState on every tab change.
                    CertInfoActivity.startActivity(LearningOutcomeActivity.this,
                            obtainedCertAdapter.getData().get(position).getCertificateId(),
                            obtainedCertAdapter.getData().get(position).getCertificateName(),
                            tabOutcome.getSelectedTabPosition() == STATE_OBTAINING ? CommonConstants.CERT_RESULT_NOT_OBTAINED : CommonConstants.CERT_RESULT_OBTAINED);
                }
            }
        });

        rvOutcome.setLayoutManager(new LinearLayoutManager(this));
        rvOutcome.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, 2));
        rvOutcome.setAdapter(obtainedCertAdapter);
        // The empty view shows whenever the list is empty, including the moment after a tab switch
        // clears it and before the new data arrives.
        obtainedCertAdapter.setEmptyView(R.layout.recycler_empty_view);

        tabOutcome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing and notifying first empties the list at once, so rows from the other
                // set are not shown while the request runs.
                if (tab.getPosition() == STATE_OBTAINING) {
                    obtainedCertAdapter.getData().clear();
                    obtainedCertAdapter.notifyDataSetChanged();
                    mPresenter.getNotObtainedCert();
                    mState = STATE_OBTAINING;
                } else {
                    obtainedCertAdapter.getData().clear();
                    obtainedCertAdapter.notifyDataSetChanged();
                    mPresenter.getObtainedCert();
                    mState = STATE_OBTAINED;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 0：待获证
        // 1：已获证
        mState = getIntent().getIntExtra("state", STATE_OBTAINING);
        // The listener is attached before this call, so a tab change made here runs onTabSelected;
        // the state read above is also what the first onResume uses.
        tabOutcome.selectTab(tabOutcome.getTabAt(mState));
    }

    /**
     * 显示信息
     *
     * @param message
     */
    @Override
    public void showMessage(String message) {
        // Fails fast on a null message instead of passing it to the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(this, message);
    }

    /**
     * 跳转页面
     *
     * @param intent
     **/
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

    @Override
    public void getObtainedCert(List<CertBean> list) {
        // Both callbacks replace the whole list in the same way, so which set is on screen depends
        // only on the last response received.
        obtainedCertAdapter.setList(list);
    }

    @Override
    public void getNotObtainedCert(List<CertBean> list) {
        obtainedCertAdapter.setList(list);
    }

}
