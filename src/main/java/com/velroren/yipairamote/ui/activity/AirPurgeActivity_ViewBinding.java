/*
 * Wires AirPurgeActivity's views and click handlers by id, and unbind undoes this. The constructor
 * fills five view fields on the activity and attaches a debouncing listener to seven clickable
 * views. Each listener forwards to onViewClicked, which tells the buttons apart by id. unbind
 * clears both sides and may run only once.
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

public class AirPurgeActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this, which is also how it detects that the bindings were already cleared.
   */
  private AirPurgeActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View rlPowerView;
  private View rlModelView;
  private View tvAddView;
  private View tvReduceView;
  private View rlTimingView;
  private View rlSleepView;
  private View rlLightView;

  @UiThread
  public AirPurgeActivity_ViewBinding(AirPurgeActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirPurgeActivity_ViewBinding(final AirPurgeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted string names the field in that message.
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
    rlPowerView = view;
    // The debouncing listener drops repeat clicks that arrive before the first has been handled,
    // so a double tap does not request the same key twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so one switch in onViewClicked serves every button.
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
    view = Utils.findRequiredView(source, R.id.rl_timing, "method 'onViewClicked'");
    rlTimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sleep, "method 'onViewClicked'");
    rlSleepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_light, "method 'onViewClicked'");
    rlLightView = view;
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
    AirPurgeActivity target = this.target;
    // A second unbind call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.frameAd = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    rlPowerView.setOnClickListener(null);
    rlPowerView = null;
    rlModelView.setOnClickListener(null);
    rlModelView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    rlTimingView.setOnClickListener(null);
    rlTimingView = null;
    rlSleepView.setOnClickListener(null);
    rlSleepView = null;
    rlLightView.setOnClickListener(null);
    rlLightView = null;
  }
}
