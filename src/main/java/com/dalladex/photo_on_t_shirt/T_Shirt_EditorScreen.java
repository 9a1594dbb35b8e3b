/*
 * Reads the folder path passed as image_Uri, decodes temp_img.png from it and shows it in the
 * T-shirt photo view.
 */
package com.dalladex.photo_on_t_shirt;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Shows the cut photo (image_Uri + temp_img.png) on a T-shirt.
 */
public class T_Shirt_EditorScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_shirt_editor_screen);
        String uri = getIntent().getStringExtra("image_Uri");
        ImageView photoView = findViewById(R.id.t_shirt_photo);
        // decodeFile returns null when the file is absent or unreadable, which leaves the image
        // view empty instead of failing.
        photoView.setImageBitmap(BitmapFactory.decodeFile(new File(uri, "temp_img.png").getPath()));
    }
}
