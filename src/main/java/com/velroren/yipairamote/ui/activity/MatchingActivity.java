/*
 * Lets the user find which infrared code set works for a device of a given type and brand by
 * trying models one at a time. onCreate fetches the model list for the "deviceId" and "brandId"
 * extras, and onXinghaoSuccess picks entry i and stores its id in mKfid. Pressing power asks the
 * server for that model's code; onDataSuccess or onOtherSuccess turns the reply into a pulse
 * pattern, transmits it and shows the yes/no panel. Switching models changes i and fetches the
 * whole list again. Confirming with yes, after a dialog and a video ad, saves a Remote and opens
 * the device's control screen with mKfid.
 */
package com.velroren.yipairamote.ui.activity;

import android.content.Intent;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.zhangying.adhelper.ADHelper;
import com.velroren.yipairamote.R;
import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.ad.util.Logger;
import com.velroren.yipairamote.db.RemoteDb;
import com.velroren.yipairamote.entity.OtherDevice;
import com.velroren.yipairamote.entity.Remote;
import com.velroren.yipairamote.entity.RemoteData;
import com.velroren.yipairamote.entity.RemoteXinghao;
import com.velroren.yipairamote.https.RequestManager;
import com.velroren.yipairamote.listener.OnOtherDeviceListener;
import com.velroren.yipairamote.listener.OnRemoteDataListener;
import com.velroren.yipairamote.listener.OnRemoteXinghaoListener;
import com.velroren.yipairamote.ui.dialog.CutDialog;
import com.velroren.yipairamote.ui.dialog.StartDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MatchingActivity extends AppCompatActivity implements OnRemoteXinghaoListener, OnRemoteDataListener,OnOtherDeviceListener {

    @BindView(R.id.toolBar_onBack)
    ImageView toolBarOnBack;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.btn_yes)
    TextView btnYes;
    @BindView(R.id.btn_no)
    TextView btnYno;
    @BindView(R.id.ll_xiangying)
    LinearLayout llXiangying;
    boolean isUp=false;
    /**
     * Id of the model currently offered. It is set only in onXinghaoSuccess, and both the power
     * request and the saved Remote read it.
     */
    private String mKfid;
    /**
     * Taken from the "brandId" extra. It is sent with every list request and stored in the saved
     * Remote.
     */
    private String brand_id;
    /**
     * Index of the model being tried. The switches only count it up or down; onXinghaoSuccess
     * wraps it into the list.
     */
    private int i=0;
    /**
     * Infrared emitter used by both success callbacks to send the received pattern.
     */
    private ConsumerIrManager Ir;

    /**
     * On/off durations of the last received code, rebuilt on each data or other-device reply.
     */
    private int[] pattern;

    /**
     * ConsumerIrManager exists from API 19 (KitKat), hence the annotation. The list request starts
     * before the toolbar is set up, and its reply arrives later through onXinghaoSuccess.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching);
        ButterKnife.bind(this);
        Ir=(ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        brand_id=getIntent().getStringExtra("brandId");
        Logger.outPut("kd","brandId="+brand_id);
        request();
        initToolbar();
    }

    /**
     * Fetches the whole model list again for the device type and brand. A missing "deviceId" extra
     * is sent as 0.
     */
    public void request(){
        RequestManager.getInstance().requestXinghao(getIntent().getIntExtra("deviceId",0),brand_id,this);
    }

    public void requestData(){
       // No model to try until the first list has arrived.
       if (mKfid==null){
           return;
       }
       // Type 1 goes through requestData and onDataSuccess. Every other type, including a missing
       // extra read as 0, goes through requestOtherDevice and onOtherSuccess.
       if (getIntent().getIntExtra("deviceId",0)==1){
            Logger.outPut("kd","mKfid="+mKfid);
           Logger.outPut("kd","Constants.Retype="+Constants.Retype);
           // The two query strings differ only in their last field, chosen by Constants.Retype.
           // Retype must parse as an integer, or parseInt throws here.
           if (Integer.parseInt(Constants.Retype)==2){
               RequestManager.getInstance().requestData("0-1-10-0-0-X",mKfid,this);
           }else {
               RequestManager.getInstance().requestData("0-1-10-0-0-0",mKfid,this);
           }
       }else {
           RequestManager.getInstance().requestOtherDevice("1",mKfid,this);
       }
    }


    /**
     * Titles exist for types 1 to 13. Any other value leaves the title from the layout.
     */
    public void initToolbar() {
        switch (getIntent().getIntExtra("deviceId", 0)) {
            case 1:
                toolBarTitle.setText("添加空调遥控器");
                break;
            case 2:
                toolBarTitle.setText("添加电视遥控器");
                break;
            case 3:
                toolBarTitle.setText("添加机顶盒遥控器");
                break;
            case 4:
                toolBarTitle.setText("添加DVD遥控器");
                break;
            case 5:
                toolBarTitle.setText("添加电风扇遥控器");
                break;
            case 6:
                toolBarTitle.setText("添加空气净化器遥控器");
                break;
            case 7:
                toolBarTitle.setText("添加IPTV遥控器");
                break;
            case 8:
                toolBarTitle.setText("添加投影仪遥控器");
                break;
            case 9:
                toolBarTitle.setText("添加音响遥控器");
                break;
            case 10:
                toolBarTitle.setText("添加热水器遥控器");
                break;
            case 11:
                toolBarTitle.setText("添加灯泡遥控器");
                break;
            case 12:
                toolBarTitle.setText("添加插座遥控器");
                break;
            case 13:
                toolBarTitle.setText("添加扫地机遥控器");
                break;
        }
        toolBarOnBack.setImageResource(R.drawable.icon_ac_back);
    }


    /**
     * The switch buttons only act inside the CutDialog's confirm callback, so cancelling leaves i
     * and mKfid unchanged.
     */
    @OnClick({R.id.toolBar_onBack, R.id.iv_left, R.id.iv_right, R.id.iv_Mat_power, R.id.btn_no, R.id.btn_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.iv_left:
                // Left is refused at index 0. Right has no upper check because onXinghaoSuccess
                // wraps the index into the list.
                if (i==0){
                    Toast.makeText(this,"已经是第一个了",Toast.LENGTH_SHORT).show();
                }else {
                    new CutDialog(this, "切换型号再试一下", new CutDialog.OnClickListener() {
                        @Override
                        public void onClick() {
                            i--;
                            request();
                        }
                    }).show();
                }

                break;
            case R.id.iv_right:
                new CutDialog(this, "切换型号再试一下", () -> {
                    i++;
                    request();
                    // Each confirmed right switch flips isUp. "No" clears it instead.
                    if (isUp==true){
                        isUp=false;
                    }else {
                        isUp=true;
                    }

                }).show();
                break;
            case R.id.iv_Mat_power:
                requestData();
                break;
            case R.id.btn_no:
                // Works like a right switch, but also hides the yes/no panel so that it reappears
                // only after the next transmission.
                new CutDialog(this, "切换型号再试一下", () -> {
                    i++;
                    request();
                    isUp=false;
                    llXiangying.setVisibility(View.GONE);
                }).show();
                break;
            case R.id.btn_yes:
                // initOnClick runs only when showVideoAD calls its callback, which in turn happens
                // only after the StartDialog is confirmed.
                new StartDialog(this, () -> {
                    ADHelper.getInstance().showVideoAD(MatchingActivity.this, () -> {
                       initOnClick();

                    });
                }).show();
                break;
        }
    }

    /**
     * Each known type sets a title made of the "name" extra plus a type word. For example, name
     * "X" with type 1 gives "X空调". It then starts that type's screen with the "kfid" and
     * "deviceTitle" extras and calls finish(). finish() only schedules the close, so the lines
     * after the switch still run and save the Remote.
     */
    public void  initOnClick(){
        Remote remote=new Remote();
        // Type 5 and unknown types have no screen: nothing is saved for them.
        switch (getIntent().getIntExtra("deviceId", 0)) {
            case 1:
                remote.setTitle(getIntent().getStringExtra("name") + "空调");
                Intent intent1=new Intent(this, AirActivity.class);
                intent1.putExtra("kfid",mKfid);
                intent1.putExtra("deviceTitle",getIntent().getStringExtra("name") + "空调");
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                finish();
                break;
            case 2:
                remote.setTitle(getIntent().getStringExtra("name") + "电视");
                Intent intent2=new Intent(this, MovieActivity.class);
                intent2.putExtra("kfid",mKfid);
                intent2.putExtra("deviceTitle",getIntent().getStringExtra("name") + "电视");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                finish();
                break;
            case 3:
                remote.setTitle(getIntent().getStringExtra("name") + "机顶盒");
                Intent intent3=new Intent(this, STBActivity.class);
                intent3.putExtra("kfid",mKfid);
                intent3.putExtra("deviceTitle",getIntent().getStringExtra("name") + "机顶盒");
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent3);
                finish();
                break;
            case 4:
                remote.setTitle(getIntent().getStringExtra("name") + "DVD");
                Intent intent4=new Intent(this, DVDActivity.class);
                intent4.putExtra("kfid",mKfid);
                intent4.putExtra("deviceTitle",getIntent().getStringExtra("name") + "DVD");
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent4);
                finish();
                break;
            case 6:
                remote.setTitle(getIntent().getStringExtra("name") + "空气净化器");
                Intent intent6=new Intent(this, AirPurgeActivity.class);
                intent6.putExtra("kfid",mKfid);
                intent6.putExtra("deviceTitle",getIntent().getStringExtra("name") + "空气净化器");
                intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent6);
                finish();
                break;
            case 7:
                remote.setTitle(getIntent().getStringExtra("name") + "IPTV");
                Intent intent7=new Intent(this, IPTVActivity.class);
                intent7.putExtra("kfid",mKfid);
                intent7.putExtra("deviceTitle",getIntent().getStringExtra("name") + "IPTV");
                intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent7);
                finish();
                break;
            case 8:
                remote.setTitle(getIntent().getStringExtra("name") + "投影仪");
                Intent intent8=new Intent(this, ProjctorActivity.class);
                intent8.putExtra("kfid",mKfid);
                intent8.putExtra("deviceTitle",getIntent().getStringExtra("name") + "投影仪");
                intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent8);
                finish();
                break;
            case 9:
                remote.setTitle(getIntent().getStringExtra("name") + "功放");
                Intent intent9=new Intent(this, SoundActivity.class);
                intent9.putExtra("kfid",mKfid);
                intent9.putExtra("deviceTitle",getIntent().getStringExtra("name") + "功放");
                intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent9);
                finish();
                break;
            case 10:
                remote.setTitle(getIntent().getStringExtra("name") + "热水器");
                Intent intent10=new Intent(this, HotWaterActivity.class);
                intent10.putExtra("kfid",mKfid);
                intent10.putExtra("deviceTitle",getIntent().getStringExtra("name") + "热水器");
                intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent10);
                finish();
                break;
            case 11:
                remote.setTitle(getIntent().getStringExtra("name") + "灯泡");
                Intent intent11=new Intent(this, BulbActivity.class);
                intent11.putExtra("kfid",mKfid);
                intent11.putExtra("deviceTitle",getIntent().getStringExtra("name") + "灯泡");
                intent11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent11);
                finish();
                break;
            case 12:
                remote.setTitle(getIntent().getStringExtra("name") + "插座");
                Intent intent12=new Intent(this, SocketActivity.class);
                intent12.putExtra("kfid",mKfid);
                intent12.putExtra("deviceTitle",getIntent().getStringExtra("name") + "插座");
                intent12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent12);
                finish();
                break;
            case 13:
                remote.setTitle(getIntent().getStringExtra("name") + "扫地机器人");
                Intent intent13=new Intent(this, SweepActivity.class);
                intent13.putExtra("kfid",mKfid);
                intent13.putExtra("deviceTitle",getIntent().getStringExtra("name") + "扫地机器人");
                intent13.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent13);
                finish();
                break;
            default:
                return;
        }
        // The type is stored as the raw deviceId, together with brand_id and the chosen mKfid.
        remote.setType(getIntent().getIntExtra("deviceId",0));
        remote.setBrandId(brand_id);
        remote.setKfid(mKfid);
        RemoteDb.getInstance(MatchingActivity.this).insert(remote);
    }


    @Override
    public void onXinghaoSuccess(List<RemoteXinghao> list) {
        // Wraps past the end, for example i=12 with 12 models gives i=0, and i=13 (two switches
        // confirmed before the list came back) gives 1. An empty list leaves i as it is.
        if (i>=list.size() && list.size()>0){
            i=i%list.size();
        }
       if (list.size()>0){

           // The counter is shown only when the "title" extra is absent. For example, i=0 with 12
           // models shows (1/12).
           if (getIntent().getStringExtra("title") == null){
               tvNumber.setText("正在尝试遥控器型号" + "(" + (i + 1) + "/" + list.size() + ")");
           }
           // mKfid changes here, not when a button is pressed. Pressing power before the new list
           // arrives still sends the previous model's code.
           mKfid=list.get(i).getId();
           RequestManager.getInstance().requestAnjian(mKfid);
       }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onDataSuccess(RemoteData remoteData) {
        // Splits irdata on commas, drops the first field and parses the rest. For example,
        // "X,9000,4500,560" gives the pattern {9000,4500,560}. Every remaining field must be a
        // decimal integer, or parseInt throws outside the try. transmit reads the array as
        // alternating on/off durations in microseconds.
        List<String> fieldList= Arrays.asList(remoteData.getIrdata().split(","));
        List<String> numbersList=new ArrayList<>(fieldList);
        numbersList.remove(0);
        pattern=new int[numbersList.size()];
        // This loop's i is local and shadows the model index field, which stays untouched.
        for(int i=0;i<numbersList.size();i++){
            pattern[i]=Integer.parseInt(numbersList.get(i));
        }
        try {
            // Sends at a 38 kHz carrier. A failure, including a null Ir, is shown, and the yes/no
            // panel is not: there was nothing to react to.
            Ir.transmit(38000,pattern);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this,"红外发射失败",Toast.LENGTH_SHORT).show();
            return;
        }
        llXiangying.setVisibility(View.VISIBLE);
    }

    /**
     * Any failure of the type 1 code request shows the same network toast. status and msg are not
     * used.
     */
    @Override
    public void onDataFail(int status, String msg) {
        Toast.makeText(this,"请检查网络连接",Toast.LENGTH_SHORT).show();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onOtherSuccess(OtherDevice device) {

        List<String> fieldList= Arrays.asList(device.getIrdata().split(","));
        List<String> numbersList=new ArrayList<>(fieldList);
        numbersList.remove(0);
        pattern=new int[numbersList.size()];
        for(int i=0;i<numbersList.size();i++){
            pattern[i]=Integer.parseInt(numbersList.get(i));
        }
        try {
            Ir.transmit(38000,pattern);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this,"红外发射失败",Toast.LENGTH_SHORT).show();
            return;
        }
        llXiangying.setVisibility(View.VISIBLE);
    }

    /**
     * A failed request for another device type shows nothing, and the panel keeps its current
     * visibility.
     */
    @Override
    public void onOtherFail(int status, String msg) {
    }

    /**
     * A failed list request leaves i, mKfid and the counter as they were. i keeps its switched
     * value and is wrapped on the next successful reply.
     */
    @Override
    public void onXinghaoFail(int status, String msg) {
    }
}
