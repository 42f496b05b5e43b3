/*
 * Shows a titled text screen whose body is chosen by the intent's "flg" extra: 1, 2 or 3 makes
 * exactly one of three text blocks visible and hides the other two.
 */
package com.velroren.yipairamote.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroren.yipairamote.R;

public class yinsiActivity extends AppCompatActivity {

    @BindView(R.id.tv_yinsi_title)
    TextView mTvYinsiTitle;
    @BindView(R.id.tv_yinsi)
    TextView mTvYinsi;
    @BindView(R.id.tv_yonghu)
    TextView mTvYonghu;
    @BindView(R.id.tv_caozuo)
    TextView tvCaozuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsi);
        // Must follow setContentView, because binding looks the views up in the window that call
        // fills.
        ButterKnife.bind(this);

        mTvYinsiTitle.setText(getIntent().getStringExtra("title"));
        // A missing extra defaults to 0. Zero, or any value other than 1–3, leaves the visibility
        // set by the layout unchanged.
        int flg = getIntent().getIntExtra("flg",0);
        if (flg==1){
            mTvYinsi.setVisibility(View.VISIBLE);
            mTvYonghu.setVisibility(View.GONE);
            tvCaozuo.setVisibility(View.GONE);
        }else if (flg==2){
            mTvYonghu.setVisibility(View.VISIBLE);
            mTvYinsi.setVisibility(View.GONE);
            tvCaozuo.setVisibility(View.GONE);
        }else if (flg==3){
            tvCaozuo.setVisibility(View.VISIBLE);
            mTvYinsi.setVisibility(View.GONE);
            mTvYonghu.setVisibility(View.GONE);
        }
    }
}
