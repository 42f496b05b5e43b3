/*
 * Opens each remote screen for a model with a token, clicks its keys and checks through the IR
 * shadow's recorded transmits that each sends the server's code for that key. Screens that are off
 * send nothing. assertSends compares each transmit with the code asked of the server directly.
 * assertSendsNothing uses a later request's answer as the point by which nothing may have been
 * sent. screen fetches the token once per test, and code needs it to ask for codes. Air
 * conditioner states are six dash-separated fields.
 */
package com.velroren.yipairamote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.entity.RemotePinpai;
import com.velroren.yipairamote.https.RequestManager;
import com.velroren.yipairamote.listener.OnRemotePinpaiListener;
import com.velroren.yipairamote.ui.activity.AirActivity;
import com.velroren.yipairamote.ui.activity.AirPurgeActivity;
import com.velroren.yipairamote.ui.activity.BulbActivity;
import com.velroren.yipairamote.ui.activity.DVDActivity;
import com.velroren.yipairamote.ui.activity.HotWaterActivity;
import com.velroren.yipairamote.ui.activity.IPTVActivity;
import com.velroren.yipairamote.ui.activity.MovieActivity;
import com.velroren.yipairamote.ui.activity.ProjctorActivity;
import com.velroren.yipairamote.ui.activity.STBActivity;
import com.velroren.yipairamote.ui.activity.SocketActivity;
import com.velroren.yipairamote.ui.activity.SoundActivity;
import com.velroren.yipairamote.ui.activity.SweepActivity;
import com.velroren.yipairamote.ui.dialog.HongwaiDialog;
import com.velroren.yipairamote.ui.dialog.JianpanDialog;
import com.velroren.yipairamote.ui.dialog.ShutDownDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import stubs.ir.ShadowConsumerIrManager;

/** The remote screens: each key sends the server's code for its key id or, on the air conditioner, the whole state. */
public class RemoteScreensTest extends AppTestBase {

    /** The air conditioner 格力 1011 of key type 1 (state keys end in 0). */
    private static final String AIR = "1011";

    @Test
    public void airConditionerSendsItsWholeStateOnEveryKey() throws IOException {
        AirActivity air = screen(AirActivity.class, AIR).get();
        View root = air.getWindow().getDecorView();
        TextView degrees = air.findViewById(R.id.tv_sheshidu);
        // The degree text uses its own typeface, not the plain TextView default.
        assertNotEquals(new TextView(air).getTypeface(), degrees.getTypeface());
        // The temperature field is degrees minus 16: 26 gives 10, 30 gives 14 and 16 gives 0, as
        // the loops below trace.
        assertEquals("26", degrees.getText().toString());

        // power-mode-temperature offset-speed-wind-suffix; each field cycles and keeps the others.
        for (int mode : new int[]{2, 3, 4, 0, 1, 2})
            assertSends(AIR, "0-" + mode + "-10-0-0-0", () -> click(root, R.id.rl_model));
        assertEquals("模式：除湿", text(root, R.id.tv_modle_status));
        for (int wind : new int[]{1, 2, 3, 4, 0, 1})
            assertSends(AIR, "0-2-10-0-" + wind + "-0", () -> click(root, R.id.rl_wind));
        // Speed wraps from 3 to 0 and ends at 1, shown as 低.
        for (int speed : new int[]{1, 2, 3, 0, 1})
            assertSends(AIR, "0-2-10-" + speed + "-1-0", () -> click(root, R.id.rl_windrank));
        assertEquals("风力：低", text(root, R.id.tv_windrank_status));

        for (int t = 11; t <= 14; t++)
            assertSends(AIR, "0-2-" + t + "-1-1-0", () -> click(root, R.id.tv_add));
        // At field 14, which is 30 degrees, another click sends nothing and only toasts.
        assertSendsNothing(() -> click(root, R.id.tv_add));
        assertEquals("已经是最高温度了", ShadowToast.getTextOfLatestToast());
        assertEquals("30", degrees.getText().toString());
        for (int t = 13; t >= 0; t--)
            assertSends(AIR, "0-2-" + t + "-1-1-0", () -> click(root, R.id.tv_reduce));
        assertSendsNothing(() -> click(root, R.id.tv_reduce));
        assertEquals("已经是最低温度了", ShadowToast.getTextOfLatestToast());
        assertEquals("16", degrees.getText().toString());

        click(root, R.id.rl_power);
        View confirm = dialog(ShutDownDialog.class);
        // Confirming power off sends the state with power field 1 and the rest unchanged, and the
        // degrees are hidden.
        assertSends(AIR, "1-2-0-1-1-0", () -> click(confirm, R.id.tv_yes));
        assertEquals(View.INVISIBLE, degrees.getVisibility());
        // rl_windrank is left out: AirActivity lets it send while off.
        for (int key : new int[]{R.id.rl_model, R.id.rl_wind, R.id.tv_add, R.id.tv_reduce})
            assertSendsNothing(() -> {
                // Each blocked key shows the notice, which is dismissed so the next key can be
                // clicked.
                click(root, key);
                View notice = dialog(HongwaiDialog.class);
                assertEquals("请先开启遥控器", text(notice, R.id.tv_title));
                click(notice, R.id.tv_yes);
            });
        // On again at once, with the state it had.
        assertSends(AIR, "0-2-0-1-1-0", () -> click(root, R.id.rl_power));
        assertEquals(View.VISIBLE, degrees.getVisibility());
    }

