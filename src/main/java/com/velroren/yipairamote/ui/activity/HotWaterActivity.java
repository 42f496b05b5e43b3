/*
 * Runs a remote-control screen in which each button sends a numeric key id to RequestManager,
 * together with the kfid taken from the launching Intent. The reply comes back to onOtherSuccess,
 * which turns its comma-separated irdata into an int pattern and sends it out through
 * ConsumerIrManager. A local on/off flag, isStart, decides whether a key is sent or the user is
 * asked to switch the remote on first. onCreate must run first: it binds the views, gets the IR
 * service, reads the extras and registers on EventBus until onDestroy. A HighLight overlay can be
 * shown over a view and then stepped through or removed.
 */
package com.velroren.yipairamote.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;
import com.velroren.yipairamote.R;
import com.velroren.yipairamote.entity.OtherDevice;
import com.velroren.yipairamote.https.RequestManager;
import com.velroren.yipairamote.listener.OnOtherDeviceListener;
import com.velroren.yipairamote.ui.dialog.HongwaiDialog;
import com.velroren.yipairamote.ui.dialog.ShutDownDialog;
import com.velroren.yipairamote.ui.event.RemoteEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnRightPosCallback;
import zhy.com.highlight.shape.CircleLightShape;

/**
 * The activity is its own OnOtherDeviceListener: requestData passes this to RequestManager, so
 * replies for every key come back to onOtherSuccess or onOtherFail.
 */
