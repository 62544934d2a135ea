/*
 * Presents a font picker. onCreate reads a FontsModel from the arguments. onCreateView checks the
 * required views, builds a FontAdapter preset to that model's typeface, and observes the
 * activity-scoped FontViewModel's fonts LiveData for the view's lifetime. The host becomes the
 * listener only if it implements FontSelectListener. onCreate must run before onCreateView,
 * because the adapter setup reads fontModel.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import callbacks.FontSelectListener;
import app.ui.binding.RecyclerLayoutBinding;
import viewmodel.FontViewModel;
import app.wallpaper.ui.FontAdapter;
import app.wallpaper.ui.FontItemState;
import com.example.appboilerplate.model.FontsModel;
import com.dorberia.wallpaper.R;

import java.util.ArrayList;

public class FontFragment extends Fragment {

    public FontViewModel viewModel;
    public FontsModel fontModel;
    public RecyclerLayoutBinding binding;
    public FontSelectListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof FontSelectListener) {
            listener = (FontSelectListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fontModel stays null when there are no arguments or no "param2" entry. onCreateView
        // reads fontModel.typeface without a check, so callers must supply this argument.
        if (getArguments() != null) {
            fontModel = (FontsModel) getArguments().getParcelable("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font, container, false);
        // missingId follows each lookup, so the exception below names the first absent view among
        // cancel, font_recyclerView and title.
        int missingId = R.id.cancel;
        ImageView cancel = (ImageView) ViewBindings.findChildViewById(view, R.id.cancel);
        if (cancel != null) {
            missingId = R.id.font_recyclerView;
            RecyclerView fontList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.font_recyclerView);
            if (fontList != null) {
                missingId = R.id.title;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                    // The title view is only checked to exist; the binding receives the root, the
                    // cancel view and the list.
                    binding = new RecyclerLayoutBinding((ConstraintLayout) view, cancel, fontList, 1);
                    viewModel = new ViewModelProvider(requireActivity()).get(FontViewModel.class);

                    Typeface selectedFont = fontModel.typeface;
                    FontItemState state = new FontItemState();
                    FontAdapter adapter = new FontAdapter(state);
                    // The adapter reports to this fragment, not directly to the host's
                    // FontSelectListener.
                    adapter.listener = this;

                    adapter.typeface = selectedFont;
                    binding.list.setAdapter(adapter);

                    binding.image.setOnClickListener(new ClickActionListener(this,
                            1));
                    FontViewModel fontViewModel = this.viewModel;
                    LiveData fonts = fontViewModel.fonts;
                    if (fonts == null) {
                        fontViewModel.fonts = new MutableLiveData<>();
                        new ArrayList<>();
                        throw null;
                    }
                    // Observing with getViewLifecycleOwner ties updates to the view's lifetime.
                    // The observer is removed when the view is destroyed, and a recreated view
                    // registers a new observer with its own new adapter.
                    fonts.observe(getViewLifecycleOwner(), new LiveDataObserver(adapter, 1));
                    return binding.layout;
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
