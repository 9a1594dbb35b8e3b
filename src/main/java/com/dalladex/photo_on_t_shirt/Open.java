/*
 * Runs the app's start screen: a full-screen splash image with pulsing buttons, a rotating banner,
 * a native ad, and two server-fed lists of promoted apps. When online, onCreate starts a native ad
 * load and two download chains. Each chain saves an XML file into a private app directory, parses
 * its application entries on a background thread, then fills shared arrays on the UI thread:
 * storeAppIds for the fifteen fixed image buttons, and apkIds, appNames and imageUrls for the
 * grid. Click handlers read those arrays later, so they stay null until a parse finishes. Back
 * opens an exit dialog that can lead to a second dialog before finish, and the showAd flag keeps
 * late ad callbacks from drawing after the user leaves.
 */
package com.dalladex.photo_on_t_shirt;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Open extends AppCompatActivity {
    /**
     * Package id last chosen in openApps, kept only long enough to hand to AppPathAtPlayStore.
     */
    String selectedPackage;
    /**
     * gifLayout is collapsed to zero height once the first promoted image arrives; exitLayout and
     * moreAppsLayout are the two overlay dialogs shown in turn from onBackPressed.
     */
    RelativeLayout gifLayout,exitLayout,moreAppsLayout;
    Button noButton, yesButton,exitButton,cancelButton,appExitButton;
    ImageView logoView;
    TextView moreAppsText;
    Snackbar snackbar;
    /**
     * The start button plus seven fixed promotion buttons; all share one pulsing animation and all
     * are dispatched through openApps by view id.
     */
    ImageButton startButton,blendMeButton,cutoutButton,hairStyleButton,
            cloneFotoButton,suitMontageButton,girlWeddingButton,movieEffectsButton;
    /**
     * App identifier passed to MobileAds.initialize before every native ad request in
     * AdmobNativeAddLoad.
     */
    private static final String ADMOB_APP_ID="ca-app-pub-0000000000000000~0000000000";
    /**
     * Ad unit id given to the AdLoader.Builder; together with the app id it selects which native
     * ad is served.
     */
    private static final String ADMOB_AD_UNIT_ID="ca-app-pub-0000000000000000/0000000000";
    /**
     * Only the most recent native ad loaded here; the previous one is destroyed on each new load,
     * and this one is destroyed in onDestroy.
     */
    UnifiedNativeAd nativeAd;

    /**
     * Splash image scaled to the screen in onCreate; it is shown again if the ad fails, and
     * recycled in onDestroy.
     */
    Bitmap frontBitmap;
    int screenWidth,screenHeight;
    ImageView frontScreenView;
    boolean gridReady;
    // The promotion server's address: the system property promotion.server, else the maker's server.
    String promotionServer = System.getProperty("promotion.server", "http://203.0.113.10");
    /**
     * Both XML addresses are built from promotionServer when the activity is created. appNames,
     * apkIds and imageUrls stay null until ReadUrlTask parses the exit-ad file, and the grid
     * adapter is set only after that.
     */
    String firstScreenUrl = promotionServer + "/maneditor/firstscreen_Smarty.xml", appNames[] = null,exitAdUrl = promotionServer + "/exampleads/exitad_new.xml",apkIds[] = null, imageUrls[] = null;
    private ViewFlipper mViewFlipper;
    /**
     * Holds the activity itself; it is used to reach assets in onCreate.
     */
    Context context = this;
    /**
     * One app id per entry of the main-screen XML, indexed the same as the app_id1..app_id15
     * buttons; null means openStore falls back to a publisher search.
     */
    String storeAppIds[] = null;
    TextView appNameView;
    /**
     * imagesLoaded turns true once any promoted image decodes, and onRestart retries the ad load
     * while it is still false. showAd is cleared before finishing or leaving for ChooseOption, so
     * an ad that arrives late is not inflated.
     */
    boolean imagesLoaded=false,showAd=true;
    GridView gridView;
    Typeface typeface;


    /**
     * Request code for the write-storage prompt; it is the only code onRequestPermissionsResult
     * handles, so the read request's result is ignored.
     */
    private static final int CHECK_PERMISSION_REQUEST_WRITE_STORAGE = 51;
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE =1 ;
    /**
     * Returns true when reading is already allowed, or on releases before runtime permissions (API
     * 23). Otherwise it fires an asynchronous system prompt and returns false at once; the user's
     * answer arrives later in onRequestPermissionsResult, not in this return value.
     */
    private boolean checkPermissionReadExtStorage(int reqCode) {
        boolean check = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE }, reqCode);
                check = false;
            }
            else   {
                check = true;
            }
        } else {
            check = true;
        }
        return check;
    }
    /**
     * Same pattern as the read check, for write access. A false result only means a prompt was
     * started, so callers must not treat it as a denial.
     */
    private boolean checkPermissionWriteExtStorage(int reqCode) {
        boolean check = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE }, reqCode);
                check = false;
            }
            else   {
                check = true;
            }
        } else {
            check = true;
        }
        return check;
    }

    /**
     * Empties the app's cache directory and ignores any failure, so callers such as onDestroy
     * never see an exception.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) { }
    }

    /**
     * Deletes depth first: each child is removed recursively before the directory itself, because
     * a non-empty directory cannot be deleted. It returns false at the first child that fails,
     * leaving later siblings in place, and returns false for null or a path that is neither file
     * nor directory.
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
    /**
     * Starts an asynchronous native ad request for the main placeholder. The loaded callback
     * replaces the splash image with the ad view, and the failure callback puts frontBitmap back.
     * Called from onCreate when online and again from onRestart until a promoted image has loaded.
     */
    public void AdmobNativeAddLoad(){
        MobileAds.initialize(this,ADMOB_APP_ID);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("00000000-0000-0000-0000-000000000000").build();

        AdLoader.Builder builder = new AdLoader.Builder(this,ADMOB_AD_UNIT_ID);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Destroy the ad shown before this one so its resources are released; only one ad
                // is held at a time.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;

                // showAd is false once the user has started leaving or moved to ChooseOption, so
                // an ad that arrives late is kept but not drawn.
                if(showAd) {
                    FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                            .inflate(R.layout.ad_unified_layout, null);
                    if (nativeAd != null) {
                        new PopulateUnifiedNativeAdView(unifiedNativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                        // The ad takes the splash image's place; clearing the bitmap here is what
                        // onAdFailedToLoad reverses.
                        frontScreenView.setImageBitmap(null);

                    }
                }
            }
        });

        // Video ads in the native slot start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // On failure the splash image is restored, since an earlier successful load may
                // have cleared it.
                frontScreenView.setImageBitmap(frontBitmap);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        }).build();

        adLoader.loadAd(adRequest);

    }

    /**
     * Fills the exit dialog's ad slot. It uses the ad and builder kept in MyApplicationClass when
     * both exist; otherwise it hands the work to FacebookNativeAd. Any exception while inflating
     * is swallowed, so the dialog still opens without an ad.
     */
    public void AdmobNativeAddLoad2(){
        System.out.println("!!!!!!!!!!! ------------------------ ");

        if(MyApplicationClass.builder2!=null&&MyApplicationClass.unifiedNativeAd!=null)
        {try{
            FrameLayout frameLayout = this.findViewById(R.id.fl_adplaceholder2);
            UnifiedNativeAdView adView = (UnifiedNativeAdView) this.getLayoutInflater()
                    .inflate(R.layout.ad_unified_layout, null);

            UnifiedNativeAd nativeAd=MyApplicationClass.unifiedNativeAd;
            // Reads the shared static again, which can differ from the value checked in the
            // condition above; a null here leaves the slot unchanged.
            if(nativeAd==null)
                return;
            new PopulateUnifiedNativeAdView(nativeAd, adView);
            frameLayout.removeAllViews();
            frameLayout.addView(adView);
        } catch (Exception e) { }
        }else{
            FacebookNativeAd facebookNativeAd=new FacebookNativeAd(this);
            facebookNativeAd.AdmobNativeAddLoad(Open.this);
        }}

    /**
     * Opens the Play Store page for a package id, but only while this app's task is on top, so a
     * tap that is processed after the user has left does not pull the store forward. The market:
     * scheme is tried first; if no app handles it, the same id is opened as a web page.
     */
    public void AppPathAtPlayStore(String value) {
        if(isApplicationSentToBackground(getApplicationContext())==false) {
            try {
                Intent appOpner = new Intent("android.intent.action.VIEW", Uri.parse(
                        "market://details?id=" + value));
                startActivity(appOpner);

            } catch (ActivityNotFoundException anfe) {
                Intent i = new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id="
                                + value));
                startActivity(i);
            }
        }
    }


    /**
     * Asks the runtime to finalize and collect; both are hints, so memory is not guaranteed to be
     * freed.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Looks at the top running task and reports true when its top activity belongs to another
     * package. An empty task list, or any exception from the manager, yields false, which the
     * callers read as "still in front" and proceed.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        boolean sentToBackground = false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    sentToBackground = true;
                }
            }

        } catch (Exception e) {
        }
        return sentToBackground;
    }

    /**
     * Returns true as soon as any network reports CONNECTED. It only checks link state, not
     * whether the promotion server can be reached.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    @Override
    public void onBackPressed() {
            // Online, back does not leave directly: it hides any storage snackbar so it does not
            // cover the dialog, shows the exit dialog and fills its ad slot. Offline, there is no
            // ad to show, so the activity finishes at once.
            if(isConnectingToInternet()){
                if(snackbar!=null){
                    snackbar.dismiss();
                }
                exitLayout.setVisibility(View.VISIBLE);
                AdmobNativeAddLoad2();
                  }
            else {
                showAd=false;
                finish();
              }
            }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar must be removed before setContentView, or the window feature request
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_open);

        gifLayout = findViewById(R.id.gif);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        startButton = findViewById(R.id.start);

        // A single animation instance drives all eight buttons, so they pulse together.
        final Animation myAnim = AnimationUtils.loadAnimation(Open.this, R.anim.heartpulseanimation);
        startButton.startAnimation(myAnim);

       blendMeButton=findViewById(R.id.blend_me);
        cutoutButton=findViewById(R.id.cutout);
        hairStyleButton=findViewById(R.id.man_hair_style_pro);
        cloneFotoButton=findViewById(R.id.clone_foto);
        suitMontageButton=findViewById(R.id.man_photo_suit_montage);
        girlWeddingButton=findViewById(R.id.girl_wedding);
        movieEffectsButton=findViewById(R.id.movie_effects);
        blendMeButton.startAnimation(myAnim);
        cutoutButton.startAnimation(myAnim);
        hairStyleButton.startAnimation(myAnim);
        cloneFotoButton.startAnimation(myAnim);
        suitMontageButton.startAnimation(myAnim);
        girlWeddingButton.startAnimation(myAnim);
        movieEffectsButton.startAnimation(myAnim);

        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;

        logoView= findViewById(R.id.logo);
       moreAppsText=findViewById(R.id.text_moreapps);
       gifLayout = findViewById(R.id.gif);
       moreAppsText=findViewById(R.id.text_moreapps);

       // Font for promoted app names, applied later in updateAd.
       typeface = Typeface.createFromAsset(getAssets(),"fonts/proxima.OTF");

        appNameView=findViewById(R.id.appname);
        appNameView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MAIAN.TTF"));

        // Both prompts are started back to back without waiting; their results only trigger work
        // for the write request code.
        checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE);
        checkPermissionReadExtStorage(MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);

        mViewFlipper = this.findViewById(R.id.view_flipper);
        mViewFlipper.setInAnimation(this, R.anim.fade_in);
        mViewFlipper.setOutAnimation(this, R.anim.fade_out);
        // Flips every 2000 ms with fade transitions; onPause stops it and onResume/onRestart
        // restart it.
        mViewFlipper.setAutoStart(true);
        mViewFlipper.setFlipInterval(2000);
        mViewFlipper.startFlipping();

        frontScreenView= findViewById(R.id.front_screen);
        frontBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.front_screen);
        // Scales the splash image to fit the screen while keeping its shape. For example, a
        // 720x1280 image on a 1080x2160 screen gives scales 1.5 and 1.6875; the smaller one, 1.5,
        // makes it 1080x1920.
        frontBitmap = resizeImageToNewSize(frontBitmap, screenWidth, screenHeight);
        frontScreenView.setImageBitmap(frontBitmap);

      moreAppsLayout =findViewById(R.id.exit_layout_more_apps);
        // Second-stage dialog, hidden until the exit dialog's yes button is pressed.
        moreAppsLayout.setVisibility(View.INVISIBLE);
        cancelButton=findViewById(R.id.app_cancel);
        appExitButton=findViewById(R.id.app_exit);
        // Cancel closes the more-apps dialog and stays on the screen.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreAppsLayout.setVisibility(View.INVISIBLE);
                new FacebookNativeAd(Open.this);
            }
        });
        // Clearing showAd before finish stops an ad callback still in flight from inflating into a
        // closing activity.
        appExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreAppsLayout.setVisibility(View.INVISIBLE);
                 showAd=false;
                finish();
            }
        });

        // ---Exit---
        noButton = findViewById(R.id.no);
        yesButton = findViewById(R.id.yes);
        exitButton = findViewById(R.id.exit);
        exitLayout =findViewById(R.id.exit_layout);
        // First-stage exit dialog: no stays, yes moves on to the more-apps dialog, exit finishes.
        exitLayout.setVisibility(View.INVISIBLE);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.INVISIBLE);
                new FacebookNativeAd(Open.this);
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // yes does not quit; it swaps this dialog for the more-apps dialog, where quitting
                // is offered again.
                exitLayout.setVisibility(View.INVISIBLE);
                moreAppsLayout.setVisibility(View.VISIBLE);
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLayout.setVisibility(View.INVISIBLE);
                showAd=false;
                finish();
            }
        });
// ##########################  Admob Native ad  #############
    if (isConnectingToInternet()) {
        System.out.println("######################################## Yes Internet is there ");
        AdmobNativeAddLoad();

            AsyncTask_ServerMainScreenApps serverMainScreenApps = new AsyncTask_ServerMainScreenApps(); // download the apps xml file from server and load images
            serverMainScreenApps.execute();
            parseUrl(); // loading more apps

        // The more-apps label is hidden when online; ImageAdapter.getView hides it again once grid
        // cells are drawn.
        moreAppsText.setVisibility(View.INVISIBLE);
    }

        gridView = findViewById(R.id.gridView1);
        // Grid clicks open the store page for apkIds[position]. The adapter is only set after
        // apkIds is filled, and getCount uses the same array, so positions line up with it.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            if (isApplicationSentToBackground(getApplicationContext())==false) {
                try {
                       Intent intent = new Intent("android.intent.action.VIEW",
                           Uri.parse("market://details?id=" + apkIds[position]));
                      startActivity(intent);

                }
                catch (ActivityNotFoundException anfe) {
                        Intent i1 = new Intent(
                                "android.intent.action.VIEW",
                                Uri
                                        .parse("https://play.google.com/store/apps/details?id="
                                                + apkIds[position]));
                        startActivity(i1);
                    }
                }
                }
        });
    // Opens the publisher's store listing when online. Both the try and the fallback use the same
    // web address.
    findViewById(R.id.more_apps).setOnClickListener(
            new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (isConnectingToInternet()) {

                        if (isApplicationSentToBackground(getApplicationContext())==false) {
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW",
                                        Uri.parse("https://play.google.com/store/apps/developer?id=Dalladex+Technologies&hl=en"));
                                startActivity(intent);
                            } catch (ActivityNotFoundException anfe) {
                                Intent intent = new Intent("android.intent.action.VIEW",
                                        Uri.parse("https://play.google.com/store/apps/developer?id=Dalladex+Technologies&hl=en"));
                                startActivity(intent);

                            }
                        }
                    }
                }
            });
    // Opens the privacy policy page in whatever app handles the link; if none exists, the tap does
    // nothing.
    findViewById(R.id.privacy_policy).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isApplicationSentToBackground(getApplicationContext())==false)
                    {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse("http://203.0.113.10/privacypolicynew.php"));
                            startActivity(intent);

                        }
                        catch (ActivityNotFoundException anfe) {
                        }
                    }
                }
            });

    }
    @Override
    protected void onDestroy() {
        // Native ads hold resources until destroyed, so this must run before the activity goes
        // away.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (frontBitmap != null) {
            // Recycling frees the pixel memory now; the field is nulled so nothing draws a
            // recycled bitmap afterwards.
            frontBitmap.recycle();
            frontBitmap = null;
        }
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        // Cache files are removed on every destroy. The downloaded XML files live in the private
        // app directory, not the cache, so they survive.
        deleteCache(this);
        freeMemory();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from ChooseOption or the store restarts the banner, and retries the native
        // ad if no promoted image has loaded yet.
        if(!mViewFlipper.isFlipping()) {
            mViewFlipper.startFlipping();
        }
        System.out.println("############################ images_loded "+imagesLoaded);
        if(imagesLoaded==false){
            AdmobNativeAddLoad();
        }
    }
    @Override
    protected void onPause() {
        // Stops the banner while the screen is hidden; onResume starts it again.
        mViewFlipper.stopFlipping();
        super.onPause();
    }
    @Override
    protected void onResume() {
        // The flipper is restarted only when stopped, so repeated resumes do not restart its
        // cycle.
        if(!mViewFlipper.isFlipping()) {
            mViewFlipper.startFlipping();
        }
        super.onResume();
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the write-storage result is handled; the read request code matches no case and is
        // ignored.
        switch (requestCode) {
            case CHECK_PERMISSION_REQUEST_WRITE_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // canWrite's result is not used; the step's effect is only the call itself.
                    File root = Environment.getExternalStorageDirectory();
                    root.canWrite();
                    // On grant, both download chains start again from here. If the device was
                    // already online in onCreate, they were already started there as well.
                    AsyncTask_ServerMainScreenApps serverMainScreenApps1 = new AsyncTask_ServerMainScreenApps();
                    serverMainScreenApps1.execute();
                    parseUrl();
                } else {
                    // The snackbar stays until dismissed, and is kept in a field so onBackPressed
                    // can hide it before showing the exit dialog.
                    snackbar = Snackbar.make(findViewById(android.R.id.content), "App Requires Storage Permissions Please Enable it", Snackbar.LENGTH_INDEFINITE)
                            .setAction("ENABLE", new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               // The action opens this app's system settings page,
                                               // in a new task that is kept out of history and
                                               // recents, so the user can grant storage access by
                                               // hand.
                                               Intent intent = new Intent();
                                               intent.setAction(
                                                       android.provider.Settings
                                                               .ACTION_APPLICATION_DETAILS_SETTINGS);
                                               intent.addCategory(Intent.CATEGORY_DEFAULT);
                                               intent.setData(Uri.parse("package:"
                                                       + getPackageName()));
                                               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                               intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                               intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                               startActivity(intent);

                                           }
                                       }
                            );

                    snackbar.setActionTextColor(Color.RED);
                    View sbView = snackbar.getView();
                    // Reaches the snackbar's message view by id so its text can be set white
                    // against the red action.
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    snackbar.show();
                }
            }
        }
    }
    /**
     * Click dispatcher for the start button and the seven fixed promotion buttons. Nothing happens
     * while another app is in front.
     */
    public void openApps(View v) {

        if (isApplicationSentToBackground(getApplicationContext()) == false) {
            switch (v.getId()) {
                case R.id.start:
                    // Start goes on only when both checks pass. A failed check has already shown a
                    // prompt, so this tap does nothing more and the user must tap start again
                    // after granting.
                    if (!checkPermissionWriteExtStorage(CHECK_PERMISSION_REQUEST_WRITE_STORAGE)) {
                    } else if (!checkPermissionReadExtStorage(MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE)) {
                    } else {
                        Intent mainIntent = new Intent(this, ChooseOption.class);
                        // Reorder-to-front reuses an existing ChooseOption instance instead of
                        // stacking a second one.
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(mainIntent);
                        // Leaving for ChooseOption turns showAd off, so a native ad loaded later
                        // is not drawn here.
                        showAd=false;
                    }
                    break;

                case R.id.blend_me:
                    // Each remaining case opens the store page of one fixed package id through
                    // AppPathAtPlayStore.
                    selectedPackage="com.dalladex.blendme";
                    AppPathAtPlayStore(selectedPackage);
                    break;

                case R.id.cutout:
                    selectedPackage="com.dalladex.CutOut";
                    AppPathAtPlayStore(selectedPackage);
                    break;

                case R.id.man_hair_style_pro:
                    selectedPackage="com.dalladex.manhairstylepro";
                    AppPathAtPlayStore(selectedPackage);
                    break;

                case R.id.clone_foto:
                    selectedPackage="com.dalladex.clonefoto";
                    AppPathAtPlayStore(selectedPackage);
                    break;
                case R.id.man_photo_suit_montage:
                    selectedPackage="com.dalladex.manphotosuits";
                    AppPathAtPlayStore(selectedPackage);
                    break;

                case R.id.girl_wedding:
                    selectedPackage="com.dalladex.GirlWeddingDresses";
                    AppPathAtPlayStore(selectedPackage);
                    break;

                case R.id.movie_effects:
                    selectedPackage="com.dalladex.movieeffects";
                    AppPathAtPlayStore(selectedPackage);
                    break;

            }
        }
    }
    /**
     * Opens the store page for one of the fifteen image buttons. Until the main-screen XML has
     * been parsed, storeAppIds is null and any tap opens a publisher search instead.
     */
    public void openStore(View v) {
            String appId = "";
            if(storeAppIds==null){
                // Unlike the other store openers, this fallback catches any exception, not only a
                // missing handler.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("market://search?q=pub:Dalladex Technologies"));
                    startActivity(intent);
                } catch (Exception ex) {
                    Intent intent = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/search?q=pub:Dalladex Technologies"));
                    startActivity(intent);
                }
            return;
            }

            // Button ids map to array slots by position: for example app_id3 reads storeAppIds[2].
            // A view id outside these fifteen falls to a fixed default package.
            switch (v.getId()) {
                case R.id.app_id1:
                    appId = storeAppIds[0];
                    break;
                case R.id.app_id2:
                    appId = storeAppIds[1];
                    break;
                case R.id.app_id3:
                    appId = storeAppIds[2];
                    break;
                case R.id.app_id4:
                    appId = storeAppIds[3];
                    break;
                case R.id.app_id5:
                    appId = storeAppIds[4];
                    break;
                case R.id.app_id6:
                    appId = storeAppIds[5];
                    break;
                case R.id.app_id7:
                    appId = storeAppIds[6];
                    break;
                case R.id.app_id8:
                    appId = storeAppIds[7];
                    break;
                case R.id.app_id9:
                    appId = storeAppIds[8];
                    break;
                case R.id.app_id10:
                    appId = storeAppIds[9];
                    break;
                case R.id.app_id11:
                    appId = storeAppIds[10];
                    break;
                case R.id.app_id12:
                    appId = storeAppIds[11];
                    break;
                case R.id.app_id13:
                    appId = storeAppIds[12];
                    break;
                case R.id.app_id14:
                    appId = storeAppIds[13];
                    break;
                case R.id.app_id15:
                    appId = storeAppIds[14];
                    break;
                default:
                    appId = "com.dalladex.echonatureeditor";
                    break;
            }

            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appId));
                startActivity(intent);

            } catch (ActivityNotFoundException anfe) {
                Intent i1 = new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
                startActivity(i1);
            }
        }
    /**
     * First download chain. In the background it fetches the main-screen XML to Demo_apps.xml; on
     * completion it always starts AsyncTaskRunnerNewImages, even after a failed download.
     */
    public class AsyncTask_ServerMainScreenApps extends AsyncTask<String, Void, URLConnection> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected URLConnection doInBackground(String... urls) {
            try {
                // Connects before touching the file, so a connection failure leaves the previous
                // Demo_apps.xml in place for the parser to read.
                URL url = new URL(firstScreenUrl);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.connect();

                ContextWrapper cw = new ContextWrapper(
                        getApplicationContext());
                File directory = cw
                        .getDir("Photo T-shirt Maker", Context.MODE_PRIVATE);
                File file1 = new File(directory, "Demo_apps.xml");

                // The old copy is removed and a fresh empty file is created, so a download that
                // fails midway leaves a partial file.
                if (file1.exists()) {
                    if (file1.delete()) {
                        System.out.println("******* file Deleted :");
                    } else {
                        System.out
                                .println("******* file not Deleted :");
                    }

                }
                file1.createNewFile();

                try (FileOutputStream fos = new FileOutputStream(file1);
                     InputStream is = c.getInputStream()) {

                    int len1 = 0;

                    byte[] buffer = new byte[1024];

                    // Copies in 1024-byte chunks until read reports end of stream.
                    while ((len1 = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len1);
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The result is always null; onPostExecute does not depend on it.
            return null;
        }

        @Override
        protected void onPostExecute(URLConnection result) {
            AsyncTaskRunnerNewImages asyncTaskRunner = new AsyncTaskRunnerNewImages();
            asyncTaskRunner.execute();
        }

    }
    /**
     * Parses Demo_apps.xml in the background and fills the fifteen fixed promotion slots on the UI
     * thread.
     */
    public class AsyncTaskRunnerNewImages extends AsyncTask<String, Void, NodeList> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected NodeList doInBackground(String... param) {
            try {
                ContextWrapper cw = new ContextWrapper(
                        getApplicationContext());
                File directory = cw
                        .getDir("Photo T-shirt Maker", Context.MODE_PRIVATE);
                File file1 = new File(directory, "Demo_apps.xml");
                Document doc;
                try (FileInputStream inputStream = new FileInputStream(
                        file1.getPath())) {
                    DocumentBuilder db = DocumentBuilderFactory.newInstance()
                            .newDocumentBuilder();
                    doc = db.parse(new InputSource(inputStream));
                }
                // Normalizing merges adjacent text nodes, so the first child of each tag read
                // later holds its whole text.
                doc.getDocumentElement().normalize();

                NodeList nList = doc.getElementsByTagName("application");

                System.out.println("Node" + nList.getLength());

                // Sized to the entry count here, but its slots are only filled in onPostExecute;
                // openStore can see the array with empty slots in between.
                storeAppIds = new String[nList.getLength()];
                return nList;

            } catch (Exception e) {
                System.out.println("XML Pasing Excpetion = "
                        + e);
                // Any parse or file error yields null; onPostExecute then throws on nList and its
                // catch leaves the slots empty.
                return null;
            }
        }

        @Override
        protected void onPostExecute(NodeList nList) {
            try {
                String apkId, appName, imageUrl;
                // Each entry must have apkid, appname and imageurl tags with text. A missing one
                // throws, the catch ends the loop, and later entries are skipped while earlier
                // slots stay filled.
                for (int temp = 0; temp < nList.getLength(); temp++) {
                    Element element = (Element) nList.item(temp);

                    apkId = element.getElementsByTagName("apkid")
                            .item(0).getChildNodes().item(0).getNodeValue();
                    System.out.println("value" + apkId);
                    storeAppIds[temp] = apkId;

                    appName = element.getElementsByTagName("appname")
                            .item(0).getChildNodes().item(0).getNodeValue();
                    System.out.println("value" + appName);

                    imageUrl = element.getElementsByTagName("imageurl")
                            .item(0).getChildNodes().item(0).getNodeValue();
                    System.out.println("value" + imageUrl);
                    System.out.println("############################ imageUrl " + imageUrl);
                    // The entry's index picks the button slot, so the order in the XML decides
                    // which button shows which app.
                    updateAd(temp, apkId, imageUrl, appName);
                }
            }catch (Exception e){

            }
        }
    }

    /**
     * Fills promotion slot i (0 to 14) with a name, a background and an image that loads
     * asynchronously. Slot i uses app_id(i+1) and app_name(i+1), matching the index openStore
     * reads from storeAppIds.
     */
    public void updateAd(int i, String appId, String ad_imgUrl, String adAppName ) {

        ImageButton imageButton = null;
        TextView appName = null;
        switch (i) {
            case 0:
                imageButton = findViewById(R.id.app_id1);
                appName = findViewById(R.id.app_name1);
                break;
            case 1:
                imageButton = findViewById(R.id.app_id2);
                appName = findViewById(R.id.app_name2);

                break;
            case 2:
                imageButton = findViewById(R.id.app_id3);
                appName = findViewById(R.id.app_name3);

                break;
            case 3:
                imageButton = findViewById(R.id.app_id4);
                appName = findViewById(R.id.app_name4);

                break;
            case 4:
                imageButton = findViewById(R.id.app_id5);
                appName = findViewById(R.id.app_name5);

                break;
            case 5:
                imageButton = findViewById(R.id.app_id6);
                appName = findViewById(R.id.app_name6);

                break;
            case 6:
                imageButton = findViewById(R.id.app_id7);
                appName = findViewById(R.id.app_name7);

                break;
            case 7:
                imageButton = findViewById(R.id.app_id8);
                appName = findViewById(R.id.app_name8);

                break;
            case 8:
                imageButton = findViewById(R.id.app_id9);
                appName = findViewById(R.id.app_name9);

                break;
            case 9:
                imageButton = findViewById(R.id.app_id10);
                appName = findViewById(R.id.app_name10);

                break;
            case 10:
                imageButton = findViewById(R.id.app_id11);
                appName = findViewById(R.id.app_name11);

                break;
            case 11:
                imageButton = findViewById(R.id.app_id12);
                appName = findViewById(R.id.app_name12);

                break;
            case 12:
                imageButton = findViewById(R.id.app_id13);
                appName = findViewById(R.id.app_name13);

                break;
            case 13:
                imageButton = findViewById(R.id.app_id14);
                appName = findViewById(R.id.app_name14);

                break;
            case 14:
                imageButton = findViewById(R.id.app_id15);
                appName = findViewById(R.id.app_name15);

                break;
        }
        appName.setText(adAppName);
        appName.setTypeface(typeface);
        // The background is set on the button's parent layout, so the shape frames both image and
        // name.
        RelativeLayout layout=(RelativeLayout)imageButton.getParent();
        layout.setBackgroundResource(R.drawable.apps_bg_shape);

        // The image loads on a background task; the name and background appear before the picture
        // does.
        GetImageClass getImageClass = new GetImageClass(ad_imgUrl, imageButton);
        getImageClass.execute();

    }

    // class for get image from network and set on image button
    public class GetImageClass extends AsyncTask<String, Void, Bitmap> {
        /**
         * Address of the promoted image and the button that will show it; both are set once by the
         * constructor.
         */
        private String imageUrl = null;
        private ImageButton button = null;

        @SuppressWarnings("deprecation")
        private GetImageClass(String imageUrl, ImageButton button) {
            System.out.println("############################ imageUrl " + this.imageUrl);
            this.imageUrl = imageUrl;
            this.button = button;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            try {

                URL feedUrl = new URL(imageUrl);

                // ---get URL connection---
                URLConnection urlConnection2 =
                        feedUrl.openConnection();

                // ---get input stream---
                InputStream ins =
                        urlConnection2.getInputStream();
                Bitmap myImg = BitmapFactory.decodeStream(ins);
                ins.close();
                return myImg;

            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // The first result, even a null one, collapses gifLayout by setting its height to 0.
            gifLayout.getLayoutParams().height = 0;
            try{
                    // Scales to fit a third of the screen while keeping the aspect ratio, e.g.
                    // 300x300 on a 1080x1920 screen is fitted into 360x640 using scale 1.2, giving
                    // 360x360. A null result throws inside the resize, whose catch returns null,
                    // so the button is cleared.
                    result = resizeImageToNewSize(result, screenWidth / 3,screenHeight / 3);
                button.setImageBitmap(result);
                // Only a decoded image counts as loaded; onRestart keeps retrying the native ad
                // until this is true.
                if (result != null) imagesLoaded = true;
                System.out.println("############################ images_loded "+imagesLoaded);
                            }catch (Exception e){

            }

        }
    }

    /**
     * Starts the exit-ad download and also a read of any exit_ad.xml already on disk. The download
     * task starts a second read when it finishes, so the grid is built once from the old file if
     * one exists, and again from the new one.
     */
    public void parseUrl() {
        System.out.println("^^^^^^^^^^^^^ parse url ");
        DownloadurlTask downloadurl = new DownloadurlTask();
        downloadurl.execute();
        ReadUrlTask readurl = new ReadUrlTask();
        readurl.execute();
    }

    /**
     * Second download chain: fetches the exit-ad XML into exit_ad.xml in the same private
     * directory, then starts ReadUrlTask.
     */
    public class DownloadurlTask extends AsyncTask<String, Void, URLConnection> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected URLConnection doInBackground(String... urls) {
            System.out.println("^^^^^^^^^^^^^ dobackground ");
            try {
                // As in the first chain, the connection opens before the old file is deleted, so a
                // failed connect keeps the previous copy for the reader.
                URL url = new URL(exitAdUrl);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();

                c.connect();

                ContextWrapper cw = new ContextWrapper(
                        getApplicationContext());

                File directory = cw
                        .getDir("Photo T-shirt Maker", Context.MODE_PRIVATE);

                // File name shared with ReadUrlTask, which parses it back.
                File file = new File(directory, "exit_ad.xml");

                if (file.exists()) {
                    if (file.delete()) {
                        System.out.println("******* file Deleted :");
                    } else {
                        System.out
                                .println("******* file not Deleted :");
                    }
                }
                file.createNewFile();

                try (FileOutputStream fos = new FileOutputStream(file);
                     InputStream is = c.getInputStream()) {

                    int len1 = 0;
                    byte[] buffer = new byte[1024];

                    // Copies in 1024-byte chunks until the stream ends.
                    while ((len1 = is.read(buffer)) > 0) {

                        fos.write(buffer, 0, len1);

                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(URLConnection result) {
            System.out.println("^^^^^^^^^^^^^ onPost ");
            // Runs whether or not the download succeeded; a failed download leaves the reader with
            // the older or partial file.
            new ReadUrlTask().execute();

        }
    }

    /**
     * Parses exit_ad.xml into the grid's three parallel arrays, then sets the grid adapter.
     */
    public class ReadUrlTask extends AsyncTask<String, Void, NodeList > {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected NodeList doInBackground(String... param) {
            System.out.println("^^^^^^^^^^^^^ dobackground nodelist ");
            try {
                ContextWrapper cw = new ContextWrapper(
                        getApplicationContext());
                File directory = cw
                        .getDir("Photo T-shirt Maker", Context.MODE_PRIVATE);
                File file = new File(directory, "exit_ad.xml");
                Document doc;
                try (FileInputStream inputStream = new FileInputStream(
                        file.getPath())) {

                    DocumentBuilder db = DocumentBuilderFactory.newInstance()
                            .newDocumentBuilder();
                    doc = db.parse(new InputSource(inputStream));
                }
                doc.getDocumentElement().normalize();

                NodeList nList = doc.getElementsByTagName("application");

                System.out.println("Node" + nList.getLength());

                // All three arrays are replaced with new ones of the entry count, so an adapter
                // built by an earlier read can see null names or URLs until onPostExecute fills
                // them.
                apkIds = new String[nList.getLength()];
                appNames = new String[nList.getLength()];
                imageUrls = new String[nList.getLength()];
                return nList;

            } catch (Exception e) {
                System.out.println("XML Pasing Excpetion = "
                        + e);
                // Errors yield null; onPostExecute then throws on nList and the grid is left as it
                // was.
                return null;
            }
        }

        @Override
        protected void onPostExecute(NodeList nList) {
            System.out.println("^^^^^^^^^^^^^ onPost node ");
            try{
                String apkId, appName,imageUrl;
                // The three arrays are filled at the same index, so position n in the grid shows
                // appNames[n] and imageUrls[n] and opens apkIds[n]. A missing tag throws, ending
                // the loop before the adapter is set.
                for (int temp = 0; temp < nList.getLength(); temp++) {
                    Element element = (Element) nList.item(temp);

                    apkId = element.getElementsByTagName("apkid")
                            .item(0).getChildNodes().item(0).getNodeValue();
                    apkIds[temp] = apkId;
                    System.out.println("+++++value1" + apkIds.length);

                    NodeList appNameList = element.getElementsByTagName("appname")
                            .item(0).getChildNodes();
                    appName = appNameList.item(0).getNodeValue();
                    appNames[temp] = appName;
                    System.out.println("++++++value2" + appNames.length);

                    NodeList imageUrlList = element.getElementsByTagName("imageurl")
                            .item(0).getChildNodes();
                    imageUrl = imageUrlList.item(0).getNodeValue();
                    imageUrls[temp] = imageUrl;
                    System.out.println("+++++++++++value3" + imageUrls.length);
                }

                if(apkIds!=null&&imageUrls!=null&&appNames!=null) {
                    // A new adapter is set on each successful read, so the second read after the
                    // download replaces the first.
                    gridView.setAdapter(new ImageAdapter(Open.this));}
            }catch (Exception e){

            }
        }

    }
    /**
     * Grid adapter over the activity's parallel arrays, not a copy of them. Its count is
     * apkIds.length.
     */
    public class ImageAdapter extends BaseAdapter {

        LayoutInflater inflater=null;
        private Context context;

        public ImageAdapter(Context context) {

           System.out.println("^^^^^^^^^^^^^ grid view ");
            this.context = context;
        }

        /**
         * Plain holder for a cell's image and name; it is made fresh on every getView call and not
         * kept on the view.
         */
        public class Holder {

            ImageView imageView;
            TextView nameView;
        }

        @Override
        public int getCount() {
            return apkIds.length;
        }

        @Override
        public Object getItem(int position) {
            // Items are identified only by position; the click handler reads apkIds itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused as is; only a missing one is inflated.
            if (convertView == null){
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.gridimagelist1, null);
            }

            // Drawing any cell hides the logo and the more-apps label, so the grid takes their
            // place.
            logoView.setVisibility(View.INVISIBLE);
            moreAppsText.setVisibility(View.INVISIBLE);

            Holder holder = new Holder();
           RelativeLayout layout= convertView.findViewById(R.id.layout_shape);
            holder.imageView = convertView.findViewById(R.id.imageView1);
            holder.nameView = convertView.findViewById(R.id.textView1);
            holder.nameView.setText(appNames[position]);
            // The font is loaded from assets on every getView call.
            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/MyriadPro-Cond.otf");
            holder.nameView.setTypeface(face);
            gridReady=true;
            // Picasso loads the URL asynchronously into the cell, showing the ad logo until it
            // arrives and fitting the image inside the view without cropping.
            Picasso.with(context)
                    .load(imageUrls[position])
                    .placeholder(R.drawable.ad_logo)
                    .fit()
                    .centerInside()
                    .into(holder.imageView);

            return convertView;
        }

    }
    /**
     * Scales a bitmap to fit inside the given box while keeping its aspect ratio; the other side
     * may end up smaller than the box. Any exception, such as a null bitmap, returns the input
     * unchanged.
     */
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int newBitmapWidth,
                                       int newBitmapHeight) {
        Bitmap result = null;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // These start as the target size, which is used as is when the bitmap already matches
            // it exactly.
            float scale_width = newBitmapWidth, scale_height = newBitmapHeight;

            if (height != newBitmapHeight || width != newBitmapWidth) {

                // Per-axis scale factors. For example, a 1000x500 bitmap into 360x640 gives 0.36
                // and 1.28.
                scale_width = ((float) newBitmapWidth / width);
                scale_height = ((float) newBitmapHeight / height);

                // keep the aspect ratio by using the smaller of both scales
                if (scale_width < scale_height) {
                    scale_height = scale_width;
                } else {
                    scale_width = scale_height;
                }
                // Both sides use the single chosen factor: in that example 0.36 gives 360x180,
                // which fits the box.
                scale_height = (height * scale_height);
                scale_width = (width * scale_width);
            }

            // The float sizes are truncated when cast to int, and filtering is on for smoother
            // scaling.
            result = Bitmap.createScaledBitmap(bitmap, (int) scale_width,
                    (int) scale_height, true);

        } catch (Exception ex) {
            result = bitmap;
        }
        return result;

    }
}
