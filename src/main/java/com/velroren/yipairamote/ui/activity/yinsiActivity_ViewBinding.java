/*
 * Fills yinsiActivity's four TextView fields from the source view and nulls them again on unbind.
 * No listeners are attached, so unbind only has to clear fields.
 */
package com.velroren.yipairamote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroren.yipairamote.R;

public class yinsiActivity_ViewBinding implements Unbinder {
  private yinsiActivity target;

  @UiThread
  public yinsiActivity_ViewBinding(yinsiActivity target) {
    // Uses the decor view as the source, which only contains these ids once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public yinsiActivity_ViewBinding(yinsiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source, or if the view found there is not a
    // TextView.
    target.mTvYinsiTitle = Utils.findRequiredViewAsType(source, R.id.tv_yinsi_title, "field 'mTvYinsiTitle'", TextView.class);
    target.mTvYinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'mTvYinsi'", TextView.class);
    target.mTvYonghu = Utils.findRequiredViewAsType(source, R.id.tv_yonghu, "field 'mTvYonghu'", TextView.class);
    target.tvCaozuo = Utils.findRequiredViewAsType(source, R.id.tv_caozuo, "field 'tvCaozuo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    yinsiActivity target = this.target;
    // A second unbind throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvYinsiTitle = null;
    target.mTvYinsi = null;
    target.mTvYonghu = null;
    target.tvCaozuo = null;
  }
}
