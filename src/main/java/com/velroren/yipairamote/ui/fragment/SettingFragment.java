/*
 * Settings screen that shows the version text from Tool.getVersionCode and three rows. The
 * user-agreement and privacy rows both open yinsiActivity and differ only in their title and flg
 * extras, 2 and 1. The issue row opens IssueHelpActivity with no extras.
 */
package com.velroren.yipairamote.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velroren.yipairamote.R;
import com.velroren.yipairamote.ad.util.Tool;
import com.velroren.yipairamote.ui.activity.IssueHelpActivity;
import com.velroren.yipairamote.ui.activity.yinsiActivity;

public class SettingFragment extends BaseFragment {


    /**
     * Second binding made in onCreateView and released after the base class releases its own.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs from BaseFragment.onViewCreated after binding, so tvVersionCode is already set
        // here.
        tvVersionCode.setText(Tool.getVersionCode(getContext()));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_setting;
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



    /**
     * Each row builds a fresh Intent; ll_user and ll_yinsi share the target activity, so flg and
     * title are the only difference between the two.
     */
    @OnClick({R.id.ll_user, R.id.ll_issue, R.id.ll_yinsi})
    public void onViewClicked(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.ll_user:
                i = new Intent(getContext(), yinsiActivity.class);
                i.putExtra("title","用户协议");
                i.putExtra("flg",2);
                startActivity(i);
                break;
            case R.id.ll_issue:
                startActivity(new Intent(getActivity(),IssueHelpActivity.class));
                break;
            case R.id.ll_yinsi:
                i = new Intent(getContext(), yinsiActivity.class);
                i.putExtra("title","隐私声明");
                i.putExtra("flg",1);
                startActivity(i);
                break;
        }
    }

}
