/*
 * Turns a screen of remote-control buttons into infrared transmissions. Each enabled press sends a
 * key id string through RequestManager together with the kfid extra. The reply comes back in
 * onOtherSuccess, where its comma-separated IR data is parsed and fired from the phone's IR
 * emitter at a 38000 Hz carrier. The isStart flag, changed only by the power button, gates every
 * other key; a gated key shows a prompt instead of sending. The toolbar title comes from intent
 * extras and can later be replaced by a RemoteEvent received over EventBus between onCreate and
 * onDestroy.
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

/**
 * Implements OnOtherDeviceListener so it can pass itself to RequestManager as the callback for
 * every key request.
 */
public class MovieActivity extends AppCompatActivity implements OnOtherDeviceListener {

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
     * Starts true, so the screen assumes the device is on when it opens; only the power case in
     * onViewClicked changes it, and every other key checks it before sending.
     */
    private boolean isStart = true;
    private boolean isJingyin = false;
    /**
     * Null when getSystemService finds no IR service; transmit then throws inside the try in
     * onOtherSuccess, and the failure toast is shown.
     */
    private ConsumerIrManager Ir;
    /**
     * Rebuilt from each successful reply; holds the durations handed to transmit.
     */
    private int pattern[];

    /**
     * Read from the kfid extra and sent with every key request; getStringExtra yields null if the
     * extra is absent.
     */
    private String mKfid;
    /**
     * Only forwarded to the edit screen opened from the toolbar setting icon.
     */
    private  String brandId;
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        // Binding must run before initToolbar and initRoundView, because both dereference the
        // bound toolbar and round-menu fields.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; while registered, onGetMessage receives
        // RemoteEvent posts.
        EventBus.getDefault().register(this);
        Ir = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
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

