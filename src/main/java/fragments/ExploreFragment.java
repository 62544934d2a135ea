/*
 * Fragment that inflates the explore layout and wires its explore button to a
 * NavigationClickAction built with this fragment.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorberia.wallpaper.R;
import com.example.appboilerplate.activities.NavigationClickAction;

/** An invitation to explore the wallpapers: its button opens the category screen (NavigationClickAction). */
public class ExploreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore, container, false);
        // A new listener is created on each onCreateView, so a recreated view is wired again.
        view.findViewById(R.id.explore).setOnClickListener(new NavigationClickAction(this));
        return view;
    }
}
