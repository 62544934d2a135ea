/*
 * Groups a named, titled category with a viewed count, a sticker list and a background list, and
 * passes it between Android components as a Parcelable. The parcel is written and read in one
 * fixed field order, and only the sticker list crosses it, so a restored instance's background
 * list is null.
 */
package com.example.appboilerplate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class StickerCategoryModel implements Parcelable {
    String name;
    String title;
    int viewed;
    ArrayList<ShopStickersModel> modelArrayList;
    ArrayList<ShopBackgroundItemsModel> backgroundItemsModels;

    /**
     * Both lists must be ArrayList instances or null, because they are cast rather than copied;
     * this object keeps the caller's list, so later changes to that list show here.
     */
    public StickerCategoryModel(String name, String title, int viewed, List<ShopStickersModel> modelArrayList, List<ShopBackgroundItemsModel> backgroundItemsModels) {
        this.name = name;
        this.title = title;
        this.viewed = viewed;
        this.modelArrayList = (ArrayList<ShopStickersModel>) modelArrayList;
        this.backgroundItemsModels = (ArrayList<ShopBackgroundItemsModel>) backgroundItemsModels;
    }

    public List<ShopBackgroundItemsModel> getBackgroundItemsModels() {
        return backgroundItemsModels;
    }

    public List<ShopStickersModel> getModelArrayList() {
        return modelArrayList;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getViewed() {
        return viewed;
    }

    /**
     * Same cast rule as the constructor: a List that is not an ArrayList throws
     * ClassCastException.
     */
    public void setBackgroundItemsModels(List<ShopBackgroundItemsModel> backgroundItemsModels) {
        this.backgroundItemsModels = (ArrayList<ShopBackgroundItemsModel>) backgroundItemsModels;
    }

    public void setModelArrayList(List<ShopStickersModel> modelArrayList) {
        this.modelArrayList = (ArrayList<ShopStickersModel>) modelArrayList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewed(int viewed) {
        this.viewed = viewed;
    }

    // Background items are not part of the parcel.
    public StickerCategoryModel(Parcel in) {
        // Reads in the exact order writeToParcel writes: name, title, viewed, then the sticker
        // list; changing one side alone misaligns every later field.
        name = in.readString();
        title = in.readString();
        viewed = in.readInt();
        // Each element is rebuilt through ShopStickersModel.CREATOR, so that type must stay
        // Parcelable and keep its own read and write orders matched.
        modelArrayList = in.createTypedArrayList(ShopStickersModel.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Creator<StickerCategoryModel> CREATOR = new Creator<StickerCategoryModel>() {
        @Override
        public StickerCategoryModel createFromParcel(Parcel in) {
            return new StickerCategoryModel(in);
        }

        @Override
        public StickerCategoryModel[] newArray(int size) {
            return new StickerCategoryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeInt(viewed);
        dest.writeTypedList(modelArrayList);
    }
}
