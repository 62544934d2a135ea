/*
 * Opens the system photo picker limited to images when clicked, using the pick-media launcher
 * owned by the WallpaperMakerHelper host. It then dismisses the dialog the click came from. Click
 * throttling and ad handling come from ThrottledClickListener under the event name
 * SelectFromGallery.
 */
package com.example.appboilerplate.utils;

import android.app.AlertDialog;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

public final class SelectFromGalleryClickListener extends ThrottledClickListener {
    public final AlertDialog dialog;
    public final WallpaperMakerHelper host;

    public SelectFromGalleryClickListener(WallpaperMakerHelper wallpaperMakerHelper, AlertDialog alertDialog) {
        super("SelectFromGallery");
        this.host = wallpaperMakerHelper;
        this.dialog = alertDialog;
    }

    @Override
    public final void performAction(View view) {
        this.host.getPickMediaLauncher().launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        this.dialog.dismiss();
    }
}
