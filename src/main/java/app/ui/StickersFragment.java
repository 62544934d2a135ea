/*
 * Shows one page of sticker items in a recycler view, taking its list from a FontViewModel shared
 * across the activity. The arguments read in onCreate choose the list. Category stickers reads
 * stickerLists, any other category reads categoryLists, and KEY selects the entry in that map. The
 * view model is also set as the adapter's callback.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.example.appboilerplate.ai_module.CustomRecyclerView;
import com.dorberia.wallpaper.R;

import app.ui.binding.MultiHolder;
import app.wallpaper.ui.SingleS3DiffCallback;
import app.wallpaper.ui.StickersAdapter;
import viewmodel.FontViewModel;

import java.util.List;

public class StickersFragment extends Fragment {

    /**
     * Created with the fragment and reused if the view is re-created.
     */
    public final StickersAdapter adapter = new StickersAdapter(new SingleS3DiffCallback());
    public MultiHolder binding;
    public String category;
    public FontViewModel viewModel;
    public String key;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, key and category stay null.
        if (getArguments() != null) {
            key = getArguments().getString("KEY");
            category = getArguments().getString("CATEGORY_KEY");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stickers_view_pager, container, false);
        int id = R.id.recyclerView;
        CustomRecyclerView recyclerView = (CustomRecyclerView) ViewBindings.findChildViewById(view, id);

        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new MultiHolder(3, (ConstraintLayout) view, recyclerView);
        // Scoped to the activity, so every page and the host get the same FontViewModel instance.
        viewModel = new ViewModelProvider(requireActivity()).get(FontViewModel.class);
        adapter.callback = viewModel;
        ((CustomRecyclerView) binding.secondary).setAdapter(adapter);
        // category must be non-null here, since equals is called on it; only the exact value
        // stickers selects stickerLists.
        if (category.equals("stickers")) {
            FontViewModel viewModel = this.viewModel;
            String str = this.key;
            // If the map is null or holds no list for key, nothing is submitted and the page stays
            // empty.
            List list = viewModel.stickerLists == null ? null : (List) viewModel.stickerLists.get(str);
            if (list != null) {
                adapter.submitList(list);
            }
        } else {
            FontViewModel viewModel = this.viewModel;
            String str = this.key;
            List list = viewModel.categoryLists == null ? null : (List) viewModel.categoryLists.get(str);
            if (list != null) {
                adapter.submitList(list);
            }
        }
        return (ConstraintLayout) binding.primary;
    }
}
