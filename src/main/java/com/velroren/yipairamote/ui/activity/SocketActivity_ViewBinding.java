/*
 * Connects a SocketActivity to its layout for ButterKnife. The constructor finds five views by id
 * and assigns them to the activity's fields. It also attaches a debouncing click listener to eight
 * more views, and each of these listeners forwards to the activity's onViewClicked. The clicked
 * views are kept here rather than in the activity, so that unbind can later detach their
 * listeners. unbind clears both sets of references and may run only once; a second call throws
 * IllegalStateException.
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

public class SocketActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards; unbind relies on that null to
   * detect a repeated call.
   */
  private SocketActivity target;

  /**
   * Each of these eight View fields keeps a clickable view only so unbind can remove its listener;
   * the activity gets no field for these views.
   */
  private View rlPowerView;

  private View btnModelView;

  private View btnSureView;

  private View btnGonglvView;

  private View btnDiannengView;

  private View btnSettingView;

  private View btnLastView;

  private View btnNextView;

  @UiThread
  public SocketActivity_ViewBinding(SocketActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocketActivity_ViewBinding(final SocketActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from source or has the wrong type; the
    // quoted text names the field in that error.
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    // The same view variable is reused for every clickable id, and all eight listeners call one
    // onViewClicked, which has to tell the buttons apart by their ids.
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
    rlPowerView = view;
    // The debouncing listener drops rapid repeat clicks before doClick reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_model, "method 'onViewClicked'");
    btnModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gonglv, "method 'onViewClicked'");
    btnGonglvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dianneng, "method 'onViewClicked'");
    btnDiannengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onViewClicked'");
    btnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_last, "method 'onViewClicked'");
    btnLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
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
    SocketActivity target = this.target;
    // A second unbind fails loudly here because target was set to null during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to these views once binding ends.
    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.frameAd = null;

    // The listeners capture target, so they are removed from the stored views; otherwise a click
    // after unbind would still call into the activity.
    rlPowerView.setOnClickListener(null);
    rlPowerView = null;
    btnModelView.setOnClickListener(null);
    btnModelView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnGonglvView.setOnClickListener(null);
    btnGonglvView = null;
    btnDiannengView.setOnClickListener(null);
    btnDiannengView = null;
    btnSettingView.setOnClickListener(null);
    btnSettingView = null;
    btnLastView.setOnClickListener(null);
    btnLastView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
