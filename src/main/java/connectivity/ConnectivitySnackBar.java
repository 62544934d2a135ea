package connectivity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/** The "back online" bar: a transient bar holding the given content view. */
public final class ConnectivitySnackBar extends BaseTransientBottomBar<ConnectivitySnackBar> {

    public ConnectivitySnackBar(Context context, ViewGroup parent, View content, com.google.android.material.snackbar.ContentViewCallback callback) {
        super(context, parent, content, callback);
    }
}
