/*
 * Parcelable record for a shop sticker category with a title, count and type, plus bought and
 * isUsed ints that are read and changed through setters.
 */
package com.example.appboilerplate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ShopStickersModel  implements Parcelable{

    String catName;
    String title;
    int count ;

    /**
     * Both ints start at 1 for every newly constructed object; only the setters or a parcel read
     * change them.
     */
    int bought = 1 ;
    int isUsed= 1 ;

    int type ;

    public ShopStickersModel(String catName, String title, int count, int type) {
        this.catName = catName;
        this.title = title;
        this.count = count;
        this.type = type;
    }

    /**
     * Fields are read in the order writeToParcel writes them (catName, title, count, bought,
     * isUsed, type), and the two methods must stay in step.
     */
    public ShopStickersModel(Parcel in) {
        catName = in.readString();
        title = in.readString();
        count = in.readInt();
        bought = in.readInt();
        isUsed = in.readInt();
        type = in.readInt();
    }

    public static final Creator<ShopStickersModel> CREATOR = new ModelParcelCreator(4);

    public int getBought(){
        return bought;
    }

    public String getCatName() {
        return catName;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public int getCount() {
        return count;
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

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(catName);
        dest.writeString(title);
        dest.writeInt(count);
        dest.writeInt(bought);
        dest.writeInt(isUsed);
        dest.writeInt(type);
    }
}
