/*
 * Drives a remote-control screen that turns key presses into infrared output. Each key press
 * passes a numeric key string and the kfid extra to RequestManager through requestData. The reply
 * comes back through onOtherSuccess, which turns the comma-separated irdata into a pulse pattern
 * and sends it through ConsumerIrManager. The isStart flag is changed only by the power key, and
 * it gates every other key. A RemoteEvent posted over EventBus, such as the one editActivity posts
 * after a rename, replaces the toolbar title.
 */
package com.velroren.yipairamote.ui.activity;

import android.content.Context;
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

public class SweepActivity extends AppCompatActivity implements OnOtherDeviceListener {


    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar_setting)
    ImageView toolBarSetting;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.roundView)
    RoundMenuView roundMenuView;
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    private ConsumerIrManager Ir;
    /**
     * Pulse lengths from the latest server reply; rebuilt on every successful reply and read by
     * the transmit in the same call.
     */
    private int[] pattern;
    /**
     * Read from the intent only to pass on to editActivity.
     */
    private String brandId;
    /**
     * Sent with every key request; null if the intent lacks the "kfid" extra.
     */
    private String mKfid;
    /**
     * Starts true, so keys work before the power key is ever pressed; set false once the shutdown
     * dialog is confirmed, and true again on the next power press.
     */
    private boolean isStart=true;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweep);
        ButterKnife.bind(this);
        // Registered here and unregistered only in onDestroy, so a title event posted while
        // editActivity is on top is still delivered to this screen.
        EventBus.getDefault().register(this);
        Ir = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
           brandId=getIntent().getStringExtra("brandId");
   mKfid=getIntent().getStringExtra("kfid");
   initToolbar();
    initRoundView();
        ADHelper.getInstance().showBannerAD(this, frameAd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求网络
     * @param keys
     */
    public void requestData(String keys) {
        // This activity is the listener, so the result lands in onOtherSuccess or onOtherFail;
        // nothing reaches the IR hardware from this method itself.
        RequestManager.getInstance().requestOtherDevice(keys,mKfid,this);
    }


    public void initToolbar() {
        toolBar.setBackgroundResource(R.color.colorBg);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_ac_back);

        toolBarSetting.setImageResource(R.mipmap.icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);
        // The "title" extra wins when present; otherwise the "deviceTitle" extra is shown, which
        // may itself be null.
        if(getIntent().getStringExtra("title")==null){
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));

        }else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        // Opens editActivity with the title currently shown, so a title already changed by a
        // RemoteEvent is the one edited.
        toolBarSetting.setOnClickListener(v -> {
            Intent intent = new Intent(SweepActivity.this, editActivity.class);
            intent.putExtra("title", toolBarTitle.getText());
                        intent.putExtra("brandId", brandId);
            startActivity(intent);
        });
        toolBarOnBack.setOnClickListener(v -> SweepActivity.this.finish());
    }

    /**
     * 初始化圆盘
     */
    public void initRoundView() {
        // The four segments share one icon bitmap and the gray colors, and differ only in the key
        // they request; while isStart is false, each shows a toast instead.
        RoundMenuView.RoundMenu roundMenu1 = new RoundMenuView.RoundMenu();
        roundMenu1.selectSolidColor = R.color.gray;
        roundMenu1.strokeColor = R.color.gray;
        Bitmap bitmap2 = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_right)).getBitmap();
        roundMenu1.icon = bitmap2;