    @Test
    public void savedAirConditionerOfKeyTypeTwoEndsItsStateWithX() throws IOException {
        AirActivity air = screen(AirActivity.class, "1012").get();
        // The key type comes in while the screen loads, and resetProcessState had set it to 1, so
        // the test waits until it becomes 2.
        waitFor("the model's key type", () -> "2".equals(Constants.Retype));
        assertSends("1012", "0-2-10-0-0-X", () -> click(air.getWindow().getDecorView(), R.id.rl_model));
    }

    /** Each screen, the kfid of its first model in brands.txt, a key and its id, the power codes off and on, the keypad's first key id (0: none). */
    private static final Object[][] SCREENS = {
            {MovieActivity.class, "2011", R.id.rl_av, "3", "1", "1", 16},
            {STBActivity.class, "3011", R.id.rl_model, "6", "1", "1", 15},
            {DVDActivity.class, "4011", R.id.rl_play, "10", "1", "1", 0},
            {AirPurgeActivity.class, "6011", R.id.rl_model, "4", "1", "1", 0},
            {IPTVActivity.class, "7011", R.id.rl_main, "11", "1", "1", 0},
            {ProjctorActivity.class, "8011", R.id.rl_back, "3", "1", "1", 0},
            {SoundActivity.class, "9011", R.id.rl_model, "2", "1", "1", 0},
            {HotWaterActivity.class, "10011", R.id.rl_model, "2", "1", "1", 0},
            {BulbActivity.class, "11011", R.id.rl_1, "1", "3", "2", 0},
            {SocketActivity.class, "12011", R.id.btn_model, "10", "3", "2", 0},
            {SweepActivity.class, "13011", R.id.rl_model, "10", "2", "1", 0},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void otherScreensSendTheirKeysPowerOffOnlyAfterConfirmingAndNothingWhileOff() throws IOException {
        // Each row is one screen: built, tried and destroyed before the next.
        for (Object[] row : SCREENS) {
            String kfid = (String) row[1];
            int key = (int) row[2];
            int keypad = (int) row[6];
            ActivityController<? extends Activity> screen = screen((Class<? extends Activity>) row[0], kfid);
            View root = screen.get().getWindow().getDecorView();
            assertSends(kfid, (String) row[3], () -> click(root, key));
            // The keypad's 3 sends the first id plus 2 and its 0 the first id plus 9: for
            // MovieActivity, 16 gives 18 and 25.
            if (keypad > 0) {
                click(root, R.id.rl_123);
                View pad = dialog(JianpanDialog.class);
                // The label 3's parent is the clickable key.
                assertSends(kfid, String.valueOf(keypad + 2), () -> ((View) withText(pad, "3").getParent()).performClick());
                assertSends(kfid, String.valueOf(keypad + 9), () -> click(pad, R.id.btn_0));
            }

            // Cancelling the power-off dialog sends nothing.
            assertSendsNothing(() -> {
                click(root, R.id.rl_power);
                click(dialog(ShutDownDialog.class), R.id.tv_no);
            });
            int before = sent();
            click(root, R.id.rl_power);
            click(dialog(ShutDownDialog.class), R.id.tv_yes);
            int[] off = code(kfid, (String) row[4]);
            // Power off may send more than one code, so the off code is looked for among all
            // transmits since the click, not only the next one.
            waitFor(row[0] + " power off", () -> sentSince(before).stream().anyMatch(t -> Arrays.equals(off, t.pattern)));
            assertSendsNothing(() -> {
                click(root, key);
                // While off, the key only shows the notice.
                assertEquals("请先开启遥控器", text(dialog(HongwaiDialog.class), R.id.tv_title));
            });
            // Power on sends the on code at once, with no dialog.
            assertSends(kfid, (String) row[5], () -> click(root, R.id.rl_power));
            // Destroying the screen must take it off the EventBus.
            assertFalse(row[0] + " left on the bus", EventBus.getDefault().isRegistered(screen.destroy().get()));
        }
    }

    // ---- helpers ----

    /** The screen of a saved remote of this model, with a token. */
    private static <T extends Activity> ActivityController<T> screen(Class<T> type, String kfid) {
        // resetProcessState cleared the token before the test, so it is fetched once here and
        // reused by later screens in the same test.
        if (Constants.mac == null) {
            RequestManager.getInstance().requestMAC(app(), null);
            waitFor("a token", () -> Constants.mac != null);
        }
        Intent intent = new Intent(app(), type).putExtra("kfid", kfid).putExtra("deviceTitle", "遥控器");
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static int sent() {
        return ShadowConsumerIrManager.transmits().size();
    }

    private static List<ShadowConsumerIrManager.Transmit> sentSince(int count) {
        List<ShadowConsumerIrManager.Transmit> all = ShadowConsumerIrManager.transmits();
        // A view on the recorded list from count on; waitFor calls sentSince on each poll, so new
        // transmits are seen.
        return all.subList(count, all.size());
    }

    /** Runs the action, then a request of the app's, and checks that nothing was sent before its answer. */
    private static void assertSendsNothing(Runnable action) {
        int before = sent();
        action.run();
        boolean[] answered = {false};
        // Brand list request of type 1, used only as a marker: success and failure both count as
        // answered.
        RequestManager.getInstance().requestPinpai(1, new OnRemotePinpaiListener() {
            @Override
            public void onPinpaiSuccess(List<RemotePinpai> list) {
                answered[0] = true;
            }

            @Override
            public void onPinpaiFail(int code, String msg) {
                answered[0] = true;
            }
        });
        waitFor("a later answer", () -> answered[0]);
        // The count after the answer must equal the count before the action.
        assertEquals("transmits", before, sent());
    }
}
