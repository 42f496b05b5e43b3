package com.velroren.yipairamote.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velroren.yipairamote.R;
import com.velroren.yipairamote.ad.dialog.UserPolicyDialog;
import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.ad.util.SharedPreUtils;
import com.velroren.yipairamote.ui.adapter.ViewPagerAdapter;
import com.velroren.yipairamote.ui.dialog.ExitDialog;
import com.velroren.yipairamote.ui.fragment.ChangyongFragment;
import com.velroren.yipairamote.ui.fragment.SettingFragment;
import com.velroren.yipairamote.ui.fragment.ShouyeFragment;
import com.velroren.yipairamote.ui.fragment.ZhinengFragment;

import java.util.ArrayList;

/**
 * The launcher: hosts the four tabs behind the tab bar. Until consent is stored it shows
 * UserPolicyDialog; after consent, a start without the guide flag goes on to GuidePagerActivity.
 */
public class MainActivity extends AppCompatActivity implements UserPolicyDialog.OnDialogDismissListener {

    private ViewPager vpMain;
    private RadioGroup rgTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        vpMain = findViewById(R.id.vp_main);
        rgTab = findViewById(R.id.rg_tab);

        // Page i belongs to the i-th button of the tab bar.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new ShouyeFragment());
        fragments.add(new ChangyongFragment());
        fragments.add(new ZhinengFragment());
        fragments.add(new SettingFragment());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragmentList(fragments);
        vpMain.setAdapter(adapter);
        // The tabs keep their views.
        vpMain.setOffscreenPageLimit(fragments.size() - 1);
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                ((RadioButton) rgTab.getChildAt(i)).setChecked(true);
            }
        });
        rgTab.setOnCheckedChangeListener((group, checkedId) ->
                vpMain.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false));

        if (SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false)) {
            displayAd();
        } else {
            new UserPolicyDialog(this, this).show();
        }
    }

    /**
     * Runs once consent is given: the guide comes first until it has been finished once. The guide's
     * start button opens a new MainActivity, so this one closes.
     */
    @Override
    public void displayAd() {
        if (!SharedPreUtils.getInstance().getBoolean(Constants.IS_GUIDE, false)) {
            startActivity(new Intent(this, GuidePagerActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        new ExitDialog(this).show();
    }
}
