/*
 * Bottom sheet that offers two actions. The set action is forwarded to the hosting activity when
 * it is a StaticWallpaperSliderActivity, and both actions close the sheet.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.appboilerplate.activities.StaticWallpaperSliderActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorberia.wallpaper.R;

/**
 * Options of a double wallpaper: set it (home and lock images at once) or cancel.
 */
public class ModalBottomSheet extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.modal_bottom_sheet, container, false);
        // If the sheet is hosted elsewhere, or is detached so that getActivity() returns null, the
        // instanceof test fails and the sheet just closes.
        view.findViewById(R.id.setDoubleWallpaper).setOnClickListener(v -> {
            if (getActivity() instanceof StaticWallpaperSliderActivity) {
                ((StaticWallpaperSliderActivity) getActivity()).applyDoubleWallpaper();
            }
            dismiss();
        });
        view.findViewById(R.id.cancelSheet).setOnClickListener(v -> dismiss());
        return view;
    }
}
