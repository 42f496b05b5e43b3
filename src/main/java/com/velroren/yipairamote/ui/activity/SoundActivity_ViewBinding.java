/*
 * Binds SoundActivity's views for ButterKnife. The constructor looks up ten views by id and
 * assigns them to the activity's fields. Five clickable views, three of which are also among those
 * fields, get debouncing listeners that all forward to onViewClicked. Those clickable views are
 * also kept here so that unbind can detach their listeners and clear them along with the
 * activity's fields. unbind may run only once; a second call throws.
 */
package com.velroren.yipairamote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroren.yipairamote.R;
import com.velroren.yipairamote.view.RoundMenuView;

public class SoundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind, which uses the null value to reject a repeated call.
   */
  private SoundActivity target;

  private View rlPowerView;

  private View rlJingyinView;

  private View rlModelView;

  private View tvReduceView;

  private View tvAddView;

  @UiThread
  public SoundActivity_ViewBinding(SoundActivity target) {
    // Looks views up from the window's decor view, so setContentView must have run before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundActivity_ViewBinding(final SoundActivity target, View source) {
    this.target = target;

    View view;
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.toolBarLl = Utils.findRequiredViewAsType(source, R.id.toolBar_ll, "field 'toolBarLl'", LinearLayout.class);
    // For a view that is both a field and a click target, one lookup serves both purposes:
    // castView checks it against RelativeLayout and throws with the quoted description if the type
    // differs.
    view = Utils.findRequiredView(source, R.id.rl_power, "field 'rlPower' and method 'onViewClicked'");
    target.rlPower = Utils.castView(view, R.id.rl_power, "field 'rlPower'", RelativeLayout.class);
    rlPowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jingyin, "field 'rlJingyin' and method 'onViewClicked'");
    target.rlJingyin = Utils.castView(view, R.id.rl_jingyin, "field 'rlJingyin'", RelativeLayout.class);
    rlJingyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_model, "field 'rlXinhao' and method 'onViewClicked'");
    // The rl_model view goes into the activity field rlXinhao but is held here as rlModelView;
    // only the ids have to match the layout.
    target.rlXinhao = Utils.castView(view, R.id.rl_model, "field 'rlXinhao'", RelativeLayout.class);
    rlModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    target.roundView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundView'", RoundMenuView.class);
    // tv_reduce and tv_add have no activity field; they are bound only so their clicks reach
    // onViewClicked and can be detached later.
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
    SoundActivity target = this.target;
    // Reached on a second unbind, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBar = null;
    target.toolBarSetting = null;
    target.toolBarLl = null;
    target.rlPower = null;
    target.rlJingyin = null;
    target.rlXinhao = null;
    target.frameAd = null;
    target.roundView = null;

    // The listeners capture target, so each one is removed before its view reference is dropped;
    // otherwise a later click would still call into the activity.
    rlPowerView.setOnClickListener(null);
    rlPowerView = null;
    rlJingyinView.setOnClickListener(null);
    rlJingyinView = null;
    rlModelView.setOnClickListener(null);
    rlModelView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
