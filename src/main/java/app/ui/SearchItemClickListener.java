/*
 * Handles a chosen autocomplete suggestion for one of three screens, picked by type. Type 0 casts
 * owner to HomeFragment and publishes the matching WallpaperModel through the view model's
 * searchedWallpaper LiveData. Type 1 passes the title to HomeActivity.openSearchResultSlider. Any
 * other value passes it to HomeDrawersActivity.openSearchResult. The suggestion text is always
 * read back from the ArrayAdapter given at construction.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.lifecycle.MutableLiveData;

import viewmodel.WallpaperViewModel;
import com.example.appboilerplate.activities.HomeActivity;
import com.example.appboilerplate.activities.HomeDrawersActivity;
import com.example.appboilerplate.model.WallpaperModel;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {

    public final Object owner;
    public final ArrayAdapter adapter;
    public final int type;

    public SearchItemClickListener(Object owner, ArrayAdapter arrayAdapter, int number) {
        this.type = number;
        this.owner = owner;
        this.adapter = arrayAdapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) owner;
                WallpaperViewModel viewModel = homeFragment.viewModel;
                // The suggestion is a key of wallpapersByTitle, which is how HomeFragment built
                // the adapter. A title not in the index makes get return null, and that null is
                // then published.
                String item = adapter.getItem(position).toString();
                WallpaperModel model = (WallpaperModel) viewModel.wallpapersByTitle.get(item);
                // The LiveData is created here if absent, so the null check that follows always
                // passes.
                if (viewModel.searchedWallpaper == null){
                    viewModel.searchedWallpaper = new MutableLiveData<>();
                }
                MutableLiveData searchedWallpaper = viewModel.searchedWallpaper;
                if (searchedWallpaper != null) {
                    // setValue must run on the main thread, which holds for item-click callbacks.
                    searchedWallpaper.setValue(model);
                }

                ((AutoCompleteTextView) homeFragment.binding.secondary).setText("");
                // The field is cleared first, and the keyboard is hidden only when the input
                // method reports it is accepting text.
                InputMethodManager inputMethodManager = (InputMethodManager) homeFragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isAcceptingText()){
                    inputMethodManager.hideSoftInputFromWindow(homeFragment.requireActivity().getCurrentFocus().getWindowToken(), 0);
                }
                break;
            case 1:
                HomeActivity homeActivity = (HomeActivity) owner;
                String title = adapter.getItem(position).toString();
                int defaultPosition = HomeActivity.defaultPosition;
                homeActivity.openSearchResultSlider(title);
                break;
            // Any type other than 0 and 1 casts owner to HomeDrawersActivity, so a different owner
            // throws ClassCastException.
            default:
                int drawerPosition = HomeDrawersActivity.defaultPosition;
                HomeDrawersActivity homeDrawersActivity = (HomeDrawersActivity) owner;
                String value = String.valueOf(adapter.getItem(position));
                homeDrawersActivity.openSearchResult(value);
                break;
        }
    }

}
