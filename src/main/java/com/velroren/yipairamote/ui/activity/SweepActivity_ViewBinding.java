/*
 * Wires SweepActivity to its layout. The constructor looks up each bound view in source and stores
 * it in the activity's fields. It then gives each of the six action rows a click listener that
 * forwards the row's view to target.onViewClicked. Each row view is kept in a field so that unbind
 * can detach its listener, and unbind clears every reference and may run only once.
 */
package com.velroren.yipairamote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroren.yipairamote.R;
import com.velroren.yipairamote.view.RoundMenuView;

public class SweepActivity_ViewBinding implements Unbinder {

    @UiThread
    public SweepActivity_ViewBinding(SweepActivity mContext) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set, as SweepActivity does before ButterKnife.bind.
        this(mContext, mContext.getWindow().getDecorView());
    }

    private SweepActivity target;
    private View rlPower;
    private View rlModel;
    private View rlChongdian;
    private View rlDingwei;
    private View rlStop;
    private View rlUv;

    @UiThread
    public SweepActivity_ViewBinding(SweepActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from source or the view is not of the stated
        // type; the quoted string names the field in that error.
        target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.roundMenuView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundMenuView'", RoundMenuView.class);
        target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
        // Rows are kept as plain Views because only their click is bound; the debouncing listener
        // ignores a repeat click that arrives in quick succession.
        rlPower = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
        rlPower.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rlModel = Utils.findRequiredView(source, R.id.rl_model, "method 'onViewClicked'");
        rlModel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rlChongdian = Utils.findRequiredView(source, R.id.rl_chongdian, "method 'onViewClicked'");
        rlChongdian.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rlDingwei = Utils.findRequiredView(source, R.id.rl_dingwei, "method 'onViewClicked'");
        rlDingwei.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rlStop = Utils.findRequiredView(source, R.id.rl_stop, "method 'onViewClicked'");
        rlStop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rlUv = Utils.findRequiredView(source, R.id.rl_uv, "method 'onViewClicked'");
        rlUv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SweepActivity target = this.target;
        // target doubles as the bound flag: it is nulled before anything else, so a second call
        // throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarOnBack = null;
        target.toolBarTitle = null;
        target.toolBarSetting = null;
        target.toolBar = null;
        target.roundMenuView = null;
        target.frameAd = null;

        // Listeners are removed before the fields are dropped, so the views no longer call into
        // the activity.
        rlPower.setOnClickListener(null);
        rlPower = null;
        rlModel.setOnClickListener(null);
        rlModel = null;
        rlChongdian.setOnClickListener(null);
        rlChongdian = null;
        rlDingwei.setOnClickListener(null);
        rlDingwei = null;
        rlStop.setOnClickListener(null);
        rlStop = null;
        rlUv.setOnClickListener(null);
        rlUv = null;
    }
}
