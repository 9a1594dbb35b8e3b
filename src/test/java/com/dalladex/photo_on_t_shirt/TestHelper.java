/*
 * Provides a polling wait for work split between background threads and Robolectric's paused main
 * looper, and a writer of solid photos under the file name these screens read.
 */
package com.dalladex.photo_on_t_shirt;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for the app's background work and makes the photos the tests hand it. */
final class TestHelper {

    /** Lets background tasks and the main looper run until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(Duration.ofMillis(100), condition);
    }

    /** The same, moving the main looper's clock on by step each tenth of a second. */
    static void waitFor(Duration step, BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so one that already holds costs no wait.
        // Looper time moves on by 100 times step in all, for example 10 seconds for the default
        // step.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
        // Checked once more after the last round, so a condition that became true during it still
        // passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Writes an opaque width x height photo as dir/temp_img.png. */
    static File writePhoto(File dir, int width, int height) throws IOException {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Color.rgb sets alpha to 255, so every pixel is opaque, which the crop tests' alpha
        // checks depend on.
        photo.eraseColor(Color.rgb(200, 60, 40));
        // Any earlier temp_img.png in dir is overwritten.
        File file = new File(dir, "temp_img.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
