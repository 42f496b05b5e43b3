/*
 * Asks the user to confirm one action, with an ad shown in the dialog; yes runs the caller's
 * callback and dismisses, and no only dismisses. onCreate sets the layout and window before
 * initView finds the buttons and ad frame, and the ad call follows because it needs that frame.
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

import com.by.zhangying.adhelper.ADHelper;
import com.velroren.yipairamote.R;

public class ShutDownDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final OnClickListener listener;
    private FrameLayout mAdLayout;
    private Activity activity;


    /**
     * The context must be an Activity, since onCreate casts it to one for the ad.
     */
    public ShutDownDialog(@NonNull Context context,OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.dialog_shoudown);
        setCanceledOnTouchOutside(true);
        // Not cancelable, so the dialog waits for a button; back presses and outside touches leave
        // it open.
        setCancelable(false);
        // 窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        initView();

        //AD
        ADHelper.getInstance().showInfoAD((Activity) context, mAdLayout, 40);

    }


    private void initView() {

        findViewById(R.id.tv_yes).setOnClickListener(this);
        mAdLayout = findViewById(R.id.frame_ad);
        findViewById(R.id.tv_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_no: {
                dismiss();
                break;
            }
            case R.id.tv_yes: {
                // The callback runs while the dialog is still showing; with no listener, yes acts
                // like no.
                if (listener != null) listener.onClick();
                dismiss();
                break;
            }
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    public interface OnClickListener {
        void onClick();
    }

}
