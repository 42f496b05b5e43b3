/*
 * Shows device icons (water heater, light bulb, robot vacuum, air purifier, socket) and opens
 * AddRemoteActivity with a device type code and a title for the tapped one. A tap first checks the
 * phone-state permission; without it the fragment asks for it and opens nothing. With permission,
 * if Constants.mac is already set the screen opens at once. Otherwise the tapped device is
 * remembered in number and RequestManager.requestMAC is called, and onMacSuccess later opens the
 * screen for the remembered device. The view binding made in onCreateView is released in
 * onDestroyView.
 */
package com.velroren.yipairamote.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velroren.yipairamote.R;
import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.https.OnMacListener;
import com.velroren.yipairamote.https.RequestManager;
import com.velroren.yipairamote.ui.activity.AddRemoteActivity;

public class ZhinengFragment extends BaseFragment implements OnMacListener {

    /**
     * Device waiting on a MAC request: 1 robot vacuum, 2 water heater, 3 air purifier, 4 bulb, 5
     * socket. It stays 0 until the first request, and onMacSuccess opens nothing for 0. Each tap
     * overwrites it, so only the latest pending device is opened.
     */
    private int number;

    @Override
    public int getContentId() {
        return R.layout.fragment_zhineng;
    }


    Unbinder unbinder;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view the base class just inflated; the Unbinder is kept for
        // onDestroyView.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the click listeners so the destroyed view can no longer call back into this
        // fragment.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_hotwater, R.id.iv_airPurge, R.id.iv_sweep, R.id.iv_bulb, R.id.iv_socket})
    public void onViewClicked(View view) {
        // Every case makes the same three-way choice; the "type" codes are water heater 10, bulb
        // 11, socket 12, robot vacuum 13, air purifier 6.
        switch (view.getId()) {
            case R.id.iv_hotwater://热水器
                if (isPermission()){
                    // A non-null Constants.mac counts as the MAC already fetched. For example, a
                    // first bulb tap with mac null sets number to 4 and requests it, and
                    // onMacSuccess case 4 then opens type 11.
                    if (Constants.mac!=null) {
                        Intent intent = new Intent(getActivity(), AddRemoteActivity.class);
                        intent.putExtra("type", 10);
                        intent.putExtra("title", "热水器");
                        startActivity(intent);
                    }else {
                        // This value must match the onMacSuccess case that opens the same type and
                        // title as this branch.
                        number=2;
                        RequestManager.getInstance().requestMAC(getContext(), this);
                    }

                }else {
                    // Request code 1; this call opens no screen, so a later tap repeats the
                    // permission check.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }



                break;
            case R.id.iv_bulb://灯泡
                if (isPermission()) {
                    if (Constants.mac!=null) {
                        Intent intent = new Intent(getActivity(), AddRemoteActivity.class);
                        intent.putExtra("type", 11);
                        intent.putExtra("title", "灯泡");
                        startActivity(intent);
                    }else {
                        number=4;
                        RequestManager.getInstance().requestMAC(getContext(), this);
                    }
                }else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }
                break;
            case R.id.iv_sweep://扫地机器人
                if (isPermission()) {
                    if (Constants.mac!=null) {

                        Intent intent = new Intent(getActivity(), AddRemoteActivity.class);
                        intent.putExtra("type", 13);
                        intent.putExtra("title", "扫地机器人");
                        startActivity(intent);


                  }else {
                    number=1;
                    RequestManager.getInstance().requestMAC(getContext(), this);
                }
                }else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }


                break;
            case R.id.iv_airPurge://空气净化器
                if (isPermission()) {
                    if (Constants.mac!=null) {
                        Intent intent = new Intent(getActivity(), AddRemoteActivity.class);
                        intent.putExtra("type", 6);
                        intent.putExtra("title", "空气净化器");
                        startActivity(intent);
                    }else {
                        number=3;
                        RequestManager.getInstance().requestMAC(getContext(), this);
                    }

                }else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }
                break;
            case R.id.iv_socket://插座
                if (isPermission()) {
                    if (Constants.mac!=null) {
                        Intent intent = new Intent(getActivity(), AddRemoteActivity.class);
                        intent.putExtra("type", 12);
                        intent.putExtra("title", "插座");
                        startActivity(intent);
                    }else {
                        number=5;
                        RequestManager.getInstance().requestMAC(getContext(), this);
                    }

                }else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                }
                break;
        }
    }
    /**
     * From API 23 (M) on, this checks the runtime grant for READ_PHONE_STATE; older versions grant
     * manifest permissions at install, so it returns true there.
     */
    public boolean isPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED;//权限已被授予
        } else {  //6.0才用动态权限
            return true;
        }
    }
    @Override
    public void onMacSuccess() {
        // The token may arrive after the fragment has left its activity: nothing to open then.
        if (getActivity() == null) {
            return;
        }
        // Each case's type and title must stay in step with the matching branch of onViewClicked.
        // Otherwise a tap that needed a MAC lookup would open a different screen from a tap that
        // did not.
        Intent intent;
        // Any value other than 1 to 5, such as the initial 0, matches no case and opens nothing.
        switch (number){
            case 1:

                intent = new Intent(getActivity(), AddRemoteActivity.class);
                intent.putExtra("type", 13);
                intent.putExtra("title", "扫地机器人");
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(getActivity(), AddRemoteActivity.class);
                intent.putExtra("type", 10);
                intent.putExtra("title", "热水器");
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(getActivity(), AddRemoteActivity.class);
                intent.putExtra("type", 6);
                intent.putExtra("title", "空气净化器");
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(getActivity(), AddRemoteActivity.class);
                intent.putExtra("type", 11);
                intent.putExtra("title", "灯泡");
                startActivity(intent);
                break;
            case 5:
                intent = new Intent(getActivity(), AddRemoteActivity.class);
                intent.putExtra("type", 12);
                intent.putExtra("title", "插座");
                startActivity(intent);
                break;
        }
    }
}
