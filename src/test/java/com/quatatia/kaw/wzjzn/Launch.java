/*
 * Resolves the class name, lets Robolectric take the activity through create, start and resume,
 * and runs the main looper until it is idle. It then walks the window's views depth first,
 * printing what is visible, and draws the decor view into a bitmap that it saves as a PNG.
 */
package com.quatatia.kaw.wzjzn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the activity named by -Dactivity (full name, or relative to com.quatatia.kaw.wzjzn) as
 * Android would, prints what shows and saves the screen as target/NAME.png. Not part of the
 * default test run: mvn -q test -Dtest=Launch -Dactivity=xiaomi.itdz.MainItdzActivity
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        String name = System.getProperty("activity");
        // A name starting with com. is used as it is; any other name gets the package prefix, so
        // xiaomi.itdz.MainItdzActivity becomes
        // com.quatatia.kaw.wzjzn.xiaomi.itdz.MainItdzActivity.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                name.startsWith("com.") ? name : "com.quatatia.kaw.wzjzn." + name);
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Runs whatever setup posted to the main looper, so the views that are printed and drawn
        // reflect it.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size; a width or height of zero makes
        // createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory does not already exist.
        File file = new File("target", type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the saved image.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }

    /**
     * Prints the address of each WebView, the text of each non-empty TextView, and descends into
     * other view groups; hidden views are skipped, as are views with no visible area unless they
     * are WebViews.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            // WebViews are checked before the on-screen test, so their address prints even when
            // they have no visible area yet.
            System.out.println("page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (!view.getGlobalVisibleRect(new Rect())) {
            return; // off screen, such as a pager's neighbouring pages
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
