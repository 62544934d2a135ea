package sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The app's base of its bottom sheets: a Material modal bottom sheet dialog fragment.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
}
