/*
 * Serves two roles through shared Object-typed fields. As a view binding, the view constructors
 * store a screen's views and tag a variant. As a builder, the int constructor leaves the slots
 * empty for the caller to fill, and putAutoMetadata and buildEvent then read them back under other
 * types. A slot therefore means a view in one role and an event property in the other. For
 * example, accessory3 is a FlowRecycler or ImageView in the view forms and the metadata HashMap
 * when building. buildEvent casts each slot to its event type, so it needs slots filled with those
 * types.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.media.StringUtils;

import com.example.appboilerplate.views.FlowRecycler;

import e3.i_2;
import e3.l_2;

import java.util.HashMap;

public final class EventRecordBuilder implements ViewBinding {
    public Object rootView;
    public Object container;
    public Object icon;
    public Object accessory1;
    public Object accessory2;
    public Object accessory3;
    public Object message;
    public Object counter;
    public Object frame;
    public Object accessory4;
    // Which layout variant this instance was built for
    public final int var;
    /**
     * The cross-promotion ad screen's names for its views (var 4): the ad image, the loading
     * frame, the policy row, its icon and text, and the close frame.
     */
    public Object adImage;
    public Object loadingLayout;
    public Object adContentLayout;
    public Object infoIcon;
    public Object privacyPolicyText;
    public Object delayedFrame;

    /**
     * Sets only the variant; every other field stays null until assigned.
     */
    public EventRecordBuilder(int cls) {
        this.var = cls;
    }

    /**
     * Stores ten views by position in the shared slots.
     */
    public EventRecordBuilder(ConstraintLayout rootView, FrameLayout container, ImageView icon, ImageView accessory1, ImageView accessory2, ImageView accessory3, CoordinatorLayout message, ImageView counter, LinearLayout frame, CoordinatorLayout accessory4) {
        var = 0;
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.accessory1 = accessory1;
        this.accessory2 = accessory2;
        this.accessory3 = accessory3;
        this.message = message;
        this.counter = counter;
        this.frame = frame;
        this.accessory4 = accessory4;
    }

    /**
     * Uses the same slots as variant 0 but takes the views in a different order, with accessory3
     * holding a FlowRecycler here.
     */
    public EventRecordBuilder(ConstraintLayout rootView, ImageView icon, TextView accessory1, FrameLayout container, FrameLayout accessory2, CoordinatorLayout message, CoordinatorLayout accessory4, FlowRecycler accessory3, TextView counter, TextView frame) {
        var = 1;
        this.rootView = rootView;
        this.icon = icon;
        this.accessory1 = accessory1;
        this.container = container;
        this.accessory2 = accessory2;
        this.message = message;
        this.accessory4 = accessory4;
        this.accessory3 = accessory3;
        this.counter = counter;
        this.frame = frame;
    }

    /**
     * Besides the shared slots, copies six of the views into the alias fields, so adImage and
     * icon, loadingLayout and frame, and delayedFrame and container refer to the same objects.
     */
    public EventRecordBuilder(ConstraintLayout rootView, ImageView icon, TextView counter, FrameLayout container, ImageView accessory1, LinearLayout frame, ImageView accessory2, LinearLayout message, ImageView accessory3, TextView accessory4) {
        var = 4;
        this.rootView = rootView;
        this.icon = icon;
        this.counter = counter;
        this.container = container;
        this.accessory1 = accessory1;
        this.frame = frame;
        this.accessory2 = accessory2;
        this.message = message;
        this.accessory3 = accessory3;
        this.accessory4 = accessory4;
        this.adImage = icon;
        this.loadingLayout = frame;
        this.adContentLayout = message;
        this.infoIcon = accessory3;
        this.privacyPolicyText = accessory4;
        this.delayedFrame = container;
    }


    /**
     * Reads the map from accessory3 without creating one, so a HashMap must be assigned there
     * first, or this throws IllegalStateException. A second put with the same key replaces the
     * earlier value.
     */
    public void putAutoMetadata(String str, String str2) {
        HashMap autoMetadata = (HashMap) this.accessory3;
        if (autoMetadata == null) {

            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        autoMetadata.put(str, str2);
    }


    /**
     * Checks the five required slots in a fixed order and appends the property name of each one
     * that is null. With only icon and accessory3 unset, the message becomes "Missing required
     * properties: encodedPayload autoMetadata". container, counter, message, accessory4 and frame
     * are not checked and may stay null.
     */
    public i_2 buildEvent() {
        String str = "";
        if (this.rootView == null) {
            str = " transportName";
        }
        if (this.icon == null) {
            str = str + " encodedPayload";
        }
        if (this.accessory1 == null) {
            str = StringUtils.concat(str, " eventMillis");
        }
        if (this.accessory2 == null) {
            str = StringUtils.concat(str, " uptimeMillis");
        }
        if (this.accessory3 == null) {
            str = StringUtils.concat(str, " autoMetadata");
        }
        // An empty string means all five required slots are set. Only then is each slot cast to
        // its event type. A slot holding a view instead of the expected type fails here with
        // ClassCastException.
        if (str.isEmpty()) {
            return new i_2((String) this.rootView, (Integer) this.container, (l_2) this.icon, (Long) this.accessory1, (Long) this.accessory2, (HashMap) this.accessory3, (Integer) this.counter, (String) this.message, (byte[]) this.accessory4, (byte[]) this.frame);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    @Override
    public View getRoot() {
        // Every branch casts rootView to ConstraintLayout, which holds only when a view
        // constructor filled it, not when a String was stored for event building.
        switch (this.var) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