roundMenu1.onClickListener=v -> {
    if(isStart) {
        requestData("4");
    }else {
        Toast.makeText(SweepActivity.this,"请先开启遥控器",Toast.LENGTH_SHORT).show();

    }
};

        RoundMenuView.RoundMenu roundMenu2 = new RoundMenuView.RoundMenu();
        roundMenu2.selectSolidColor = R.color.gray;
        roundMenu2.strokeColor = R.color.gray;
        roundMenu2.icon = bitmap2;
        roundMenu2.onClickListener = v -> {
            if(isStart) {
                requestData("5");
            }else {
                Toast.makeText(SweepActivity.this,"请先开启遥控器",Toast.LENGTH_SHORT).show();
            }
        };

        RoundMenuView.RoundMenu roundMenu3 = new RoundMenuView.RoundMenu();
        roundMenu3.selectSolidColor = R.color.gray;
        roundMenu3.strokeColor = R.color.gray;
        roundMenu3.icon = bitmap2;
        roundMenu3.onClickListener = v -> {
            if(isStart) {
                requestData("3");
            }else {
                Toast.makeText(SweepActivity.this,"请先开启遥控器",Toast.LENGTH_SHORT).show();
            }
        };

        RoundMenuView.RoundMenu roundMenu4 = new RoundMenuView.RoundMenu();
        roundMenu4.selectSolidColor = R.color.gray;
        roundMenu4.strokeColor = R.color.gray;
        roundMenu4.icon = bitmap2;
        roundMenu4.onClickListener = v -> {
            if(isStart) {
                requestData("6");
            }else {
                Toast.makeText(SweepActivity.this,"请先开启遥控器",Toast.LENGTH_SHORT).show();
            }
        };


        // Each segment's key lives in its own listener, so reordering these calls does not change
        // which key a segment sends.
        roundMenuView.addRoundMenu(roundMenu1);
        roundMenuView.addRoundMenu(roundMenu2);
        roundMenuView.addRoundMenu(roundMenu3);
        roundMenuView.addRoundMenu(roundMenu4);
        Bitmap bitmap1 = ((BitmapDrawable) getResources().getDrawable(R.drawable.icon_ok)).getBitmap();
        // The center button sends key 7 under the same isStart rule as the segments.
        roundMenuView.setCoreMenu(0, Color.parseColor("#dee8f3"), 0, 1, 0.43, bitmap1, v -> {
            if(isStart) {
                requestData("7");
            }else {
                Toast.makeText(SweepActivity.this,"请先开启遥控器",Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Keys in the bottom rows; unlike the round menu, a press blocked by isStart shows a
     * HongwaiDialog instead of a toast.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.rl_chongdian, R.id.rl_model, R.id.rl_dingwei, R.id.rl_stop, R.id.rl_uv, R.id.rl_power})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_power:
                // Power toggles. When on, it asks first, and only the dialog callback sends key 2
                // and clears isStart. When off, it sends key 1 at once. The flag changes as soon
                // as the request is made, before any reply arrives.
                if(isStart) {
                    new ShutDownDialog(SweepActivity.this, () -> {
                        requestData("2");
                        isStart=false;
                    }).show();
                }else {
                    requestData("1");
                    isStart=true;
                }
                break;
            case R.id.rl_model:
                if(isStart) {
                    requestData("10");
                }else {
                    new HongwaiDialog(this,"请先开启遥控器").show();
                }
                break;
            case R.id.rl_chongdian:
                if(isStart) {
                    requestData("8");
                }else {
                    new HongwaiDialog(this,"请先开启遥控器").show();
                }
                break;
            case R.id.rl_dingwei:
                if(isStart) {
                    requestData("9");
                }else {
                    new HongwaiDialog(this,"请先开启遥控器").show();
                }
                break;
            case R.id.rl_stop:
                if(isStart) {
                    requestData("11");
                }else {
                    new HongwaiDialog(this,"请先开启遥控器").show();
                }
                break;
            case R.id.rl_uv:
                if(isStart) {
                    requestData("12");
                }else {
                    new HongwaiDialog(this,"请先开启遥控器").show();
                }


                break;
        }
    }

    /**
     * Runs on the main thread, so it may touch the view directly; only the title text changes, not
     * brandId or mKfid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent message) {
        toolBarTitle.setText(message.getTitle());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onOtherSuccess(OtherDevice otherDevice) {
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before the
        // remove; for irdata "1,200,300" the pattern becomes {200, 300}.
        List<String> items = Arrays.asList(otherDevice.getIrdata().split(","));
        List<String> list = new ArrayList<String>(items);
        // the leading value is not part of the transmitted pattern
        list.remove(0);
        pattern= new int[list.size()];
        for(int i=0;i<list.size();i++) {
                pattern[i]=Integer.parseInt(list.get(i));
        }
        // Sent even while isStart is false: the power-off key's reply arrives after it is cleared.
        try {
            // 38000 is the carrier frequency in hertz, and pattern holds alternating on and off
            // durations in microseconds, as ConsumerIrManager expects; any exception from this
            // call is logged and reported with a toast.
            Ir.transmit(38000, pattern);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "红外发射失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onOtherFail(int errCode, String errMessage) {
        // Both error arguments are ignored; every failure shows the same network message, and
        // nothing is transmitted.
        Toast.makeText(this,"请检查网络连接",Toast.LENGTH_SHORT).show();
    }


}
