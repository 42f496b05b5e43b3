/*
 * Asks the user to confirm deleting a named item, with an ad shown under the question. The
 * caller's title is placed inside a fixed prompt; yes runs the callback and dismisses, and no only
 * dismisses. onCreate sets the layout and window size before initView finds the views, and the ad
 * call comes after initView because it needs the ad frame.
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

public class DeleteDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final OnClickListener listener;

    private String title;
    private TextView mTv_title;
    private FrameLayout mAdLayout;
    private Activity activity;


    /**
     * Unlike CutDialog, the listener comes before the title here; the context must be an Activity
     * for the cast in onCreate.
     */
    public DeleteDialog(@NonNull Context context, OnClickListener listener, String title) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.dialog_delete);
        setCanceledOnTouchOutside(true);
        // Set after setCanceledOnTouchOutside, this keeps back presses and outside touches from
        // cancelling the dialog.
        setCancelable(false);
        // 窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        initView();

        //AD
        ADHelper.getInstance().showInfoAD((Activity) context, mAdLayout, 40);

    }


    private void initView() {

        findViewById(R.id.btn_yes).setOnClickListener(this);
        mAdLayout = findViewById(R.id.frame_ad);
        findViewById(R.id.btn_no).setOnClickListener(this);
        mTv_title = findViewById(R.id.tv_title);
        // The title is shown between single quotes inside a fixed prompt rather than on its own.
        mTv_title.setText("确定要删除'"+title+"'吗？");
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_no: {
                dismiss();
                break;
            }
            case R.id.btn_yes: {
                // A null listener makes yes behave the same as no.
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
