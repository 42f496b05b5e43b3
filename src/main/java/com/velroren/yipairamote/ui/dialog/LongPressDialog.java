/*
 * Offers edit, top and delete actions for an item whose title is shown read-only, sliding its
 * panel up on show and down before closing. onCreate builds two translationY animators on
 * ll_dialog, starts the slide-up, and attaches a listener that dismisses when the slide-down ends.
 * Each action calls the listener first and then starts the slide-down, and releasing the back key
 * starts it too, so the dialog closes when the hide animation finishes.
 */
package com.velroren.yipairamote.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velroren.yipairamote.R;

public class LongPressDialog extends Dialog implements View.OnClickListener {
    /**
     * animatorHide moves the panel from 0 to 800 pixels down over one second, and its end
     * dismisses the dialog; animatorShow runs the reverse.
     */
    ObjectAnimator animatorHide, animatorShow;

    private final Context context;
    private final OnClickListener listener;

    private String title;
    private EditText mTv_title;
    private LinearLayout ll_dialog;




    public LongPressDialog(@NonNull Context context, OnClickListener listener, String title) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.dialog_longpress);
        setCanceledOnTouchOutside(true);
        // Not cancelable, so back does not dismiss at once; onKeyUp plays the slide-down instead,
        // and outside touches do nothing.
        setCancelable(false);
        // 窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        initView();

        animatorHide = ObjectAnimator.ofFloat(ll_dialog, "translationY", 0f, 800f);
        animatorHide.setDuration(1000);
        animatorShow = ObjectAnimator.ofFloat(ll_dialog, "translationY", 800f, 0f);
        animatorShow.setDuration(1000);
        //开始动画
        animatorShow.start();

        // Dismissal waits for the one-second slide-down to finish, so the panel is seen leaving
        // before the window closes.
        animatorHide.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        });

    }


    private void initView() {

        ll_dialog = findViewById(R.id.ll_dialog);
        findViewById(R.id.ll_edit).setOnClickListener(this);
        findViewById(R.id.ll_top).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);
        mTv_title = findViewById(R.id.tv_title);
        // The title sits in an EditText that starts with no cursor and no touch focus, so it reads
        // as plain text; onEdit receives this same view.
        mTv_title.setText(title);
        //是否能编辑以及聚焦
        mTv_title.setCursorVisible(false);
        mTv_title.setFocusableInTouchMode(false);
    }

    @Override
    public void onClick(View view) {
        // An action is taken once: taps during the slide-out are ignored.
        if (animatorHide.isStarted()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_edit:
                // The listener gets the EditText itself and runs while the panel is still visible
                // during the slide-down.
                if (listener != null) listener.onEdit(mTv_title);
                animatorHide.start();
                break;

            case R.id.ll_top:
                if (listener != null) listener.onTop();
                animatorHide.start();
                break;
            case R.id.ll_delete:
                if (listener != null) listener.onDelete();
                animatorHide.start();
                break;


        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // Only the back key is handled here; other keys go straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                animatorHide.start();
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    public interface OnClickListener {
        void onEdit(EditText editText);

        void onTop();

        void onDelete();
    }

}
