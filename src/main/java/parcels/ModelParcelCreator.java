/*
 * Rebuilds models from parcels for a kind fixed at construction. Only kind 3 is handled; both
 * reading a model and making an array throw for any other kind. Fields must be read in exactly the
 * order they were written, or every later value is misread.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorberia.pentabitessentials.notification_manager.model.NotificationModel;

/**
 * Parcelable.Creator for the SDK's models; kind selects the model. Kind 3: NotificationModel, read in the order
 * its writeToParcel writes (id, title, description, targetScreen, notificationId, presence byte + icon).
 */
public final class ModelParcelCreator implements Parcelable.Creator {
    private final int kind;

    public ModelParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 3:
                NotificationModel model = new NotificationModel();
                model.id = parcel.readString();
                model.title = parcel.readString();
                model.description = parcel.readString();
                model.targetScreen = parcel.readString();
                model.notificationId = parcel.readInt();
                // A presence byte comes before the icon. A 0 byte means no icon was written, so
                // the icon stays null and no int is read. Any other byte is followed by the icon,
                // e.g. bytes 1 then 42 give icon 42.
                model.icon = parcel.readByte() == 0 ? null : parcel.readInt();
                return model;
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 3:
                // A typed array, so callers that expect a NotificationModel[] get one.
                return new NotificationModel[size];
            default:
                throw new IllegalArgumentException("Unknown parcel kind " + kind);
        }
    }
}
