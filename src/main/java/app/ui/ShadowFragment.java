/*
 * A panel fragment for a shadow amount. It reads the starting value from the "oldShadowVal"
 * argument and shows it on a seek bar and a text label under the shadow title. Clicks on the image
 * go to ClickActionListener mode 5, and seek bar changes go to SeekBarListener mode 3. If the host
 * context implements ShadowListener it becomes the listener; otherwise the listener stays null.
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

import callbacks.ShadowListener;

import java.text.MessageFormat;

public class ShadowFragment extends Fragment {
    public j3_2 binding;
    /**
     * Stays 0 when there are no arguments or the key is absent, since Bundle.getInt defaults to 0.
     * Unlike the size value in SizeFragment, it is not capped before display.
     */
    public int shadowValue;
    public int lastValue;
    public ShadowListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener is kept only when the host implements ShadowListener, so code that reads it
        // has to allow for null.
        if (context instanceof ShadowListener) {
            listener = (ShadowListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shadowValue = getArguments().getInt("oldShadowVal");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new binding is created for each view, and the fields below are set from shadowValue
        // every time the view is recreated.
        binding = j3_2.I(inflater, container);
        // The label uses MessageFormat "{0}", which applies the locale's number format. For
        // example, 1234 shows as "1,234" in an English locale, while the seek bar gets the raw
        // int.
        String title=getString(R.string.shadow);
        ((TextView) binding.g).setText(title);
        ((SeekBar) binding.f_3).setProgress(shadowValue);
        ((TextView) binding.e_3).setText(MessageFormat.format("{0}", shadowValue));
        ((ImageView) binding.d).setOnClickListener(new ClickActionListener(this, 5));
        ((SeekBar) binding.f_3).setOnSeekBarChangeListener(new SeekBarListener(this, 3));
        return (ConstraintLayout) binding.c;
    }

}
