/*
 * A LinearSnapHelper whose snap scrolling can be switched off by setting mNoNeedToScroll.
 */
package com.velroren.yipairamote.ui.recyclerviewhelper;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 可通过 mNoNeedToScroll 关闭吸附滚动的 LinearSnapHelper
 */
public class CardLinearSnapHelper extends LinearSnapHelper {

    /**
     * When true, calculateDistanceToFinalSnap reports a zero offset on both axes, so no snap
     * scroll follows a fling or drag. It is read on every call.
     */
    public boolean mNoNeedToScroll = false;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (mNoNeedToScroll)
            return new int[]{0, 0};
        else
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }


}
