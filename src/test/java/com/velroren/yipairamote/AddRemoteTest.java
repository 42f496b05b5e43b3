/*
 * Robolectric tests that walk from a tab button of MainActivity to the brand screen, pick a brand,
 * try models on MatchingActivity and check the remote that gets saved and the screen that opens.
 * The expected brands, brand ids and model ids come from stubs/server/data/brands.txt through
 * brands and models, so the tests follow that file. Each test calls tab (directly or through
 * addScreen) first, since that sets the main field the permission checks read. Constants.mac, the
 * token, is static state shared with the app: a null token makes the app fetch one before opening
 * a screen.
 */
package com.velroren.yipairamote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.velroren.yipairamote.ad.application.App;
import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.bean.HaoHan;
import com.velroren.yipairamote.db.RemoteDb;
import com.velroren.yipairamote.entity.Remote;
import com.velroren.yipairamote.https.RequestManager;
import com.velroren.yipairamote.ui.activity.AddRemoteActivity;
import com.velroren.yipairamote.ui.activity.AirActivity;
import com.velroren.yipairamote.ui.activity.BulbActivity;
import com.velroren.yipairamote.ui.activity.MainActivity;
import com.velroren.yipairamote.ui.activity.MatchingActivity;
import com.velroren.yipairamote.ui.dialog.CutDialog;
import com.velroren.yipairamote.ui.dialog.StartDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;


/** Adding a remote: the device buttons of the three tabs, the brand choice and the model matching. */
public class AddRemoteTest extends AppTestBase {

    /**
     * Set only by tab; assertAsksAndOpensNothing reads the permission request from it.
     */
    private MainActivity main;

    // ---- job 1: the device buttons of each tab ----

    @Test
    public void homeButtonsAskForPhoneStateFetchATokenOrOpenAtOnce() {
        // The steps must run in this order: assertOpensAfterTheToken requires Constants.mac to be
        // null and leaves a token, and assertOpensAtOnce requires that token.
        View tab = tab(R.id.rb_shouye);
        // Without READ_PHONE_STATE the button only asks for the permission, even when it is a
        // different button from the ones pressed later.
        assertAsksAndOpensNothing(tab, R.id.iv_air);
        grantPhoneState();
        assertOpensAfterTheToken(tab, R.id.iv_movie, 2, "电视机");
        assertOpensAtOnce(tab, R.id.iv_air, 1, "空调");
    }

    @Test
    public void commonButtonsAskForPhoneStateFetchATokenOrOpenAtOnce() {
        View tab = tab(R.id.rb_changyong);
        assertAsksAndOpensNothing(tab, R.id.iv_iptv);
        grantPhoneState();
        assertOpensAfterTheToken(tab, R.id.iv_projctor, 8, "投影仪");
        assertOpensAtOnce(tab, R.id.iv_dvd, 4, "DVD");
    }

    @Test
    public void smartButtonsAskForPhoneStateFetchATokenOrOpenAtOnce() {
        View tab = tab(R.id.rb_zhineng);
        assertAsksAndOpensNothing(tab, R.id.iv_sweep);
        grantPhoneState();
        assertOpensAfterTheToken(tab, R.id.iv_hotwater, 10, "热水器");
        assertOpensAtOnce(tab, R.id.iv_airPurge, 6, "空气净化器");
    }

    // ---- job 2: the brand choice ----

    @Test
    public void brandScreenListsTheTypesBrandsAndAListPickOpensMatching() throws IOException {
        // The sound button opens the brand screen for type 9, the type whose brands.txt lines are
        // read below.
        AddRemoteActivity add = addScreen(R.id.rb_changyong, R.id.iv_sound);
        assertEquals("选择功放品牌", text(add.getWindow().getDecorView(), R.id.tv_addremote_title));
        RecyclerView hot = add.findViewById(R.id.RecyclerView);
        // The hot grid is fixed at three brands and must include 漫步者.
        assertEquals(3, hot.getAdapter().getItemCount());
        assertNotNull(withText(hot, "漫步者"));
        List<String> names = new ArrayList<>();
        for (String[] brand : brands(9))
            names.add(brand[2]);
        ListView list = add.findViewById(R.id.listview);
        assertEquals(names.size(), list.getAdapter().getCount());
        // Removing each listed name from the file's names, with the sizes equal, proves the list
        // holds the file's brands for type 9 exactly, duplicates counted.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            assertTrue(names.remove(((HaoHan) list.getAdapter().getItem(i)).name));

        // A pick from the full list, not the hot grid, must start matching with the brand id from
        // brands.txt and close the brand screen.
        Intent matching = pick(add, "先锋", false);
        assertMatching(matching, "先锋", "908", 9);
        assertTrue(add.isFinishing());
    }

