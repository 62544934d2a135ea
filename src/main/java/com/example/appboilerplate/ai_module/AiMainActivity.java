package com.example.appboilerplate.ai_module;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;

import app.ai.listeners.AiMainCallbacks;
import app.ai.listeners.AppUpdateCallback;
import app.ai.listeners.CallbackAdapter;
import app.ai.listeners.RatingDialogClickListener;
import com.dorberia.pentabitessentials.ads_manager.AdsManager;
import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.AdBaseActivity;
import com.example.appboilerplate.utils.AppUtils;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Home screen of the AI tools (screen AI_MAIN). Its app-settings dialog (ActionClickListener kind
 * 11) sends the user to this app's details page.
 */
public class AiMainActivity extends AdBaseActivity {
    public static final int DEFAULT_INT = 0;

    // Stars given in the rating dialog (AiMainCallbacks); read when its button is hit.
    public float userRating;
    // Set while an image pick is pending: a granted read permission then shows the source dialog.
    public boolean flag;
    public ActionBarDrawerToggle drawerToggle;
    public int screen = 21;
    // Picks one image; the result goes to AiMainCallbacks' read-permission case.
    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;
    public ActivityResultLauncher<String> permissionLauncher;
    // Checks for app updates on create (start one) and on resume (resume one in progress); see AppUpdateCallback.
    public AppUpdateManager appUpdateManager;
    public final int requestCode = 1100;

    @Override
    public int getScreenId() {
        return 21;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(),
                (ActivityResultCallback) new AiMainCallbacks(this, AiMainCallbacks.READ_PERMISSION_CALLBACK));
        // The read permission's answer goes to AiMainCallbacks' permission case (source dialog or the notice).
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                (ActivityResultCallback) new AiMainCallbacks(this, DEFAULT_INT));
        setContentView(R.layout.activity_ai_main);
        findViewById(R.id.pick_image).setOnClickListener(v -> pickImage());
        appUpdateManager = com.bumptech.glide.d_2.m(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new CallbackAdapter(new AppUpdateCallback(this, AppUpdateCallback.DEFAULT_INT), 0));
    }

    /** Picking a photo to cut out: with the read permission, the image-source dialog opens. */
    public void pickImage() {
        flag = true;
        permissionLauncher.launch(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onResume() {
        super.onResume();
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new CallbackAdapter(new AppUpdateCallback(this, AppUpdateCallback.UPDATE_ACTION), 0));
    }

    /**
     * Shows the image-source choice (gallery or camera) with a banner ad in it. Gallery opens the
     * picker; camera is not offered yet and only toasts.
     */
    public void showBannerAdDialog() {
        View root = getLayoutInflater().inflate(R.layout.image_selection_source_selection_dialog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(root).create();
        root.findViewById(R.id.gallery).setOnClickListener(new RatingDialogClickListener(this, dialog, 1));
        root.findViewById(R.id.camera).setOnClickListener(new RatingDialogClickListener(this, dialog, 2));
        root.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        AdsManager.getInstance().showBanner(this, (FrameLayout) root.findViewById(R.id.banner_container),
                AppUtils.createAdKeyFromScreenId(getScreenId()), false, 0, null);
    }
}
