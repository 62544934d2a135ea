// Stand-in for the AutoImageSlider indicator's saved state (not served): only what the app calls.
package com.smarteist.autoimageslider.IndicatorView.draw.data;

import android.os.Parcel;
import android.view.View;

public class PositionSavedState extends View.BaseSavedState {
    public int b;
    public int c;
    public int d;

    public PositionSavedState(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(b);
        out.writeInt(c);
        out.writeInt(d);
    }
}
