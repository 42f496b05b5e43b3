/*
 * Drives an infrared remote screen. Each key press maps to a numeric operation id, and requestData
 * asks RequestManager for that operation's code using the kfid from the launching Intent. The
 * answer arrives in onOtherSuccess, which turns the comma-separated data into a duration pattern
 * and sends it through ConsumerIrManager. The isStart flag gates every operation key except power,
 * which toggles it. onCreate binds views before initToolbar and initRoundView use them, and
 * registers with EventBus so a RemoteEvent can rename the toolbar until onDestroy unregisters.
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
import com.velroren.yipairamote.ad.util.Logger;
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

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnRightPosCallback;
import zhy.com.highlight.shape.CircleLightShape;

public class ProjctorActivity extends AppCompatActivity implements OnOtherDeviceListener {
    /**
     * Obtained once in onCreate and used only by onOtherSuccess to send the pattern.
     */
    private ConsumerIrManager Ir;
    /**
     * Rebuilt from scratch on each successful response, so it always holds the durations of the
     * latest requested operation.
     */
    private int[] pattern;
    /**
     * Starts true so all keys work at launch; only the power key changes it, and while it is false
     * each operation key shows a prompt instead of calling requestData.
     */
    private boolean isStart = true;
    /**
     * Both come from the launching Intent in onCreate; mKfid goes with every request, while
     * brandId is only forwarded to editActivity from onViewClicked.
     */
    private String mKfid,brandId;
    /**
     * Replaced by each show method; clickKnown and remove read it.
     */
    private HighLight mHighLight;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projctor);
        // Must run before initToolbar and initRoundView, which dereference the @BindView fields.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; onGetMessage only receives events between the
        // two.
        EventBus.getDefault().register(this);
        Ir = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

        // getStringExtra gives null when an extra is absent, and mKfid is passed on to
        // RequestManager unchanged.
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

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onOtherSuccess(OtherDevice data) {
        // Arrays.asList returns a fixed-size list whose remove throws, hence the ArrayList copy.
        // Example: irdata "x,900,450,560" splits into four strings; dropping index 0 leaves 900,
        // 450 and 560, so pattern becomes {900, 450, 560}.
        List<String> list = Arrays.asList(data.getIrdata().split(","));
        List<String> list1 = new ArrayList<String>(list);
        list1.remove(0);
        pattern = new int[list1.size()];
        // Integer.parseInt runs outside the try below, so a non-numeric entry throws
        // NumberFormatException to the caller instead of showing the failure toast.
        for (int i = 0; i < list1.size(); i++) {
            pattern[i] = Integer.parseInt(list1.get(i));
        }

        try {
            // ConsumerIrManager reads the pattern as alternating on/off durations in microseconds
            // over a 38 kHz carrier. Any exception from the send is printed and shown.
            Ir.transmit(38000, pattern);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "红外发射失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOtherFail(int errorCode, String errorMsg) {

    }


    /**
     * The activity is its own listener, so the result comes back through onOtherSuccess or
     * onOtherFail; nothing is transmitted until that callback runs.
     */
    public void requestData(String opid) {
        RequestManager.getInstance().requestOtherDevice(opid, mKfid, this);

    }

    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar_setting)
    ImageView toolBarSetting;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.roundView)
    RoundMenuView roundView;

    public void initToolbar() {
        toolBar.setBackgroundResource(R.color.fun_bg);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_ac_back);
        toolBarSetting.setImageResource(R.mipmap.icon_more);
        toolBarSetting.setVisibility(View.GONE);
        // Prefers the title extra and falls back to deviceTitle only when title is absent.
        if (null == getIntent().getStringExtra("title")) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }

        // Setting a click listener here replaces the one ButterKnife.bind attached, so this lambda
        // rather than onViewClicked handles taps on the settings icon; it passes the title but not
        // brandId.
        toolBarSetting.setOnClickListener(v -> {
            Intent toEditAc = new Intent(this,editActivity.class);
            toEditAc.putExtra("title",toolBarTitle.getText());
            startActivity(toEditAc);
        });

        // Likewise replaces the bound listener; the effect, finish, matches the toolBar_onBack
        // case in onViewClicked.
        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initRoundView() {

        // Each of the four ring segments shares the gray styling and one arrow bitmap, and sends
        // its own operation id only while isStart is true.
        RoundMenuView.RoundMenu roundMenu = new RoundMenuView.RoundMenu();
        roundMenu.selectSolidColor = R.color.gray;
        roundMenu.strokeColor = R.color.gray;

        BitmapDrawable manualIcon = (BitmapDrawable) getResources().getDrawable(R.drawable.icon_right);
        Bitmap iconBitmap = manualIcon.getBitmap();
        roundMenu.icon = iconBitmap;
        roundMenu.onClickListener = v -> {
            if (isStart) {
                requestData("5");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }

        };

        RoundMenuView.RoundMenu roundMenu1 = new RoundMenuView.RoundMenu();
        roundMenu1.selectSolidColor = R.color.gray;
        roundMenu1.strokeColor = R.color.gray;
        roundMenu1.icon = iconBitmap;
        roundMenu1.onClickListener = v -> {
            if (isStart) {
                requestData("6");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };

        RoundMenuView.RoundMenu roundMenu2 = new RoundMenuView.RoundMenu();
        roundMenu2.selectSolidColor = R.color.gray;
        roundMenu2.strokeColor = R.color.gray;
        roundMenu2.icon = iconBitmap;
        roundMenu2.onClickListener = v -> {
            if (isStart) {
                requestData("4");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };

        RoundMenuView.RoundMenu roundMenu3 = new RoundMenuView.RoundMenu();
        roundMenu3.selectSolidColor = R.color.gray;
        roundMenu3.strokeColor = R.color.gray;
        roundMenu3.icon = iconBitmap;
        roundMenu3.onClickListener = v -> {
            if (isStart) {
                requestData("7");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };

        // The segments are handed to RoundMenuView in this order, carrying ids 5, 6, 4 and 7.
        roundView.addRoundMenu(roundMenu);
        roundView.addRoundMenu(roundMenu1);
        roundView.addRoundMenu(roundMenu2);
        roundView.addRoundMenu(roundMenu3);

        //中央按钮
        BitmapDrawable manualIcon1 = (BitmapDrawable) getResources().getDrawable(R.drawable.icon_ok);
        Bitmap iconBitmap1 = manualIcon1.getBitmap();
        // The centre button sends operation 8 under the same isStart check as the ring segments.
        roundView.setCoreMenu(0, Color.parseColor("#dee8f3"), 0,
                1, 0.43, iconBitmap1, v -> {
                    if (isStart) {
                        requestData("8");
                    } else {
                        Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.toolBar_onBack, R.id.toolBar_setting, R.id.rl_power, R.id.rl_model, R.id.tv_add, R.id.tv_reduce, R.id.tv_volume_add, R.id.tv_volume_reduce, R.id.rl_back})
    public void onViewClicked(View view) {
        // Maps views to operation ids: power 1, mode 2, back 3, volume up 9, volume down 10,
        // screen plus 11, screen minus 12. Unlike the ring keys, a blocked key here shows a
        // HongwaiDialog instead of a toast.
        switch (view.getId()) {
            //电源
            case R.id.rl_power:
                // While on, the power key asks for confirmation first. Confirming sends code 1 and
                // marks the remote off.
                if (isStart) {
                    new ShutDownDialog(this, () -> {
                        requestData("1");
                        // Set as soon as requestData returns, whatever the later result, so a
                        // failed send still leaves the remote marked off.
                        isStart = false;
                    }).show();

                } else {
                    // Turning on needs no confirmation; isStart is set first so later key presses
                    // pass their checks.
                    isStart = true;
                    requestData("1");
                }

                break;
            //模式
            case R.id.rl_model:
                if (isStart) {
                    requestData("2");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.toolBar_setting:
                // Forwards both the current title text and brandId to editActivity.
                Intent toEditAc = new Intent(this,editActivity.class);
                toEditAc.putExtra("title",toolBarTitle.getText());
                Logger.outPut("kd","title="+toolBarTitle.getText());
                toEditAc.putExtra("brandId",brandId);
                startActivity(toEditAc);
                break;
                //屏幕+
            case R.id.tv_add:
                if (isStart) {
                    requestData("11");
                    // The toast appears when the request is made, before any infrared result is
                    // known.
                    Toast.makeText(this, " 屏幕+ ", Toast.LENGTH_SHORT).show();
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
                //屏幕-
            case R.id.tv_reduce:
                if (isStart) {
                    requestData("12");
                    Toast.makeText(this, " 屏幕- ", Toast.LENGTH_SHORT).show();
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
                //音量+
            case R.id.tv_volume_add:

                if (isStart) {
                    requestData("9");
                    Toast.makeText(this, " 音量+ ", Toast.LENGTH_SHORT).show();
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
                //音量-
            case R.id.tv_volume_reduce:
                if (isStart) {
                    requestData("10");
                    Toast.makeText(this, " 音量- ", Toast.LENGTH_SHORT).show();
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
                //BACK
            case R.id.rl_back:

                if (isStart) {
                    requestData("3");

                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
        }

    }


    /**
     * autoRemove(false) keeps the tip up until remove is called. Each call replaces mHighLight.
     */
    public void showAddKnownTipView(final View v) {
        mHighLight = new HighLight(ProjctorActivity.this)//
                .autoRemove(false)//
                .addHighLight(v
                        , R.layout.info_add_known
                        , new OnRightPosCallback(30f)
                        , new CircleLightShape());//
        mHighLight.show();
    }

    /**
     * Same as showAddKnownTipView except that info_known is the tip layout.
     */
    public void showKnownTipView(final View v) {
        mHighLight = new HighLight(ProjctorActivity.this)//
                .autoRemove(false)//
                .addHighLight(v
                        , R.layout.info_known
                        , new OnRightPosCallback(30f)
                        , new CircleLightShape());//
        mHighLight.show();
    }

    /**
     * Call only after a show method has set mHighLight; it is null before. This advances to the
     * next highlight if one exists, otherwise it removes the tip.
     */
    public void clickKnown(View view) {
        if (mHighLight.isShowing() && mHighLight.isNext()) {
            mHighLight.next();
        } else {
            remove(null);
        }
    }

    /**
     * Called by clickKnown with null; the view argument is not read.
     */
    public void remove(View view) {
        mHighLight.remove();
    }


    /**
     * Delivered on the main thread so the TextView can be updated whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent event) {
        toolBarTitle.setText(event.getTitle());
    }
}
