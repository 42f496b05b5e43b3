/*
 * Shows an information dialog with a caller-supplied title, a single button that closes it, and an
 * ad. Unlike the confirmation dialogs it takes no callback and is cancelable, so back closes it
 * while outside touches do not. All views are set up inline in onCreate before the ad call that
 * uses the ad frame.
 */
package com.velroren.yipairamote.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.by.zhangying.adhelper.ADHelper;
import com.velroren.yipairamote.R;

public class HongwaiDialog extends Dialog{

    private final Context context;
    private String title;
    private TextView mTv_title;
    private FrameLayout mAdLayout;
    private Activity activity;


    public HongwaiDialog(@NonNull Context context,String title ) {
        super(context);
        this.title = title;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.dialog_hongwai);
        setCanceledOnTouchOutside(false);
        // The back key cancels; outside touches were turned off on the line above.
        setCancelable(true);
        // 窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.colorTrans)));

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mAdLayout = findViewById(R.id.frame_ad);
        mTv_title = findViewById(R.id.tv_title);
        mTv_title.setText(this.title);
        // The only button dismisses; nothing is reported back to the caller.
        findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //AD
        ADHelper.getInstance().showInfoAD((Activity) context, mAdLayout, 40);

    }

}
