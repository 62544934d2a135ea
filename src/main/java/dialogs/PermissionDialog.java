package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that explains why permissions are needed before they are asked again; its buttons
 * dismiss it and then go on with the request (com.unity3d.scar.adapter.common.h_2).
 */
public class PermissionDialog extends Dialog {
    public PermissionDialog(Context context) {
        super(context);
    }
}
