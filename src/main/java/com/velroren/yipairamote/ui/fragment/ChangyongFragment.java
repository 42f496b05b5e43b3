/*
 * Offers five device buttons that lead to AddRemoteActivity, each with its own type and title
 * extras. A tap records the button in number and checks runtime permissions through isPermission.
 * It then opens the screen at once when Constants.mac is set, or asks RequestManager for it, and
 * onMacSuccess resumes the same tap from number. The set-top-box button goes through initLocation,
 * which starts an AMap location request and opens the screen only after a fix stores the city in
 * Constants.LOCATION. When permissions are missing, the tap only asks for them, with request code
 * 1.
 */
package com.velroren.yipairamote.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.velroren.yipairamote.R;
import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.https.OnMacListener;
import com.velroren.yipairamote.https.RequestManager;
import com.velroren.yipairamote.ui.activity.AddRemoteActivity;

public class ChangyongFragment extends BaseFragment implements OnMacListener {


    /**
     * Second binding on the same fragment, made after the base class inflates the layout, and
     * released here after the base class releases its own.
     */
    Unbinder unbinder;
    /**
     * Marks the button last tapped, which isPermission checks for and onMacSuccess resumes: 1 type
     * 4, 2 location then type 3, 3 type 9, 4 type 7, 5 type 8. It stays 0 until the first tap.
     */
    private int number;
    /**
     * Created on the first location request and reused after that; it stays null until the
     * set-top-box path runs, which is why onDestroy checks it.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationListener mLocationListener;

    /**
     * BaseFragment inflates the layout from getContentId; the binding here is what attaches the
     * click listeners to the five buttons.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_changyong;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Else the client could answer a fragment that has left its activity.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }


    /**
     * All five cases follow one pattern: record number, check permissions, then open at once,
     * fetch the MAC, or ask for permissions. Example: tapping IPTV with phone state granted and
     * Constants.mac null sets number to 4 and requests the MAC, and onMacSuccess later opens type
     * 7.
     */
    @OnClick({R.id.iv_dvd, R.id.iv_jidinghe, R.id.iv_sound, R.id.iv_iptv, R.id.iv_projctor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dvd:
                // Set before isPermission, because a 2 left over from an earlier tap would also
                // demand location.
                number=1;
                if (isPermission()) {
                    if (Constants.mac!=null){
                        Intent i=new Intent(getActivity(), AddRemoteActivity.class);
                        i.putExtra("type",4);
                        i.putExtra("title","DVD");
                        startActivity(i);
                    }else {
                        // Without a MAC the tap pauses here, and onMacSuccess picks it up from
                        // number.
                        RequestManager.getInstance().requestMAC(getContext(), this);
                    }
                } else {
                    // Only phone state is asked for, under request code 1, which all five buttons
                    // share.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }
                break;
            case R.id.iv_jidinghe:
                // Set first: isPermission then asks for the location permission too.
                number=2;
                if (isPermission()) {
                    if (Constants.mac!=null){
                        // The set-top box needs the city, so the screen opens from the location
                        // listener instead of here.
                        initLocation();
                    }else {
                        RequestManager.getInstance().requestMAC(getContext(), this);
                    }
                } else {
                    // Both permissions are asked for, matching the two that isPermission checks
                    // when number is 2.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION }, 1);
                }
                break;
            case R.id.iv_sound:
                number=3;
                if (isPermission()) {
                    if (Constants.mac!=null){
                        Intent o=new Intent(getActivity(), AddRemoteActivity.class);
                        o.putExtra("type",9);
                        o.putExtra("title","功放");
                        startActivity(o);
                    }else {
                        RequestManager.getInstance().requestMAC(getContext(), this);
                    }
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }

                break;
            case R.id.iv_iptv:
                number=4;
                if (isPermission()) {
                    if (Constants.mac!=null){
                        Intent o=new Intent(getActivity(), AddRemoteActivity.class);
                        o.putExtra("type",7);
                        o.putExtra("title","IPTV");
                        startActivity(o);
                    }else {
                        RequestManager.getInstance().requestMAC(getContext(), this);
                    }
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }


                break;
            case R.id.iv_projctor:
                number=5;
                if (isPermission()) {
                    if (Constants.mac!=null){
                        Intent o=new Intent(getActivity(), AddRemoteActivity.class);
                        o.putExtra("type",8);
                        o.putExtra("title","投影仪");
                        startActivity(o);
                    }else {
                        RequestManager.getInstance().requestMAC(getContext(), this);
                    }
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }


                break;
        }
    }


    /**
     * Builds a new listener on each call, and the client on the first. On a fix with error code 0,
     * the city goes into Constants.LOCATION and AddRemoteActivity opens with type 3.
     */
    private void initLocation() {
        // Runs on each fix the client delivers; a null location is ignored and leaves the client
        // running.
        mLocationListener = location -> {
            if (null != location){
                // One answer a tap: later fixes must not open the screen again.
                mLocationClient.stopLocation();
                // Any other code shows a retry toast and logs the code and info. The screen does
                // not open and the client stays stopped, so only a new tap restarts it.
                if(location.getErrorCode() == 0){
                    Constants.LOCATION=location.getCity();
                    Intent o=new Intent(getActivity(), AddRemoteActivity.class);
                    o.putExtra("type",3);
                    o.putExtra("title","机顶盒");
                    startActivity(o);


                }else{
                    Toast.makeText(getContext(),"位置请求失败，请重试",Toast.LENGTH_SHORT).show();
                    Log.e("kd", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }



            }
        };

          // A fresh option object is built on every call and applied below, so no setting carries
          // over from an earlier call.
          AMapLocationClientOption option = new AMapLocationClientOption();

        // The client outlives single taps; only the first call creates it.
        if (null == mLocationClient) {
            mLocationClient = new AMapLocationClient(getContext());
        }
        // Swapping in the new listener means only the latest one answers fixes.
        mLocationClient.setLocationListener(mLocationListener);
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 1000*60 = 60000 ms, one fix per minute while the client runs; the listener stops it at
        // the first.
        option.setInterval(1000*60);
        // Address data is requested because the listener reads the city from the fix.
        option.setNeedAddress(true);
        //可选，设置是否允许模拟位置
        option.setMockEnable(false);
        //可选，设置定位请求超时时间
        option.setHttpTimeOut(20000);
        //可选，设置是否使用缓存定位
        option.setLocationCacheEnable(false);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            //先停止再重新开始定位
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }




    }

    /**
     * Returns true below API 23, where permissions are granted at install. From API 23 it needs
     * READ_PHONE_STATE, and also ACCESS_FINE_LOCATION when number is 2. Example: with number 2,
     * phone state granted and location denied, it returns false, so onViewClicked asks for both.
     */
    public boolean isPermission() {
        boolean yes = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  // 如果 API level 是大于等于 23(Android 6.0) 时
            // 判断是否具有权限
            if (number!=2){
                if (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
                    yes = true;
                }
            }else {
                if (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(getContext(),Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED){
                        yes = true;
                    }
                }
            }
        } else { // 如果 API level 是小于 23 时
            yes = true;
        }
        return yes;
    }

    /**
     * Finishes the tap recorded in number. Cases 1, 3, 4 and 5 open the same type and title as
     * onViewClicked, and case 2 starts the location request. With number still 0, no case matches
     * and nothing opens.
     */
    @Override
    public void onMacSuccess() {
        // The token may arrive after the fragment has left its activity: nothing to open then.
        if (getActivity() == null) {
            return;
        }
        // Built once before the switch; case 2 leaves it unused.
        Intent o=new Intent(getActivity(), AddRemoteActivity.class);
        switch (number){
            case 1:

                o.putExtra("type",4);
                o.putExtra("title","DVD");
                startActivity(o);
                break;
            case 2:
                initLocation();
                break;
            case 3:
                o.putExtra("type",9);
                o.putExtra("title","功放");
                startActivity(o);
                break;
            case 4:
                o.putExtra("type",7);
                o.putExtra("title","IPTV");
                startActivity(o);
                break;

            case 5:
                o.putExtra("type",8);
                o.putExtra("title","投影仪");
                startActivity(o);
                break;
        }
    }
}
