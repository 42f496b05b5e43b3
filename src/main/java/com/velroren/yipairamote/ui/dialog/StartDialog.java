/*
 * Reuses HongwaiDialog's layout but leaves the title view as the layout defines it, and uses the
 * single button to notify the caller and close. It is cancelable by back but not by an outside
 * touch, and the ad is shown in the frame found just before the ad call.
 */
package com.velroren.yipairamote.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.ADHelper;
import com.velroren.yipairamote.R;

public class StartDialog extends Dialog{

    private final Context context;

    private final OnClickListener listener;

    private FrameLayout mAdLayout;
    private Activity activity;



    /**
     * The context must be an Activity, because onCreate casts it for the ad call.
     */
    public StartDialog( @NonNull Context context, OnClickListener listener) {
        super(context);

        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.dialog_hongwai);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        // 窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.colorTrans)));

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mAdLayout = findViewById(R.id.frame_ad);
        findViewById(R.id.tv_yes).setOnClickListener(view -> {
                // Closing with back skips this callback, so the caller is notified only when the
                // button is pressed.
                if (listener != null) listener.onClick();
                dismiss();
        });

        //AD
        ADHelper.getInstance().showInfoAD((Activity) context, mAdLayout, 40);

    }


    public interface OnClickListener {
        void onClick();
    }

}
