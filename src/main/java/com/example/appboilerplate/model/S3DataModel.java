package com.example.appboilerplate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * One sticker or background entry of the content JSON: files path + filename + 1..count + ext.
 * Gson fills filename, ext, count and type; path is set by S3ParentDataObject from the entry's
 * place in the JSON.
 */
@Keep
public class S3DataModel implements Parcelable {
    String filename = "";
    String ext = "";
    int count = 0;
    int type = 0;
    String path = "";

    public S3DataModel() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public S3DataModel(@NonNull Parcel in) {
        filename = in.readString();
        ext = in.readString();
        count = in.readInt();
        type = in.readInt();
        path = in.readString();
    }

    public static final Creator<S3DataModel> CREATOR = new ModelParcelCreator(1);

    public String getFilename() {
        return filename;
    }

    public String getExt() {
        return ext;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(filename);
        dest.writeString(ext);
        dest.writeInt(count);
        dest.writeInt(type);
        dest.writeString(path);
    }

    @NonNull
    @Override
    public String toString() {
        return "S3DataModel{path='" + path + "', filename='" + filename + "', ext='" + ext + "', count=" + count + ", type=" + type + '}';
    }
}
