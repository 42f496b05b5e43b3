/*
 * Asks a yes-or-no question and reports the answer through two callbacks, with an ad shown in the
 * dialog. Unlike the single-callback dialogs, no also notifies the listener, so the caller learns
 * which button was pressed. The ad frame is found in initView, which onCreate calls before the ad
 * is shown.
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

public class IsCorrectDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final OnClickListener listener;
    private FrameLayout mAdLayout;
    private Activity activity;


    /**
     * The context must be an Activity, because onCreate casts it for the ad call.
     */
    public IsCorrectDialog(@NonNull Context context,OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.dialog_iscorrect);
        setCanceledOnTouchOutside(true);
        // Not cancelable, so back and outside touches do not close it; a button press is needed.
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
                // Each callback runs before dismiss; with a null listener both buttons only
                // dismiss.
                if (listener != null) listener.onNoClick();
                dismiss();
                break;
            }
            case R.id.tv_yes: {
                if (listener != null) listener.onYesClick();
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
        void onYesClick();
        void onNoClick();
    }

}
