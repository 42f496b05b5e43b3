/*
 * Shows a three-page introduction in a ViewPager and, from the last page, leaves it for
 * MainActivity. Three GuideFragment pages get their index as the "type" argument. The text, icon
 * and arrow views belong to the activity: onPageSelected rewrites them and onPageScrolled fades
 * them during a swipe. The shared currentPage field tells the next arrow where to go, and the
 * start button stores Constants.IS_GUIDE before closing the guide.
 */
package com.velroren.yipairamote.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velroren.yipairamote.R;
import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.ad.util.SharedPreUtils;
import com.velroren.yipairamote.ui.adapter.ViewPagerAdapter;
import com.velroren.yipairamote.ui.fragment.GuideFragment;

import java.util.ArrayList;

/**
 * 介绍页
 */
public class GuidePagerActivity extends AppCompatActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.icon_guide)
    ImageView iconGuide;
    @BindView(R.id.iv_pre)
    ImageView ivPre;

    /**
     * Starts at 0 to match the first page shown after setAdapter; after that only onPageSelected
     * updates it.
     */
    private int currentPage = 0;

    private ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_pager);

        ButterKnife.bind(this);

        // Must run before initWidget, which hands this list to the adapter.
        initFragmentList();
        initWidget();
    }

    private void initFragmentList() {
        for (int i = 0; i < 3; i++) {
            GuideFragment fragment = new GuideFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its index 0, 1 or 2 under "type", so one fragment class can show
            // all three pages.
            bundle.putInt("type", i);
            fragment.setArguments(bundle);
            mFragmentArrayList.add(fragment);
        }
    }

    private void initWidget() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragmentList(mFragmentArrayList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // v is the swipe offset from page i, running from 0 toward 1. At v = 0.3 alpha is
                // 0.8; past 0.5 all three views are set fully transparent, so the old text is
                // hidden before onPageSelected swaps in the next page's text.
                float alpha = (float) (1.1 - v);
                tvOne.setAlpha(alpha);
                tvTwo.setAlpha(alpha);
                iconGuide.setAlpha(alpha);
                if (v > 0.5) {
                    tvOne.setAlpha(0);
                    tvTwo.setAlpha(0);
                    iconGuide.setAlpha(0);
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Each case sets the labels, arrow images and icon for its page. Only page 2 hides
                // both arrows and shows the start button, and pages 0 and 1 restore the arrows
                // when the user swipes back.
                switch (i) {
                    case 0:
                        currentPage = 0;
                        tvOne.setText(R.string.guide_one);
                        tvTwo.setText(R.string.guide_one_data);
                        ivNext.setImageResource(R.drawable.next_one);
                        ivNext.setVisibility(View.VISIBLE);
                        ivStart.setVisibility(View.INVISIBLE);
                        ivPre.setImageResource(R.drawable.guide_pre_one);
                        ivPre.setVisibility(View.VISIBLE);
                        iconGuide.setImageResource(R.drawable.icon_guide_one);
                        break;
                    case 1:
                        currentPage = 1;
                        tvOne.setText(R.string.guide_two);
                        tvTwo.setText(R.string.guide_two_data);
                        ivNext.setImageResource(R.drawable.next_two);
                        ivNext.setVisibility(View.VISIBLE);
                        ivStart.setVisibility(View.INVISIBLE);
                        ivPre.setImageResource(R.drawable.guide_pre_two);
                        iconGuide.setImageResource(R.drawable.icon_guide_two);
                        ivPre.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        currentPage = 2;
                        tvOne.setText(R.string.guide_three);
                        tvTwo.setText(R.string.guide_three_data);
                        ivNext.setVisibility(View.INVISIBLE);
                        ivStart.setVisibility(View.VISIBLE);
                        ivPre.setVisibility(View.INVISIBLE);
                        iconGuide.setImageResource(R.drawable.icon_guide_three);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.iv_next, R.id.iv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                // Moves one page forward from page 0 or 1. On page 2 the next arrow is invisible,
                // and the default case does nothing.
                switch (currentPage) {
                    case 0:
                        viewPager.setCurrentItem(1);
                        break;
                    case 1:
                        viewPager.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.iv_start:
                // Sets Constants.IS_GUIDE to true before opening MainActivity. The guide then
                // closes, so back does not return to it.
                SharedPreUtils.getInstance().putBoolean(Constants.IS_GUIDE,true);
                startActivity(new Intent(GuidePagerActivity.this, MainActivity.class));
                finish();
                break;
            default:
                break;

        }
    }
}
