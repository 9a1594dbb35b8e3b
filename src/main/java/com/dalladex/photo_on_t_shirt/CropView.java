/*
 * Lets the user trace a free-form outline over a photo, cuts the photo along it and passes the
 * result on. onCreate reads temp_img.png from the directory named in the "image_Uri" extra, fits
 * it to the screen and hosts a FreeCropView over it. Done runs CropAction, which after delays
 * calls FinalImage to mask and trim the photo into imageView, then saveImage to capture the root
 * layout and write it back as temp_img.png in private storage for the caller or the editor screen.
 * The static FreeCropView.points list carries the outline between drawing and cutting.
 */
package com.dalladex.photo_on_t_shirt;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class CropView extends AppCompatActivity {
    RelativeLayout cropLayout, rootLayout, exitLayout;
    ImageButton resetButton, doneButton, closeButton, drawButton;
    /**
     * combineImage is the photo after it is scaled to fit the screen, and Croppedimage is the
     * masked copy; onDestroy recycles both.
     */
    Bitmap combineImage, Croppedimage;
    /**
     * Screen size in pixels, with the height reduced by 50dp in onCreate; these serve as the box
     * the photo is fitted into and as the size of the mask canvas.
     */
    int screenWidth, screenHeight;
    FreeCropView cropView;
    ImageView imageView;
    RelativeLayout closeLayout;
    /**
     * Runs the delayed crop, save and button-tint steps; onDestroy clears its queue so none of
     * them runs after destruction.
     */
    Handler hand = new Handler();
    String savedPath;
    ProgressDialog progressDialog;
    Button noButton, yesButton;
    TextView resetText, doneText;
    /**
     * Taken from the "cat_no" extra, default 0. A value of 1 gives a small blur on the cut edge, 1
     * and 3 return the result to the caller, and any other value opens the editor screen.
     */
    int category = 0;

    /*--------------------------------- Admob Native Ad ------------------------------------------ */
    public void AdmobNativeAddLoad2() {
        System.out.println("!!!!!!!!!!! ------------------------ ");
        // A cached native ad is used only if both static fields that FacebookNativeAd fills on a
        // successful load are set; otherwise a load is started so a later call can find one.
        if (MyApplicationClass.builder2!=null && MyApplicationClass.unifiedNativeAd!=null) {
            try {
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder2);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_layout, null);
                UnifiedNativeAd mNativeAd = MyApplicationClass.unifiedNativeAd;
                if (mNativeAd == null) {
                    return;
                }
                // Fills the inflated view from the ad; the view is then swapped into the
                // placeholder, replacing any earlier ad, and any failure leaves the placeholder
                // unchanged.
                new PopulateUnifiedNativeAdView(mNativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            } catch (Exception e) {
            }
        }else {
            new FacebookNativeAd(CropView.this).AdmobNativeAddLoad(CropView.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop_view);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
       // The interstitial is shown only while this app's task is on top, so it never appears over
       // another app.
       if(!isApplicationSentToBackground(getApplicationContext())) {
           showFullscreenAd_Share();
       }

        cropLayout = findViewById(R.id.crop_it);
        resetButton = findViewById(R.id.reset);
        doneButton = findViewById(R.id.done);
        closeLayout = findViewById(R.id.closeView);
        closeButton = findViewById(R.id.CloseView);
        ImageView show = findViewById(R.id.show);
        imageView = findViewById(R.id.our_image);
        resetText = findViewById(R.id.reset_text);
        doneText = findViewById(R.id.done_text);

        rootLayout = findViewById(R.id.rootRelative);
        rootLayout.setVisibility(View.INVISIBLE);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        float screendensity;
        screendensity = getResources().getDisplayMetrics().density;
        // Leaves a 50dp strip below the photo; at density 3 on a 2000px screen, 150px are removed
        // and the height becomes 1850.
        screenHeight = (int) (screenHeight - 50 * screendensity);
        noButton = findViewById(R.id.no);
        yesButton = findViewById(R.id.yes);
        exitLayout = findViewById(R.id.exit_layout);
        exitLayout.setVisibility(View.INVISIBLE);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.INVISIBLE);
                // Each dismissal of the exit prompt starts a fresh native ad load for the next
                // time the prompt opens.
                new FacebookNativeAd(CropView.this);
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.INVISIBLE);
                new FacebookNativeAd(CropView.this);
                finish();
            }
        });


        // Load the image from file
        String uri = getIntent().getStringExtra("image_Uri");
        // The extra is read as a directory, and the file inside it is always named temp_img.png;
        // saveToInternalStorage returns a directory in the same form.
        category = getIntent().getIntExtra("cat_no", 0);
        FileInputStream photoStream = null;
        try {
            File photoFile = new File(uri, "temp_img.png");
            photoStream = new FileInputStream(photoFile);
            combineImage = BitmapFactory.decodeStream(photoStream);
            photoStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An unreadable or missing file leaves combineImage null, and nothing else on this screen
        // can work without it, so the activity closes.
        if (combineImage == null) {
            finish();
            return;
        }

        combineImage = resizeImageToNewSize(combineImage,screenWidth,screenHeight);

        // The crop host is sized to the scaled photo so the drawing view's coordinates match photo
        // pixels, which FinalImage relies on when it draws the photo at 0,0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cropLayout.getLayoutParams();
        params.height = combineImage.getHeight();
        params.width = combineImage.getWidth();
        cropLayout.setLayoutParams(params);
        cropView = new FreeCropView(this, combineImage);
        cropLayout.addView(cropView);

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tints the button and label while the reset runs, then restores white after 200
                // ms.
                resetButton.setColorFilter(Color.parseColor("#455A64"));
                resetText.setTextColor(Color.parseColor("#455A64"));

                Reset();

                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetButton.setColorFilter(Color.parseColor("#ffffff"));
                        resetText.setTextColor(Color.parseColor("#ffffff"));
                    }
                }, 200);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeLayout.setVisibility(View.INVISIBLE);
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                doneButton.setColorFilter(Color.parseColor("#455A64"));
                doneText.setTextColor(Color.parseColor("#455A64"));

                CropAction();

                hand.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doneButton.setColorFilter(Color.parseColor("#FFFFFF"));
                        doneText.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                }, 300);
            }
        });

        // Reset replaces the view added just above with a fresh FreeCropView on the same photo.
        Reset();

        drawButton = findViewById(R.id.draw_on_image);
        drawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(CropView.this, "Draw on Image ", Toast.LENGTH_SHORT).show();
            }
        });

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
        // The division is done in whole numbers before it becomes a double, so 1610612736 bytes
        // gives exactly 1536.
        double availableMegs = memoryInfo.availMem / 1048576L;
        System.out.println("############# availableMegs Crop " + availableMegs);
        double percentAvail = memoryInfo.availMem / (double) memoryInfo.totalMem * 100.0;
        System.out.println("############# percentAvail Crop " + percentAvail);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it shows the yes/no exit layout and a native ad, and the
        // yes button then finishes.
        exitLayout.setVisibility(View.VISIBLE);
        AdmobNativeAddLoad2();
    }

    public void CropAction() {
        // rootLayout is made visible here because saveImage later draws it into the screenshot.
        rootLayout.setVisibility(View.VISIBLE);
        int pointsize = FreeCropView.points.size();
        // An empty outline is refused, and one of 1 to 10 points is refused and cleared, so only
        // outlines of 11 points or more are cut.
        if (pointsize == 0) {
            Toast.makeText(CropView.this, "Please crop it", Toast.LENGTH_SHORT).show();
        } else if ((pointsize <= 10)) {
            Toast.makeText(CropView.this, "Please crop it properly", Toast.LENGTH_SHORT).show();
            Reset();
        } else {
            progressDialog = ProgressDialog.show(CropView.this, "Please Wait", "Image is processing");
            // The 500 ms delay lets the progress dialog appear before the cut starts; saveImage
            // then adds another 500 ms before the capture.
            hand.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean keepInside = FreeCropView.GetValue();
                    System.out.println("keepInside" + keepInside);
                    FinalImage(keepInside);
                    saveImage();
                }
            }, 500);
        }
    }

    /**
     * Builds a transparent canvas of screen size and fills the traced outline with a blurred
     * paint, which becomes the mask. SRC_IN then keeps the photo only inside the mask, and SRC_OUT
     * only outside it. The blur radius is 4 for category 1 and 40 otherwise, which softens the cut
     * edge. Because the photo was scaled to fit inside the canvas, areas past its edges stay
     * transparent, and TrimBitmap removes them along with the cut-away parts.
     */
    public void FinalImage(boolean keepInside) {
        System.out.println("ImageCrop=-=-=-=-=-");
        Croppedimage = Bitmap.createBitmap(screenWidth, screenHeight, combineImage.getConfig());
        Canvas canvas = new Canvas(Croppedimage);
        Paint paint = new Paint();
        if(category==1) {
            paint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));
        }else {
            paint.setMaskFilter(new BlurMaskFilter(40, BlurMaskFilter.Blur.NORMAL));
        }
        paint.setAntiAlias(true);
        Path path = new Path();
        // The path starts at the first point and then draws a line to every point, the first one
        // included; filling the path closes the shape back to its start.
        path.moveTo(FreeCropView.points.get(0).x, FreeCropView.points.get(0).y);
        for (int i = 0; i < FreeCropView.points.size(); i++) {
            path.lineTo(FreeCropView.points.get(i).x, FreeCropView.points.get(i).y);
        }
        System.out.println("points" + FreeCropView.points.size());
        canvas.drawPath(path, paint);
        // The xfermode is set only after the mask is drawn, so it affects only the photo drawn
        // next.
        if (keepInside)
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        else
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        canvas.drawBitmap(combineImage, 0, 0, paint);
        imageView.setImageBitmap(TrimBitmap(Croppedimage));
    }

    /**
     * Clears the preview and replaces the crop host's content with a new FreeCropView over the
     * same scaled photo, resizing the host to the photo as onCreate does.
     */
    public void Reset() {
        cropLayout.removeAllViews();
        imageView.setImageBitmap(null);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cropLayout.getLayoutParams();
        params.height = combineImage.getHeight();
        params.width = combineImage.getWidth();
        cropLayout.setLayoutParams(params);
        cropView = new FreeCropView(this, combineImage);
        cropLayout.addView(cropView);
    }

    /**
     * Draws rootRelative with a transparent background into an ARGB_8888 bitmap of its measured
     * size, so the areas outside the cut stay transparent in the saved PNG. If anything throws,
     * the error is logged and whatever bitmap exists at that point is returned, which may be null.
     */
    public Bitmap getScreenShot() {
        View screenView = null;
        Bitmap bitmap = null;
        try {
            screenView = findViewById(R.id.rootRelative);
            screenView.setBackgroundColor(Color.TRANSPARENT);
            bitmap = Bitmap.createBitmap(screenView.getMeasuredWidth(),
                    screenView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            screenView.draw(canvas);
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }

        return bitmap;
    }

    /**
     * After 500 ms it captures and saves the image. If this app is still on top, it returns the
     * saved directory under "crop_image" with result code 1 or 3, or for any other category opens
     * T_Shirt_EditorScreen with it as "image_Uri" and category 2, and then finishes. If the app is
     * in the background, it only clears the preview and dismisses the dialog, so the activity
     * stays open.
     */
    public void saveImage() {
        hand.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap screenShot = getScreenShot();
                savedPath = saveToInternalStorage(screenShot);
                if (!isApplicationSentToBackground(getApplicationContext())) {
                    if (category == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("crop_image", savedPath);
                        setResult(1, intent);
                    } else if (category == 3) {
                        Intent intent = new Intent();
                        intent.putExtra("crop_image", savedPath);
                        setResult(3, intent);
                    } else {
                        Intent intent = new Intent(CropView.this, T_Shirt_EditorScreen.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("image_Uri", savedPath);
                        intent.putExtra("category", 2);
                        startActivity(intent);
                    }
                    progressDialog.dismiss();
                    finish();

                } else {
                    imageView.setImageBitmap(null);
                    progressDialog.dismiss();
                }

                doneButton.setColorFilter(Color.parseColor("#ffffff"));
                doneText.setTextColor(Color.parseColor("#ffffff"));
            }
        }, 500);
    }

    /**
     * Writes a PNG named temp_img.png into the app-private directory "Photo T-shirt Maker",
     * overwriting any earlier one, and returns the directory path rather than the file path;
     * readers append the file name as onCreate does.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("Photo T-shirt Maker", Context.MODE_PRIVATE);

        File mypath = new File(directory, "temp_img.png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * Scales the bitmap by one factor so that it fits inside the target box while keeping its
     * proportions. For example, 2000x1000 into 1080x1750 gives factors 0.54 and 1.75; the smaller
     * one wins, so the result is 1080x540. If the sizes already match, the scaling call still runs
     * at the same size. If scaling throws, the input bitmap is returned unchanged.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap_image,
                                       int new_width, int new_height)
    {
        try {
            int image_width = bitmap_image.getWidth();
            int image_height = bitmap_image.getHeight();
            float new_size = new_width;
            float new_size2 = new_height;

            if (!(image_height == new_height && image_width == new_width)) {
                float y_per_change = new_height * 1.0f / image_height;
                float x_per_change = new_width * 1.0f / image_width;

                // The smaller of the two factors is kept in y_per_change and applied to both
                // sides.
                if (x_per_change < y_per_change)
                    y_per_change = x_per_change;

                new_size2 = image_height * y_per_change;
                new_size = image_width * y_per_change;
            }

            bitmap_image = Bitmap.createScaledBitmap(bitmap_image,
                    (int) new_size, (int) new_size2, true);

            return bitmap_image;
        } catch (Exception e) {
        }
        return bitmap_image;
    }

    /**
     * Deletes the app's cache directory and everything in it, ignoring any error.
     */
    public static void deleteCache(Context context) {
        try {
            File cache = context.getCacheDir();
            deleteDir(cache);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, so a directory is emptied before it is removed. It stops and returns
     * false at the first entry that cannot be deleted, leaving the remaining entries in place, and
     * returns false for null or for a path that is neither a file nor a directory.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // The bitmaps are recycled here, so nothing may draw them after destruction, and the
        // pending crop is dropped.
        hand.removeCallbacksAndMessages(null);
        System.runFinalization();
        if(Croppedimage != null) {
            Croppedimage.recycle();
            Croppedimage = null;
        }
        if(combineImage != null) {
            combineImage.recycle();
            combineImage = null;
        }
        // The cache directory is emptied each time this screen is destroyed.
        CropView.deleteCache(CropView.this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

        CropView.this.finish();
        super.onDestroy();
    }

    /**
     * Finds the smallest rectangle that holds the non-transparent pixels and copies it out. Each
     * scan walks inward from one edge and stops at the first column or row with any
     * non-transparent pixel, and 0 also means "not found yet". For example, content in columns 10
     * to 59 and rows 5 to 24 gives a 50x20 bitmap taken from 10,5. Every pixel is read with
     * getPixel, so the cost grows with the bitmap's area.
     */
    public static Bitmap TrimBitmap(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth  = bmp.getWidth();

        //TRIM WIDTH - LEFT
        int startWidth = 0;
        for(int x = 0; x < imgWidth; x++) {
            if (startWidth == 0) {
                for (int y = 0; y < imgHeight; y++) {
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        startWidth = x;
                        break;
                    }
                }
            } else break;
        }

        //TRIM WIDTH - RIGHT
        int endWidth = 0;
        for(int x = imgWidth - 1; x >= 0; x--) {
            if (endWidth ==0) {
                for (int y = 0; y < imgHeight; y++) {
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        endWidth = x;
                        break;
                    }
                }
            } else break;
        }

        //TRIM HEIGHT - TOP
        int startHeight = 0;
        for(int y = 0; y < imgHeight; y++) {
            if (startHeight == 0) {
                for (int x = 0; x < imgWidth; x++) {
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        startHeight = y;
                        break;
                    }
                }
            } else break;
        }

        //TRIM HEIGHT - BOTTOM
        int endHeight = 0;
        for(int y = imgHeight - 1; y >= 0; y--) {
            if (endHeight == 0) {
                for (int x = 0; x < imgWidth; x++) {
                    if (bmp.getPixel(x, y) != Color.TRANSPARENT) {
                        endHeight = y;
                        break;
                    }
                }
            } else break;
        }

        // The end bounds are the last columns and rows kept, so they count in the size. If every
        // pixel is transparent, all four bounds stay 0 and the result is the top left pixel.
        return Bitmap.createBitmap(
                bmp,
                startWidth,
                startHeight,
                endWidth - startWidth + 1,
                endHeight - startHeight + 1
        );
    }

    /**
     * Compares the package of the top activity in the first running task with this app's package;
     * a different package means the app is not in front. An empty task list or any exception
     * counts as foreground.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        }catch(Exception e){

        }

        return false;
    }
    InterstitialAd interstitialAd;
    /**
     * Creates and loads a new interstitial, and stores it in the shared static field at once and
     * again when it loads. Each time the ad is closed, the next one starts loading.
     */
    public void loadAdmobFullScreenAd(){
        interstitialAd = new InterstitialAd(CropView.this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        interstitialAd.loadAd(adRequest2);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
                interstitialAd.loadAd(adRequest2);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                System.out.println("Ad loaded admob !!!!!!!!!!!!!!");
                MyApplicationClass.interstitialAd_admob=interstitialAd;
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        MyApplicationClass.interstitialAd_admob=interstitialAd;
    }


    /**
     * Shows the cached interstitial only if it has finished loading. When no interstitial is
     * cached yet, this call only starts a load and shows nothing.
     */
    public void showFullscreenAd_Share(){
        InterstitialAd interstitialAd;
        interstitialAd=MyApplicationClass.interstitialAd_admob;
        if(interstitialAd==null) {
            loadAdmobFullScreenAd();
        }

        if(interstitialAd!=null)
        {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }

    }
}
