package com.example.appboilerplate.model;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * One font of the text sticker font list: its name and the typeface it is drawn with. Only the
 * name is parcelled (ModelParcelCreator type 0), so the typeface is null after unparcelling.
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

    public static final Creator<FontsModel> CREATOR = new ModelParcelCreator(0);

    public String getFont() {
        return fontName;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fontName);
    }
}
