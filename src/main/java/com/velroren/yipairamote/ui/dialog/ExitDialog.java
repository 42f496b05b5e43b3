/*
 * Asks whether to quit the app, with an ad shown in the dialog. Yes dismisses the dialog and then
 * ends the whole process with System.exit(0); no only dismisses. initView looks up the ad frame
 * before the ad call in onCreate uses it.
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

public class ExitDialog extends Dialog implements View.OnClickListener {
    private String TAG = "ExitDialog";

    private final Context context;
    private FrameLayout mAdLayout;
    private Activity activity;


    /**
     * The context must be an Activity, since onCreate casts it to one for the ad.
     */
    public ExitDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.dialog_exit);
        setCanceledOnTouchOutside(true);
        // Not cancelable, so back and outside touches do nothing and one of the buttons must be
        // pressed.
        setCancelable(false);
        // 窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.colorTrans)));

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        initView();

        //AD
        ADHelper.getInstance().showInfoAD((Activity) context, mAdLayout, 40);

    }


    private void initView() {

        findViewById(R.id.btn_yes).setOnClickListener(this);
        mAdLayout = findViewById(R.id.frame_ad);
        findViewById(R.id.btn_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_no:{
                dismiss();
                break;
            }
            case R.id.btn_yes:{
                dismiss();
                // Ends the process right away, so no further lifecycle callbacks of the app's
                // activities run.
                System.exit(0);
            }
        }
    }

}
