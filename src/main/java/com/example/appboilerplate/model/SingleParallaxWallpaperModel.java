/*
 * Wallpaper record that adds background, foreground and middle layer paths to the base
 * SingleWallpaperModel fields and parcels them after those fields.
 */
package com.example.appboilerplate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SingleParallaxWallpaperModel extends SingleWallpaperModel implements Parcelable {
    /**
     * Public and not set by the constructor, so they stay null until assigned; no getter prefixes
     * the base path to them as getPath does for path.
     */
    public String backgroundLayerPath,foregroundLayerPath,midLayerPath;

    public SingleParallaxWallpaperModel(int type, String path, String thumbnailPath, String adScreen, String adTrackingScreen) {
        super(type, path, thumbnailPath, adScreen, adTrackingScreen);
    }

    /**
     * The base fields are read by super(in) first, then the three layers in the order
     * writeToParcel writes them: background, foreground, middle.
     */
    public SingleParallaxWallpaperModel(Parcel in) {
        super(in);
        backgroundLayerPath = in.readString();
        foregroundLayerPath = in.readString();
        midLayerPath = in.readString();
    }

    public static final Creator<SingleParallaxWallpaperModel> CREATOR = new ModelParcelCreator(7);

    /**
     * Returns 0, as the base class does, since none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ParallaxWallpaperModel{");
        sb.append("backgroundLayerPath='").append(backgroundLayerPath).append('\'');
        sb.append(", foregroundLayerPath='").append(foregroundLayerPath).append('\'');
        sb.append(", midLayerPath='").append(midLayerPath).append('\'');
        sb.append(", path='").append(path).append('\'');
        sb.append(", type=").append(type);
        sb.append(", adScreen='").append(adScreen).append('\'');
        sb.append(", adTrackingScreen='").append(adTrackingScreen).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(backgroundLayerPath);
        parcel.writeString(foregroundLayerPath);
        parcel.writeString(midLayerPath);
    }
}
