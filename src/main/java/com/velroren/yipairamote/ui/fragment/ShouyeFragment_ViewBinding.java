/*
 * Wires a ShouyeFragment to the views of its inflated layout. The constructor looks up seven
 * required views by id and stores them in the fragment's fields, then puts debouncing click
 * listeners on three more views that all forward to the fragment's onViewClicked. Those three
 * clickable views are kept in this object's own fields so that unbind can detach their listeners
 * later. unbind is meant to run once after construction: it nulls the fragment's fields and
 * removes the listeners, and a second call throws.
 */
package com.velroren.yipairamote.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroren.yipairamote.R;

public class ShouyeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ShouyeFragment target;

  /**
   * These three views are held only so unbind can clear their listeners, since the fragment has no
   * fields for them.
   */
  private View ivAir;
  private View llShow;
  private View ivMovie;

  @UiThread
  public ShouyeFragment_ViewBinding(final ShouyeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'RecyclerView'", RecyclerView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.rlHide = Utils.findRequiredViewAsType(source, R.id.rl_hide, "field 'rlHide'", RelativeLayout.class);
    target.reNews = Utils.findRequiredViewAsType(source, R.id.re_news, "field 'reNews'", RecyclerView.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_air, "method 'onViewClicked'");
    ivAir = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so one
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show, "method 'onViewClicked'");
    llShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_movie, "method 'onViewClicked'");
    ivMovie = view;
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
    ShouyeFragment target = this.target;
    // Reading and nulling target first makes a second unbind fail fast instead of clearing
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShow = null;
    target.ivShow = null;
    target.RecyclerView = null;
    target.llNull = null;
    target.rlHide = null;
    target.reNews = null;
    target.llNews = null;

    ivAir.setOnClickListener(null);
    ivAir = null;
    llShow.setOnClickListener(null);
    llShow = null;
    ivMovie.setOnClickListener(null);
    ivMovie = null;
  }
}
