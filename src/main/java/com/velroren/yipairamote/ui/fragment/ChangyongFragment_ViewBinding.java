/*
 * Wires the five device buttons in the fragment's layout to its onViewClicked, each through a
 * DebouncingOnClickListener, and holds the views so unbind can detach them. findRequiredView
 * throws if a view id is missing from the layout, and its message names the method. unbind may run
 * only once: a second call finds target null and throws.
 */
package com.velroren.yipairamote.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroren.yipairamote.R;

public class ChangyongFragment_ViewBinding implements Unbinder {
  private ChangyongFragment target;

  /**
   * Kept only so unbind can remove the listener, since the fragment has no field for these views.
   */
  private View dvdView;
  private View jidingheView;
  private View soundView;
  private View iptvView;
  private View projctorView;

  @UiThread
  public ChangyongFragment_ViewBinding(final ChangyongFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_dvd, "method 'onViewClicked'");
    dvdView = view;
    // Debouncing ignores further clicks on any debounced view until the main thread has run once
    // more after a handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jidinghe, "method 'onViewClicked'");
    jidingheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound, "method 'onViewClicked'");
    soundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_iptv, "method 'onViewClicked'");
    iptvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_projctor, "method 'onViewClicked'");
    projctorView = view;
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
    // target doubles as the bound flag: nulling it first makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the anonymous classes' hold on the fragment.
    dvdView.setOnClickListener(null);
    dvdView = null;
    jidingheView.setOnClickListener(null);
    jidingheView = null;
    soundView.setOnClickListener(null);
    soundView = null;
    iptvView.setOnClickListener(null);
    iptvView = null;
    projctorView.setOnClickListener(null);
    projctorView = null;
  }
}
