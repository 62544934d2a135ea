/*
 * Base wallpaper record whose final fields are set once, from the constructor or a Parcel. Its
 * getters resolve stored paths against the base path from PageTransformer each time they are
 * called, and report type 0 once pro is purchased. Subclasses extend the parcel by calling
 * super.writeToParcel and super(in) first, so this class's write order is the prefix of theirs.
 */
package com.example.appboilerplate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.logging.CodecLogger;
import app.ads.adapter.PageTransformer;

/**
 * Ye model ki file koi bhi ek wallpaper ka data store krke rkhti h
 * Isme path, thumbnailPath, type, adScreen, adTrackingScreen variables present h
 */
public class SingleWallpaperModel implements Parcelable {
    public final String path;
     public final String thumbnailPath;
    public final int type;
    public final String adScreen;
    public final String adTrackingScreen;

    public SingleWallpaperModel(int type, String path,String thumbPath, String adScreen, String adTrackingScreen) {
        this.path = path;
        this.thumbnailPath = thumbPath;
        this.type = type;
        this.adScreen = adScreen;
        this.adTrackingScreen = adTrackingScreen;
    }

    public SingleWallpaperModel(@NonNull Parcel in) {
        path = in.readString();
        thumbnailPath = in.readString();
        type = in.readInt();
        adScreen = in.readString();
        adTrackingScreen = in.readString();
    }

    public static final Creator<SingleWallpaperModel> CREATOR = new ModelParcelCreator(9);

    public String getPath() {
        String basePath = PageTransformer.getStyle7().getBasePath();
        // Keeps path as stored when it contains the 4k WallArt text, the base path or "AI
        // WallArt", and otherwise prefixes the base path; for example, base "wall/" and path
        // "a.jpg" give "wall/a.jpg".
        return  (path.contains("4k HD Wallpaper AI WallArt") || path.contains(basePath) || path.contains("AI WallArt")) ? path : basePath + path ;

    }

    public String getThumbnailPath(){
        String basePath = PageTransformer.getStyle7().getBasePath();
       // Returns thumbnailPath with the base path prefixed unless one of the three contains tests
       // on this line holds, in which case it is returned as stored.
       return  ( thumbnailPath.contains("4k HD Wallpaper AI WallArt") || thumbnailPath.contains(basePath) || path.contains("AI WallArt")) ? thumbnailPath : basePath + thumbnailPath ;
    }

    public int getType() {
       return CodecLogger.getDailyInstance().isProPurchased() ? 0 : type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SingleWallpaperModel{");
        sb.append("path='").append(path).append('\'');
        sb.append("thumbnailPath='").append(thumbnailPath).append('\'');
        sb.append(", type=").append(type);
        sb.append(", adScreen='").append(adScreen).append('\'');
        sb.append(", adTrackingScreen='").append(adTrackingScreen).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Writes the raw type rather than getType, so the pro check is applied whenever a copy is read
     * instead of being fixed at write time.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(thumbnailPath);
        dest.writeInt(type);
        dest.writeString(adScreen);
        dest.writeString(adTrackingScreen);
    }

}
