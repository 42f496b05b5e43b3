/*
 * Drives a DVD remote screen. Each key press sends a key number and the stored kfid to
 * RequestManager, as long as the local power flag allows it. The reply's comma-separated IR data
 * becomes an int pattern that ConsumerIrManager transmits. The isStart field is the shared gate:
 * while it is false, every key except power refuses to send, and the power key flips it. The
 * toolbar title first comes from intent extras and is later replaced by RemoteEvent posts,
 * received over EventBus between onCreate and onDestroy.
 */
package com.velroren.yipairamote.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
 * DVD
 */
public class DVDActivity extends AppCompatActivity implements OnOtherDeviceListener {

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

    /**
     * Timings from the latest reply, rebuilt on every onOtherSuccess and passed straight to
     * transmit.
     */
    private int[] pattern;
    private ConsumerIrManager irManager;
    /**
     * Local power state, starting as on. Only the power key changes it, and it changes without
     * waiting for the server reply, so a failed request still flips it.
     */
    private boolean isStart = true;

    /**
     * Only forwarded to the edit screen by the settings button; mKfid instead goes with every key
     * request.
     */
    private String brandId;
    private String mKfid;

    /**
     * The KITKAT requirement comes from ConsumerIrManager, which was added in API 19. Setting the
     * content view and binding must come before initToolbar and initRoundView, because both use
     * bound views.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dvd);

        ButterKnife.bind(this);

        // EventBus accepts this registration because onGetMessage carries @Subscribe; it is paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);

        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        // Either extra may be absent and leave the field null; a null mKfid is passed to every
        // request as it is.
        brandId = getIntent().getStringExtra("brandId");
        mKfid = getIntent().getStringExtra("kfid");
        initToolbar();
        initRoundView();

        ADHelper.getInstance().showBannerAD(this,frameAd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求服务器数据
     *
     * @param fid 按键编号
     */
    public void requestData(String fid) {
        // The activity itself is the listener, so the reply comes back through onOtherSuccess or
        // onOtherFail; nothing else changes here.
        RequestManager.getInstance().requestOtherDevice(fid,mKfid,this);
    }

    /**
     * toolbar的初始化
     */
    public void initToolbar(){
        /** 设置toolbar背景色 */
        toolBar.setBackgroundResource(R.color.colorBg);

        /** 设置返回按钮 */
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_ac_back);

        /** 设置设置按钮 */
        toolBarSetting.setImageResource(R.mipmap.icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);

