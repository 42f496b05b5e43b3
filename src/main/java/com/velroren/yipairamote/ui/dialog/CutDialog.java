/*
 * Shows a confirmation dialog with a caller-supplied title, a yes and a no button, and an ad in a
 * frame. onCreate sets the layout and window first, then initView looks up the views, then the ad
 * goes into the frame that initView found. Yes runs the caller's callback before dismissing; no
 * only dismisses.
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

public class CutDialog extends Dialog implements View.OnClickListener {
    private String TAG = "CutDialog";

    private final Context context;
    private final OnClickListener listener;

    private String title;
    private TextView mTv_title;
    private FrameLayout mAdLayout;
    private Activity activity;


    /**
     * The context must be an Activity, because onCreate casts it to one to show the ad.
     */
    public CutDialog(@NonNull Context context, String title, OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.dialog_cut);
        setCanceledOnTouchOutside(true);
        // Running last, this leaves the dialog not cancelable, so neither the back key nor an
        // outside touch closes it; only the two buttons do.
        setCancelable(false);
        // 窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.colorTrans)));

        // This must follow setContentView.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Must run before the ad call below, which needs mAdLayout to have been looked up.
        initView();

        //AD
        ADHelper.getInstance().showInfoAD((Activity) context, mAdLayout, 40);

    }

    private void initView() {

        findViewById(R.id.tv_yes).setOnClickListener(this);
        mAdLayout = findViewById(R.id.frame_ad);
        findViewById(R.id.tv_no).setOnClickListener(this);
        mTv_title = findViewById(R.id.tv_title);
        mTv_title.setText(this.title);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_no: {
                dismiss();
                break;
            }
            case R.id.tv_yes: {
                // The callback runs before dismiss, so it sees the dialog still showing; a null
                // listener makes yes act like no.
                if (listener != null) listener.onClick();
                dismiss();
                break;
            }
        }
    }

    public interface OnClickListener {
        void onClick();
    }

}
