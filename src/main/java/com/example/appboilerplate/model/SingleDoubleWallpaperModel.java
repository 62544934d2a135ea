/*
 * Wallpaper record that adds four public path strings to the base SingleWallpaperModel fields. The
 * constructor fills only the base fields; the extra paths start null and are assigned directly.
 * Parceling writes the base fields first and the four extras after, and the Parcel constructor
 * reads them back in that order through super(in).
 */
package com.example.appboilerplate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Ye model ki file "Double wallpaper" ka data store krke rkhti h
 * Isme path, type, adScreen, adTrackingScreen, homeScreenWallpaperPath, lockScreenWallpaperPath variables present h

 * homeScreenWallpaperPath shows path of home screen wallpaper path and lockScreenWallpaperPath shows lock screen wallpaper path
 */
public class SingleDoubleWallpaperModel extends SingleWallpaperModel implements Parcelable {
    /**
     * Unlike the base class's getPath, these are read raw, with no base path prefixed.
     */
    public String homeScreenWallpaperPath,lockScreenWallpaperPath,extraPath,layerPath;

    public SingleDoubleWallpaperModel(int type, String path, String thumbPath, String adScreen,
                                      String adTrackingScreen) {
        super(type, path, thumbPath, adScreen, adTrackingScreen);
    }


    /**
     * super(in) must run first because the base fields come first in the parcel; the four reads
     * then follow writeToParcel's order.
     */
    public SingleDoubleWallpaperModel(@NonNull Parcel in) {
        super(in);
        homeScreenWallpaperPath = in.readString();
        lockScreenWallpaperPath = in.readString();
        extraPath = in.readString();
        layerPath = in.readString();
    }

    public static final Creator<SingleDoubleWallpaperModel> CREATOR = new ModelParcelCreator(5);

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DoubleWallpaperModel{");
        sb.append("homeScreenWallpaperPath='").append(homeScreenWallpaperPath).append('\'');
        sb.append(", lockScreenWallpaperPath='").append(lockScreenWallpaperPath).append('\'');
        sb.append(", path='").append(path).append('\'');
        sb.append(", type=").append(type);
        sb.append(", adScreen='").append(adScreen).append('\'');
        sb.append(", adTrackingScreen='").append(adTrackingScreen).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(homeScreenWallpaperPath);
        dest.writeString(lockScreenWallpaperPath);
        dest.writeString(extraPath);
        dest.writeString(layerPath);
    }
}
