/*
 * Connects CertInfoActivity's views and click handler. The constructor finds four required views
 * by id, stores them in the activity's fields, and gives the image and save button click listeners
 * that both call onViewClicked. unbind clears the fields and listeners and can run only once per
 * binding.
 */
package com.talrefen.train.mvp.ui.activity.cert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrefen.train.R;
import com.google.android.material.button.MaterialButton;

public class CertInfoActivity_ViewBinding implements Unbinder {
  private CertInfoActivity target;

  private View view7f090133;

  private View view7f090090;

  @UiThread
  public CertInfoActivity_ViewBinding(CertInfoActivity target) {
    // The one-argument form uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertInfoActivity_ViewBinding(CertInfoActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type, so the layout
    // must contain every bound id.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.tvCertHint = Utils.findRequiredViewAsType(source, R.id.tv_cert_hint, "field 'tvCertHint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_cert, "field 'ivCert' and method 'onViewClicked'");
    target.ivCert = Utils.castView(view, R.id.iv_cert, "field 'ivCert'", ImageView.class);
    view7f090133 = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", MaterialButton.class);
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertInfoActivity target = this.target;
    // target being null marks a binding already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
    target.tvCertHint = null;
    target.ivCert = null;
    target.btnSave = null;

    // These view references are kept only so their listeners can be removed here.
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
