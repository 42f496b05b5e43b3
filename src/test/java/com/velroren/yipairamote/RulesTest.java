/*
 * Checks four rules that sit under the app's screens. The remote table keeps one row per title and
 * saves edits, and Tool.isDatePass turns true only once the day in Constants.YMD has passed. The
 * brand list sorts by pinyin, shows a letter header on the first row of each letter, and jumps
 * when the index bar is touched. Each part of the round pad sends its own infrared key. Touches
 * are built by touch and dispatched straight to a view, and sent keys are read back from the
 * recorded transmits by keyOf.
 */
package com.velroren.yipairamote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.ad.util.Tool;
import com.velroren.yipairamote.db.RemoteDb;
import com.velroren.yipairamote.entity.Remote;
import com.velroren.yipairamote.https.RequestManager;
import com.velroren.yipairamote.ui.activity.AddRemoteActivity;
import com.velroren.yipairamote.ui.activity.MainActivity;
import com.velroren.yipairamote.ui.activity.MovieActivity;
import com.velroren.yipairamote.view.QuickIndexBar;
import com.velroren.yipairamote.view.RoundMenuView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubs.ir.ShadowConsumerIrManager;

/** Job 4: the rules under the jobs: the database, the date switch, the brand index and the round pad. */
public class RulesTest extends AppTestBase {

    @Test
    public void databaseSkipsARepeatedTitleUpdatesAndDeletes() {
        RemoteDb db = RemoteDb.getInstance(app());
        db.insert(new Remote(null, 2, "电视", "201", false, "2011"));
        db.insert(new Remote(null, 1, "电视", "101", false, "1011"));
        List<Remote> all = db.searchAll();
        // A single row with brand id 201 means the second insert with the same title was skipped
        // and the first row kept, not overwritten.
        assertEquals(1, all.size());
        assertEquals("201", all.get(0).getBrandId());

        Remote saved = all.get(0);
        saved.setTitle("客厅电视");
        saved.setIsTop(true);
        // update writes the new title and top flag onto the saved row; reading back through
        // searchAll proves they were stored, and the untouched kfid 2011 shows the rest of the row
        // came through.
        db.update(saved);
        Remote reread = db.searchAll().get(0);
        assertEquals("客厅电视", reread.getTitle());
        assertTrue(reread.getIsTop());
        assertEquals("2011", reread.getKfid());

        // Deleting the reread object removes the only row, so the table ends empty.
        db.delete(reread);
        assertTrue(db.searchAll().isEmpty());
    }

    @Test
    public void dateSwitchTurnsOnOnlyAfterTheDay() {
        // Constants.YMD is shared static state, so its value is saved here and restored in the
        // finally block even when an assertion fails, keeping later tests on the original day.
        String ymd = Constants.YMD;
        try {
            Constants.YMD = "12/31/2019";
            assertTrue(Tool.isDatePass());
            // Today, in the same M/d/yyyy form as the other values with US digits, must not count
            // as passed; with 12/31/2019 true and 1/2/2199 false, the switch turns on only after
            // the day.
            Constants.YMD = new SimpleDateFormat("M/d/yyyy", Locale.US).format(new Date());
            assertFalse(Tool.isDatePass());
            Constants.YMD = "1/2/2199";
            assertFalse(Tool.isDatePass());
        } finally {
            Constants.YMD = ymd;
        }
    }

