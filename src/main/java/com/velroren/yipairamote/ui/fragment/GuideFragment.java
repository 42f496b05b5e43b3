/*
 * One page of the guide, whose background is chosen from the int argument "type". The values 0, 1
 * and 2 select the first, second and third guide drawables, and any other value keeps the layout's
 * own background.
 */
package com.velroren.yipairamote.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velroren.yipairamote.R;

public class GuideFragment extends BaseFragment{


    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.guide_bg)
    RelativeLayout guideBg;

    Unbinder unbinder;
    /**
     * Copy of the "type" argument, read in initData.
     */
    int number;


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Arguments must be set before the fragment is shown; a Bundle without "type" gives 0, the
        // first page. This runs from BaseFragment.onViewCreated after binding, so guideBg is
        // already set.
        number = getArguments().getInt("type");
        switch (number){
            case 0:
                guideBg.setBackgroundResource(R.drawable.guide_one);
                break;
            case 1:
                guideBg.setBackgroundResource(R.drawable.guide_two);
                break;
            case 2:
                guideBg.setBackgroundResource(R.drawable.guide_three);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_guide;
    }



}
