/*
 * Same infrared remote flow as AirPurgeActivity, for a bulb screen with a power key and four
 * numbered keys. Buttons request a key string with the kfid extra through RequestManager, and
 * onOtherSuccess parses the returned IR code into a pattern and emits it. isStart blocks every key
 * but power while it is false. Unlike that screen, power sends different keys for on and off, and
 * every RemoteEvent renames the toolbar whatever its type.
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

//灯泡界面
public class BulbActivity extends AppCompatActivity implements OnOtherDeviceListener {
    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar_setting)
    ImageView toolBarSetting;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    /**
     * Assumed on at launch and flipped only by rl_power; it reflects what the user pressed, not
     * the bulb's actual state.
     */
    private boolean isStart=true;
    private String brandId;
    /**
     * Forwarded with every key; null when the kfid extra is absent.
     */
    private String mKfid;
    private ConsumerIrManager Ir;
    private int[] pattern;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulb);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        Ir =(ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        brandId = this.getIntent().getStringExtra("brandId");
        mKfid= this.getIntent().getStringExtra("kfid");
            // Runs after ButterKnife.bind because it reads the bound toolbar views; showBannerAD
            // likewise needs frameAd.
            initToolbar();
            ADHelper.getInstance().showBannerAD(this, frameAd);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * 请求数据
     */
    public void requestData(String key) {
        // The activity is the listener, so the reply comes back to onOtherSuccess or onOtherFail.
        RequestManager.getInstance()
                .requestOtherDevice(key,mKfid,this);

    }
    //导航栏
    public void initToolbar() {
        toolBar.setBackgroundResource(R.color.colorBg);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_ac_back);
        toolBarSetting.setImageResource(R.mipmap.icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);
        // The title extra wins; deviceTitle is used only when title is null.
        if (this.getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(this.getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(this.getIntent().getStringExtra("title"));
        }
        toolBarSetting.setOnClickListener(view -> {
            Intent intent = new Intent(this, editActivity.class);
            // Passes the current toolbar text, which a RemoteEvent may already have replaced.
            intent.putExtra("title", toolBarTitle.getText());
            intent.putExtra("brandId", brandId);
            startActivity(intent);
        });

        toolBarOnBack.setOnClickListener(view -> {

            finish();


        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.rl_power, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4})

    public void onViewClicked(View view) {

        // rl_1 to rl_4 send keys 1 to 4. Power sends 3 when turning off and 2 when turning on, so
        // its key depends on isStart.
        switch (view.getId()) {

            case R.id.rl_power:
                // Turning off happens only after the ShutDownDialog callback runs, which requests
                // key 3 and then clears isStart. Turning on sends key 2 and sets isStart at once,
                // without waiting for the reply.
                if (isStart) {
                    new ShutDownDialog(this, () -> {
                        requestData("3");
                        isStart = false;
                    }).show();
                } else {
                    requestData("2");
                    isStart = true;
                }

                break;
            case R.id.rl_1:


                // Each numbered key is sent only while isStart is true; otherwise a prompt is
                // shown and nothing is requested.
                if (isStart) {
                    requestData("1");

                }else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_2:


                if (isStart) {
                    requestData("2");
                }else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_3:


                if (isStart) {
                    requestData("3");
                }else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }

                break;
            case R.id.rl_4:
                if (isStart) {
                    requestData("4");

                }else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent remoteEvent) {

        // There is no type check here, so every RemoteEvent posted on the bus changes this title.
        toolBarTitle.setText(remoteEvent.getTitle());


    }

    //返回获取数据
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onOtherSuccess(OtherDevice otherDevice) {
        String irdata = otherDevice.getIrdata();
        //解析红外码，去掉第一项
        String[] bienlv = irdata.split(",");
        // Example: irdata "k,100,200" gives pattern {100, 200}. An empty irdata leaves an empty
        // pattern. A non-numeric part throws NumberFormatException here, outside the try below.
        List<String> a = new ArrayList<>(Arrays.asList(bienlv));
        a.remove(0);
        pattern = new int[a.size()];
        for (int i = 0; i < a.size(); i++) {

            pattern[i] = Integer.parseInt(a.get(i));
        }
        // Sent even while isStart is false: the power-off key's reply arrives after it is cleared.
        try {
            // Every code is sent on a fixed 38000 Hz carrier. Errors are logged and shown.
            Ir.transmit(38000, pattern);

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "红外发射失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOtherFail(int code, String msg) {
        // Both arguments are ignored; every failure shows one network prompt.
        Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
    }
}