    @Test
    public void brandsAreInPinyinOrderAndTheIndexBarJumpsToALetter() {
        consentGiven();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With consent given, the main screen sets up without the consent dialog; tapping iv_movie
        // then opens the brand screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getWindow().getDecorView(), R.id.iv_movie);
        waitFor("the brand screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        AddRemoteActivity brands = openNext(AddRemoteActivity.class);
        ListView list = brands.findViewById(R.id.listview);
        waitFor("the brands", () -> list.getAdapter() != null);

        List<String> names = new ArrayList<>();
        StringBuilder headers = new StringBuilder();
        // Each row is built fresh with no recycled view; it adds its name, plus its letter header
        // when visible or a dash when not.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(text(row, R.id.tv_name));
            TextView letter = row.findViewById(R.id.tv_letter);
            headers.append(letter.getVisibility() == View.VISIBLE ? letter.getText() : "-");
        }
        assertEquals(Arrays.asList("长虹", "创维", "东芝", "飞利浦", "海信", "康佳", "乐视", "LG", "三星",
                "索尼", "TCL", "小米", "夏普", "熊猫"), names);
        // Trace: 长虹 shows C and 创维 a dash, then D, F, H, K, 乐视 L with LG a dash, 三星 S with 索尼 a
        // dash, TCL T, 小米 X with 夏普 and 熊猫 dashes: 14 marks for 14 rows, so only the first row of
        // each letter has a header, and Latin names such as LG and TCL fall in by their first
        // letter.
        assertEquals("C-DFHKL-S-TX--", headers.toString());

        QuickIndexBar bar = brands.findViewById(R.id.quickindexbar);
        View hint = brands.findViewById(R.id.tv_hint);
        // The bar's height is taken as 26 equal letter bands; 7.5/26 is the middle of the eighth
        // band, which the hint must name H.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * 7.5f / 26);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("H", ((TextView) hint).getText().toString());
        // Running the main looper for 100 ms lets the jump take effect; position 4 is 海信, the
        // first H row in the list above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(4, list.getFirstVisiblePosition());
        // A letter without brands leaves the list where it is.
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, bar.getHeight() * 0.5f / 26);
        assertEquals("A", ((TextView) hint).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(4, list.getFirstVisiblePosition());
        // Lifting the finger hides the hint again.
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() * 0.5f / 26);
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void roundPadSendsTheKeyOfTheTappedPart() {
        // A token is fetched and awaited on Constants.mac before the remote screen is built.
        RequestManager.getInstance().requestMAC(app(), null);
        waitFor("the token", () -> Constants.mac != null);
        Intent intent = new Intent(app(), MovieActivity.class).putExtra("title", "电视").putExtra("kfid", "2071");
        MovieActivity movie = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        RoundMenuView pad = movie.findViewById(R.id.roundView);
        // c is the centre along the width and r half the shorter side; r above zero shows the pad
        // is laid out, and a height centre within half a pixel of c lets c serve as both centre x
        // and centre y.
        float c = pad.getWidth() / 2f, r = Math.min(pad.getWidth(), pad.getHeight()) / 2f;
        assertTrue(r > 0);
        assertEquals(c, pad.getHeight() / 2f, 0.5f);

        // Down on one part and up on another is no tap; then up 11, down 12, left 13, right 14, OK 15.
        touch(pad, MotionEvent.ACTION_DOWN, c, c - 0.8f * r);
        touch(pad, MotionEvent.ACTION_UP, c + 0.8f * r, c);
        // Points 0.8r from the centre straight up, down, left and right hit the four arrows, and a
        // point 5 px off centre hits OK.
        float[][] taps = {{c, c - 0.8f * r}, {c, c + 0.8f * r}, {c - 0.8f * r, c}, {c + 0.8f * r, c}, {c + 5, c - 5}};
        for (int i = 0; i < taps.length; i++) {
            touch(pad, MotionEvent.ACTION_DOWN, taps[i][0], taps[i][1]);
            touch(pad, MotionEvent.ACTION_UP, taps[i][0], taps[i][1]);
            // The lambda needs an effectively final copy of the count, and waiting for each
            // transmit before the next tap keeps keys in tap order; had the mismatched down and up
            // sent anything, six keys would be recorded and the check below would fail.
            int sent = i + 1;
            waitFor("tap " + sent, () -> ShadowConsumerIrManager.transmits().size() >= sent);
        }
        List<Integer> keys = new ArrayList<>();
        for (ShadowConsumerIrManager.Transmit transmit : ShadowConsumerIrManager.transmits())
            keys.add(keyOf(transmit.pattern));
        assertEquals(Arrays.asList(11, 12, 13, 14, 15), keys);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; the event goes through the view's own
        // dispatch as a real touch would, and is recycled afterwards.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The key id of an NEC pattern: the third byte, LSB first, a long space being a 1. */
    private static int keyOf(int[] pattern) {
        assertNotNull(pattern);
        int key = 0;
        // The pattern opens with the leader mark and space, then a mark and a space per bit, so
        // bit n's space sits at 3 + 2n and the third byte is bits 16 to 23; any space over 1000
        // counts as long. For key 11, binary 00001011, bits 0, 1 and 3 have long spaces.
        for (int bit = 0; bit < 8; bit++)
            if (pattern[3 + 2 * (16 + bit)] > 1000)
                key |= 1 << bit;
        return key;
    }
}
