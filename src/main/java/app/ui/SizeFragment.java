/*
 * A panel fragment for a size amount. It reads the starting value from the "param1" argument, caps
 * it at 100, and shows it on a seek bar and a text label under the size title. Clicks on the image
 * go to ClickActionListener mode 6, and seek bar changes go to SeekBarListener mode 4. If the host
 * context implements SizeListener it becomes the listener; otherwise the listener stays null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.adcolony.sdk.j3_2;
import com.dorberia.wallpaper.R;

import callbacks.SizeListener;

import java.text.MessageFormat;

public class SizeFragment extends Fragment {
    public j3_2 binding;
    /**
     * Stays 0 when there are no arguments or the key is absent, since Bundle.getInt defaults to 0.
     */
    public int sizeValue;
    public int lastValue;
    public SizeListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is kept only when the host implements SizeListener, so code that reads it
        // has to allow for null.
        if (context instanceof SizeListener) {
            listener = (SizeListener) context;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sizeValue = getArguments().getInt("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = j3_2.I(inflater, container);
        // The label below uses MessageFormat "{0}", which follows the locale's number format, so
        // 100 shows as "100".
        String title=getString(R.string.size);
        ((TextView) binding.g).setText(title);
        // Values above 100 are cut to 100 before display, so the seek bar and the label agree. For
        // example, 150 becomes 100. The field itself is overwritten, and values of 100 or less,
        // including negatives, are left as they are.
        if (sizeValue>100)sizeValue=100;
        ((SeekBar) binding.f_3).setProgress(sizeValue);
        ((TextView) binding.e_3).setText(MessageFormat.format("{0}", sizeValue));
        ((ImageView) binding.d).setOnClickListener(new ClickActionListener(this, 6));
        ((SeekBar) binding.f_3).setOnSeekBarChangeListener(new SeekBarListener(this, 4));
        return (ConstraintLayout) binding.c;
    }

}
