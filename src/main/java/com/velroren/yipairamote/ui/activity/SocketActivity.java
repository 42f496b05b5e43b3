/*
 * Drives an infrared remote screen with a banner ad: each button sends a key id, with the kfid
 * from the launching intent, to RequestManager. The reply's comma-separated irdata is parsed into
 * a pattern and emitted through ConsumerIrManager at a 38000 Hz carrier. Every key except power is
 * gated on the isStart flag. Power uses separate keys to turn off and on, and only turning off
 * asks for confirmation. RemoteEvent posts on EventBus replace the toolbar title.
 */
package com.velroren.yipairamote.ui.activity;

import android.content.Context;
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

public class SocketActivity extends AppCompatActivity implements OnOtherDeviceListener {

    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar_setting)
    ImageView toolBarSetting;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    /**
     * Obtained in onCreate and used only in onOtherSuccess to emit the pattern.
     */
    private ConsumerIrManager Ir;
    private int[] pattern;
    private String brandId;
    /**
     * Read from the "kfid" extra and sent with every request; it stays null when the extra is
     * missing.
     */
    private String mKfid;
    /**
     * Starts true, and only the rl_power case changes it; all other keys show HongwaiDialog while
     * it is false.
     */
    private boolean isStart = true;  //遥控器是否开启
    /**
     * Host container for the banner ad; it must be bound before onCreate hands it to ADHelper.
     */
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;


    /**
     * ConsumerIrManager requires API 19 (KitKat).
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_socket);
        // Must run after setContentView and before initToolbar and the ad call, both of which use
        // bound views.
        ButterKnife.bind(this);
        // Registration is undone in onDestroy so the bus stops delivering RemoteEvent to a
        // finished activity.
        EventBus.getDefault().register(this);

        Ir = (ConsumerIrManager) this.getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = getIntent().getStringExtra("brandId");
        mKfid = getIntent().getStringExtra("kfid");
        initToolbar();
        //显示广告
        ADHelper.getInstance().showBannerAD(this,frameAd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void requestData(String keyId) {
        // The reply returns to this activity's onOtherSuccess or onOtherFail.
        RequestManager.getInstance().requestOtherDevice(keyId, mKfid, this);
    }

    public void initToolbar() {
        toolBar.setBackgroundResource(R.color.colorBg);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_ac_back);
        toolBarSetting.setImageResource(R.mipmap.icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);
        // A "title" extra wins over "deviceTitle"; when neither is present, the title becomes null
        // text.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        // Sends the title as currently shown, which may already reflect a RemoteEvent, together
        // with brandId.
        toolBarSetting.setOnClickListener(v -> {
            Intent intent = new Intent(this, editActivity.class);
            intent.putExtra("title", toolBarTitle.getText());
            intent.putExtra("brandId", brandId);
            startActivity(intent);
        });
        toolBarOnBack.setOnClickListener(v -> {
            finish();
        });
    }

    //遥控器名称修改的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent event) {
        // Delivered on the UI thread because of ThreadMode.MAIN, so the view can be updated
        // directly.
        toolBarTitle.setText(event.getTitle());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onOtherSuccess(OtherDevice data) {
        String s = data.getIrdata();
        // Copied into an ArrayList because the fixed-size list from Arrays.asList does not support
        // remove.
        List<String> asList = Arrays.asList(s.split(","));
        List<String> arrayList =new ArrayList<String>(asList);
        //去掉Data值
        arrayList.remove(0);
        // All tokens after the first become the pattern, so "X,300,600" gives {300, 600}; input
        // with no comma gives an empty array.
        pattern = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); ++i) {
            // A non-numeric token throws NumberFormatException here, before the try, so no failure
            // toast appears.
            pattern[i] = Integer.parseInt(arrayList.get(i));
        }
        // Sent even while isStart is false: the power-off key's reply arrives after it is cleared.
        try {
            // The first argument is the carrier frequency in hertz; the pattern holds alternating
            // on/off durations in microseconds.
            Ir.transmit(38000, pattern);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "红外发射失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOtherFail(int errorNo, String errorMsg) {
        // The error details are ignored, and every failure shows the same network message.
        Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
    }

    /**
     * Eight ids share one handler and are told apart by view id.
     */
    @OnClick({R.id.rl_power, R.id.btn_last, R.id.btn_next, R.id.btn_model, R.id.btn_sure,
            R.id.btn_gonglv, R.id.btn_dianneng, R.id.btn_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_power:
                if (isStart) {
                    // Turning off is confirmed first; the callback sends key 3 and then clears
                    // isStart, and until then the flag stays true.
                    new ShutDownDialog(SocketActivity.this, () -> {
                        requestData("3");
                        isStart = false;
                    }).show();
                } else {
                    // Turning on needs no dialog and uses key 2, a different key from the one for
                    // off.
                    requestData("2");
                    isStart = true;
                }

                break;
            case R.id.btn_dianneng:
                // The remaining cases each request a fixed key, 10 through 16, only while isStart
                // is true.
                if (isStart) {
                    requestData("13");
                } else {
                    new HongwaiDialog(SocketActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.btn_gonglv:
                if (isStart) {
                    requestData("14");
                } else {
                    new HongwaiDialog(SocketActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.btn_last:
                if (isStart) {
                    requestData("15");
                } else {
                    new HongwaiDialog(SocketActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.btn_next:
                if (isStart) {
                    requestData("16");
                } else {
                    new HongwaiDialog(SocketActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.btn_model:
                if (isStart) {
                    requestData("10");
                } else {
                    new HongwaiDialog(SocketActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.btn_setting:
                if (isStart) {
                    requestData("11");
                } else {
                    new HongwaiDialog(SocketActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.btn_sure:
                if (isStart) {
                    requestData("12");
                } else {
                    new HongwaiDialog(SocketActivity.this, "请先开启遥控器").show();
                }
                break;
            default:
                break;

        }
    }
}
