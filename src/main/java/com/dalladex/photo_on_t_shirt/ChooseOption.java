/*
 * Lets the user pick a gallery image, saves it as temp_img.png in the app's private Photo T-shirt
 * Maker folder and then opens CropView with that folder's path. The click set up in onCreate
 * starts the pick with PICK_IMAGE. onActivityResult goes on only for that code with an OK result
 * and data, so a cancelled pick writes nothing and opens nothing.
 */
package com.dalladex.photo_on_t_shirt;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Picks a photo from the gallery and hands it to CropView as temp_img.png.
 */
public class ChooseOption extends AppCompatActivity {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_option);
        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // getDir creates the folder if it does not exist yet, and each accepted pick overwrites
        // the single temp_img.png in it.
        File directory = new ContextWrapper(getApplicationContext())
                .getDir("Photo T-shirt Maker", Context.MODE_PRIVATE);
        try {
            Bitmap photo;
            // decodeStream gives null for data it cannot decode; compress on null then throws, and
            // the catch ends the method, so CropView starts only after a file was written.
            try (InputStream inputStream = getContentResolver().openInputStream(data.getData())) {
                photo = BitmapFactory.decodeStream(inputStream);
            }
            try (FileOutputStream fos = new FileOutputStream(new File(directory, "temp_img.png"))) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(this, CropView.class);
        // image_Uri carries a folder path, not a content URI; readers append temp_img.png to it,
        // as T_Shirt_EditorScreen does.
        intent.putExtra("image_Uri", directory.getAbsolutePath());
        intent.putExtra("cat_no", 2);
        startActivity(intent);
    }
}
