/*
 * Fills GuideFragment's three view fields from the layout and clears them in unbind. Construction
 * throws if an id is missing or a view has a different type.
 */
package com.velroren.yipairamote.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroren.yipairamote.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    // Must be bound before initData runs, because initData sets its background.
    target.guideBg = Utils.findRequiredViewAsType(source, R.id.guide_bg, "field 'guideBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is nulled, since the fields are still cleared through
    // it; a second unbind throws.
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStart = null;
    target.ivNext = null;
    target.guideBg = null;
  }
}
