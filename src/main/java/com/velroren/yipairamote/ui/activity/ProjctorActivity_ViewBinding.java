/*
 * Wires ProjctorActivity to its layout for ButterKnife. The constructor finds each required view
 * and writes the five annotated fields into the activity. It also gives nine clickable views a
 * debouncing listener that forwards to onViewClicked, which tells them apart by id. Those views
 * are kept here so unbind can detach their listeners and drop every reference, after which a
 * second unbind throws.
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

public class ProjctorActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; that null is how a repeated unbind is detected.
     */
    private ProjctorActivity target;

    /**
     * Kept only so unbind can clear their click listeners; most of these buttons have no field in
     * the activity to reach them through.
     */
    private View toolBarOnBackView;
    private View toolBarSettingView;
    private View rlPowerView;
    private View rlModelView;
    private View tvAddView;
    private View tvReduceView;
    private View tvVolumeAddView;
    private View tvVolumeReduceView;
    private View rlBackView;

    @UiThread
    public ProjctorActivity_ViewBinding(ProjctorActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjctorActivity_ViewBinding(final ProjctorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is missing from the layout;
        // castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
        target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
        toolBarOnBackView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolBar_setting, "field 'toolBarSetting' and method 'onViewClicked'");
        target.toolBarSetting = Utils.castView(view, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
        toolBarSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.roundView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundView'", RoundMenuView.class);
        // Buttons with no activity field are only looked up and wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
        rlPowerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_model, "method 'onViewClicked'");
        rlModelView = view;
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
        view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
        tvReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_volume_add, "method 'onViewClicked'");
        tvVolumeAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_volume_reduce, "method 'onViewClicked'");
        tvVolumeReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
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
        ProjctorActivity target = this.target;
        // Guards against a double unbind; target is cleared before anything else, so any repeat
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
              this.target = null;
        target.toolBarOnBack = null;

        target.toolBarTitle = null;

        target.toolBarSetting = null;

        target.toolBar = null;

        target.roundView = null;

        // Removing listeners stops the views from holding anonymous classes that reference target.
        // The back and settings views lose whatever listener they have now, including one set
        // after binding.
        toolBarOnBackView.setOnClickListener(null);
        toolBarOnBackView = null;
        toolBarSettingView.setOnClickListener(null);
        toolBarSettingView = null;
        rlPowerView.setOnClickListener(null);
        rlPowerView = null;
        rlModelView.setOnClickListener(null);
        rlModelView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvReduceView.setOnClickListener(null);
        tvReduceView = null;
        tvVolumeAddView.setOnClickListener(null);
        tvVolumeAddView = null;
        tvVolumeReduceView.setOnClickListener(null);
        tvVolumeReduceView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;

    }
}
