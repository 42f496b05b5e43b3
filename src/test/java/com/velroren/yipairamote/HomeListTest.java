/*
 * Drives the home tab of MainActivity with remotes stored in RemoteDb before launch. It covers the
 * empty placeholder and the panel toggle, pinned-first ordering, tapping a row to fetch the token
 * and open the remote, the long-press sheet's pin, delete and edit, and remaking the fragment's
 * view. openHome fills the fields controller, main, shouye and home, which the tests and the
 * helpers rows, row and longPress then read. The helpers advance the looper by a fixed virtual
 * time before reading the list.
 */
package com.velroren.yipairamote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.db.RemoteDb;
import com.velroren.yipairamote.entity.Remote;
import com.velroren.yipairamote.ui.activity.AirActivity;
import com.velroren.yipairamote.ui.activity.AirPurgeActivity;
import com.velroren.yipairamote.ui.activity.MainActivity;
import com.velroren.yipairamote.ui.activity.MovieActivity;
import com.velroren.yipairamote.ui.activity.editActivity;
import com.velroren.yipairamote.ui.dialog.DeleteDialog;
import com.velroren.yipairamote.ui.dialog.LongPressDialog;
import com.velroren.yipairamote.ui.fragment.ShouyeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 1 and 2: the home list of saved remotes, opening one, and managing it by long press. */
public class HomeListTest extends AppTestBase {

    /**
     * Kept so a test can take the activity through pause, stop and destroy itself.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private Fragment shouye;
    private View home;

    @Test
    public void emptyHomeShowsThePlaceholderAndShowTogglesThePanels() {
        openHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_null).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.RecyclerView).getVisibility());

        View panels = home.findViewById(R.id.rl_hide);
        click(home, R.id.ll_show);
        // Advances the virtual clock 1000 ms so the slide animation has ended before the
        // translation is read.
        settle(1000);
        assertEquals("展开", text(home, R.id.tv_show));
        // Collapsed, the panels sit 550 pixels up, checked to half a pixel; the second click
        // brings them back to 0.
        assertEquals(-550f, panels.getTranslationY(), 0.5f);
        click(home, R.id.ll_show);
        settle(1000);
        assertEquals("收起", text(home, R.id.tv_show));
        assertEquals(0f, panels.getTranslationY(), 0.5f);
    }

    @Test
    public void savedRemotesArePinnedFirstAndATapFetchesTheTokenThenOpensTheRemote() {
        // The unpinned TV is inserted first and the pinned air conditioner second, so the order on
        // screen comes from the pin and not from insertion.
        openHome(remote(2, "客厅电视", "201", "2011", false), remote(1, "卧室空调", "101", "1011", true));
        assertEquals(View.GONE, home.findViewById(R.id.ll_null).getVisibility());
        assertEquals(Arrays.asList("卧室空调", "客厅电视"), rows());

        // resetProcessState cleared the token, so this first tap must fetch one before anything
        // opens.
        assertNull(Constants.mac);
        row("客厅电视").performClick();
        // peekNextStartedActivity leaves the intent queued, so nextStarted below still finds it.
        waitFor("the remote screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertNotNull(Constants.mac);
        Intent intent = nextStarted(MovieActivity.class);
        assertEquals("客厅电视", intent.getStringExtra("title"));
        assertEquals("201", intent.getStringExtra("brandId"));
        assertEquals("2011", intent.getStringExtra("kfid"));

        // With the token known, a tap opens at once.
        row("卧室空调").performClick();
        // A type 1 remote opens AirActivity and a type 2 one opens MovieActivity, as these two
        // taps show.
        assertEquals("1011", nextStarted(AirActivity.class).getStringExtra("kfid"));
    }

    @Test
    public void longPressPinsAndDeletes() {
        openHome(remote(2, "电视A", "201", "2011", false), remote(2, "电视B", "202", "2021", false),
                remote(2, "电视C", "203", "2031", false));

        // Pinning C moves it above A and B, which keep their insertion order, and the flag is
        // saved in the database.
        longPress("电视C", R.id.ll_top);
        assertEquals(Arrays.asList("电视C", "电视A", "电视B"), rows());
        assertTrue(stored("电视C").getIsTop());

        longPress("电视A", R.id.ll_delete);
        // Delete first asks for confirmation, and the dialog's title quotes the remote's name.
        DeleteDialog confirm = (DeleteDialog) ShadowDialog.getLatestDialog();
        View panel = confirm.getWindow().getDecorView();
        assertEquals("确定要删除'电视A'吗？", text(panel, R.id.tv_title));
        click(panel, R.id.btn_yes);
        // After yes the remote is gone both from the database and from the list.
        assertNull(stored("电视A"));
        assertEquals(Arrays.asList("电视C", "电视B"), rows());
    }

    @Test
    public void editAddsARoomAndRenamesEverywhere() {
        openHome(remote(2, "电视", "201", "2011", false));
        Intent opened = new Intent(app(), MovieActivity.class).putExtra("title", "电视").putExtra("kfid", "2011");
        // Both screens are open before the edit, so the test can check that the rename reaches
        // screens already showing the old title.
        MovieActivity movie = Robolectric.buildActivity(MovieActivity.class, opened).setup().get();
        // The purifier's screen retitles only on a rename event (type 1).
        AirPurgeActivity purifier = Robolectric.buildActivity(AirPurgeActivity.class, opened).setup().get();

        longPress("电视", R.id.ll_edit);
        editActivity edit = openNext(editActivity.class);
        View screen = edit.getWindow().getDecorView();
        assertEquals("电视", text(screen, R.id.editText));
        // Picking the bedroom room puts it before the name: 电视 becomes 卧室的电视.
        click(screen, R.id.rb_woshi);
        assertEquals("卧室的电视", text(screen, R.id.editText));
        click(screen, R.id.rl_finish);

        // Finishing stores the remote under the new name, keeps its brand id and closes the edit
        // screen.
        assertTrue(edit.isFinishing());
        assertNull(stored("电视"));
        assertEquals("201", stored("卧室的电视").getBrandId());
        assertEquals("卧室的电视", text(movie.getWindow().getDecorView(), R.id.toolBar_title));
        assertEquals("卧室的电视", text(purifier.getWindow().getDecorView(), R.id.toolBar_title));
        assertEquals(Arrays.asList("卧室的电视"), rows());
    }

    @Test
    public void theHomeTabsViewIsRemadeAndLateAnswersFindItGone() {
        openHome();
        FragmentManager fragments = main.getSupportFragmentManager();
        // Detaching destroys the fragment's view, and with it the fragment must leave the
        // EventBus.
        fragments.beginTransaction().detach(shouye).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(shouye));
        // Made again, the view asks for the news once more; the answer comes after it is gone again.
        fragments.beginTransaction().attach(shouye).commitNow();
        fragments.beginTransaction().detach(shouye).commitNow();
        waitForANewsAnswer();

        // A token that arrives after the main screen has closed opens nothing.
        fragments.beginTransaction().attach(shouye).commitNow();
        // With the permission granted, tapping iv_air starts a token request whose answer arrives
        // only after the activity is destroyed.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shouye.getView().findViewById(R.id.iv_air).performClick();
        controller.pause().stop().destroy();
        waitFor("the token", () -> Constants.mac != null);
        // The late token has been handled, yet no activity was started from it.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    private void openHome(Remote... remotes) {
        // Stored before launch, so the home list is built with them.
        for (Remote remote : remotes)
            RemoteDb.getInstance(app()).insert(remote);
        // Consent and the guide are marked done, so the launch goes straight to the tabs.
        consentGiven();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Takes the first ShouyeFragment among the attached fragments; get throws if there is
        // none.
        shouye = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ShouyeFragment).findFirst().get();
        home = shouye.getView();
    }

    /**
     * Builds a Remote with a null id; type 1 is an air conditioner and type 2 a TV here.
     */
    private static Remote remote(int type, String title, String brandId, String kfid, boolean top) {
        return new Remote(null, type, title, brandId, top, kfid);
    }

