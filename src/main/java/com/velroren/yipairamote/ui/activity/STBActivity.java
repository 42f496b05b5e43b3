/*
 * Drives an infrared remote screen: each button press sends a key id, with the kfid taken from the
 * launching intent, to RequestManager. The reply's comma-separated irdata is turned into a pattern
 * and emitted through ConsumerIrManager at a 38000 Hz carrier. Presses arrive from ButterKnife
 * @OnClick bindings routed to onViewClicked, and from four RoundMenuView sectors plus a centre
 * button wired in initRoundView. Every key except power first checks the shared isStart flag, and
 * only the power key changes that flag. RemoteEvent posts on EventBus replace the toolbar title.
 */
package com.velroren.yipairamote.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velroren.yipairamote.R;
import com.velroren.yipairamote.entity.OtherDevice;
import com.velroren.yipairamote.https.RequestManager;
import com.velroren.yipairamote.listener.OnOtherDeviceListener;
import com.velroren.yipairamote.ui.dialog.HongwaiDialog;
import com.velroren.yipairamote.ui.dialog.JianpanDialog;
import com.velroren.yipairamote.ui.dialog.ShutDownDialog;
import com.velroren.yipairamote.ui.event.RemoteEvent;
import com.velroren.yipairamote.view.RoundMenuView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class STBActivity extends AppCompatActivity implements OnOtherDeviceListener {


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
    /**
     * Obtained once in onCreate and used only by onOtherSuccess to emit the pattern.
     */
    private ConsumerIrManager Ir;
    /**
     * Rebuilt from scratch on every successful reply, so it only ever holds the most recent key's
     * pattern.
     */
    private int[] pattern;
    private String brandId;
    /**
     * Read from the "kfid" extra and sent with every request; it stays null if the intent lacks
     * that extra.
     */
    private String mKfid;
    /**
     * Starts true, so keys work without first pressing power; only the rl_power case in
     * onViewClicked changes it.
     */
    private boolean isStart = true;  //遥控器是否开启
    /**
     * Flipped each time key 13 is requested while isStart is true; a press while isStart is false
     * leaves it unchanged.
     */
    private boolean isJingyin = false;  //判断静音开关


    /**
     * ConsumerIrManager and CONSUMER_IR_SERVICE exist only from API 19 (KitKat), hence the
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stb);
        // Binding must follow setContentView so the ids can be found, and it must precede
        // initToolbar and initRoundView, which use the bound fields.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without that, the bus would keep delivering
        // RemoteEvent to a finished activity.
        EventBus.getDefault().register(this);
        Ir = (ConsumerIrManager) this.getSystemService(Context.CONSUMER_IR_SERVICE);
        // brandId is not used for requests here; it is only forwarded to editActivity from the
        // settings button.
        brandId = getIntent().getStringExtra("brandId");
        mKfid = getIntent().getStringExtra("kfid");
        initToolbar();
        initRoundView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void requestData(String keyId) {
        // This activity is the listener, so the reply lands in onOtherSuccess, which transmits it,
        // or in onOtherFail, which shows a toast.
        RequestManager.getInstance().requestOtherDevice(keyId, mKfid, this);
    }

    public void initToolbar() {
        toolBar.setBackgroundResource(R.color.colorBg);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_ac_back);
        toolBarSetting.setImageResource(R.mipmap.icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);
        // A "title" extra takes priority, with "deviceTitle" as the fallback; if both are missing,
        // the title is set to null text.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        // Passes the title as currently displayed, which may already have been replaced by a
        // RemoteEvent, rather than the one from the intent.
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

    public void initRoundView() {
        RoundMenuView.RoundMenu firstMenu = new RoundMenuView.RoundMenu();
        firstMenu.selectSolidColor = R.color.gray;
        firstMenu.strokeColor = R.color.gray;
        Resources res = getResources();
        // The cast needs a bitmap-backed drawable; any other drawable type throws
        // ClassCastException. The one bitmap is reused as the icon of all four sectors.
        Drawable btmDraw = res.getDrawable(R.drawable.icon_right);
        Bitmap mBitmap = ((BitmapDrawable) btmDraw).getBitmap();
        firstMenu.icon = mBitmap;
        // Every sector follows the same rule: request its key only while isStart is true;
        // otherwise show a toast asking the user to turn the remote on first, unlike
        // onViewClicked, which uses HongwaiDialog.
        firstMenu.onClickListener = v -> {
            if (isStart) {
                requestData("8");
            } else {
                Toast.makeText(STBActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        /**
         *
         * 第二个按钮
         */
        RoundMenuView.RoundMenu twoMenu = new RoundMenuView.RoundMenu();
        twoMenu.selectSolidColor = R.color.gray;
        twoMenu.strokeColor = R.color.gray;
        twoMenu.icon = mBitmap;
        twoMenu.onClickListener = v -> {
            //点击事件
            if (isStart) {
                requestData("9");
            } else {
                Toast.makeText(STBActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        /**
         * 第三个按钮
         */
        RoundMenuView.RoundMenu threeMenu = new RoundMenuView.RoundMenu();
        threeMenu.selectSolidColor = R.color.gray;
        threeMenu.strokeColor = R.color.gray;
        threeMenu.icon = mBitmap;
        threeMenu.onClickListener = v -> {
            //点击事件
            if (isStart) {
                requestData("7");
            } else {
                Toast.makeText(STBActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        /**
         * 第四个按钮
         */
        RoundMenuView.RoundMenu fourMenu = new RoundMenuView.RoundMenu();
        fourMenu.selectSolidColor = R.color.gray;
        fourMenu.strokeColor = R.color.gray;
        fourMenu.icon = mBitmap;
        fourMenu.onClickListener = v -> {
            //点击事件
            if (isStart) {
                requestData("10");
            } else {
                Toast.makeText(STBActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        // The sectors are added in this fixed order, first through fourth, with keys 8, 9, 7 and
        // 10.
        roundMenuView.addRoundMenu(firstMenu);
        roundMenuView.addRoundMenu(twoMenu);
        roundMenuView.addRoundMenu(threeMenu);
        roundMenuView.addRoundMenu(fourMenu);

        /**
         * 圆心按钮
         */
        int gray2 = Color.parseColor("#dee8f3");
        Drawable coreDraw = res.getDrawable(R.drawable.icon_ok);
        Bitmap coreBitmap = ((BitmapDrawable) coreDraw).getBitmap();
        double mThickness = 0.43;//相对于半径长度的小圆半径
        // The centre button follows the same isStart gate as the sectors and requests key 11.
        roundMenuView.setCoreMenu(0, gray2, 0, 1, mThickness, coreBitmap, v -> {
            //圆心的点击事件处理
            if (isStart) {
                requestData("11");
            } else {
                Toast.makeText(STBActivity.this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        });

    }

    //遥控器名称修改的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent event) {
        // ThreadMode.MAIN delivers on the UI thread, so the TextView can be changed here even if
        // the event was posted from another thread.
        toolBarTitle.setText(event.getTitle());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.rl_power,R.id.rl_pingxian,R.id.rl_huikan,R.id.rl_model,
            R.id.tv_reduce,R.id.tv_add,R.id.rl_jingyin,R.id.rl_123,
            R.id.rl_back,R.id.tv_volume_add,R.id.tv_volume_reduce})
    public void onViewClicked(View view) {
        // Every case except rl_power and rl_123 follows one shape: if isStart is true, request a
        // fixed key id; otherwise show the same HongwaiDialog message.
        switch (view.getId()) {
            case R.id.rl_power:
                if (isStart) {
                    // Turning off asks for confirmation first; isStart stays true until
                    // ShutDownDialog invokes this callback, which sends key 1 and then clears the
                    // flag.
                    new ShutDownDialog(STBActivity.this, () -> {
                        requestData("1");
                        isStart = false;
                    }).show();
                } else {
                     // Turning on needs no confirmation and uses the same key 1 as turning off, so
                     // the flag alone tracks which state the screen thinks it is in.
                     requestData("1");
                    isStart = true;
                }

                break;
            case R.id.rl_pingxian:
                if (isStart) {
                    requestData("26");
                } else {
                    new HongwaiDialog(STBActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_huikan:
                if (isStart) {
                    requestData("14");
                } else {
                    new HongwaiDialog(STBActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_model:
                if (isStart) {
                    requestData("6");
                } else {
                    new HongwaiDialog(STBActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.tv_reduce:
                if (isStart) {
                    requestData("5");
                } else {
                    new HongwaiDialog(STBActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.tv_add:
                if (isStart) {
                    requestData("4");
                } else {
                    new HongwaiDialog(STBActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_jingyin:
                if (isStart) {
                    requestData("13");
                    // Toggles only when the key is actually requested, so presses blocked by
                    // isStart do not change it.
                    if(isJingyin){
                        isJingyin = false;
                    }else{
                        isJingyin = true;
                    }
                } else {
                    new HongwaiDialog(STBActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_123:
                if (isStart) {
                    new JianpanDialog(STBActivity.this, new JianpanDialog.OnClickListener() {
                        @Override
                        public void onClick(int id) {
                            // The dialog's id is offset by 15 to form the key, so id 3 requests
                            // key "18".
                            requestData(String.valueOf(id + 15));
                        }
                    }).show();
                } else {
                    new HongwaiDialog(STBActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_back:
                if (isStart) {
                    requestData("12");
                } else {
                    new HongwaiDialog(STBActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.tv_volume_add:
                if (isStart) {
                    requestData("2");
                } else {
                    new HongwaiDialog(STBActivity.this, "请先开启遥控器").show();
                }
                break;
            case R.id.tv_volume_reduce:
                if (isStart) {
                    requestData("3");
                } else {
                    new HongwaiDialog(STBActivity.this, "请先开启遥控器").show();
                }
                break;
            default:
                break;

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onOtherSuccess(OtherDevice data) {
        // Parsing happens before the transmit call, so a null irdata or a non-numeric token throws
        // here, outside the try block, and the failure toast is not shown.
        String s = data.getIrdata();
        List<String> asList = Arrays.asList(s.split(","));
        // Arrays.asList returns a fixed-size list that rejects remove, so it is copied into an
        // ArrayList before the first token is dropped.
        List<String> arrayList =new ArrayList<String>(asList);
        //去掉Data值
        arrayList.remove(0);
        // The pattern is every token after the first, so "X,9000,4500,560" yields {9000, 4500,
        // 560}; irdata with no comma yields an empty pattern.
        pattern = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); ++i) {
            // Integer.parseInt rejects tokens with surrounding spaces, so "1, 2" would throw
            // NumberFormatException on " 2".
            pattern[i] = Integer.parseInt(arrayList.get(i));
        }
        // Sent even while isStart is false: the power-off key's reply arrives after it is cleared.
        try {
            // ConsumerIrManager.transmit takes the carrier frequency in hertz and alternating
            // on/off durations in microseconds.
            Ir.transmit(38000, pattern);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "红外发射失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOtherFail(int errorNo, String errorMsg) {
        // errorNo and errorMsg are ignored; every failure shows the same message asking the user
        // to check the network connection.
        Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
    }
}
