/*
 * Wires MovieActivity to its layout. The constructor looks up five views by id and stores them in
 * the activity's fields. It then finds ten buttons and gives each a click listener that forwards
 * the clicked view to onViewClicked, which switches on the view's id. The ten view fields exist so
 * unbind can detach those listeners again. unbind clears the activity's fields and its own, and it
 * may run once; a second call throws.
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

public class MovieActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, which is how a repeated unbind is detected.
   */
  private MovieActivity target;

  /**
   * Holds the power button so unbind can remove its listener; the nine fields below do the same
   * for the other buttons.
   */
  private View view2131230989;

  private View view2131230876;

  private View view2131231031;

  private View view2131230851;

  private View view2131231024;

  private View view2131230850;

  private View view2131230873;

  private View view2131230874;

  private View view2131231030;

  private View view2131231032;

  /**
   * Uses the window's decor view as the root, so every bound id is searched across the whole
   * window content.
   */
  @UiThread
  public MovieActivity_ViewBinding(MovieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieActivity_ViewBinding(final MovieActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.roundMenuView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundMenuView'", RoundMenuView.class);
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
    view2131230989 = view;
    // DebouncingOnClickListener filters rapidly repeated clicks, so a quick double tap does not
    // reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_av, "method 'onViewClicked'");
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onViewClicked'");
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jingyin, "method 'onViewClicked'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_123, "method 'onViewClicked'");
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volume_add, "method 'onViewClicked'");
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_volume_reduce, "method 'onViewClicked'");
    view2131231032 = view;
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
    MovieActivity target = this.target;
    // target was nulled by the first call, so a second unbind stops at this check and throws
    // instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields leaves it holding no references into the unbound layout.
    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.roundMenuView = null;

    // Each listener is removed before its view reference is dropped, so the button no longer calls
    // back into the activity after unbind.
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
