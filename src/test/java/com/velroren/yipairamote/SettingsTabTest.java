/*
 * Opens the settings tab after consent, checks that the version label reads V1.0, then taps each
 * entry in turn. User agreement and privacy statement open yinsiActivity with their titles and flg
 * 2 and 1, and help opens IssueHelpActivity titled 帮助.
 */
package com.velroren.yipairamote;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.velroren.yipairamote.ui.activity.IssueHelpActivity;
import com.velroren.yipairamote.ui.activity.MainActivity;
import com.velroren.yipairamote.ui.activity.yinsiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 3: the settings tab shows the version and opens the agreement, the privacy statement and help. */
public class SettingsTabTest extends AppTestBase {

    @Test
    public void settingsShowTheVersionAndOpenTheirPages() {
        consentGiven();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        click(root, R.id.rb_setting);
        assertEquals("V1.0", text(root, R.id.tv_version_code));

        click(root, R.id.ll_user);
        Intent agreement = nextStarted(yinsiActivity.class);
        assertEquals("用户协议", agreement.getStringExtra("title"));
        // getIntExtra returns 0 when the extra is absent, so 2 and 1 show each entry set its own
        // flg.
        assertEquals(2, agreement.getIntExtra("flg", 0));

        click(root, R.id.ll_yinsi);
        Intent privacy = nextStarted(yinsiActivity.class);
        assertEquals("隐私声明", privacy.getStringExtra("title"));
        assertEquals(1, privacy.getIntExtra("flg", 0));

        click(root, R.id.ll_issue);
        IssueHelpActivity help = openNext(IssueHelpActivity.class);
        assertEquals("帮助", text(help.getWindow().getDecorView(), R.id.toolBar_title));
    }
}