    /**
     * Sends one key id with mKfid, and this activity as listener; the outcome comes back through
     * onOtherSuccess or onOtherFail, so nothing is transmitted here directly.
     */
    public void requestData(String keyId){
        RequestManager.getInstance().requestOtherDevice(keyId,mKfid,this);
    }
    public void initToolbar() {
        toolBar.setBackgroundResource(R.color.colorBg);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_ac_back);
        toolBarSetting.setImageResource(R.mipmap.icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);
        // Prefers the title extra and falls back to deviceTitle only when title is absent.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        // Passes the title currently shown, which may already come from a RemoteEvent, rather than
        // the original extra.
        toolBarSetting.setOnClickListener(v -> {
            Intent intent = new Intent(this, editActivity.class);
            intent.putExtra("title", toolBarTitle.getText());
            intent.putExtra("brandId",brandId);
            startActivity(intent);
        });
        toolBarOnBack.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * Builds four ring segments and a centre button; each sends a key id when the remote is on and
     * otherwise shows a short toast rather than the dialog the other buttons use.
     */
    public void initRoundView() {
        RoundMenuView.RoundMenu roundMenu1 = new RoundMenuView.RoundMenu();
        roundMenu1.selectSolidColor = R.color.gray;
        roundMenu1.strokeColor = R.color.gray;
        // One bitmap is decoded here and reused as the icon of all four segments.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.icon_right);
        Bitmap bitmap = drawable.getBitmap();
        roundMenu1.icon = bitmap;
        roundMenu1.onClickListener = view -> {
            if (isStart) {
                requestData("12");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        RoundMenuView.RoundMenu roundMenu2 = new RoundMenuView.RoundMenu();
        roundMenu2.selectSolidColor = R.color.gray;
        roundMenu2.strokeColor = R.color.gray;
        roundMenu2.icon = bitmap;
        roundMenu2.onClickListener = view -> {
            if (isStart) {
                requestData("13");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        RoundMenuView.RoundMenu roundMenu4 = new RoundMenuView.RoundMenu();
        roundMenu4.selectSolidColor = R.color.gray;
        roundMenu4.strokeColor = R.color.gray;
        roundMenu4.icon = bitmap;
        roundMenu4.onClickListener = view -> {
            if (isStart) {
                requestData("11");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        RoundMenuView.RoundMenu roundMenu3 = new RoundMenuView.RoundMenu();
        roundMenu3.selectSolidColor = R.color.gray;
        roundMenu3.strokeColor = R.color.gray;
        roundMenu3.icon = bitmap;
        roundMenu3.onClickListener = view -> {
            if (isStart) {
                requestData("14");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        // Segments are added in this order, so their key ids go in as 12, 13, 11, 14; the variable
        // numbers do not follow the add order.
        roundMenuView.addRoundMenu(roundMenu1);
        roundMenuView.addRoundMenu(roundMenu2);
        roundMenuView.addRoundMenu(roundMenu4);
        roundMenuView.addRoundMenu(roundMenu3);
        BitmapDrawable drawable1 = (BitmapDrawable) getResources().getDrawable(R.drawable.icon_ok);
        Bitmap bitmap1 = drawable1.getBitmap();
        // The centre button sends key 15 under the same isStart check as the segments.
        roundMenuView.setCoreMenu(0, Color.parseColor("#dee8f3"), 0, 1, 0.43, bitmap1, view -> {
            if (isStart) {
                requestData("15");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }

        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.rl_power, R.id.rl_av, R.id.tv_reduce, R.id.rl_finish, R.id.tv_add, R.id.rl_jingyin, R.id.rl_123, R.id.rl_back, R.id.tv_volume_add, R.id.tv_volume_reduce})
    public void onViewClicked(View view) {
        // Every bound button except power is gated by isStart and opens a HongwaiDialog instead of
        // sending when the remote is off; each case requests one fixed key id.
        switch (view.getId()) {
            case R.id.rl_123:
                if (isStart) {
                    // For example, a keypad index of 3 becomes String.valueOf(19), so key id "19"
                    // is requested.
                    new JianpanDialog(this, new JianpanDialog.OnClickListener() {
                        @Override
                        public void onClick(int index) {
                            // keypad keys map to key ids starting at 16
                            requestData(String.valueOf(index + 16));
                        }
                    }).show();
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_av:
                if (isStart) {
                    requestData("3");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_back:
                if (isStart) {
                    requestData("4");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_finish:
                if (isStart) {
                    requestData("31");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_jingyin:
                if (isStart) {
                    requestData("6");
                    // The key is requested first, and isJingyin is then flipped on every send
                    // while the remote is on.
                    if (isJingyin) {
                        isJingyin = false;
                    } else {
                        isJingyin = true;
                    }
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_power:
                // When on, power needs confirmation in a ShutDownDialog, and its callback sends
                // key 1 and clears isStart; when off, key 1 is sent at once and isStart is set.
                if (isStart) {
                    new ShutDownDialog(this, () -> {
                        requestData("1");
                        isStart = false;
                    }).show();
                } else {
                    requestData("1");
                    isStart = true;
                }
                break;
            case R.id.tv_add:
                if (isStart) {
                    requestData("9");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.tv_reduce:
                if (isStart) {
                    requestData("10");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.tv_volume_add:
                if (isStart) {
                    requestData("7");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.tv_volume_reduce:
                if (isStart) {
                    requestData("8");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
        }
    }

    /**
     * Delivered on the main thread, so the toolbar TextView can be updated directly; only the
     * title changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent event) {
        toolBarTitle.setText(event.getTitle());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onOtherSuccess(OtherDevice otherDevice) {

        // the first comma-separated value is skipped; the rest form the IR pattern
        List<String> parts = Arrays.asList(otherDevice.getIrdata().split(","));
        // The copy is needed because Arrays.asList returns a fixed-size list whose remove throws;
        // for example, irdata "7,9000,4500,560" leaves [9000, 4500, 560] as the pattern.
        List<String> stringList = new ArrayList<>(parts);
        stringList.remove(0);
        pattern = new int[stringList.size()];
        for (int i = 0; i < stringList.size(); i++) {
            // parseInt runs outside the try, so a non-numeric entry throws NumberFormatException
            // from this callback instead of reaching the toast below.
            pattern[i] = Integer.parseInt(stringList.get(i));
        }
        // Sent even while isStart is false: the power-off key's reply arrives after it is cleared.
        try{
            // 38000 is the carrier frequency in hertz, and the pattern entries are alternating on
            // and off durations in microseconds, as ConsumerIrManager defines them.
            Ir.transmit(38000, pattern);
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, "红外发射失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOtherFail(int errcode, String msg) {
        // Ignores errcode and msg and shows the same toast for every failure; nothing is
        // transmitted.
        Toast.makeText(this, "请检查网络连接", Toast.LENGTH_SHORT).show();
    }
}
