/*
 * Wires DVDActivity's views for ButterKnife. The constructor finds the six @BindView fields and
 * the nine remote buttons inside the source view, and hooks each button to onViewClicked, which
 * tells them apart by view id. The clicked views are kept in fields so unbind can detach their
 * listeners and null every activity field it set. unbind works once; a second call finds target
 * null and throws.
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

public class DVDActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is what marks the bindings as already released.
   */
  private DVDActivity target;

  /**
   * Kept only so unbind can remove the listener, since the activity has no fields for these button
   * views.
   */
  private View powerView;
  private View menuView;
  private View lastView;
  private View kuaituiView;
  private View speedView;
  private View nextView;
  private View stopView;
  private View playView;
  private View pauseView;

  @UiThread
  public DVDActivity_ViewBinding(DVDActivity target) {
    // With only the activity given, lookups search its decor view, which holds the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DVDActivity_ViewBinding(final DVDActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the message. A layout lacking any of these ids therefore fails at bind time.
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.roundMenuView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundMenuView'", RoundMenuView.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
    powerView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across such listeners and
    // re-enables it with a posted runnable, so a second tap on any bound button before then is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners pass the clicked view through, so the switch in onViewClicked picks
        // the key by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_menu, "method 'onViewClicked'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_last, "method 'onViewClicked'");
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kuaitui, "method 'onViewClicked'");
    kuaituiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_speed, "method 'onViewClicked'");
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stop, "method 'onViewClicked'");
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_play, "method 'onViewClicked'");
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pause, "method 'onViewClicked'");
    pauseView = view;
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
    DVDActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.roundMenuView = null;
    target.frameAd = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // holding it after unbind.
    powerView.setOnClickListener(null);
    powerView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    kuaituiView.setOnClickListener(null);
    kuaituiView = null;
    speedView.setOnClickListener(null);
    speedView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    stopView.setOnClickListener(null);
    stopView = null;
    playView.setOnClickListener(null);
    playView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
  }
}
