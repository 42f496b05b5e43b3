/*
 * Drives an air-conditioner infrared remote by turning taps on its controls into IR codes. Each
 * tap updates a set of state counters and builds a key string from them. RequestManager fetches
 * the IR data for that key, and onDataSuccess sends it through the phone's IR emitter. onCreate
 * binds the views, registers for EventBus title events and reads the brandId and kfid extras.
 * onViewClicked changes power, mode, temperature, fan speed or wind direction and keeps the labels
 * in step with the STATE_ fields. Every request carries all five states, so one tap resends the
 * whole air-conditioner setting, not just the key that changed.
 */
package com.velroren.yipairamote.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;
import com.velroren.yipairamote.R;
import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.ad.util.Logger;
import com.velroren.yipairamote.entity.RemoteData;
import com.velroren.yipairamote.https.RequestManager;
import com.velroren.yipairamote.listener.OnRemoteDataListener;
import com.velroren.yipairamote.ui.dialog.HongwaiDialog;
import com.velroren.yipairamote.ui.dialog.ShutDownDialog;
import com.velroren.yipairamote.ui.event.RemoteEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*空调的页面*/
public class AirActivity extends AppCompatActivity implements OnRemoteDataListener {

	/**
	 * IR emitter service, fetched once in onCreate and used only by onDataSuccess.
	 */
	private ConsumerIrManager Ir;
	/**
	 * Timing array most recently sent; onDataSuccess rebuilds it on every reply.
	 */
	private int[] pattern;
	@BindView(R.id.rl_power)
	RelativeLayout rlPower;
	@BindView(R.id.rl_model)
	Button rlModel;
	@BindView(R.id.toolBar_onBack)
	ImageView toolBarOnBack;
	@BindView(R.id.toolBar_title)
	TextView toolBarTitle;
	@BindView(R.id.toolBar_setting)
	ImageView toolBarSetting;
	@BindView(R.id.toolBar)
	Toolbar toolBar;
	/**
	 * Power flag that gates the mode, wind and temperature controls; while it is false those taps
	 * only show a dialog.
	 */
	private boolean isStart = true;
	/**
	 * Displayed temperature, kept between 16 and 30 by the add and reduce taps and always 16 more
	 * than STATE_T, so the default 26 matches STATE_T 10.
	 */
	private int sheshidu = 26;
	/**
	 * Mode cursor that moves in step with STATE_MODEL, so both always hold the same value from 0
	 * to 4.
	 */
	private int type_model = 1;
	/**
	 * Direction cursor that moves in step with STATE_WIND, both from 0 to 4.
	 */
	private int type_wind = 0;
	@BindView(R.id.tv_sheshidu)
	TextView tvSheshidu;
	@BindView(R.id.tv_sheshidu_default)
	TextView tv_sheshidu_default;
	@BindView(R.id.tv_windrank_status)
	TextView tvWindrank;
	@BindView(R.id.tv_modle_status)
	TextView tvModel;
	@BindView(R.id.wind_one)
	View windOne;
	@BindView(R.id.wind_two)
	View windTwo;
	@BindView(R.id.wind_three)
	View windThree;
	@BindView(R.id.iv_modle_status)
	ImageView ivModleStatus;
	@BindView(R.id.iv_wind_status)
	ImageView ivWindStatus;
	@BindView(R.id.tv_wind_status)
	TextView tvWindStatus;
	@BindView(R.id.frame_ad)
	FrameLayout frameAd;
	private int STATE_POWER = 0;//0开，1关
	private int STATE_MODEL = 1;//0-4循环
	private int STATE_T = 10;//设定温度减16
	private int STATE_WINDSPEED = 0;//0-3循环，0为自动
	private int STATE_WIND = 0;//0-4循环
	private String brand_id;//品牌id
	@BindView(R.id.tv_du)
	TextView tvDu;
	/**
	 * Remote id passed to every RequestManager call; it is null when the kfid extra is missing.
	 */
	private String mKfid;

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_air);
		// Views must be bound before initToolbar and the typeface calls below touch them.
		ButterKnife.bind(this);
		// Paired with the unregister in onDestroy; without it the bus would keep a reference to
		// this finished activity.
		EventBus.getDefault().register(this);
		Ir = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
		brand_id = getIntent().getStringExtra("brandId");
		mKfid = getIntent().getStringExtra("kfid");
		// A saved remote opened after a restart has no key type yet; requestData's X suffix reads it.
		RequestManager.getInstance().requestAnjian(mKfid);
		initToolbar();
		/*改变字体*/
		Typeface face = Typeface.createFromAsset(getAssets(), "Text.TTF");
		tvSheshidu.setTypeface(face);
		tv_sheshidu_default.setTypeface(face);
		ADHelper.getInstance().showBannerAD(this, frameAd);//显示banner
		// isStart still holds its initial true here, so a fresh screen always shows the
		// temperature.
		if (isStart) {
			tvSheshidu.setVisibility(View.VISIBLE);
		} else {
			tvSheshidu.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void initToolbar() {
		//更改toolbar背景
		toolBar.setBackgroundResource(R.color.colorWhite);
		//显示后退按钮
		toolBarOnBack.setVisibility(View.VISIBLE);
		toolBarOnBack.setImageResource(R.drawable.icon_ac_back);
		toolBarSetting.setImageResource(R.mipmap.icon_more);
		toolBarSetting.setVisibility(View.VISIBLE);
		//toolBar标题颜色
		toolBarTitle.setTextColor(Color.BLACK);
		// Uses the title extra and falls back to deviceTitle only when title is missing.
		if (getIntent().getStringExtra("title") == null) {
			toolBarTitle.setText(getIntent().getStringExtra("deviceTitle"));
		} else {
			toolBarTitle.setText(getIntent().getStringExtra("title"));
		}
		// Opens the edit screen with the title currently shown and the brand id.
		toolBarSetting.setOnClickListener(view -> {
			Intent intent = new Intent(AirActivity.this, editActivity.class);
			intent.putExtra("title", toolBarTitle.getText());
			intent.putExtra("brandId", brand_id);
			AirActivity.this.startActivity(intent);
		});
		toolBarOnBack.setOnClickListener(view -> AirActivity.this.finish());//后退
	}

	/**
	 * Builds the key as power-model-temperature-speed-wind-suffix and fetches its IR data; the
	 * reply arrives in onDataSuccess or onDataFail. With the defaults and power on the key is
	 * 0-1-10-0-0-0, or 0-1-10-0-0-X when Retype is 2.
	 */
	public void requestData() {
		// Constants.Retype must hold a decimal integer, or parseInt throws NumberFormatException.
		if (Integer.parseInt(Constants.Retype) == 2) {
			RequestManager.getInstance().
					requestData(STATE_POWER + "-" + STATE_MODEL + "-" + STATE_T + "-" + STATE_WINDSPEED + "-" + STATE_WIND + "-" + "X", mKfid, this);
		} else {
			RequestManager.getInstance().
					requestData(STATE_POWER + "-" + STATE_MODEL + "-" + STATE_T + "-" + STATE_WINDSPEED + "-" + STATE_WIND + "-" + "0", mKfid, this);
		}
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@OnClick({R.id.rl_power, R.id.rl_wind, R.id.rl_model, R.id.tv_add, R.id.tv_reduce, R.id.rl_windrank})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// Mode cycles 1, 2, 3, 4, 0 and back. Each case sets the label and icon for the value
			// it moves to: a tap from 1 gives STATE_MODEL 2 with the dehumidify label.
			case R.id.rl_model:
				if (isStart) {
					switch (type_model) {
						case 0:
							type_model++;
							tvModel.setText("模式：制冷");
							ivModleStatus.setImageResource(R.mipmap.modle_cool);
							STATE_MODEL = STATE_MODEL + 1;
							requestData();
							break;
						case 1:
							type_model++;
							STATE_MODEL = STATE_MODEL + 1;
							tvModel.setText("模式：除湿");
							ivModleStatus.setImageResource(R.mipmap.modle_chushi);
							requestData();
							break;
						case 2:
							type_model++;
							STATE_MODEL = STATE_MODEL + 1;
							tvModel.setText("模式：通风");
							ivModleStatus.setImageResource(R.mipmap.modle_tongfneg);
							requestData();
							break;
						case 3:
							type_model++;
							STATE_MODEL = STATE_MODEL + 1;
							tvModel.setText("模式：制热");
							ivModleStatus.setImageResource(R.mipmap.modle_hot);
							requestData();
							break;
						case 4:
							// Wraps from 4 to 0 by assignment rather than by increment.
							type_model = 0;
							STATE_MODEL = 0;
							tvModel.setText("模式：自动");
							ivModleStatus.setImageResource(R.mipmap.modle_zidong);
							requestData();
							break;
					}
				} else {
					new HongwaiDialog(this, "请先开启遥控器").show();
				}
				break;
			case R.id.rl_power:
				if (isStart) {
					// Turning off waits for the ShutDownDialog callback, and only then is the off
					// code sent and the temperature hidden. Turning on, in the branch below,
					// happens at once with no confirmation.
					new ShutDownDialog(this, () -> {
						STATE_POWER = 1;
						requestData();
						isStart = false;
						tvSheshidu.setVisibility(View.INVISIBLE);
						tvDu.setVisibility(View.INVISIBLE);
					}).show();
				} else {
					tvSheshidu.setVisibility(View.VISIBLE);
					tvDu.setVisibility(View.VISIBLE);
					// Power-on resends the kept mode, temperature, speed and wind together with
					// power 0.
					STATE_POWER = 0;
					requestData();
					isStart = true;
				}
				break;
			case R.id.rl_wind:
				// Direction cycles STATE_WIND from 0 to 4 with type_wind in lockstep and resets
				// both to 0 after 4.
				if (isStart) {
					switch (type_wind) {
						case 0:
							STATE_WIND = STATE_WIND + 1;
							type_wind++;
							tvWindStatus.setText("风向 中");
							ivWindStatus.setImageResource(R.mipmap.wind_saofeng);
							requestData();
							break;
						case 1:
							STATE_WIND = STATE_WIND + 1;
							type_wind++;
							tvWindStatus.setText("风向 上");
							ivWindStatus.setImageResource(R.mipmap.wind_up);
							requestData();
							break;
						case 2:
							STATE_WIND = STATE_WIND + 1;
							type_wind++;
							tvWindStatus.setText("风向 下");
							ivWindStatus.setImageResource(R.mipmap.wind_down);
							requestData();
							break;
						case 3:
							STATE_WIND = STATE_WIND + 1;
							type_wind++;
							tvWindStatus.setText("风向 上");
							ivWindStatus.setImageResource(R.mipmap.wind_up);
							requestData();
							break;
						case 4:
							STATE_WIND = 0;
							type_wind = 0;
							tvWindStatus.setText("风向 下");
							ivWindStatus.setImageResource(R.mipmap.wind_down);
							requestData();
							break;
					}
				} else {
					new HongwaiDialog(this, "请先开启遥控器").show();
				}
				break;
			case R.id.tv_add:
				if (isStart) {
					// 30 is the upper bound: a tap from 29 gives sheshidu 30 and STATE_T 14, and
					// the next tap only shows a toast and sends no request.
					if (sheshidu == 30) {
						Toast.makeText(this, "已经是最高温度了", Toast.LENGTH_SHORT).show();
					} else {
						sheshidu++;
						STATE_T = STATE_T + 1;
						// The request goes out before the label changes, but both use the new
						// value.
						requestData();
						tvSheshidu.setText(sheshidu + "");
					}
				} else {
					new HongwaiDialog(this, "请先开启遥控器").show();
				}
				break;
			case R.id.tv_reduce:
				if (isStart) {
					// 16 is the lower bound, matching STATE_T 0.
					if (sheshidu == 16) {
						Toast.makeText(this, "已经是最低温度了", Toast.LENGTH_SHORT).show();
					} else {
						sheshidu--;
						STATE_T = STATE_T - 1;
						requestData();
						tvSheshidu.setText(sheshidu + "");
					}
				} else {
					new HongwaiDialog(this, "请先开启遥控器").show();
				}
				break;
			case R.id.rl_windrank:
				// isStart does not gate fan speed, which wraps 0, 1, 2, 3, 0.
				if (STATE_WINDSPEED == 3) {
					STATE_WINDSPEED = 0;
				} else {
					STATE_WINDSPEED = STATE_WINDSPEED + 1;
				}
				initWind(STATE_WINDSPEED);
				requestData();
				break;
		}
	}

	/**
	 * 按风力等级显示风力
	 *
	 * @param i 0自动，1低，2中，3高
	 */
	public void initWind(int i) {
		// Shows as many bar views as the level and none for auto; a value outside 0 to 3 changes
		// nothing.
		switch (i) {
			case 0:
				windOne.setVisibility(View.INVISIBLE);
				windTwo.setVisibility(View.INVISIBLE);
				windThree.setVisibility(View.INVISIBLE);
				tvWindrank.setText("风力：自动");
				break;
			case 1:
				windOne.setVisibility(View.VISIBLE);
				windTwo.setVisibility(View.INVISIBLE);
				windThree.setVisibility(View.INVISIBLE);
				tvWindrank.setText("风力：低");
				break;
			case 2:
				windOne.setVisibility(View.VISIBLE);
				windTwo.setVisibility(View.VISIBLE);
				windThree.setVisibility(View.INVISIBLE);
				tvWindrank.setText("风力：中");
				break;
			case 3:
				windOne.setVisibility(View.VISIBLE);
				windTwo.setVisibility(View.VISIBLE);
				windThree.setVisibility(View.VISIBLE);
				tvWindrank.setText("风力：高");
				break;
		}
	}

	/**
	 * Runs on the main thread, so the title view can be changed directly whichever thread posts
	 * the event.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetMessage(RemoteEvent event) {
		toolBarTitle.setText(event.getTitle());
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	public void onDataSuccess(RemoteData remoteData) {
		Logger.outPut("kd", "remoteData=" + remoteData.toString());
		// irdata is a comma-separated list. Its first entry is dropped and the rest are parsed as
		// integers into the timing pattern.
		String[] dd = remoteData.getIrdata().split(",");
		List<String> list = Arrays.asList(dd);
		// Copied into an ArrayList because the Arrays.asList view has a fixed size, and calling
		// remove on it would throw UnsupportedOperationException.
		List<String> result = new ArrayList<>(list);
		result.remove(0);
		pattern = new int[result.size()];
		for (int i = 0; i < result.size(); i++) {
			// Parsing sits outside the try, so a non-numeric entry throws NumberFormatException
			// and never reaches the toast.
			pattern[i] = Integer.parseInt(result.get(i));
		}
		try {
			// Sends the pattern on a 38 kHz carrier; ConsumerIrManager reads it as alternating on
			// and off durations in microseconds. Any exception from this call is printed and
			// reported by a toast.
			Ir.transmit(38000, pattern);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "红外发射失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDataFail(int errCode, String msg) {

	}
}
