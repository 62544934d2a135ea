/*
 * Describes one wallpaper set: title, filename, two extensions, a count, a type, a folder path,
 * two ad screen names and a drawer string array. It is Parcelable, and the parcel constructor
 * reads all ten fields in the order writeToParcel writes them, so the two must change together.
 * The main constructor does not set path, which is filled later by setPath, as
 * WallpaperGroup.assignSlots does.
 */
package com.example.appboilerplate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class WallpaperModel implements Parcelable {
    /**
     * thumbnailExt and path keep their empty starting values after the main constructor, which
     * does not assign them.
     */
    String title = "";
    String filename = "";
    String ext = "";
    String thumbnailExt = "";
    int count = 0;
    int type = 0;
    String path = "";
    /**
     * No initializer, so these two stay null unless a constructor supplies them.
     */
    String adScreen;
    String adTrackingScreen;
    String[] drawer = new String[0];

    /**
     * Stores drawer by reference, so the caller's array and getDrawer share it; a null array is
     * accepted and comes back as null after parceling.
     */
    public WallpaperModel(String title, String filename, String ext, int count, int type, String adScreen, String adTrackingScreen,String[] drawer) {
        this.title = title;
        this.filename = filename;
        this.ext = ext;
        this.count = count;
        this.type = type;
        this.adScreen = adScreen;
        this.adTrackingScreen = adTrackingScreen;
        this.drawer = drawer;
    }

    public WallpaperModel(Parcel in) {
        title = in.readString();
        filename = in.readString();
        ext = in.readString();
        thumbnailExt = in.readString();
        count = in.readInt();
        type = in.readInt();
        path = in.readString();
        adScreen = in.readString();
        adTrackingScreen = in.readString();
        // Pairs with writeStringArray, restoring the array's length and entries, or null if null
        // was written.
        drawer = in.createStringArray();
    }

    public static final Creator<WallpaperModel> CREATOR = new Creator<WallpaperModel>() {
        @Override
        public WallpaperModel createFromParcel(Parcel in) {
            return new WallpaperModel(in);
        }
        @Override
        public WallpaperModel[] newArray(int size) {
            return new WallpaperModel[size];
        }
    };

    public String getAdScreen() {
        return adScreen;
    }

    public String getAdTrackingScreen() {
        return adTrackingScreen;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored array itself, so writes into it change this model and every holder of the
     * same array.
     */
    public String[] getDrawer() {
        return drawer;
    }

    public String getExt() {
        return ext;
    }

    public String getFilename() {
        return filename;
    }

    public String getPath() {
        return path;
    }

    /**
     * No setter exists, so outside this package thumbnailExt changes only through the parcel
     * constructor.
     */
    public String getThumbnailExt() {
        return thumbnailExt;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDrawer(String[] drawer) {
        this.drawer = drawer;
    }


    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(filename);
        dest.writeString(ext);
        dest.writeString(thumbnailExt);
        dest.writeInt(count);
        dest.writeInt(type);
        // path is parceled, so a restored model keeps the folder assigned by setPath.
        dest.writeString(path);
        dest.writeString(adScreen);
        dest.writeString(adTrackingScreen);
        dest.writeStringArray(drawer);
    }

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are written into the parcel.
        return 0;
    }

}
