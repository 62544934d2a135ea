/*
 * Wallpaper record that adds one liveWallpaperPath to the base fields, parcels it after them, and
 * resolves it against the base path from PageTransformer.
 */
package com.example.appboilerplate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.ads.adapter.PageTransformer;

/**
 * Ye model ki file "Live wallpaper" ka data store krke rkhti h
 * Isme path, type, adScreen, adTrackingScreen, liveWallpaperPath variables present h
 */
public class SingleLiveWallpaperModel extends SingleWallpaperModel implements Parcelable {
    /**
     * Not set by the constructor; it must be assigned before getLiveWallpaperPath is called, since
     * that method calls contains on it.
     */
    public String liveWallpaperPath;
    public static final Creator<SingleLiveWallpaperModel> CREATOR = new ModelParcelCreator(6);
    public SingleLiveWallpaperModel(int type, String path,String thumbPath, String adScreen, String adTrackingScreen) {
        super(type,path,thumbPath,adScreen,adTrackingScreen);
    }

    public SingleLiveWallpaperModel(@NonNull Parcel in) {
        super(in);
        liveWallpaperPath = in.readString();
    }


    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("LiveWallpaperModel{");
        sb.append("liveWallpaperPath='").append(liveWallpaperPath).append('\'');
        sb.append(", path='").append(path).append('\'');
        sb.append(", type=").append(type);
        sb.append(", adScreen='").append(adScreen).append('\'');
        sb.append(", adTrackingScreen='").append(adTrackingScreen).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns the stored value when it already contains the current base path or the "4k HD
     * Wallpaper AI WallArt" text, and otherwise the base path plus the value. With a base path
     * "wall/", "live/a.mp4" becomes "wall/live/a.mp4", while "wall/live/a.mp4" is left as it is.
     */
    public String getLiveWallpaperPath() {
        return liveWallpaperPath.contains(PageTransformer.getStyle7().getBasePath()) || liveWallpaperPath.contains("4k HD Wallpaper AI WallArt") ? liveWallpaperPath : PageTransformer.getStyle7().getBasePath() + liveWallpaperPath;

    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(liveWallpaperPath);
    }
}
