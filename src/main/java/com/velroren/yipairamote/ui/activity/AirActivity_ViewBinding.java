/*
 * Connects the views of AirActivity's layout to the activity's fields and routes taps on six
 * controls to its onViewClicked. The constructor looks up each id in the given root and casts the
 * view to the field's type. It keeps a reference to every clickable view so that unbind can detach
 * that view's listener later. unbind may run only once: it clears the activity's view fields,
 * removes the listeners, and throws on a second call.
 */
package com.velroren.yipairamote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroren.yipairamote.R;

public class AirActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AirActivity target;

  /**
   * This and the five fields below each hold one clickable view so unbind can remove its listener.
   */
  private View view7f080107;

  private View view7f080102;

  private View view7f08023c;

  private View view7f080228;

  private View view7f080111;

  private View view7f080112;

  @UiThread
  public AirActivity_ViewBinding(AirActivity target) {
    // Uses the window's decor view as root, so the content view must already be set; AirActivity
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirActivity_ViewBinding(final AirActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is absent from the root or the view has another
    // type, so the layout and the field types must agree.
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // A view that has both a field and a click handler is looked up once, cast for the field, and
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_power, "field 'rlPower' and method 'onViewClicked'");
    target.rlPower = Utils.castView(view, R.id.rl_power, "field 'rlPower'", RelativeLayout.class);
    view7f080107 = view;
    // DebouncingOnClickListener ignores repeat clicks until the pending one has been handled, so a
    // quick double tap does not send two IR requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_model, "field 'rlModel' and method 'onViewClicked'");
    target.rlModel = Utils.castView(view, R.id.rl_model, "field 'rlModel'", Button.class);
    view7f080102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSheshidu = Utils.findRequiredViewAsType(source, R.id.tv_sheshidu, "field 'tvSheshidu'", TextView.class);
    target.tv_sheshidu_default = Utils.findRequiredViewAsType(source, R.id.tv_sheshidu_default, "field 'tv_sheshidu_default'", TextView.class);
    target.tvWindrank = Utils.findRequiredViewAsType(source, R.id.tv_windrank_status, "field 'tvWindrank'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_modle_status, "field 'tvModel'", TextView.class);
    target.windOne = Utils.findRequiredView(source, R.id.wind_one, "field 'windOne'");
    target.windTwo = Utils.findRequiredView(source, R.id.wind_two, "field 'windTwo'");
    target.windThree = Utils.findRequiredView(source, R.id.wind_three, "field 'windThree'");
    target.ivModleStatus = Utils.findRequiredViewAsType(source, R.id.iv_modle_status, "field 'ivModleStatus'", ImageView.class);
    target.ivWindStatus = Utils.findRequiredViewAsType(source, R.id.iv_wind_status, "field 'ivWindStatus'", ImageView.class);
    target.tvWindStatus = Utils.findRequiredViewAsType(source, R.id.tv_wind_status, "field 'tvWindStatus'", TextView.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    target.tvDu = Utils.findRequiredViewAsType(source, R.id.tv_du, "field 'tvDu'", TextView.class);
    // The activity has no field for tv_reduce, tv_add, rl_wind or rl_windrank, so only the stored
    // reference keeps these views reachable for unbind.
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
    view7f08023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view7f080228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wind, "method 'onViewClicked'");
    view7f080111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_windrank, "method 'onViewClicked'");
    view7f080112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AirActivity target = this.target;
    // A second call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity stops holding the views after this, and any later use of these fields in
    // AirActivity would throw NullPointerException.
    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.rlPower = null;
    target.rlModel = null;
    target.tvSheshidu = null;
    target.tv_sheshidu_default = null;
    target.tvWindrank = null;
    target.tvModel = null;
    target.windOne = null;
    target.windTwo = null;
    target.windThree = null;
    target.ivModleStatus = null;
    target.ivWindStatus = null;
    target.tvWindStatus = null;
    target.frameAd = null;
    target.tvDu = null;

    // Listeners are cleared through the stored references, which also reach the four clickable
    // views that have no activity field.
    view7f080107.setOnClickListener(null);
    view7f080107 = null;
    view7f080102.setOnClickListener(null);
    view7f080102 = null;
    view7f08023c.setOnClickListener(null);
    view7f08023c = null;
    view7f080228.setOnClickListener(null);
    view7f080228 = null;
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
    view7f080112.setOnClickListener(null);
    view7f080112 = null;
  }
}
