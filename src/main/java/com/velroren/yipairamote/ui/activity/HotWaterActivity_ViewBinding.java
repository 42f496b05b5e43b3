/*
 * Connects HotWaterActivity to its inflated layout. The constructor finds each needed view under a
 * root view, stores five of them in the activity's fields, and gives eleven clickable views a
 * listener that forwards the click to onViewClicked. It has to run on the UI thread after
 * setContentView, because it searches the view tree that the layout created. It keeps its own
 * references to the clickable views so that unbind can detach their listeners and clear the
 * activity's fields, and unbind may be called only once.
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

public class HotWaterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which also uses it as the marker that bindings are still live.
   */
  private HotWaterActivity target;

  private View toolBarOnBackView;

  private View toolBarSettingView;

  private View rlPowerView;

  private View rlDingshiView;

  private View rlSettingView;

  private View rlModelView;

  private View rlTimingView;

  private View rlBaowenView;

  private View rlSureView;

  private View tvReduceView;

  private View tvAddView;

  @UiThread
  public HotWaterActivity_ViewBinding(HotWaterActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found,
    // the toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotWaterActivity_ViewBinding(final HotWaterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not under source; the description
    // string names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and reports the field name if not. The
    // same view is then kept for unbind and given the click forwarder.
    target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    toolBarOnBackView = view;
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread runs
    // its posted re-enable, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click binding here, so only the field is set and no reference is kept for unbind.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolBar_setting, "field 'toolBarSetting' and method 'onViewClicked'");
    target.toolBarSetting = Utils.castView(view, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    toolBarSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    // Views bound only for clicks get no field on the activity; this local reference is all that
    // unbind has to clear their listener.
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
    rlPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dingshi, "method 'onViewClicked'");
    rlDingshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    rlSettingView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_timing, "method 'onViewClicked'");
    rlTimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_baowen, "method 'onViewClicked'");
    rlBaowenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sure, "method 'onViewClicked'");
    rlSureView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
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
    HotWaterActivity target = this.target;
    // target is cleared first so a second call hits this guard. The steps after it null the
    // activity's view fields and remove each listener, so the views stop forwarding clicks to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.frameAd = null;

    toolBarOnBackView.setOnClickListener(null);
    toolBarOnBackView = null;
    toolBarSettingView.setOnClickListener(null);
    toolBarSettingView = null;
    rlPowerView.setOnClickListener(null);
    rlPowerView = null;
    rlDingshiView.setOnClickListener(null);
    rlDingshiView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlModelView.setOnClickListener(null);
    rlModelView = null;
    rlTimingView.setOnClickListener(null);
    rlTimingView = null;
    rlBaowenView.setOnClickListener(null);
    rlBaowenView = null;
    rlSureView.setOnClickListener(null);
    rlSureView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
