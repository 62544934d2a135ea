/*
 * Holds one local notification: the id used as queue key and channel id, title and description,
 * the activity class name opened on tap, the number that identifies the posted notification, and
 * an optional icon resource. writeToParcel writes the fields in a fixed order, and CREATOR has to
 * read them back in that same order.
 */
package com.dorberia.pentabitessentials.notification_manager.model;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ModelParcelCreator;

public class NotificationModel implements Parcelable {

    public static final Creator<NotificationModel> CREATOR = new ModelParcelCreator(3);
    public String id;
    public String title, description, targetScreen;
    // unique notification number to replace notification with new one
    public int notificationId;
    // icon to be added with notification
    public Integer icon;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "NotificationModel{" +
                "id='" + id + '\'' +
                ", title=" + title +
                ", description='" + description + '\'' +
                ", targetScreen=" + targetScreen +
                ", icon=" + icon +
                ", notificationId=" + notificationId +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(targetScreen);
        dest.writeInt(notificationId);
        // The nullable icon is written as a presence byte, 0 for null or 1 followed by the int, so
        // a null icon adds one byte and no int.
        if (icon == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(icon);
        }
    }
}
