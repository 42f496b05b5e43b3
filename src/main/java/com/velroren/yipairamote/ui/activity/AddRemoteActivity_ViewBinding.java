/*
 * Binds AddRemoteActivity's tvHot field from the given root view, and unbind sets it back to null
 * and drops the target.
 */
package com.velroren.yipairamote.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroren.yipairamote.R;

public class AddRemoteActivity_ViewBinding implements Unbinder {
    private AddRemoteActivity target;

    @UiThread
    public AddRemoteActivity_ViewBinding(AddRemoteActivity target) {
        // Uses the window's decor view as the root, so it needs setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddRemoteActivity_ViewBinding(AddRemoteActivity target, View source) {
        this.target = target;

        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRemoteActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHot = null;
    }
}
