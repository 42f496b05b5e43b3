/*
 * Binds SettingFragment's version text field and routes clicks on its three rows to onViewClicked
 * through debounced listeners, keeping each row view so unbind can detach it. Construction throws
 * if any id is missing from the layout or if the version view is not a TextView.
 */
package com.velroren.yipairamote.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroren.yipairamote.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * Row views are kept only for unbind, since the fragment has no fields for them.
   */
  private View yinsiView;
  private View userView;
  private View issueView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "method 'onViewClicked'");
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_issue, "method 'onViewClicked'");
    issueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared after this.target is nulled, which marks the
    // binding as spent; a second call throws.
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionCode = null;

    // Removing the listeners ends the anonymous classes' hold on the fragment.
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    userView.setOnClickListener(null);
    userView = null;
    issueView.setOnClickListener(null);
    issueView = null;
  }
}
