/*
 * Launches the main screen under Robolectric as on a first start, runs the main looper until the
 * news list shows, then prints the texts of the screen and of any dialog shown over it. It also
 * draws both into one PNG. start does the launching and drawing; print walks the view tree depth
 * first.
 */
package com.velroren.yipairamote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velroren.yipairamote.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Not a test: starts the app in its host. Robolectric builds the launcher, as on a first start
 * (the consent dialog over the home tab), with the stand-in server running; it prints the texts the
 * screen shows and draws it to target/app-start.png. Run: mvn test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View news = main.findViewById(R.id.ll_news);
        // waitFor runs the main looper, so the background news answer is handled; the list turning
        // visible marks the screen as filled in.
        waitFor("the news list", () -> news.getVisibility() == View.VISIBLE);
        // One more idle handles work posted while the condition was being reached, such as layout
        // passes.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        // Read after idling, so a dialog shown during startup, such as the consent dialog, is
        // found; it is null when none was shown.
        Dialog dialog = ShadowDialog.getLatestDialog();

        System.out.println("== " + main.getClass().getSimpleName());
        print(screen, "");
        // The bitmap takes the decor view's laid-out size; createBitmap throws on a width or
        // height of 0, so layout must have run by now.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== " + dialog.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView(), "");
            // The dialog is drawn on the same canvas after the screen, so it lies over it; its
            // decor is drawn from the canvas's top-left corner.
            dialog.getWindow().getDecorView().draw(canvas);
        }
        try (OutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== drawn to target/app-start.png");
    }

    private static void print(View view, String indent) {
        // A view hidden by itself or by a parent, or with no area on screen, is skipped together
        // with all of its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()))
            return;
        // A TextView with empty text prints nothing, but a ViewGroup subclass is still walked
        // below.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(indent + ((TextView) view).getText());
        // Each level down adds two spaces, so the printout shows the nesting.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
