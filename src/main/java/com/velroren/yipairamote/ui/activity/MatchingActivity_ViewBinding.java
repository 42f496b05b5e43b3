/*
 * Binds MatchingActivity's views by id into its fields, routes clicks on six views to its
 * onViewClicked, and undoes both in unbind. The constructor must run after the layout is set,
 * because every lookup requires its view to be present. unbind works once, and a second call
 * throws.
 */
package com.velroren.yipairamote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroren.yipairamote.R;

public class MatchingActivity_ViewBinding implements Unbinder {
  private MatchingActivity target;

  private View toolBarOnBackView;
  private View btnNoView;
  private View btnYesView;
  private View ivLeftView;
  private View ivRightView;
  private View ivMatPowerView;

  @UiThread
  public MatchingActivity_ViewBinding(MatchingActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchingActivity_ViewBinding(final MatchingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout.
    // The View is kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
    target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    toolBarOnBackView = view;
    // DebouncingOnClickListener drops any further click until a reset posted to the main thread
    // runs, which limits duplicate dialogs from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
    target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", TextView.class);
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "field 'btnYno' and method 'onViewClicked'");
    target.btnYno = Utils.castView(view, R.id.btn_no, "field 'btnYno'", TextView.class);
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llXiangying = Utils.findRequiredViewAsType(source, R.id.ll_xiangying, "field 'llXiangying'", LinearLayout.class);
    // iv_left, iv_right and iv_Mat_power have no fields in the activity, so only their views are
    // kept, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_Mat_power, "method 'onViewClicked'");
    ivMatPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Overrides of unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchingActivity target = this.target;
    // target is cleared first, so a repeat call throws here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the references that the views and listeners hold to
    // the activity.
    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBar = null;
    target.tvNumber = null;
    target.btnYes = null;
    target.btnYno = null;
    target.llXiangying = null;

    toolBarOnBackView.setOnClickListener(null);
    toolBarOnBackView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivMatPowerView.setOnClickListener(null);
    ivMatPowerView = null;
  }
}
