/*
 * Hosts a seek bar for letter spacing, seeded from the letterSpacingValue argument, with
 * SeekBarListener mode 0 and ClickActionListener mode 2 as its handlers.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.adcolony.sdk.j3_2;
import com.dorberia.wallpaper.R;

import java.text.MessageFormat;

import callbacks.LetterSpacingListener;

public class LetterSpacingFragment extends Fragment {

    public int letterSpacing;
    public int currentValue;
    /**
     * Null unless the host context implements LetterSpacingListener.
     */
    public LetterSpacingListener listener;

    public j3_2 binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof LetterSpacingListener) {
            listener = (LetterSpacingListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent.
            letterSpacing = getArguments().getInt("letterSpacingValue");

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = j3_2.I(inflater, container);

        // setProgress clamps to the bar's max, which this code does not change, while the label
        // shows the raw value. MessageFormat applies locale grouping, so 1500 would read 1,500 in
        // an English locale.
        String value = getString(R.string.letter_spacing);
        ((TextView) binding.g).setText(value);
        ((SeekBar) binding.f_3).setProgress(letterSpacing);
        ((TextView) binding.e_3).setText(MessageFormat.format("{0}", letterSpacing));

        ((ImageView) binding.d).setOnClickListener(new ClickActionListener(this,2));
        ((SeekBar) binding.f_3).setOnSeekBarChangeListener(new SeekBarListener(this,0));

        return (ConstraintLayout) binding.c;
    }

}
