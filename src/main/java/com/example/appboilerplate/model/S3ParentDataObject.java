/*
 * Collects up to four S3DataModel variants for one item, filed by a type string. setDataModels
 * walks a type-to-model map, rewrites each model's path to include its filename and type, then
 * files it into the matching field. getAllContent returns the filled fields, and Parcel copies
 * carry only those four models.
 */
package com.example.appboilerplate.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Keep
public class S3ParentDataObject implements Parcelable {
    /**
     * Filename of the last entry processed by setDataModels, so with several entries the map's
     * iteration order decides it. It is not written to the parcel, so a copy rebuilt from one has
     * it null.
     */
    String key;
    S3DataModel free, paid, adBasedUnLock, adAndPaidContent;

    public S3ParentDataObject() {
    }


    /**
     * Reads in the same order writeToParcel writes; changing one order without the other mixes up
     * the fields.
     */
    public S3ParentDataObject(@NonNull Parcel in) {
        free = in.readParcelable(S3DataModel.class.getClassLoader());
        paid = in.readParcelable(S3DataModel.class.getClassLoader());
        adBasedUnLock = in.readParcelable(S3DataModel.class.getClassLoader());
        adAndPaidContent = in.readParcelable(S3DataModel.class.getClassLoader());
    }

    public static final Creator<S3ParentDataObject> CREATOR = new ModelParcelCreator(2);

    public S3DataModel getFree() {
        return free;
    }

    public S3DataModel getPaid() {
        return paid;
    }

    public String getKey() {
        return key;
    }

    public S3DataModel getAdBasedUnLock() {
        return adBasedUnLock;
    }

    public S3DataModel getAdAndPaidContent() {
        return adAndPaidContent;
    }

    /**
     * The order is fixed as free, paid, adBasedUnLock, adAndPaidContent whatever the map order
     * was; an object with no models gives an empty list.
     */
    public List<S3DataModel> getAllContent() {
        ArrayList<S3DataModel> classList = new ArrayList<>();
        if (free != null)
            classList.add(free);
        if (paid != null)
            classList.add(paid);
        if (adBasedUnLock != null)
            classList.add(adBasedUnLock);
        if (adAndPaidContent != null)
            classList.add(adAndPaidContent);
        return classList;

    }

    /**
     * Mutates and returns the same model. Example: path "items/", filename "city" and type "2"
     * give "items/city/2/"; a null path or type is appended as the text "null".
     */
    private S3DataModel manageDataMemberPath(@NonNull S3DataModel dataModel, String path, String type) {
        key = dataModel.getFilename();
        dataModel.setPath(new StringBuilder().append(path).append(dataModel.getFilename()).append("/").append(type).append("/").toString());
        return dataModel;
    }

    public void setDataModels(@NonNull Map<String, S3DataModel> dataModel, String path) {
        for (Map.Entry<String, S3DataModel> set :
                dataModel.entrySet()) {
            // The path is rewritten and key updated before the type is checked, so an entry whose
            // key is outside "0" to "3" still changes its model and key but is not stored.
            setMemberAgainstType(set.getKey(), manageDataMemberPath(set.getValue(), path, set.getKey()));
        }

    }

    // "0" free, "1" ad based unlock, "2" paid, "3" ad and paid content
    private void setMemberAgainstType(@NonNull String type, S3DataModel dataModel) {
        switch (type) {
            case "0":
                free = dataModel;
                break;
            case "1":
                adBasedUnLock = dataModel;
                break;
            case "2":
                paid = dataModel;
                break;
            case "3":
                adAndPaidContent = dataModel;
                break;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeParcelable(free, i);
        parcel.writeParcelable(paid, i);
        parcel.writeParcelable(adBasedUnLock, i);
        parcel.writeParcelable(adAndPaidContent, i);
    }

    @NonNull
    @Override
    public String toString() {
        return "S3ParentDataObject{" +
                "free=" + free +
                ", paid=" + paid +
                ", key='" + key + '\'' +
                ", adBasedUnLock=" + adBasedUnLock +
                ", adAndPaidContent=" + adAndPaidContent +
                '}';
    }
}
