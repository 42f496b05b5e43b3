package com.velroren.yipairamote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.zhangying.adhelper.https.ADRequestManager;
import com.by.zhangying.adhelper.https.entity.News;
import com.by.zhangying.adhelper.https.listener.OnNewsListener;
import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.ad.util.SharedPreUtils;
import com.velroren.yipairamote.db.RemoteDb;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.ir.ShadowConsumerIrManager;
import stubserver.RemoteCodeServer;

/**
 * Runs each test in a fresh app under Robolectric, with the stand-in remote-code and news server
 * started once and the app's address settings pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static RemoteCodeServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = RemoteCodeServer.start(0);
            String url = "http://localhost:" + server.getPort() + "/";
            System.setProperty("yipai.remote.server", url);
            System.setProperty("adhelper.news.server", url);
        }
    }

    /**
     * Static state outlives the app Robolectric makes for each test: drop what holds an old app.
     */
    @Before
    public void resetProcessState() throws Exception {
        setStatic(RemoteDb.class, "mRemoteDb", null);
        setStatic(EventBus.class, "defaultInstance", null);
        Constants.mac = null;
        Constants.Retype = "1";
        Constants.LOCATION = "";
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores consent and the finished guide, as after a first start. */
    protected static void consentGiven() {
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
        SharedPreUtils.getInstance().putBoolean(Constants.IS_GUIDE, true);
    }

    /** Runs the main looper, and so the answers of background requests, until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Asks for the news and waits for the answer, which comes after those of earlier news requests. */
    protected static void waitForANewsAnswer() {
        boolean[] answered = {false};
        ADRequestManager.getInstance().requestNews("top", new OnNewsListener() {
            @Override
            public void onNewsSuccess(List<News.ResultBean.Data> list) {
                answered[0] = true;
            }

            @Override
            public void onNewsFail(int status, String msg) {
                answered[0] = true;
            }
        });
        waitFor("the news", () -> answered[0]);
    }

    /** The next activity the app started, checked to be of the given class. */
    protected static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds and shows the next activity the app started. */
    protected static <T extends Activity> T openNext(Class<T> type) {
        return Robolectric.buildActivity(type, nextStarted(type)).setup().get();
    }

    /** Clicks the shown view with this id (hidden views of other pages may share it). */
    protected static void click(View root, int id) {
        View view = shown(root, id);
        assertNotNull("no shown view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View shown(View root, int id) {
        if (root.getId() == id && root.isShown())
            return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The latest dialog's views; the dialog must be shown and of this class. */
    protected static View dialog(Class<? extends Dialog> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(type, dialog.getClass());
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** A string field of the stand-in server's reply, asked directly. */
    protected static String serverResult(String pathAndQuery, String field) throws IOException {
        URL url = new URL(System.getProperty("yipai.remote.server") + pathAndQuery);
        String body = new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("\"" + field + "\":\"([^\"]*)\"").matcher(body);
        assertTrue(body, m.find());
        return m.group(1);
    }

    /** The server's code for a key id or an air conditioner's state key, its carrier field dropped. */
    protected static int[] code(String kfid, String key) throws IOException {
        String irdata = serverResult("remote/code?token=" + URLEncoder.encode(Constants.mac, "UTF-8") + "&kfid=" + kfid
                + (key.contains("-") ? "&state=" : "&key=") + key, "irdata");
        return Arrays.stream(irdata.split(",")).skip(1).mapToInt(Integer::parseInt).toArray();
    }

    /** Runs the action and checks that the next transmit, at 38 kHz, is the server's code for this key of the model. */
    protected static void assertSends(String kfid, String key, Runnable action) throws IOException {
        int before = ShadowConsumerIrManager.transmits().size();
        action.run();
        waitFor("the code of " + key, () -> ShadowConsumerIrManager.transmits().size() > before);
        ShadowConsumerIrManager.Transmit sent = ShadowConsumerIrManager.transmits().get(before);
        assertEquals(38000, sent.carrierFrequency);
        assertArrayEquals("code of " + key + " for " + kfid, code(kfid, key), sent.pattern);
    }

    /** The first view under root showing exactly this text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
