/*
 * Looks up IPTVActivity's views by id and wires six clickable views to it, then undoes all of it
 * in unbind. The constructor fills six activity fields and keeps each clickable view in a field
 * here, so unbind can detach the listener it set. A binding serves one activity for one
 * bind/unbind cycle, and unbind may run only once.
 */
package com.velroren.yipairamote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroren.yipairamote.R;
import com.velroren.yipairamote.view.RoundMenuView;

/**
 * ButterKnife binding for IPTVActivity. It fills the annotated fields and routes the six listed
 * clicks to onViewClicked. The back and settings icons get no listener here; initToolbar sets
 * theirs.
 */
public class IPTVActivity_ViewBinding implements Unbinder {
  private IPTVActivity target;

  /**
   * Views are kept so unbind can detach their listeners. They have no field in the activity.
   */
  private View rlMainView;

  private View rlBackView;

  private View rlPowerView;

  private View rlModelView;

  private View tvAddView;

  private View tvReduceView;

  @UiThread
  public IPTVActivity_ViewBinding(IPTVActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set, or every
    // required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IPTVActivity_ViewBinding(final IPTVActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each clickable view in turn.
    View view;
    // Each required lookup throws if the id is not in the layout or has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.roundView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundView'", RoundMenuView.class);
    // These six are looked up as plain View with no type check, since they only get a listener and
    // are never stored on the activity.
    view = Utils.findRequiredView(source, R.id.rl_main, "method 'onViewClicked'");
    rlMainView = view;
    // ButterKnife's debouncing listener drops a click that comes before the main thread has run
    // the reset posted by the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked must tell the six apart by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
    rlPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_model, "method 'onViewClicked'");
    rlModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
    tvReduceView = view;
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
    IPTVActivity target = this.target;
    // A null target means unbind already ran; it throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later unbind call hits the check above.
    this.target = null;

    // After this the activity's bound fields are null, so its code must not touch them once unbind
    // has run.
    target.toolBar = null;
    target.frameAd = null;
    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.roundView = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners, which hold target.
    rlMainView.setOnClickListener(null);
    rlMainView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlPowerView.setOnClickListener(null);
    rlPowerView = null;
    rlModelView.setOnClickListener(null);
    rlModelView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
  }
}
