/*
 * Lets the user pick an app language from a list built out of two resource arrays. The highlight
 * starts on the stored CURRENT_LANGUAGE code ("en" when none is stored) and moves with each tap,
 * kept in the adapter's selectedLanguage. The close and done buttons go to LanguageClickListener
 * kinds 0 and 1, and close is hidden when the OPEN_LANGUAGE extra is set, so a first launch can
 * only go on through done.
 */
package com.example.appboilerplate.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorberia.wallpaper.R;
import com.example.appboilerplate.model.LanguagesModel;
import com.example.appboilerplate.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Language choice: on the first launch (extra OPEN_LANGUAGE) it leads on to the intro; later, a change asks to
 * restart the app (LanguageClickListener).
 */
public class LanguageActivity extends AdBaseActivity {
    public static int DEFAULT_MODE;
    public LanguageAdapter languageAdapter;
    public boolean isFirstLaunch;
    public int screenType;

    @Override
    public int getScreenId() {
        return 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // A missing extra reads as false, so a screen opened without it counts as a later visit
        // and shows close.
        isFirstLaunch = getIntent().getBooleanExtra("OPEN_LANGUAGE", false);
        screenType = getScreenId();
        // The row whose code equals the stored one starts selected; if no code matches, no row is
        // highlighted.
        languageAdapter = new LanguageAdapter(languages(), PreferenceStore.getAppInstance().preferences.getString("CURRENT_LANGUAGE", "en"));
        RecyclerView list = findViewById(R.id.language_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(languageAdapter);
        View close = findViewById(R.id.close);
        close.setOnClickListener(new LanguageClickListener(this, 0));
        close.setVisibility(isFirstLaunch ? View.GONE : View.VISIBLE);
        findViewById(R.id.done).setOnClickListener(new LanguageClickListener(this, 1));
    }

    /**
     * Pairs names and codes by index, so both arrays must keep the same order; codes needs at
     * least as many entries as names or codes[i] throws, and extra codes are ignored.
     */
    private List<LanguagesModel> languages() {
        String[] names = getResources().getStringArray(R.array.language_names);
        String[] codes = getResources().getStringArray(R.array.language_codes);
        List<LanguagesModel> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            LanguagesModel model = new LanguagesModel();
            model.name = names[i];
            model.code = codes[i];
            list.add(model);
        }
        return list;
    }

    /** The language rows; a tap selects the row's language code. */
    public static final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Row> {
        public final List<LanguagesModel> languages;
        public String selectedLanguage;

        public LanguageAdapter(List<LanguagesModel> languages, String selectedLanguage) {
            this.languages = languages;
            this.selectedLanguage = selectedLanguage;
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            LanguagesModel model = languages.get(position);
            row.name.setText(model.name);
            // With selectedLanguage "en", only the row whose code is "en" gets selected_plan, and
            // every other row is set back to unselected_plan, which recycled rows need.
            boolean selected = model.code.equals(selectedLanguage);
            row.itemView.setBackground(ContextCompat.getDrawable(row.itemView.getContext(),
                    selected ? R.drawable.selected_plan : R.drawable.unselected_plan));
            row.itemView.setOnClickListener(v -> {
                selectedLanguage = model.code;
                // Rebinding every row clears the previous row's highlight; rebinding only the
                // tapped row would leave two rows marked.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return languages.size();
        }

        static final class Row extends RecyclerView.ViewHolder {
            final TextView name;

            Row(View view) {
                super(view);
                name = view.findViewById(R.id.language_name);
            }
        }
    }
}
