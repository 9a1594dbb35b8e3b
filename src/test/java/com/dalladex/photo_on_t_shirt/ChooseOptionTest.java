/*
 * Drives ChooseOption through a cancelled pick and then an accepted one. The picked content URI is
 * backed by a 30 x 20 photo written to the cache folder, away from the private folder the activity
 * saves into, so the test's own file cannot satisfy the check that nothing was saved after
 * cancelling.
 */
package com.dalladex.photo_on_t_shirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class ChooseOptionTest {

    @Test
    public void pickedPhotoIsStoredAndOpensCropView() throws Exception {
        ChooseOption choose = Robolectric.buildActivity(ChooseOption.class).setup().get();
        File folder = choose.getDir("Photo T-shirt Maker", Context.MODE_PRIVATE);
        File photo = TestHelper.writePhoto(choose.getCacheDir(), 30, 20);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(choose.getContentResolver()).registerInputStream(picked, new FileInputStream(photo));

        choose.findViewById(R.id.gallery).performClick();
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // activities started after the pick.
        Intent pick = shadowOf(choose).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("content://media/external/images/media", pick.getDataString());
        // Returning the same pick intent gives the result the request code the activity matches
        // on.
        shadowOf(choose).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(choose).getNextStartedActivity());
        assertFalse(new File(folder, "temp_img.png").exists());

        shadowOf(choose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // A width of 30 shows the saved file is the picked photo, decoded and written again.
        assertEquals(30, BitmapFactory.decodeFile(new File(folder, "temp_img.png").getPath()).getWidth());
        Intent crop = shadowOf(choose).getNextStartedActivity();
        assertEquals(CropView.class.getName(), crop.getComponent().getClassName());
        assertEquals(folder.getAbsolutePath(), crop.getStringExtra("image_Uri"));
        assertEquals(2, crop.getIntExtra("cat_no", 0));
    }
}
