/*
 * Shows a number pad made of a three-column grid of nine ShuziAdapter cells plus a separate btn_0
 * button, and passes each pressed key's index to the caller. Grid taps arrive as positions 0 to 8,
 * and btn_0 sends 9. The dialog stays open after a press and can be cancelled by back or an
 * outside touch.
 */
package com.velroren.yipairamote.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velroren.yipairamote.R;
import com.velroren.yipairamote.ui.adapter.ShuziAdapter;

public class JianpanDialog extends Dialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    private final Context context;
    private final OnClickListener listener;
    private ShuziAdapter shuziAdapter;

    /**
     * The listener is called without a null check, so it must not be null.
     */
    public JianpanDialog(@NonNull Context context, OnClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.dialog_123);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // 窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.colorTrans)));

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        initView();
        // Must follow initView, which looks up the RecyclerView this method configures.
        initAdapter();
    }

    public void initAdapter() {
        // Three columns with the adapter's nine cells gives three rows.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        shuziAdapter = new ShuziAdapter(context);
        recyclerView.setAdapter(shuziAdapter);

        // Positions are forwarded unchanged: the cell labelled 1 reports 0, and the one labelled 9
        // reports 8.
        shuziAdapter.setOnListener(position -> listener.onClick(position));
    }

    private void initView() {
        recyclerView = findViewById(R.id.RecyclerView);
        findViewById(R.id.btn_0).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_0: {
                // Reports 9, one past the grid's last position 8, so the ten keys map to distinct
                // indices 0 to 9.
                listener.onClick(9);
            }
        }
    }

    public interface OnClickListener {
        void onClick(int i);
    }

}
