/*
 * Full-screen policy dialog shown before ads. Agreeing saves the IS_FIRST_START flag and hands
 * control back to the caller through OnDialogDismissListener.displayAd. Disagreeing ends the
 * process. The two text links open yinsiActivity for the user agreement or the privacy statement
 * and leave the dialog in place. onCreate must inflate the layout before initView, because
 * initView looks up the four clickable views by id.
 */
package com.velroren.yipairamote.ad.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import com.velroren.yipairamote.R;
import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.ad.util.SharedPreUtils;
import com.velroren.yipairamote.ui.activity.yinsiActivity;

public class UserPolicyDialog extends Dialog implements View.OnClickListener {
    private String TAG = "UserPolicyDialog";
    private final Context context;


    public UserPolicyDialog(@NonNull Context context, OnDialogDismissListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    private OnDialogDismissListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_policy);
        setCanceledOnTouchOutside(true);
        // Called after setCanceledOnTouchOutside(true), which turns the cancelable flag on.
        // Clearing it here means neither the back key nor an outside touch dismisses the dialog,
        // so only the agree and disagree buttons close it.
        setCancelable(false);
        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        // A transparent background with a window that fills the screen lets the layout draw its
        // own card and backdrop.
        dialogWindow.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_dialog_disagree).setOnClickListener(this);
        findViewById(R.id.tv_dialog_agree).setOnClickListener(this);
        findViewById(R.id.tv_yonghu).setOnClickListener(this);
        findViewById(R.id.tv_yinsi).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_disagree:
                System.exit(0);

                break;
            case R.id.tv_dialog_agree:
                dismiss();
                // Stores true under the IS_FIRST_START key. If no listener was given, the dialog
                // only closes and records the choice.
                SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
                if (listener != null) {
                    listener.displayAd();
                }
                break;
            case R.id.tv_yonghu:
                Intent intent = new Intent(context, yinsiActivity.class);
                intent.putExtra("title", "用户协议");
                // The "flg" extra tells yinsiActivity which text to show: 2 goes with the user
                // agreement title here and 1 with the privacy statement below.
                intent.putExtra("flg", 2);
                context.startActivity(intent);
                break;
            case R.id.tv_yinsi:
                Intent intent1 = new Intent(context, yinsiActivity.class);
                intent1.putExtra("title", "隐私声明");
                intent1.putExtra("flg", 1);
                context.startActivity(intent1);
                break;

        }
    }

    public interface OnDialogDismissListener {
        void displayAd();
    }

}
