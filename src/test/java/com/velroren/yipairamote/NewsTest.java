/*
 * Checks the home tab's news panel against the news file the server reads. With the date gate
 * passed, the rows show the titles and authors of the top items, and a tapped row loads its
 * article page. With the gate date set to today, the panel stays hidden. home stores consent and
 * builds MainActivity, and both tests rely on waitFor to run the news answer on the main looper.
 */
package com.velroren.yipairamote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.velroren.yipairamote.ad.util.Constants;
import com.velroren.yipairamote.ad.util.Tool;
import com.velroren.yipairamote.ui.activity.MainActivity;
import com.velroren.yipairamote.ui.activity.NewsWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The news of the home tab. */
public class NewsTest extends AppTestBase {

    /** On a phone's screen: the default one of 470dp leaves the news panel no room for rows. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void homeShowsTheServersNewsAndARowOpensItsPage() throws IOException {
        // The gate must already be open with the default date, or no rows would ever appear.
        assertTrue(Tool.isDatePass());
        MainActivity main = home();
        View panel = main.findViewById(R.id.ll_news);
        RecyclerView rows = main.findViewById(R.id.re_news);
        // More than one child shows that rows are laid out, not just that the panel is visible.
        waitFor("the news rows", () -> panel.isShown() && rows.getChildCount() > 1);

        // news.txt: type|title|author, an item's id being its line among the items, from 1.
        List<String[]> items = new ArrayList<>();
        // The path is relative to the working directory; comment lines and blank lines are not
        // items.
        for (String line : Files.readAllLines(Paths.get("stubs/server/data/news.txt")))
            if (!line.isEmpty() && !line.startsWith("#"))
                items.add(line.split("\\|"));
        List<String[]> top = new ArrayList<>();
        for (String[] item : items)
            if (item[0].equals("top"))
                top.add(item);
        // The adapter holds every top item, but only the children on screen are compared below.
        assertEquals(top.size(), rows.getAdapter().getItemCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A child's index need not equal its adapter position, so the item is looked up by
            // position.
            String[] item = top.get(rows.getChildAdapterPosition(row));
            assertEquals(item[1], text(row, R.id.tv_news_title));
            assertEquals(item[2], text(row, R.id.tv_author_name));
        }

        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_news).performClick();
        NewsWebActivity page = openNext(NewsWebActivity.class);
        WebView web = page.findViewById(R.id.webView);
        // The expected address counts among all items, not just top ones: if the second top item
        // is the fifth line of items, it is news/article/5.html.
        assertEquals(System.getProperty("adhelper.news.server") + "news/article/" + (items.indexOf(top.get(1)) + 1) + ".html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void noNewsUntilTheDateHasPassed() {
        String ymd = Constants.YMD;
        // Today's date in M/d/yyyy makes isDatePass false; finally restores the old value so later
        // tests see the default.
        Constants.YMD = new SimpleDateFormat("M/d/yyyy", Locale.US).format(new Date());
        try {
            assertFalse(Tool.isDatePass());
            View panel = home().findViewById(R.id.ll_news);
            // A news request made now is answered after one the home tab would have made.
            waitForANewsAnswer();
            // Checked after a later news answer, so the home tab's own answer has been handled and
            // left the panel hidden.
            assertEquals(View.GONE, panel.getVisibility());
        } finally {
            Constants.YMD = ymd;
        }
    }

    private static MainActivity home() {
        consentGiven();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