        /** 设置标题 */
        if(getIntent().getStringExtra("title")==null){
            // The "title" extra wins when present; otherwise "deviceTitle" is shown, and that may
            // itself be null.
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        }else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }

        /** 设置两个按钮的点击事件 */
        toolBarSetting.setOnClickListener(view -> {
            Intent intent = new Intent(DVDActivity.this, editActivity.class);
            // Sends the title shown now, so a name already replaced by a RemoteEvent is what the
            // edit screen receives.
            intent.putExtra("title", toolBarTitle.getText());
            intent.putExtra("brandId",brandId);
            startActivity(intent);
        });
        toolBarOnBack.setOnClickListener(view -> finish());
    }

    /**
     * 圆形菜单的初始化
     */
    public void initRoundView() {
        RoundMenuView.RoundMenu menu = new RoundMenuView.RoundMenu();
        menu.selectSolidColor = R.color.gray;
        menu.strokeColor = R.color.gray;
        // One bitmap from icon_right is shared by all four ring items, which differ only in their
        // key numbers. The cast requires the resource to load as a BitmapDrawable.
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_right);
        menu.icon = ((BitmapDrawable) drawable1).getBitmap();
        // Ring items answer a press while off with a Toast, whereas the buttons in onViewClicked
        // show a HongwaiDialog.
        menu.onClickListener = view -> {
            if(isStart){
                requestData("6");
            }else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        RoundMenuView.RoundMenu menu2 = new RoundMenuView.RoundMenu();
        menu2.selectSolidColor = R.color.gray;
        menu2.strokeColor = R.color.gray;
        menu2.icon = ((BitmapDrawable) drawable1).getBitmap();
        menu2.onClickListener = view -> {
            if(isStart){
                requestData("7");
            }else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        RoundMenuView.RoundMenu menu3 = new RoundMenuView.RoundMenu();
        menu3.selectSolidColor = R.color.gray;
        menu3.strokeColor = R.color.gray;
        menu3.icon = ((BitmapDrawable) drawable1).getBitmap();
        menu3.onClickListener = view -> {
            if(isStart){
                requestData("5");
            }else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        RoundMenuView.RoundMenu menu4 = new RoundMenuView.RoundMenu();
        menu4.selectSolidColor = R.color.gray;
        menu4.strokeColor = R.color.gray;
        menu4.icon = ((BitmapDrawable) drawable1).getBitmap();
        menu4.onClickListener = view -> {
            if(isStart){
                requestData("8");
            }else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        roundMenuView.addRoundMenu(menu);
        roundMenuView.addRoundMenu(menu2);
        roundMenuView.addRoundMenu(menu3);
        roundMenuView.addRoundMenu(menu4);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_ok);
        // The centre button sends key "9" under the same isStart check as the ring items.
        roundMenuView.setCoreMenu(0, Color.parseColor("#dee8f3"), 0, 1, 0.43d, ((BitmapDrawable) drawable).getBitmap(), view -> {
            if(isStart){
                requestData("9");
            }else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 按钮的点击事件
     *
     * @param view view
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.rl_pause, R.id.rl_stop, R.id.rl_play, R.id.rl_next, R.id.rl_speed, R.id.rl_last, R.id.rl_power, R.id.rl_menu, R.id.rl_kuaitui})
    public void onViewClicked(View view) {
        // Every case except power sends only when isStart is true and otherwise shows a dialog.
        // Each view id maps to a fixed key string, for example rl_play to "10" and rl_stop to
        // "12".
        switch (view.getId()) {
            case R.id.rl_pause:
                if (isStart) {
                    requestData("11");
                }else {
                    new HongwaiDialog(DVDActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_stop:
                if (isStart) {
                    requestData("12");
                }else {
                    new HongwaiDialog(DVDActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_play:
                if (isStart) {
                    requestData("10");
                }else {
                    new HongwaiDialog(DVDActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_next:
                if(isStart){
                    requestData("16");
                }else {
                    new HongwaiDialog(DVDActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_speed:
                if(isStart){
                    requestData("14");
                }else {
                    new HongwaiDialog(DVDActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_last:
                if(isStart){
                    requestData("15");
                }else {
                    new HongwaiDialog(DVDActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_power:
                if (isStart) {
                    // Turning off asks first: the key is sent and isStart is cleared only inside
                    // the callback given to ShutDownDialog, so isStart stays true unless that
                    // callback runs. Turning on sends the same key "1" with no dialog and sets
                    // isStart at once.
                    new ShutDownDialog(this, () -> {
                        requestData("1");
                        isStart = false;
                    }).show();
                } else {
                    requestData("1");
                    isStart = true;
                }
                break;
            case R.id.rl_menu:
                if(isStart){
                    requestData("3");
                }else {
                    new HongwaiDialog(DVDActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_kuaitui:
                if(isStart){
                    requestData("13");
                }else {
                    new HongwaiDialog(DVDActivity.this, "请先开启遥控器").show();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent event) {
        // Runs on the main thread, so the view is touched directly. Only the label changes, not
        // the brandId or kfid used for requests.
        toolBarTitle.setText(event.getTitle());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onOtherSuccess(OtherDevice otherDevice) {

        String str = otherDevice.getIrdata();
        // The reply is a comma list whose first entry is dropped, and the rest become the pattern.
        // For "5,900,450,560" the list after remove(0) is [900,450,560], giving pattern
        // {900,450,560}.
        List<String> stringList = Arrays.asList(str.split(","));
        // Arrays.asList is fixed-size, so calling remove(0) on it would throw
        // UnsupportedOperationException; the ArrayList copy allows the removal.
        List<String> list = new ArrayList<>(stringList);
        // An empty or single-entry string leaves an empty list and a zero-length pattern. A
        // non-numeric entry makes parseInt throw NumberFormatException before the try below is
        // reached.
        list.remove(0);
        pattern = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            pattern[i] = Integer.parseInt(list.get(i));
        }
        // Sent even while isStart is false: the power-off key's reply arrives after it is cleared.
        try {
            // The carrier is fixed at 38000 Hz whatever the data says. Any exception from
            // transmit is printed and shown.
            irManager.transmit(38000, pattern);
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, "红外发射失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onOtherFail(int code, String errMsg) {
        // code and errMsg are ignored, so every failure shows the same network message.
        Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
    }
}
