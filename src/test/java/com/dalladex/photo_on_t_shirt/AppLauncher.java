/*
 * Builds Open with a launcher intent and polls its imagesLoaded and gridReady flags while letting
 * both real time and main-looper time pass. Once both flags are set, or after about ten seconds,
 * it draws the window's decor view into a bitmap, saves it as a PNG and prints the view tree.
 */
package com.dalladex.photo_on_t_shirt;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric, its host (see README): launches Open as the launcher does,
 * lets its downloads finish, writes target/open-screen.png and prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Open open = Robolectric.buildActivity(Open.class, launch).setup().get();
        // At most 100 rounds. The sleep gives background threads real time, and idleFor runs
        // main-looper work due within the next 100 ms. Running out of rounds does not fail the
        // test; the screen is captured as it stands.
        for (int i = 0; i < 100 && !(open.imagesLoaded && open.gridReady); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View screen = open.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // FileOutputStream creates no directories, so target must already exist under the working
        // directory.
        try (FileOutputStream out = new FileOutputStream("target/open-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Open screen (picture in target/open-screen.png):");
        print(screen, "");
    }

    private static void print(View view, String indent) {
        // Ids of zero or less, such as View.NO_ID, have no entry name to look up, so those views
        // get no name.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hidden = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        // A view with neither an id nor text prints nothing, but its children are still visited,
        // two spaces deeper per level.
        if (!name.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + name + text + hidden);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
