/*
 * Wires an editActivity to its layout: each required view is looked up by id in the source view,
 * cast, and stored in the activity's fields. Six row items and the finish area also get a
 * debouncing click listener that forwards to the activity's single onViewClicked method. The
 * binding keeps its own reference to every view that has a listener, so unbind can detach them
 * after the activity's fields are cleared. Construction must follow inflation of the layout.
 * unbind may run only once; a second call throws.
 */
package com.velroren.yipairamote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroren.yipairamote.R;

public class editActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, so a null value also marks the bindings as already
   * cleared.
   */
  private editActivity target;

  /**
   * Each *Click field holds a view that received a listener, so unbind can remove it.
   * rlFinishClick is the only handle to the finish view, because the activity keeps no field for
   * it.
   */
  private View rbMorenClick;
  private View rbCantingClick;
  private View rbWoshiClick;
  private View rbBangongshiClick;
  private View rbWeishengjianClick;
  private View rbShufangClick;
  private View rlFinishClick;

  @UiThread
  public editActivity_ViewBinding(editActivity target) {
    // Defaults the source to the window's decor view, so setContentView must already have run or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public editActivity_ViewBinding(final editActivity target, View source) {
    this.target = target;

    // Each clickable view reuses this variable: it is found once, cast into its activity field,
    // remembered in its *Click field, and then given its listener.
    View view;
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // The description string appears only in the exception Butter Knife throws when this id is
    // absent from the source.
    view = Utils.findRequiredView(source, R.id.rb_moren, "field 'rbMoren' and method 'onViewClicked'");
    target.rbMoren = Utils.castView(view, R.id.rb_moren, "field 'rbMoren'", TextView.class);
    rbMorenClick = view;
    // All seven listeners call the same onViewClicked, so the activity must tell rows apart by the
    // id of the clicked view. The debouncing base class swallows a second tap that arrives before
    // the first one's reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_canting, "field 'rbCanting' and method 'onViewClicked'");
    target.rbCanting = Utils.castView(view, R.id.rb_canting, "field 'rbCanting'", TextView.class);
    rbCantingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_woshi, "field 'rbWoshi' and method 'onViewClicked'");
    target.rbWoshi = Utils.castView(view, R.id.rb_woshi, "field 'rbWoshi'", TextView.class);
    rbWoshiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bangongshi, "field 'rbBangongshi' and method 'onViewClicked'");
    target.rbBangongshi = Utils.castView(view, R.id.rb_bangongshi, "field 'rbBangongshi'", TextView.class);
    rbBangongshiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_weishengjian, "field 'rbWeishengjian' and method 'onViewClicked'");
    target.rbWeishengjian = Utils.castView(view, R.id.rb_weishengjian, "field 'rbWeishengjian'", TextView.class);
    rbWeishengjianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shufang, "field 'rbShufang' and method 'onViewClicked'");
    target.rbShufang = Utils.castView(view, R.id.rb_shufang, "field 'rbShufang'", TextView.class);
    rbShufangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    // rl_finish is found but never cast or assigned to the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onViewClicked'");
    rlFinishClick = view;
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
    editActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-nulled *Click
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the guard even if a step below throws.
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBar = null;
    target.editText = null;
    target.rbMoren = null;
    target.rbCanting = null;
    target.rbWoshi = null;
    target.rbBangongshi = null;
    target.rbWeishengjian = null;
    target.rbShufang = null;
    target.frameAd = null;

    // Removing the listeners breaks the link from each view to the anonymous listener, which holds
    // the activity as target.
    rbMorenClick.setOnClickListener(null);
    rbMorenClick = null;
    rbCantingClick.setOnClickListener(null);
    rbCantingClick = null;
    rbWoshiClick.setOnClickListener(null);
    rbWoshiClick = null;
    rbBangongshiClick.setOnClickListener(null);
    rbBangongshiClick = null;
    rbWeishengjianClick.setOnClickListener(null);
    rbWeishengjianClick = null;
    rbShufangClick.setOnClickListener(null);
    rbShufangClick = null;
    rlFinishClick.setOnClickListener(null);
    rlFinishClick = null;
  }
}