    @Test
    public void refusedBrandRequestFetchesATokenAndLoadsTheBrands() throws IOException {
        // Set before addScreen so it skips fetching a token and the brand request goes with this
        // value, which the server refuses.
        Constants.mac = "0000.00";
        AddRemoteActivity add = addScreen(R.id.rb_zhineng, R.id.iv_socket);
        assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
        assertEquals(brands(12).size(), ((ListView) add.findViewById(R.id.listview)).getAdapter().getCount());
        // The refusal must be followed by a fresh token, the one the stub server issues for this
        // device's OAID.
        assertEquals(tokenFor(App.getOaid()), Constants.mac);
    }

    @Test
    public void aBrandRequestFailingWithATokenIsRetriedOnce() throws IOException {
        String server = System.getProperty("yipai.remote.server");
        // Port 0 gives a free port, and the socket is closed when the try ends, so the server
        // address points at a port nothing listens on.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("yipai.remote.server", "http://localhost:" + closed.getLocalPort() + "/");
        }
        try {
            Constants.mac = "0000.00";
            Robolectric.buildActivity(AddRemoteActivity.class,
                    new Intent(app(), AddRemoteActivity.class).putExtra("type", 12).putExtra("title", "插座")).setup();
            // Two toasts are the first failure and the one retry; the extra second gives a third
            // attempt time to show, and the count must still be 2.
            waitFor("the retry's failure", () -> ShadowToast.shownToastCount() >= 2);
            long end = System.currentTimeMillis() + 1000;
            waitFor("a second more", () -> System.currentTimeMillis() > end);
            assertEquals(2, ShadowToast.shownToastCount());
        } finally {
            // Puts back the server address so later tests reach the stub server again.
            System.setProperty("yipai.remote.server", server);
        }
    }

    // ---- job 3: the model matching ----

    @Test
    public void airConditionerMatchingTriesEachModelAndSavesTheChosenOne() throws IOException {
        Intent intent = pick(addScreen(R.id.rb_shouye, R.id.iv_air), "美的", true);
        assertMatching(intent, "美的", "102", 1);
        List<String> models = models(1, "102");
        // The test relies on this order: the star-marked (key type 2) model first, then a key type
        // 1 model.
        assertTrue("brands.txt: 美的 lists a model of key type 2, then one of key type 1",
                models.size() == 2 && models.get(0).endsWith("*") && !models.get(1).endsWith("*"));
        MatchingActivity matching = Robolectric.buildActivity(MatchingActivity.class, intent).setup().get();
        View root = matching.getWindow().getDecorView();
        assertModel(root, models, 0);

        click(root, R.id.iv_left);
        // Going left from the first model only shows a toast; assertModel at index 0 is not
        // repeated because nothing changed.
        assertEquals("已经是第一个了", ShadowToast.getTextOfLatestToast());
        // The first model is star-marked, so its power key state ends in X; the second field is 1
        // here.
        assertSends(kfid(models, 0), "0-1-10-0-0-" + suffix(models, 0), () -> click(root, R.id.iv_Mat_power));
        // After a key is sent the response question (ll_xiangying) is shown, and switching model
        // hides it again below.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_xiangying).getVisibility());

        // Answering no asks through CutDialog before moving on; confirming moves to the next
        // model.
        click(root, R.id.btn_no);
        click(dialog(CutDialog.class), R.id.tv_yes);
        assertModel(root, models, 1);
        assertEquals(View.GONE, root.findViewById(R.id.ll_xiangying).getVisibility());
        assertSends(kfid(models, 1), "0-1-10-0-0-" + suffix(models, 1), () -> click(root, R.id.iv_Mat_power));

        click(root, R.id.iv_left);
        click(dialog(CutDialog.class), R.id.tv_yes);
        assertModel(root, models, 0);
        click(root, R.id.iv_right);
        click(dialog(CutDialog.class), R.id.tv_yes);
        assertModel(root, models, 1);
        // Past the last model comes the first again.
        click(root, R.id.iv_right);
        click(dialog(CutDialog.class), R.id.tv_yes);
        assertModel(root, models, 0);
        // Three switches confirmed before the list comes back: the second, the first, the second.
        for (int k = 0; k < 3; k++) {
            // Calls the handler and the dialog button directly, and assertModel waits for the
            // final model only.
            matching.onViewClicked(root.findViewById(R.id.iv_right));
            dialog(CutDialog.class).findViewById(R.id.tv_yes).performClick();
        }
        assertModel(root, models, 1);
        click(root, R.id.iv_right);
        click(dialog(CutDialog.class), R.id.tv_yes);
        assertModel(root, models, 0);

        click(root, R.id.btn_yes);
        click(dialog(StartDialog.class), R.id.tv_yes);
        // Confirming the model in StartDialog opens the air conditioner screen with the chosen
        // kfid and the brand name followed by the device name.
        Intent air = nextStarted(AirActivity.class);
        assertEquals(kfid(models, 0), air.getStringExtra("kfid"));
        assertEquals("美的空调", air.getStringExtra("deviceTitle"));
        assertTrue(matching.isFinishing());
        // Only the first model is saved even though both were tried.
        assertSaved(1, "102", kfid(models, 0), "美的空调");
        // The screen opened goes on with the chosen model and its key type.
        View airRoot = Robolectric.buildActivity(AirActivity.class, air).setup().get().getWindow().getDecorView();
        // The air screen's model key sends a state with 2 in the second field and keeps the same
        // key type suffix.
        assertSends(kfid(models, 0), "0-2-10-0-0-" + suffix(models, 0), () -> click(airRoot, R.id.rl_model));
    }

    @Test
    public void otherDeviceMatchingSendsKeyOneAndSavesTheRemote() throws IOException {
        MatchingActivity matching = Robolectric.buildActivity(MatchingActivity.class,
                pick(addScreen(R.id.rb_zhineng, R.id.iv_bulb), "欧普", true)).setup().get();
        View root = matching.getWindow().getDecorView();
        List<String> models = models(11, "1101");
        assertModel(root, models, 0);
        assertEquals("添加灯泡遥控器", text(root, R.id.toolBar_title));
        // Devices other than the air conditioner send the plain key 1 instead of a state string.
        assertSends(kfid(models, 0), "1", () -> click(root, R.id.iv_Mat_power));

        click(root, R.id.btn_yes);
        click(dialog(StartDialog.class), R.id.tv_yes);
        Intent bulb = nextStarted(BulbActivity.class);
        assertEquals(kfid(models, 0), bulb.getStringExtra("kfid"));
        assertEquals("欧普灯泡", bulb.getStringExtra("deviceTitle"));
        assertSaved(11, "1101", kfid(models, 0), "欧普灯泡");
    }

    @Test
    public void aMatchedFanHasNoScreenAndIsNotSaved() throws IOException {
        // The intent is built directly, so the token that addScreen would fetch has to be fetched
        // here.
        RequestManager.getInstance().requestMAC(app(), null);
        waitFor("a token", () -> Constants.mac != null);
        Intent intent = new Intent(app(), MatchingActivity.class).putExtra("name", "美的").putExtra("brandId", "501").putExtra("deviceId", 5);
        MatchingActivity matching = Robolectric.buildActivity(MatchingActivity.class, intent).setup().get();
        View root = matching.getWindow().getDecorView();
        List<String> models = models(5, "501");
        assertModel(root, models, 0);
        assertSends(kfid(models, 0), "1", () -> click(root, R.id.iv_Mat_power));
        click(root, R.id.btn_yes);
        click(dialog(StartDialog.class), R.id.tv_yes);
        // Confirming a fan model must leave the remote database empty.
        assertTrue(RemoteDb.getInstance(app()).searchAll().isEmpty());
    }

    // ---- helpers ----

    /** The main screen on this tab, after consent. */
    private View tab(int tabId) {
        // Consent is recorded before MainActivity is built.
        consentGiven();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        click(root, tabId);
        return root;
    }

    private static void grantPhoneState() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private void assertAsksAndOpensNothing(View tab, int button) {
        click(tab, button);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // The system's permission screen, and nothing of the app's.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app()).getNextStartedActivity().getAction());
        // Nothing after it, so no brand screen opened.
        assertNull(shadowOf(app()).getNextStartedActivity());
        // And no token was fetched while the permission is missing.
        assertNull(Constants.mac);
    }

    private void assertOpensAfterTheToken(View tab, int button, int type, String title) {
        assertNull(Constants.mac);
        click(tab, button);
        // peek leaves the intent in place so nextStarted below can still take it.
        waitFor("the token", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertNotNull(Constants.mac);
        assertAddRemote(nextStarted(AddRemoteActivity.class), type, title);
    }

    private void assertOpensAtOnce(View tab, int button, int type, String title) {
        assertNotNull(Constants.mac);
        click(tab, button);
        assertAddRemote(nextStarted(AddRemoteActivity.class), type, title);
    }

    private static void assertAddRemote(Intent intent, int type, String title) {
        assertEquals(type, intent.getIntExtra("type", 0));
        assertEquals(title, intent.getStringExtra("title"));
    }

    /** The brand screen a tab's button opens with the permission granted and a token, its brands loaded. */
    private AddRemoteActivity addScreen(int tabId, int button) {
        View tab = tab(tabId);
        grantPhoneState();
        // A token a test set beforehand is kept, as the refused-token test needs.
        if (Constants.mac == null) {
            RequestManager.getInstance().requestMAC(app(), null);
            waitFor("a token", () -> Constants.mac != null);
        }
        click(tab, button);
        AddRemoteActivity add = openNext(AddRemoteActivity.class);
        ListView list = add.findViewById(R.id.listview);
        // The list has no adapter until the brand request has answered.
        waitFor("the brands", () -> list.getAdapter() != null);
        return add;
    }

    /** Taps the brand in the hot grid or in the list, and returns the screen it starts. */
    private static Intent pick(AddRemoteActivity add, String brand, boolean hot) {
        if (hot) {
            View name = withText(add.findViewById(R.id.RecyclerView), brand);
            assertNotNull("no hot row " + brand, name);
            ((View) name.getParent()).performClick();
        } else {
            ListView list = add.findViewById(R.id.listview);
            int position = 0;
            // Walks the list until the name matches exactly.
            while (!brand.equals(((HaoHan) list.getAdapter().getItem(position)).name))
                position++;
            // Gives the click a row view from the adapter, with the position as the id.
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        }
        return nextStarted(MatchingActivity.class);
    }

    private static void assertMatching(Intent intent, String name, String brandId, int deviceId) throws IOException {
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(brandId, intent.getStringExtra("brandId"));
        assertEquals(deviceId, intent.getIntExtra("deviceId", 0));
        boolean listed = false;
        for (String[] brand : brands(deviceId))
            listed |= brand[1].equals(brandId) && brand[2].equals(name);
        assertTrue(name + " " + brandId + " not in brands.txt", listed);
    }

    /** Waits for the model at this index (from 0) to show as "(index + 1/count)" and for its key type. */
    private static void assertModel(View root, List<String> models, int index) {
        // For index 1 of two models this is 正在尝试遥控器型号(2/2).
        String shown = "正在尝试遥控器型号(" + (index + 1) + "/" + models.size() + ")";
        waitFor(shown, () -> text(root, R.id.tv_number).equals(shown));
        String keyType = models.get(index).endsWith("*") ? "2" : "1";
        // The app publishes the key type of the model it is trying in Constants.Retype, 2 for
        // star-marked models and 1 otherwise.
        waitFor("key type " + keyType, () -> keyType.equals(Constants.Retype));
    }

    private static String kfid(List<String> models, int index) {
        // The star only marks the key type; the kfid is the id without it, so 123* gives 123.
        return models.get(index).replace("*", "");
    }

    /** The last field of an air conditioner's state keys: X for key type 2 (marked * in brands.txt). */
    private static String suffix(List<String> models, int index) {
        // A star-marked model ends its state keys in X, any other in 0.
        return models.get(index).endsWith("*") ? "X" : "0";
    }

    private static void assertSaved(int type, String brandId, String kfid, String title) {
        List<Remote> saved = RemoteDb.getInstance(app()).searchAll();
        // Exactly one remote is saved, and its type, brand id, kfid and title must all match.
        assertEquals(1, saved.size());
        assertEquals(type, (int) saved.get(0).getType());
        assertEquals(brandId, saved.get(0).getBrandId());
        assertEquals(kfid, saved.get(0).getKfid());
        assertEquals(title, saved.get(0).getTitle());
    }

    /** The brands of a type in stubs/server/data/brands.txt: {type, brand id, name, model ids}. */
    private static List<String[]> brands(int type) throws IOException {
        List<String[]> brands = new ArrayList<>();
        // The path is relative, so the tests have to run from the module directory that holds
        // stubs.
        for (String line : Files.readAllLines(Paths.get("stubs/server/data/brands.txt"))) {
            String[] fields = line.split("\\|");
            // Only lines with exactly four pipe-separated fields whose trimmed first field is the
            // type count; the id and name fields are compared untrimmed.
            if (fields.length == 4 && fields[0].trim().equals(String.valueOf(type)))
                brands.add(fields);
        }
        return brands;
    }

    private static List<String> models(int type, String brandId) throws IOException {
        for (String[] brand : brands(type))
            if (brand[1].equals(brandId))
                return List.of(brand[3].trim().split(","));
        // A brand id missing from the file fails the test here instead of returning an empty list.
        throw new AssertionError("no brand " + brandId);
    }

    private static String tokenFor(String device) throws IOException {
        // The device id is URL-encoded into the query, and the token field of the stub server's
        // answer is returned.
        return serverResult("remote/token?device=" + URLEncoder.encode(device, "UTF-8"), "token");
    }
}
