/*
 * Clicks the four tab buttons of MainActivity and checks that the pager shows the matching page
 * and that the fragment on it is resumed and has a view. It then checks that back on the main
 * screen shows an exit dialog.
 */
package com.velroren.yipairamote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.velroren.yipairamote.ui.activity.MainActivity;
import com.velroren.yipairamote.ui.dialog.ExitDialog;
import com.velroren.yipairamote.ui.fragment.ChangyongFragment;
import com.velroren.yipairamote.ui.fragment.SettingFragment;
import com.velroren.yipairamote.ui.fragment.ShouyeFragment;
import com.velroren.yipairamote.ui.fragment.ZhinengFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: the four tabs of the main screen, and back. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void eachTabShowsItsFragmentAndBackAsksToExit() {
        consentGiven();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.vp_main);
        int[] tabs = {R.id.rb_shouye, R.id.rb_changyong, R.id.rb_zhineng, R.id.rb_setting};
        Class<?>[] pages = {ShouyeFragment.class, ChangyongFragment.class, ZhinengFragment.class, SettingFragment.class};
        // Going from the last tab to the first means each click after the first moves the pager
        // away from the tab just checked.
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(main.getWindow().getDecorView(), tabs[i]);
            assertEquals(i, pager.getCurrentItem());
            // A pager keeps neighbouring pages resumed too, so the user-visible hint picks out the
            // page actually shown.
            Fragment page = main.getSupportFragmentManager().getFragments().stream()
                    .filter(Fragment::getUserVisibleHint).filter(Fragment::isResumed).findFirst().get();
            assertEquals(pages[i], page.getClass());
            assertNotNull(page.getView());
        }

        // Back does not leave at once; it shows ExitDialog.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
