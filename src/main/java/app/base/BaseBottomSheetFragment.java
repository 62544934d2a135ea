package app.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Common base of the app's bottom sheets (wallpaper options, sticker sheet). The subclasses pick
 * their theme and views; this adds nothing to the material bottom sheet.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
}