public class HotWaterActivity extends AppCompatActivity implements OnOtherDeviceListener {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar_setting)
    ImageView toolBarSetting;
    /**
     * Set once in onCreate. ConsumerIrManager and its transmit call need API 19 (KITKAT), hence
     * the RequiresApi marks on onCreate, onViewClicked and onOtherSuccess.
     */
    private ConsumerIrManager Ir;
    /**
     * Rebuilt from scratch by each reply, so nothing carries over from one key to the next.
     */
    private int[] pattern;
    /**
     * The kfid extra, sent with every key request; getStringExtra gives null if the extra is
     * absent.
     */
    private String mKfid;
    private String brandId;
    /**
     * Starts as on, and only the power button changes it; every other key is sent only while it is
     * true.
     */
    private boolean isStart = true;
    private HighLight mHighLight;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_water);
        EventBus.getDefault().register(this);
        // Binding must come before initToolbar, which uses the bound views.
        ButterKnife.bind(this);
        Ir = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        mKfid = getIntent().getStringExtra("kfid");
        initToolbar();
        ADHelper.getInstance().showBannerAD(this, frameAd);

    }

    /**
     * Sends key id fid with mKfid and names this activity as the listener; the result arrives
     * later through the listener callbacks rather than as a return value.
     */
    public void requestData(String fid) {

        RequestManager.getInstance().requestOtherDevice(fid, mKfid, HotWaterActivity.this);

    }


    public void initToolbar() {
        toolBar.setBackgroundResource(R.color.bg_color);

        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_ac_back);
        toolBarSetting.setImageResource(R.mipmap.icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);
        // The "title" extra wins; "deviceTitle" is used only when "title" is null.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }

        // Opens editActivity with the current toolbar text as the "title" extra; unlike
        // onViewClicked's settings case, no brandId is added.
        toolBarSetting.setOnClickListener(v -> {
            Intent intent = new Intent(HotWaterActivity.this, editActivity.class);
            intent.putExtra("title", toolBarTitle.getText());
            startActivity(intent);
        });

        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.toolBar_onBack, R.id.toolBar_setting, R.id.rl_power, R.id.rl_dingshi, R.id.rl_setting, R.id.rl_model, R.id.rl_timing, R.id.rl_baowen, R.id.rl_sure, R.id.tv_reduce, R.id.tv_add})
    public void onViewClicked(View view) {
        // Each key except power follows one rule: while isStart is true it sends its id, otherwise
        // a HongwaiDialog asks the user to switch the remote on first. Key ids are power 1, model
        // 2, dingshi and timing both 3, baowen 4, add 5, reduce 6, setting 7 and sure 8.
        switch (view.getId()) {

            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.toolBar_setting:

                Intent intent = new Intent(HotWaterActivity.this, editActivity.class);
                intent.putExtra("title", toolBarTitle.getText());
                intent.putExtra("brandId", brandId);
                startActivity(intent);

                break;
            // When on, key 1 is sent and isStart cleared only when the ShutDownDialog invokes its
            // callback, so closing the dialog any other way changes nothing. When off, key 1 is
            // sent at once and isStart is set, with no confirmation.
            case R.id.rl_power:
                /**
                 * 开关*/
                if (isStart) {
                    new ShutDownDialog(HotWaterActivity.this, () -> {
                        requestData("1");
                        isStart = false;
                    }).show();
                } else {
                    requestData("1");
                    isStart = true;
                }
                break;
            case R.id.rl_dingshi:
                /**
                 * 定时器*/
                if (isStart) {
                    requestData("3");
                } else {
                    new HongwaiDialog(HotWaterActivity.this, "请先开启遥控器").show();
                }


                break;
            case R.id.rl_setting:
                /**
                 * 设置*/
                if (isStart) {
                    requestData("7");
                } else {
                    new HongwaiDialog(HotWaterActivity.this, "请先开启遥控器").show();
                }

                break;
            case R.id.rl_model:
                if (isStart) {
                    requestData("2");
                } else {
                    new HongwaiDialog(HotWaterActivity.this, "请先开启遥控器").show();
                }

                break;
            case R.id.rl_timing:
                if (isStart) {
                    requestData("3");
                } else {
                    new HongwaiDialog(HotWaterActivity.this, "请先开启遥控器").show();
                }


                break;

            case R.id.rl_baowen:
                if (isStart) {
                    requestData("4");
                } else {
                    new HongwaiDialog(HotWaterActivity.this, "请先开启遥控器").show();
                }

                break;

            case R.id.rl_sure:

                if (isStart) {
                    requestData("8");
                } else {
                    new HongwaiDialog(HotWaterActivity.this, "请先开启遥控器").show();
                }


                break;
            case R.id.tv_add:
                if (isStart) {
                    requestData("5");
                } else {
                    new HongwaiDialog(HotWaterActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.tv_reduce:

                if (isStart) {
                    requestData("6");
                } else {
                    new HongwaiDialog(HotWaterActivity.this, "请先开启遥控器").show();
                }

                break;


        }
    }

    /**
     * 添加信息
     */
    public void showAddKnownTipView(View view) {
        // autoRemove(false) keeps the overlay until clickKnown or remove runs. Each show call
        // replaces mHighLight.
        mHighLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(view, R.layout.info_add_known, new OnRightPosCallback(30.0f), new CircleLightShape());
        mHighLight.show();
    }

    /**
     * 单个信息
     */
    public void showKnownTipView(View view) {
        // Same as showAddKnownTipView but inflates info_known for the tip.
        mHighLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(view, R.layout.info_known, new OnRightPosCallback(30.0f), new CircleLightShape());
        mHighLight.show();
    }

    /**
     * Moves to the next highlight if one is queued, else removes the overlay. Needs a prior show
     * call, since mHighLight is null until then.
     */
    public void clickKnown(View view) {
        if (mHighLight.isShowing() && mHighLight.isNext()) {
            mHighLight.next();
        } else {
            remove(null);
        }
    }

    /**
     * The view argument is never used, which is why clickKnown can pass null.
     */
    public void remove(View view) {
        mHighLight.remove();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops holding this activity and
        // delivering title events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode is needed because the handler writes to a TextView; any RemoteEvent posted on the
     * default bus replaces the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent event) {
        toolBarTitle.setText(event.getTitle());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onOtherSuccess(OtherDevice otherDevice) {
        // Example: irdata "x,9000,4500,560" splits into four fields; the first is dropped whatever
        // it holds, leaving pattern {9000, 4500, 560}. An empty irdata splits into one empty
        // field, so the pattern ends up empty.
        String str = otherDevice.getIrdata();
        List<String> strList = Arrays.asList(str.split(","));

        // Arrays.asList returns a fixed-size list whose remove throws
        // UnsupportedOperationException, so it is copied into an ArrayList before index 0 is
        // dropped.
        List<String> orgList = new ArrayList<>(strList);
        orgList.remove(0);
        pattern = new int[orgList.size()];
        for (int i = 0; i < orgList.size(); i++) {
            // Parsing happens before the try below, so a blank or non-numeric field throws
            // NumberFormatException here rather than reaching the failure toast.
            pattern[i] = Integer.parseInt(orgList.get(i));
        }
        try {
            // ConsumerIrManager reads the pattern as alternating on/off durations in microseconds
            // on a 38 kHz carrier. Transmit errors are logged and shown.
            Ir.transmit(38000, pattern);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "红外发射失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOtherFail(int code, String msg) {

    }
}
