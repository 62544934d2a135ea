/*
 * Shop background item built either as a color entry (title, icon, color list) or as a counted
 * entry (name, title, count, type), and copyable through a Parcel. Fields the chosen constructor
 * skips keep Java defaults: null strings and list, zero ints.
 */
package com.example.appboilerplate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

@Keep
public class ShopBackgroundItemsModel implements Parcelable {

    String name;
    String title;
    int colorIcon;
    /**
     * Not written to the parcel, so an item rebuilt from one has a null colorList even when the
     * original had colors.
     */
    List<Integer> colorList;
    int count ;
    String format ;

    /**
     * Initialized before either constructor body runs, so every new item starts at 1; only
     * setBought or a parcel read changes it.
     */
    int bought = 1 ;
    int type;

    public ShopBackgroundItemsModel(String title, int colorIcon, List<Integer> colorList) {
        this.title = title;
        this.colorIcon = colorIcon;
        this.colorList = colorList;
    }

    /**
     * Counted entry; colorIcon stays 0 and colorList stays null.
     */
    public ShopBackgroundItemsModel(String name, String title, int count, int type) {
        this.name = name;
        this.title = title;
        this.count = count;
        this.type = type;
    }

    /**
     * The read order of name, title, colorIcon, count, format, bought and type must match
     * writeToParcel exactly, since Parcel values carry no field names.
     */
    public ShopBackgroundItemsModel(@NonNull Parcel in) {
        name = in.readString();
        title = in.readString();
        colorIcon = in.readInt();
        count = in.readInt();
        format = in.readString();
        bought = in.readInt();
        type = in.readInt();
    }

    public static final Creator<ShopBackgroundItemsModel> CREATOR = new ModelParcelCreator(3);

    public int getBought() {
        return bought;
    }

    public int getColorIcon() {
        return colorIcon;
    }

    public List<Integer> getColorList() {
        return colorList;
    }

    public int getCount() {
        return count;
    }

    public String getFormat() {
        return format;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setBought(int bought) {
        this.bought = bought;
    }

    public void setColorIcon(int colorIcon) {
        this.colorIcon = colorIcon;
    }

    public void setColorList(List<Integer> colorList) {
        this.colorList = colorList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(title);
        parcel.writeInt(colorIcon);
        parcel.writeInt(count);
        parcel.writeString(format);
        parcel.writeInt(bought);
        parcel.writeInt(type);

    }

    @NonNull
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ShopBackgroundItemsModel{");
        sb.append("name='").append(name).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", colorIcon=").append(colorIcon);
        sb.append(", colorList=").append(colorList);
        sb.append(", count=").append(count);
        sb.append(", format='").append(format).append('\'');
        sb.append(", bought=").append(bought);
        sb.append(", type=").append(type);
        sb.append('}');
        return sb.toString();
    }
}
