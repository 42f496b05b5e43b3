/*
 * Connects ZhinengFragment's five device icons to its onViewClicked. The constructor looks up each
 * required view by id and sets a debouncing click listener that forwards the clicked view. The
 * views are kept here only so unbind can remove those listeners. unbind nulls the target first and
 * throws on a second call.
 */
package com.velroren.yipairamote.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroren.yipairamote.R;

public class ZhinengFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a repeated unbind is detected through this.
   */
  private ZhinengFragment target;

  private View ivSweep;
  private View ivHotwater;
  private View ivAirPurge;
  private View ivBulb;
  private View ivSocket;

  @UiThread
  public ZhinengFragment_ViewBinding(final ZhinengFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message names the onViewClicked
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_sweep, "method 'onViewClicked'");
    ivSweep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked switches on the view's id, so the same forwarding listener serves all five
        // icons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hotwater, "method 'onViewClicked'");
    ivHotwater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_airPurge, "method 'onViewClicked'");
    ivAirPurge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bulb, "method 'onViewClicked'");
    ivBulb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_socket, "method 'onViewClicked'");
    ivSocket = view;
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
    ZhinengFragment target = this.target;
    // Fails fast on a second unbind rather than calling setOnClickListener on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Clearing each listener drops the anonymous listener's reference to the fragment.
    ivSweep.setOnClickListener(null);
    ivSweep = null;
    ivHotwater.setOnClickListener(null);
    ivHotwater = null;
    ivAirPurge.setOnClickListener(null);
    ivAirPurge = null;
    ivBulb.setOnClickListener(null);
    ivBulb = null;
    ivSocket.setOnClickListener(null);
    ivSocket = null;
  }
}
