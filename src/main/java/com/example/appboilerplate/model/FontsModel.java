package com.example.appboilerplate.model;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * A font choice: its name and typeface. Only the name goes into a Parcel (ModelParcelCreator(0)
 * reads it back); a Typeface cannot be parcelled, so a restored model has a null typeface.
 */
@Keep
public class FontsModel implements Parcelable {
    public String fontName;
    public Typeface typeface;

    public FontsModel() {
    }

    public FontsModel(Typeface typeface) {
        this.typeface = typeface;
    }

    public String getFont() {
        return fontName;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public static final Creator<FontsModel> CREATOR = new ModelParcelCreator(0);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fontName);
    }
}
