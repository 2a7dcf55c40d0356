/*
 * Shows one certificate's detail: its intro, its name as the title, and a course list filtered by
 * the certificate result passed in the intent. When the certificate is obtained and the detail's
 * status is 5, it also shows the certificate image and a save button. initData reads the extras,
 * sets view visibility, wires the list and asks the presenter for the detail. The presenter
 * answers through getCertDetail, which fills the views and loads the image into the bitmap field.
 * The click handler reads that field and certUrl, so showing and saving only work once a load has
 * set them. Two LiveEventBus events trigger a new request.
 */
package com.talrefen.train.mvp.ui.activity.cert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.talrefen.train.R;
import com.talrefen.train.constant.CommonConstants;
import com.talrefen.train.di.component.DaggerCertInfoComponent;
import com.talrefen.train.mvp.base.BaseTrainActivity;
import com.talrefen.train.mvp.contract.CertInfoContract;
import com.talrefen.train.mvp.model.entity.mine.CertDetailBean;
import com.talrefen.train.mvp.presenter.CertInfoPresenter;
import com.talrefen.train.mvp.ui.activity.course.CourseDetailActivity;
import com.talrefen.train.mvp.ui.adapter.mine.CertDetailCourseAdapter;
import com.talrefen.train.mvp.ui.home.adapter.RecyclerViewSpacesItemDecoration;
import com.talrefen.train.utils.FileUtils;
import com.talrefen.train.utils.Lists;
import com.talrefen.train.utils.ToastUtils;
import com.google.android.material.button.MaterialButton;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CertInfoActivity extends BaseTrainActivity<CertInfoPresenter> implements CertInfoContract.View {


    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.tv_cert_hint)
    TextView tvCertHint;
    @BindView(R.id.iv_cert)
    ImageView ivCert;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;

    private CertDetailCourseAdapter certDetailCourseAdapter;
    private String certificateId;
    private int certResult;
    private String certUrl;

    /**
     * The extra keys must match the ones read in initData; result decides which courses are listed
     * and whether the image can appear.
     */
    public static void startActivity(Context context, String certId, String certTitle, int result) {
        Intent intent = new Intent(context, CertInfoActivity.class);
        intent.putExtra("INTENT_CERT_ID", certId);
        intent.putExtra("INTENT_CERT_TITLE", certTitle);
        intent.putExtra("INTENT_CERT_RESULT", result);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCertInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cert_info; //设置布局
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If the extra is missing this reads 0. Results other than not-obtained and learn leave
        // the image and button as the layout sets them.
        certResult = getIntent().getIntExtra("INTENT_CERT_RESULT", 0);
        String certTitle = getIntent().getStringExtra("INTENT_CERT_TITLE");
        if (certResult == CommonConstants.CERT_RESULT_NOT_OBTAINED) {
            showExamView();
        } else if (certResult == CommonConstants.CERT_RESULT_LEARN) {
            showLearnView();
        }

        // The adapter starts empty and is filled by getCertDetail after the presenter responds.
        certDetailCourseAdapter = new CertDetailCourseAdapter(this, Lists.newArrayList(), certResult, certTitle);
        certDetailCourseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Position indexes the adapter's current, already filtered, data; the course id is
                // turned into a string by concatenating it with "".
                CourseDetailActivity.startActivity(CertInfoActivity.this, "" + certDetailCourseAdapter.getData().get(position).getCourseId());
            }
        });
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        rvCourse.addItemDecoration(new RecyclerViewSpacesItemDecoration(12, 2));
        rvCourse.setAdapter(certDetailCourseAdapter);
        // Kept in a field so the event observers below can request the detail again.
        certificateId = getIntent().getStringExtra("INTENT_CERT_ID");
        mPresenter.getCertDetail(certificateId);
        // Because the observer is sticky, a REFRESH_EXAM value posted earlier is delivered right
        // away. In that case opening the screen resets visibility and requests the detail a second
        // time.
        LiveEventBus.get("REFRESH_EXAM", Integer.class).observeSticky(this, integer -> {
            if (certResult == CommonConstants.CERT_RESULT_NOT_OBTAINED) {
                showExamView();
            } else if (certResult == CommonConstants.CERT_RESULT_LEARN) {
                showLearnView();
            }
            mPresenter.getCertDetail(certificateId);
        });
        // Not sticky, so only offline events posted while this screen observes cause a refresh; an
        // empty id skips the request.
        LiveEventBus.get("COURSE_OFF_LINE", Integer.class).observe(this, integer -> {
            Timber.d("COURSE_OFF_LINE 刷新了");
            if (!TextUtils.isEmpty(certificateId))
                mPresenter.getCertDetail(certificateId);
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The loaded certificate image. It stays null until Glide passes a non-null resource, and both
     * click branches test it.
     */
    Bitmap bitmap;

    @SuppressLint("CheckResult")
    @Override
    public void getCertDetail(CertDetailBean bean) {
        if (!TextUtils.isEmpty(bean.getCertificateIntro()))
            tvCertHint.setText(bean.getCertificateIntro());
        else
            tvCertHint.setText("暂无介绍");
        setTitle(bean.getCertificateName());
        certDetailCourseAdapter.setList(setDataFilter(bean.getList()));
        certUrl = bean.getCertificateUrl();
        if (certResult == CommonConstants.CERT_RESULT_OBTAINED) {
            if (bean.getStatus() == 5) {
                showSaveCertView();
                // The image is loaded as a Bitmap so setResource can keep it in the field for
                // saving.
                Glide.with(this)
                        .asBitmap()
                        .load(certUrl)
                        .error(R.drawable.ic_my_cert)
                        .placeholder(R.drawable.ic_my_cert)
                        .into(new ImageViewTarget<Bitmap>(ivCert) {
                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                super.onLoadStarted(placeholder);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                ToastUtils.showToast(CertInfoActivity.this, "证书信息获取失败，请重试");
                            }

                            @Override
                            protected void setResource(@Nullable Bitmap resource) {
                                // A null resource shows the decoded placeholder drawable, but the
                                // field stays null, so saving is still refused.
                                bitmap = resource;
                                if (bitmap == null) {
                                    ivCert.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                                            R.drawable.ic_my_cert));
                                } else
                                    ivCert.setImageBitmap(bitmap);
                            }
                        });
            } else {
                showMessage("证书生成中，请稍后查看");
            }
        }
    }

    /**
     * Tapping the image while bitmap is null and certUrl is set only shows a "please wait" toast.
     * If both are empty, the viewer opens anyway. Saving needs a bitmap; with none, the toast says
     * either that there is no image URL or that loading is still in progress.
     */
    @OnClick({R.id.btn_save, R.id.iv_cert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cert:
                if (bitmap == null) {
                    if (!TextUtils.isEmpty(certUrl)) {
                        ToastUtils.showToast(CertInfoActivity.this, "正在获取证书图片，请稍等");
                        return;
                    }
                }
                showCertDialog();
                break;
            case R.id.btn_save:
                if (bitmap == null) {
                    if (TextUtils.isEmpty(certUrl)) {
                        ToastUtils.showToast(CertInfoActivity.this, "无证书图片信息，请联系管理员");
                    } else {
                        ToastUtils.showToast(CertInfoActivity.this, "正在获取证书图片，请稍等");
                    }
                    return;
                }
                // Writes the held bitmap to the DCIM area under the name "cert".
                FileUtils.saveImageToDCIM(this, "cert", bitmap);
                break;
        }
    }

    private void showExamView() {
        ivCert.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);
    }

    private void showSaveCertView() {
        ivCert.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.VISIBLE);
    }

    private void showLearnView() {
        ivCert.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);
    }

    /**
     * Returns a new list and leaves the input unchanged; list must not be null for the three
     * handled results. Example: a course with examGrade 80 and passGrade 60 is kept for obtained
     * if it has an exam. With examGrade 50, it is kept for not-obtained if paid. Any unpaid course
     * is kept for learn. Any other result returns an empty list.
     */
    private List<CertDetailBean.ListBean> setDataFilter(List<CertDetailBean.ListBean> list) {
        List<CertDetailBean.ListBean> dataList = new ArrayList<>();
        if (certResult == CommonConstants.CERT_RESULT_OBTAINED) {
            for (CertDetailBean.ListBean course : list) {
                if (course.isHasExam() && course.getExamGrade() >= course.getPassGrade())
                    dataList.add(course);
            }
        } else if (certResult == CommonConstants.CERT_RESULT_NOT_OBTAINED) {
            for (CertDetailBean.ListBean course : list) {
                if (course.isHasPay() && course.getExamGrade() < course.getPassGrade())
                    dataList.add(course);
            }
            // The empty-list toast appears only for the not-obtained result.
            if (dataList.size() == 0)
                showMessage("暂无可考试课程");
        } else if (certResult == CommonConstants.CERT_RESULT_LEARN) {
            for (CertDetailBean.ListBean course : list) {
                if (!course.isHasPay()) {
                    dataList.add(course);
                }
            }
        }
        return dataList;
    }

    private void showCertDialog() {
        // Opens a full-screen viewer of certUrl, using ivCert as the source view.
        new XPopup.Builder(this).asImageViewer(ivCert, certUrl, new XPopupImageLoader() {
                    @Override
                    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                        Glide.with(imageView).load(uri).into(imageView);
                    }

                    @Override
                    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                        File file = null;
                        try {
                            // The get() call blocks until Glide finishes downloading; any failure
                            // is printed and null is returned.
                            file = Glide.with(context).downloadOnly().load(uri).submit().get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return file;
                    }
                })
                .show();
    }
}
