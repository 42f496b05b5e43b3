/*
 * Connects STBActivity's annotated fields and its onViewClicked handler to views found under a
 * source view, and later disconnects them. The constructor looks up five views and assigns them to
 * the activity's fields. It then looks up eleven clickable ids, stores each view, and installs a
 * DebouncingOnClickListener that forwards the click to onViewClicked. unbind reverses all of this
 * by clearing the activity's fields and every listener, and it succeeds only once per instance.
 */
package com.velroren.yipairamote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroren.yipairamote.R;
import com.velroren.yipairamote.view.RoundMenuView;

public class STBActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are already cleared.
   */
  private STBActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; these references are separate
   * from the activity's own fields.
   */
  private View rlPowerView;
  private View rlPingxianView;
  private View rlHuikanView;
  private View rlModelView;
  private View tvReduceView;
  private View tvAddView;
  private View rlJingyinView;
  private View rl123View;
  private View rlBackView;
  private View tvVolumeAddView;
  private View tvVolumeReduceView;

  @UiThread
  public STBActivity_ViewBinding(STBActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public STBActivity_ViewBinding(final STBActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.roundMenuView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundMenuView'", RoundMenuView.class);
    // Click-only views are found without a type check, because they are used only as plain View.
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
    rlPowerView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once and, for example, cannot open ShutDownDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can switch on its id; each of the
        // eleven listeners forwards to that one method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pingxian, "method 'onViewClicked'");
    rlPingxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huikan, "method 'onViewClicked'");
    rlHuikanView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_jingyin, "method 'onViewClicked'");
    rlJingyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_123, "method 'onViewClicked'");
    rl123View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.tv_volume_add, "method 'onViewClicked'");
    tvVolumeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volume_reduce, "method 'onViewClicked'");
    tvVolumeReduceView = view;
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
    STBActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.roundMenuView = null;

    // Removing each listener drops the anonymous classes' hold on the activity, which they reach
    // through the final target captured in the constructor.
    rlPowerView.setOnClickListener(null);
    rlPowerView = null;
    rlPingxianView.setOnClickListener(null);
    rlPingxianView = null;
    rlHuikanView.setOnClickListener(null);
    rlHuikanView = null;
    rlModelView.setOnClickListener(null);
    rlModelView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    rlJingyinView.setOnClickListener(null);
    rlJingyinView = null;
    rl123View.setOnClickListener(null);
    rl123View = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvVolumeAddView.setOnClickListener(null);
    tvVolumeAddView = null;
    tvVolumeReduceView.setOnClickListener(null);
    tvVolumeReduceView = null;
  }
}
