/*
 * Describes one subscription offer by id, name, price, discount, period and free-trial flag in
 * public fields, and can be passed between Android components as a Parcelable. The parcel
 * constructor reads the fields in the same order writeToParcel writes them: id, name, the trial
 * byte, price, discount, then period.
 */
package com.example.appboilerplate.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscriptionPackageModel implements Parcelable {
    public String id;
    public String name;

    public String price;
    public String discount;
    public boolean freeTrial;
    public String timePeriod;

    /**
     * Leaves every string null and freeTrial false, for callers that fill the public fields
     * directly.
     */
    public SubscriptionPackageModel() {
    }

    public SubscriptionPackageModel(String id, String name, String price, String timePeriod, boolean isFreeTrial) {
        this.id = id;
        this.name = name;
        this.price = price;
        // Discount has no parameter, so it starts as an empty string and is changed afterwards
        // through the public field if needed.
        this.discount = "";
        this.timePeriod = timePeriod;
        this.freeTrial = isFreeTrial;
    }

    protected SubscriptionPackageModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        freeTrial = in.readByte() != 0;
        price = in.readString();
        discount = in.readString();
        timePeriod = in.readString();
    }

    public static final Creator<SubscriptionPackageModel> CREATOR = new Creator<SubscriptionPackageModel>() {
        @Override
        public SubscriptionPackageModel createFromParcel(Parcel in) {
            return new SubscriptionPackageModel(in);
        }

        @Override
        public SubscriptionPackageModel[] newArray(int size) {
            return new SubscriptionPackageModel[size];
        }
    };

    @Override
    public final int describeContents() {
        // Zero, as no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (freeTrial ? 1 : 0));
        dest.writeString(price);
        dest.writeString(discount);
        dest.writeString(timePeriod);
    }

    @Override
    public final String toString() {
        // Fields print in parcel order, with freeTrial labelled isFreeTrial.
        return "StorageSubscriptionPackageModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", isFreeTrial=" + freeTrial +
                ", price='" + price + '\'' +
                ", discount='" + discount + '\'' +
                ", timePeriod='" + timePeriod + '\'' +
                '}';
    }
}