    private static Remote stored(String title) {
        // The first remote with this exact title, or null when none matches, so a deleted remote
        // reads as null.
        return RemoteDb.getInstance(app()).searchAll().stream()
                .filter(r -> r.getTitle().equals(title)).findFirst().orElse(null);
    }

    /** Lets animations and the layout pass run. */
    private static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The titles in the home list's rows, top to bottom. */
    private List<String> rows() {
        // Only laid-out children are read, so 100 ms lets the adapter's changes reach the layout
        // first.
        settle(100);
        RecyclerView list = home.findViewById(R.id.RecyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_add_list)).getText().toString());
        return titles;
    }

    private View row(String title) {
        settle(100);
        View label = withText(home.findViewById(R.id.RecyclerView), title);
        assertNotNull("no row " + title, label);
        // The label's parent is the row itself, which takes the clicks.
        return (View) label.getParent();
    }

    /** Long-presses the row and picks an action in the sheet that opens. */
    private void longPress(String title, int action) {
        row(title).performLongClick();
        // 10 ms gives the sheet time to show before it is read.
        settle(10);
        LongPressDialog sheet = (LongPressDialog) ShadowDialog.getLatestDialog();
        // The sheet's title must name the pressed row, which shows it acts on that remote.
        assertEquals(title, text(sheet.getWindow().getDecorView(), R.id.tv_title));
        click(sheet.getWindow().getDecorView(), action);
    }
}
