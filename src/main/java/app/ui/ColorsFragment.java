/*
 * Shows a list of colors from the fragment arguments in a RecyclerView and writes the picked color
 * into the activity-scoped SelectionViewModel. onAttach keeps the host as a ColorPickerListener,
 * and onCreate reads the "colorsList", "size" and "color" arguments. onCreateView then gets both
 * view models, checks the inflated layout, and hands the colors, the current color and this
 * fragment to the adapter as its selection callback. The adapter calls back into onColorSelected.
 * The cancel image click goes through ViewClickListener kind 0, which uses the stored listener.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dorberia.pentabitessentials.notification_manager.a_2;
import com.dorberia.wallpaper.R;

import java.util.ArrayList;

import app.wallpaper.ui.ColorPickerAdapter;

import app.ui.binding.RecyclerLayoutBinding;

import viewmodels.ActionViewModel;
import viewmodels.SelectionViewModel;

import callbacks.ColorPickerListener;
import callbacks.ColorSelectionCallback;

public class ColorsFragment extends Fragment implements ColorSelectionCallback {

    public RecyclerLayoutBinding binding;
    public Integer color;
    public ColorPickerListener listener;
    /**
     * Stays -1 unless a "size" argument was passed; only a value other than -1 makes onCreateView
     * post to the ActionViewModel.
     */
    public Integer size = -1;
    public SelectionViewModel selectionModel;
    public ActionViewModel actionModel;
    public ArrayList colors = new ArrayList();

    public final ColorPickerAdapter adapter = new ColorPickerAdapter();


    @Override
    public final void onColorSelected(Integer color) {
        // selectionModel is assigned in onCreateView, so a selection arriving before the view
        // exists throws a NullPointerException. The LiveData is created lazily with -1 and is then
        // overwritten at once; for example, picking 0xFF00FF00 leaves that value in selectedColor.
        // setValue must run on the main thread.
        SelectionViewModel model = selectionModel;
        if (model.selectedColor == null) {
            model.selectedColor = new MutableLiveData<>();
            model.selectedColor.setValue(-1);
        }
        MutableLiveData<Integer> data = model.selectedColor;
        if (data != null) {
            data.setValue(color);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // When the host does not implement the interface, listener stays null, and the cancel
        // click in ViewClickListener kind 0 depends on it.
        if (context instanceof ColorPickerListener) {
            listener = (ColorPickerListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist but keys are missing, getIntegerArrayList returns null and getInt
        // returns 0 for color. A missing size falls back to -1, so no action is posted.
        if (getArguments() != null) {
            colors = getArguments().getIntegerArrayList("colorsList");
            size = getArguments().getInt("size", -1);
            color = getArguments().getInt("color");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both models are scoped to the activity, so other fragments of the same activity see the
        // same selectedColor and action LiveData.
        selectionModel = new ViewModelProvider(requireActivity()).get(SelectionViewModel.class);
        actionModel = new ViewModelProvider(requireActivity()).get(ActionViewModel.class);
        View view = inflater.inflate(R.layout.fragment_colors, container, false);
        // id reported when a required child view is missing
        int missingId = R.id.cancel;
        ImageView cancel = (ImageView) ViewBindings.findChildViewById(view, R.id.cancel);
        if (cancel != null) {
            missingId = R.id.colors_recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.colors_recycler);
            if (recycler != null) {
                missingId = R.id.title;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                    binding = new RecyclerLayoutBinding((ConstraintLayout) view, cancel, recycler, 0);
                    adapter.submitList(colors);
                    // This may be null when the fragment was created without arguments.
                    adapter.selectedColor = color;
                    adapter.listener = this;
                    binding.image.setOnClickListener(new ViewClickListener(this, 0));
                    // a_2 is built with 7 and posted only when a size argument was supplied. It is
                    // set on the shared action LiveData on the main thread.
                    if (size.intValue() != -1) {
                        ActionViewModel actionViewModel = actionModel;
                        a_2 action = new a_2(7);
                        MutableLiveData<a_2> mutableLiveData = actionViewModel.action;
                        if (mutableLiveData != null) {
                            mutableLiveData.setValue(action);
                        }
                    }
                    binding.list.setAdapter(adapter);
                    return binding.layout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
