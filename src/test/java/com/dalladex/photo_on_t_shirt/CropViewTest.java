/*
 * Runs CropView on a 200 x 100 photo saved where ChooseOption leaves it. The helpers launch the
 * screen with a folder path and category, replay a traced circle as touch events on the
 * FreeCropView, press Done and advance the main looper. Each test then checks what the screen
 * shows, saves, returns or starts. FreeCropView's constructor clears its static trace, so each
 * launch begins with an empty one.
 */
package com.dalladex.photo_on_t_shirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CropViewTest {
    private File folder;

    /** A 200 x 100 photo where ChooseOption leaves it. */
    @Before
    public void writePhoto() throws Exception {
        // This is the folder name ChooseOption uses, taken from the application context, so
        // CropView finds temp_img.png there.
        folder = RuntimeEnvironment.getApplication().getDir("Photo T-shirt Maker", Context.MODE_PRIVATE);
        TestHelper.writePhoto(folder, 200, 100);
    }

    /**
     * The tests expect cat_no 1 to make Done return a result and finish, and cat_no 2 to start
     * T_Shirt_EditorScreen.
     */
    private static CropView launch(String folder, int category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropView.class)
                .putExtra("image_Uri", folder).putExtra("cat_no", category);
        return Robolectric.buildActivity(CropView.class, intent).setup().get();
    }

    /** Traces `count` points round a circle of radius 50 about (160, 80), from its top through `degrees`. */
    private static void trace(CropView crop, int count, double degrees) {
        // Events are dispatched to the FreeCropView itself, so the x and y given are in its own
        // coordinates.
        View view = ((ViewGroup) crop.findViewById(R.id.crop_it)).getChildAt(0);
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < count; i++) {
            // The angle runs from -90 degrees, the top point (160, 30), to -90 + degrees in count
            // - 1 equal steps. With 40 points over 330 degrees each step is about 8.5 degrees, and
            // the last point lands near (135, 37), about 26 pixels from the start.
            double angle = Math.toRadians(-90 + degrees * i / (count - 1));
            // The first event is a down, the last an up and the rest moves; count below 2 leaves
            // the step undefined.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == count - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action,
                    (float) (160 + 50 * Math.cos(angle)), (float) (80 + 50 * Math.sin(angle)), 0));
        }
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the photo with `category`, traces it as trace() does, presses Done and lets `millis` pass. */
    private CropView traceAndDone(int category, int count, double degrees, int millis) {
        CropView crop = launch(folder.getPath(), category);
        trace(crop, count, degrees);
        crop.findViewById(R.id.done).performClick();
        // Gives the main looper millis of clock time, so work queued after Done can run before the
        // checks.
        idle(millis);
        return crop;
    }

    @Test
    public void opensFittedPhotoUnderCropViewAndAsksForAnInterstitial() {
        // Cleared first, so the non-null check passes only if launching the screen assigned an
        // interstitial; the static field could still hold one from elsewhere.
        MyApplicationClass.interstitialAd_admob = null;
        CropView crop = launch(folder.getPath(), 2);
        ViewGroup cropLayout = crop.findViewById(R.id.crop_it);
        // 200 x 100 fitted into 320 x (470 - 50): 320 x 160.
        assertEquals(320, cropLayout.getLayoutParams().width);
        assertEquals(160, cropLayout.getLayoutParams().height);
        assertTrue(cropLayout.getChildAt(0) instanceof FreeCropView);
        assertNotNull(MyApplicationClass.interstitialAd_admob);
    }

    @Test
    public void missingPhotoEndsTheScreen() {
        // The empty subfolder holds no temp_img.png, so there is no photo to open.
        assertTrue(launch(new File(folder, "empty").getPath(), 2).isFinishing());
    }

    @Test
    public void doneAsksForATraceAndResetsOneTooShort() {
        CropView crop = launch(folder.getPath(), 2);
        crop.findViewById(R.id.done).performClick();
        assertEquals("Please crop it", ShadowToast.getTextOfLatestToast());
        View first = ((ViewGroup) crop.findViewById(R.id.crop_it)).getChildAt(0);
        // Ten points over 300 degrees end at about (117, 55), 50 pixels from the start, which is
        // farther than the closing distance of 30.
        trace(crop, 10, 300);
        crop.findViewById(R.id.done).performClick();
        assertEquals("Please crop it properly", ShadowToast.getTextOfLatestToast());
        // After the rejected trace the list is empty and crop_it holds a different child, so the
        // user starts over on a new view.
        assertEquals(0, FreeCropView.points.size());
        assertNotSame(first, ((ViewGroup) crop.findViewById(R.id.crop_it)).getChildAt(0));
    }

    @Test
    public void closedTraceKeepsTheInsideAndReturnsTheFolderForCategoryOne() {
        CropView crop = traceAndDone(1, 40, 330, 1200);
        Bitmap shown = ((BitmapDrawable) ((ImageView) crop.findViewById(R.id.our_image)).getDrawable()).getBitmap();
        // The traced circle is 100 pixels across, and the kept piece is smaller than 120 on each
        // side, far below the 320 x 160 view.
        assertTrue(shown.getWidth() < 120 && shown.getHeight() < 120);
        assertEquals(1, shadowOf(crop).getResultCode());
        assertEquals(folder.getAbsolutePath(), shadowOf(crop).getResultIntent().getStringExtra("crop_image"));
        assertTrue(crop.isFinishing());
        Bitmap saved = BitmapFactory.decodeFile(new File(folder, "temp_img.png").getPath());
        // Shifting by 24 leaves the alpha byte: 255 at the middle of the saved piece and 0 near
        // its corner.
        assertEquals(255, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2) >>> 24);
        assertEquals(0, saved.getPixel(5, 5) >>> 24);
    }

    @Test
    public void openTraceKeepsTheOutside() {
        CropView crop = traceAndDone(1, 40, 180, 600);
        // Ending at (160, 130), 100 pixels from the start, leaves the trace open. The test expects
        // (175, 90), near the circle's centre, to be transparent and (20, 20) to stay opaque.
        assertEquals(0, crop.Croppedimage.getPixel(175, 90) >>> 24);
        assertEquals(255, crop.Croppedimage.getPixel(20, 20) >>> 24);
    }

    @Test
    public void otherCategoriesOpenTheTShirtScreen() {
        CropView crop = traceAndDone(2, 40, 330, 1200);
        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(T_Shirt_EditorScreen.class.getName(), next.getComponent().getClassName());
        assertEquals(folder.getAbsolutePath(), next.getStringExtra("image_Uri"));
        // The next screen gets the category under "category", not "cat_no".
        assertEquals(2, next.getIntExtra("category", 0));
    }

    @Test
    public void resetClearsTraceAndPreviewCloseHidesHintDrawToasts() {
        CropView crop = traceAndDone(2, 20, 330, 600);
        ImageView preview = crop.findViewById(R.id.our_image);
        assertNotNull(((BitmapDrawable) preview.getDrawable()).getBitmap());
        crop.findViewById(R.id.reset).performClick();
        assertEquals(0, FreeCropView.points.size());
        // After reset the preview still holds a BitmapDrawable, now with no bitmap, so the cast
        // does not fail.
        assertNull(((BitmapDrawable) preview.getDrawable()).getBitmap());
        crop.findViewById(R.id.CloseView).performClick();
        // These two ids differ only in case: clicking CloseView hides closeView.
        assertEquals(View.INVISIBLE, crop.findViewById(R.id.closeView).getVisibility());
        crop.findViewById(R.id.draw_on_image).performClick();
        // The expected text ends with a space, as the screen shows it.
        assertEquals("Draw on Image ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsExitPanelWhoseYesEndsTheScreen() {
        CropView crop = launch(folder.getPath(), 2);
        crop.onBackPressed();
        // A first back press only shows exit_layout; No hides it again, and only Yes ends the
        // screen.
        assertEquals(View.VISIBLE, crop.findViewById(R.id.exit_layout).getVisibility());
        crop.findViewById(R.id.no).performClick();
        assertEquals(View.INVISIBLE, crop.findViewById(R.id.exit_layout).getVisibility());
        crop.onBackPressed();
        crop.findViewById(R.id.yes).performClick();
        assertTrue(crop.isFinishing());
    }
}
