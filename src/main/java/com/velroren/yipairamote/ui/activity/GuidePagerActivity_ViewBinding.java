/*
 * Binds GuidePagerActivity's seven view fields inside the given source view and sends clicks on
 * the next and start images to onViewClicked. Those two views are both fields and click targets,
 * so each is found once, cast into its field and kept for unbind. unbind sets every field to null,
 * removes both listeners and throws if run twice.
 */
package com.velroren.yipairamote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroren.yipairamote.R;

public class GuidePagerActivity_ViewBinding implements Unbinder {
  private GuidePagerActivity target;

  private View nextClickView;
  private View startClickView;

  @UiThread
  public GuidePagerActivity_ViewBinding(GuidePagerActivity target) {
    // Uses the decor view, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePagerActivity_ViewBinding(final GuidePagerActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    View view;
    // findRequiredView only checks that the id exists; castView then checks the ImageView type and
    // reports the field named in the quoted text.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onViewClicked'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    startClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPre = Utils.findRequiredViewAsType(source, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    target.iconGuide = Utils.findRequiredViewAsType(source, R.id.icon_guide, "field 'iconGuide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePagerActivity target = this.target;
    // A null target means unbind already ran; going on would call setOnClickListener on fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.ivNext = null;
    target.ivStart = null;
    target.ivPre = null;
    target.iconGuide = null;

    nextClickView.setOnClickListener(null);
    nextClickView = null;
    startClickView.setOnClickListener(null);
    startClickView = null;
  }
}
