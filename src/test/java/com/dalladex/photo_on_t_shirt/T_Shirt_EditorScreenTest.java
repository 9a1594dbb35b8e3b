/*
 * Checks that T_Shirt_EditorScreen decodes temp_img.png from the folder given as image_Uri and
 * shows it at its own 30 x 20 size. The folder is the files directory rather than the private
 * photo folder, because the screen reads whatever path it is handed. The category extra mirrors
 * what CropView sends, though this screen reads only image_Uri.
 */
package com.dalladex.photo_on_t_shirt;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class T_Shirt_EditorScreenTest {

    @Test
    public void showsTheCutPhotoOnTheTShirt() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getFilesDir();
        TestHelper.writePhoto(folder, 30, 20);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), T_Shirt_EditorScreen.class)
                .putExtra("image_Uri", folder.getPath()).putExtra("category", 2);
        T_Shirt_EditorScreen screen = Robolectric.buildActivity(T_Shirt_EditorScreen.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.t_shirt_photo)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(20, shown.getHeight());
    }
}
