/*
 * Parcelable record of one stored item's path, type and filename. Its getters resolve the path
 * against the base path from PageTransformer and report type 0 once pro is purchased.
 */
package com.example.appboilerplate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.logging.CodecLogger;
import app.ads.adapter.PageTransformer;

@Keep
public class SingleS3DataObject implements Parcelable {
    /**
     * Kept as given; getPath adds the base path on each call, so a later change of base path shows
     * up in later results.
     */
    String path;
    int type;
    String filename;

    public SingleS3DataObject(String path, int type, String filename) {
        this.path = path;
        this.type = type;
        this.filename = filename;
    }

    /**
     * Reads path, type and filename in the order writeToParcel writes them.
     */
    public SingleS3DataObject(@NonNull Parcel in) {
        filename = "";
        path = in.readString();
        type = in.readInt();
        filename = in.readString();
    }

    public static final Creator<SingleS3DataObject> CREATOR = new ModelParcelCreator(8);

    public String getFilename() {
        return filename;
    }

    // Prefixes the base path unless the path already contains it or is an AI WallArt path
    public String getPath() {
        return
        ( path.contains(PageTransformer.getStyle7().getBasePath()) || path.contains("4k HD Wallpaper AI WallArt") || path.contains("AI WallArt")) ? path : PageTransformer.getStyle7().getBasePath() + path;
    }

    public int getType() {
        // Reports 0 whenever isProPurchased is true, and the stored type otherwise. toString and
        // writeToParcel use the raw field, so the purchase check is made again on every call
        // rather than saved.
        return CodecLogger.getDailyInstance().isProPurchased() ? 0 : type;
    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SingleWallpaperModel{");
        sb.append("path='").append(path).append('\'');
        sb.append(", type=").append(type);
        sb.append(", filename=").append(filename);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(path);
        parcel.writeInt(type);
        parcel.writeString(filename);
    }
}
