/*
 * Drives an infrared remote screen in which every button and round-menu item maps to a string key.
 * requestData sends that key and the kfid extra through RequestManager, and the comma-separated
 * irdata in the reply becomes an int pattern transmitted through the ConsumerIrManager. isStart is
 * a local on/off flag, toggled only by the power button, that gates every other key; while it is
 * false those keys show a prompt instead of sending a request. The toolbar title comes from intent
 * extras and can later be replaced by RemoteEvent posts on EventBus. HighLight tip overlays can be
 * shown, stepped through by clickKnown, or removed.
 */
package com.velroren.yipairamote.ui.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnRightPosCallback;
import zhy.com.highlight.shape.CircleLightShape;

public class SoundActivity extends AppCompatActivity implements OnOtherDeviceListener {
    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar_setting)
    ImageView toolBarSetting;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolBar_ll)
    LinearLayout toolBarLl;
    @BindView(R.id.rl_power)
    RelativeLayout rlPower;
    @BindView(R.id.rl_jingyin)
    RelativeLayout rlJingyin;
    @BindView(R.id.rl_model)
    RelativeLayout rlXinhao;
    @BindView(R.id.frame_ad)
    FrameLayout frameAd;
    @BindView(R.id.roundView)
    RoundMenuView roundView;
    /**
     * Read once from the kfid intent extra and sent along with every key request.
     */
    private String mKfid;
    private ConsumerIrManager Ir;
    /**
     * Rebuilt on each successful reply from every field after the first.
     */
    private int[] pattern;

    private String brandId;
    /**
     * Starts true, so keys work before power is ever pressed; only the power case in onViewClicked
     * changes it.
     */
    private boolean isStart = true;
    /**
     * Replaced by each show method and null until one of them has run.
     */
    private HighLight mHighLight;

    private boolean isJingyin = false;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound);
        // Binding must follow setContentView so the views can be found; initToolbar and
        // initRoundView below depend on the bound fields.
        ButterKnife.bind(this);
        // Registering requires this class to have a @Subscribe method, which is onGetMessage; the
        // matching unregister in onDestroy stops delivery once the activity is destroyed.
        EventBus.getDefault().register(this);
        Ir = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        // Only forwarded to editActivity from the settings icon; requests never use it.
        brandId = getIntent().getStringExtra("brandId");
        mKfid = getIntent().getStringExtra("kfid");

        initToolbar();

        initRoundView();

        //初始化广告
        ADHelper.getInstance().showBannerAD(this, frameAd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void requestData(String key) {
        // Passes this activity as the listener, so replies arrive in onOtherSuccess or
        // onOtherFail; every key from every control goes through this one call.
        RequestManager.getInstance().requestOtherDevice(key, mKfid, this);
    }

    public void initToolbar() {
        toolBar.setBackgroundResource(R.color.fun_bg);
        toolBarOnBack.setVisibility(View.VISIBLE);
        toolBarOnBack.setImageResource(R.drawable.icon_ac_back);
        toolBarSetting.setImageResource(R.mipmap.icon_more);
        toolBarSetting.setVisibility(View.VISIBLE);
        // The title extra takes precedence; deviceTitle is shown only when title is absent.
        if (getIntent().getStringExtra("title") == null) {
            toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
        } else {
            toolBarTitle.setText(getIntent().getStringExtra("title"));
        }
        toolBarSetting.setOnClickListener(view -> {
            Intent intent = new Intent(this, editActivity.class);
            // Sends the text currently shown, which a RemoteEvent may already have replaced,
            // rather than the original extra.
            intent.putExtra("title", toolBarTitle.getText());
            intent.putExtra("brandId", brandId);
            startActivity(intent);
        });
        toolBarOnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void initRoundView() {
        RoundMenuView.RoundMenu roundMenu1 = new RoundMenuView.RoundMenu();
        roundMenu1.selectSolidColor = R.color.gray;

        roundMenu1.strokeColor = R.color.gray;
        Drawable drawable = getResources().getDrawable(R.drawable.icon_right);
        // The cast throws ClassCastException if icon_right is not a bitmap drawable; this one
        // bitmap is shared by all four outer items.
        Bitmap iconBitmap = ((BitmapDrawable) drawable).getBitmap();

        roundMenu1.icon = iconBitmap;
        // Each outer item sends its own key only while isStart is true: 5 here, then 6, 4 and 7
        // for the next three items.
        roundMenu1.onClickListener = view -> {
            if (isStart) {
                requestData("5");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };

        RoundMenuView.RoundMenu roundMenu2 = new RoundMenuView.RoundMenu();
        roundMenu2.selectSolidColor = R.color.gray;
        roundMenu2.strokeColor = R.color.gray;
        roundMenu2.icon = iconBitmap;
        roundMenu2.onClickListener = view -> {
            if (isStart) {
                requestData("6");
            } else {
                // This is the only round item that shows the prompt in a HongwaiDialog instead of
                // a toast.
                new HongwaiDialog(this, "请先开启遥控器").show();
            }
        };

        RoundMenuView.RoundMenu roundMenu5 = new RoundMenuView.RoundMenu();
        roundMenu5.selectSolidColor = R.color.gray;

        roundMenu5.strokeColor = R.color.gray;

        roundMenu5.icon = iconBitmap;

        roundMenu5.onClickListener = view -> {
            if (isStart) {
                requestData("4");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };

        RoundMenuView.RoundMenu roundMenu6 = new RoundMenuView.RoundMenu();
        roundMenu6.selectSolidColor = R.color.gray;

        roundMenu6.strokeColor = R.color.gray;

        roundMenu6.icon = iconBitmap;


        roundMenu6.onClickListener = view -> {
            if (isStart) {
                requestData("7");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        };
        // RoundMenuView receives the items in the order they are added here (1, 2, 5, 6), not in
        // the order their variable names suggest.
        roundView.addRoundMenu(roundMenu1);
        roundView.addRoundMenu(roundMenu2);
        roundView.addRoundMenu(roundMenu5);
        roundView.addRoundMenu(roundMenu6);

        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_ok);
        Bitmap bitmap = ((BitmapDrawable) drawable1).getBitmap();
        // The centre item sends key 8 under the same isStart check as the outer items.
        roundView.setCoreMenu(0, Color.parseColor("#dee8f3"), 0, 1, 0.43, bitmap, view -> {
            if (isStart) {
                requestData("8");
            } else {
                Toast.makeText(this, "请先开启遥控器", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.rl_power, R.id.rl_jingyin, R.id.rl_model, R.id.tv_add, R.id.tv_reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_power:
                if (isStart) {
                    // Switching off goes through ShutDownDialog, and isStart becomes false only
                    // when its callback runs; the flag changes as soon as the request is sent, not
                    // after the transmit succeeds.
                    new ShutDownDialog(this, () -> {
                        requestData("1");
                        isStart = false;
                    }).show();
                } else {
                    // Switching on needs no confirmation: the same key 1 is sent and the flag is
                    // set to true immediately.
                    requestData("1");
                    isStart = true;
                }

                break;
            case R.id.rl_jingyin:
                if (isStart) {
                        requestData("3");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
                }
                break;
            case R.id.rl_model:
                if (isStart) {
                    requestData("2");
                } else {
                    new HongwaiDialog(this, "请先开启遥控器").show();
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
        }
    }

    //添加指南箭头
    public void showAddKnownTipView(View view) {
        // autoRemove(false) keeps the overlay up until clickKnown or remove dismisses it; the tip
        // layout is placed to the right of the view with an offset of 30, around a circular
        // highlight.
        mHighLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(view, R.layout.info_add_known,
                        new OnRightPosCallback(30), new CircleLightShape());
        mHighLight.show();
    }

    //指南箭头
    public void showKnownTipView(View view) {
        mHighLight = new HighLight(this)
                .autoRemove(false)
                .addHighLight(view, R.layout.info_known,
                        new OnRightPosCallback(30), new CircleLightShape());
        mHighLight.show();
    }

    /**
     * Needs one of the show methods to have run first, since mHighLight is only assigned there.
     * Advances while further highlights remain, otherwise removes the overlay.
     */
    public void clickKnown(View view) {
        if (mHighLight.isShowing() && mHighLight.isNext()) {
            mHighLight.next();
        } else {
            remove(null);
        }

    }

    public void remove(View view) {
        // The view argument is ignored, which is why clickKnown can pass null; calling this before
        // either show method throws NullPointerException because mHighLight is still null.
        mHighLight.remove();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(RemoteEvent event) {
        // ThreadMode.MAIN delivers the event on the UI thread, so the TextView can be updated
        // directly whichever thread posted it.
        toolBarTitle.setText(event.getTitle());
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onOtherSuccess(OtherDevice message) {
        String data = message.getIrdata();
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before the
        // first field is removed. For example, "f,900,450,560" gives the pattern {900, 450, 560},
        // and an empty string splits to one empty field, which leaves an empty pattern.
        List<String> myList = Arrays.asList(data.split(","));
        List<String>  mDatas = new ArrayList<>(myList);
        mDatas.remove(0);
        pattern = new int[mDatas.size()];
        for (int i = 0; i < mDatas.size(); i++) {
            // parseInt throws NumberFormatException on any non-integer field, and this loop runs
            // before the try block, so that failure is neither caught nor shown in a toast.
            pattern[i] = Integer.parseInt(mDatas.get(i));
        }

        try {
            // The carrier is always 38000 Hz, whatever the dropped first field held. Pattern
            // values are alternating on/off durations in microseconds. Failures are printed and
            // shown.
            Ir.transmit(38000, pattern);
        } catch (Exception pe) {
            pe.printStackTrace();
            Toast.makeText(this, "红外发射失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onOtherFail(int code, String msg) {

    }

}
