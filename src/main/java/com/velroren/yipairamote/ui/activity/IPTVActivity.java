/*
 * Runs a remote-control screen with a round direction pad and a row of buttons, where each key
 * sends a numeric key id to RequestManager with the kfid from the launching Intent. The reply
 * reaches onOtherSuccess, which parses its comma-separated irdata into an int pattern and sends it
 * out through ConsumerIrManager. The on/off flag isStart decides whether a key is sent or the user
 * is told to switch the remote on first. onCreate binds views, reads extras, builds the toolbar
 * and the round menu, and registers on EventBus until onDestroy. Round-menu keys are wired in
 * initRoundView, the rest through onViewClicked.
 */
package com.velroren.yipairamote.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import com.velroren.yipairamote.view.RoundMenuView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity passes itself to RequestManager as the listener, so every key's reply returns to
 * onOtherSuccess or onOtherFail.
 */
public class IPTVActivity extends AppCompatActivity implements OnOtherDeviceListener {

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
     * Set in onCreate; ConsumerIrManager needs API 19, hence the KITKAT marks on onCreate,
     * onViewClicked and onOtherSuccess.
     */
    private ConsumerIrManager Ir;
    private int[] pattern;
    /**
     * Starts as on; only rl_power changes it.
     */
    private boolean isStart = true;
    /**
     * The brandId extra, forwarded to editActivity by the settings listener in initToolbar.
     */
    private String brandId;
    private String mKfid;
    @BindView(R.id.roundView)
    RoundMenuView roundView;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iptv);
        // Must precede initToolbar and initRoundView, which use toolBar and roundView.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Ir = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

        brandId = getIntent().getStringExtra("brandId");
        mKfid = getIntent().getStringExtra("kfid");
        initToolbar();
        initRoundView();
        ADHelper.getInstance().showBannerAD(this, frameAd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so title events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Sends key id fid with mKfid; the outcome comes back through onOtherSuccess or onOtherFail,
     * not as a return value.
     */
    public void requestData(String fid) {

        RequestManager.getInstance().requestOtherDevice(fid,mKfid, IPTVActivity.this);

    }



    public void initToolbar() {
        toolBar.setBackgroundResource(R.color.fun_bg);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_ac_back);
        toolBarSetting.setImageResource(R.mipmap.icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);
        // The "title" extra wins; "deviceTitle" is shown only when "title" is null.
        if (getIntent().getStringExtra("title")==null){
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        }else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }

        // Passes both the current title text and brandId to editActivity.
        toolBarSetting.setOnClickListener(v -> {
            Intent intent = new Intent(IPTVActivity.this, editActivity.class);
            intent.putExtra("title", toolBarTitle.getText());
            intent.putExtra("brandId",brandId);
            startActivity(intent);
        });
        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds four RoundMenu segments and a centre button, adding the segments in the order right,
     * second, third, left. Key ids are right 6, second 7, third 5, left 8 and centre 9, each sent
     * only while isStart is true.
     */
    public void initRoundView() {
        RoundMenuView.RoundMenu rightMenu = new RoundMenuView.RoundMenu();
        rightMenu.selectSolidColor = R.color.gray;
        rightMenu.strokeColor = R.color.gray;
        // One bitmap decoded from icon_right is shared by all four segments.
        Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_right)).getBitmap();
        rightMenu.icon = bitmap;
        // When off, right, third, left and the centre show a Toast, while secondMenu shows a
        // HongwaiDialog like the buttons in onViewClicked.
        rightMenu.onClickListener = v -> {
            if (isStart) {
                requestData("6");
            } else {
                Toast.makeText(IPTVActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };

        RoundMenuView.RoundMenu secondMenu = new RoundMenuView.RoundMenu();
        secondMenu.selectSolidColor = R.color.gray;
        secondMenu.strokeColor = R.color.gray;
        secondMenu.icon = bitmap;
        secondMenu.onClickListener = v -> {
            if (isStart) {
                requestData("7");

            } else {
                new HongwaiDialog(IPTVActivity.this, "请先开启遥控器").show();
            }
        };

        RoundMenuView.RoundMenu thirdMenu = new RoundMenuView.RoundMenu();
        thirdMenu.selectSolidColor = R.color.gray;
        thirdMenu.strokeColor = R.color.gray;
        thirdMenu.icon = bitmap;
        thirdMenu.onClickListener = v -> {


            if (isStart) {
                requestData("5");

            } else {
                Toast.makeText(IPTVActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }

        };

        RoundMenuView.RoundMenu leftMenu = new RoundMenuView.RoundMenu();
        leftMenu.selectSolidColor = R.color.gray;
        leftMenu.strokeColor = R.color.gray;
        leftMenu.icon = bitmap;
        leftMenu.onClickListener = v -> {


            if (isStart) {
                requestData("8");

            } else {
                Toast.makeText(IPTVActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        roundView.addRoundMenu(rightMenu);
        roundView.addRoundMenu(secondMenu);
        roundView.addRoundMenu(thirdMenu);
        roundView.addRoundMenu(leftMenu);

        Bitmap home = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_ok)).getBitmap();


        // The centre button uses icon_ok and a fill colour parsed from the hex string.
        roundView.setCoreMenu(0, Color.parseColor("#dee8f3"), 0, 1, 0.43, home, v -> {


            if (isStart) {
                requestData("9");

            } else {
                Toast.makeText(IPTVActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.rl_main, R.id.rl_back, R.id.rl_power, R.id.rl_model, R.id.tv_add, R.id.tv_reduce})
    public void onViewClicked(View view) {
        // Key ids are power 1, tv_add 2, tv_reduce 3, rl_model 4, rl_back 10 and rl_main 11. Every
        // key but power needs isStart and otherwise shows a HongwaiDialog.
        switch (view.getId()) {

            case R.id.rl_main:
                /**
                 * 菜单*/
                if (isStart) {
                    requestData("11");

                } else {
                    new HongwaiDialog(IPTVActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_back:
                /**
                 * 返回*/
                if (isStart) {
                    requestData("10");

                } else {
                    new HongwaiDialog(IPTVActivity.this, "请先开启遥控器").show();
                }
                break;
            // When on, key 1 is sent and isStart cleared only when the ShutDownDialog invokes its
            // callback. When off, key 1 is sent at once and isStart is set, with no confirmation.
            case R.id.rl_power:
                /**
                 * 开关*/

                if (isStart) {
                    new ShutDownDialog(IPTVActivity.this, () -> {
                        requestData("1");
                        isStart = false;
                    }).show();
                } else {
                    requestData("1");
                    isStart = true;
                }
                break;
            case R.id.rl_model:
                /**
                 * 模式*/
                if (isStart) {
                    requestData("4");

                } else {
                    new HongwaiDialog(IPTVActivity.this, "请先开启遥控器").show();
                }
                break;

            case R.id.tv_add:
                /**
                 * 上升箭头*/
                if (isStart) {
                    requestData("2");

                } else {
                    new HongwaiDialog(IPTVActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.tv_reduce:
                /**
                 * 下降箭头*/

                if (isStart) {
                    requestData("3");

                } else {
                    new HongwaiDialog(IPTVActivity.this, "请先开启遥控器").show();
                }
                break;

        }

    }

    /**
     * MAIN mode is needed because the handler writes to a TextView; any RemoteEvent on the default
     * bus replaces the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent event) {
        toolBarTitle.setText(event.getTitle());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onOtherSuccess(OtherDevice otherDevice) {
        // Example: irdata "x,9000,4500,560" gives four fields; the first is dropped whatever it
        // holds, leaving pattern {9000, 4500, 560}. An empty irdata yields one empty field and so
        // an empty pattern.
        String str = otherDevice.getIrdata();
        List<String> strList = Arrays.asList(str.split(","));

        // The copy is needed because the fixed-size list from Arrays.asList throws
        // UnsupportedOperationException on remove.
        List<String> orgList = new ArrayList<>(strList);
        orgList.remove(0);
        pattern = new int[orgList.size()];
        for (int i = 0; i < orgList.size(); i++) {
            // This runs before the try, so a blank or non-numeric field throws
            // NumberFormatException here rather than reaching the failure toast.
            pattern[i] = Integer.parseInt(orgList.get(i));
        }
        try {
            // 38 kHz carrier. Transmit errors are logged and shown.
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
