package popup;

import android.widget.PopupWindow;

/** Holds a popup window so a click inside it can close it. */
public final class PopupHolder {
    public final PopupWindow popupWindow;

    public PopupHolder(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
}
