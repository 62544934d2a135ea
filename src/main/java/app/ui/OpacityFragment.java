/*
 * Hosts a seek bar for opacity, seeded from the opacityValue argument, with SeekBarListener mode 1
 * and ClickActionListener mode 3 as its handlers.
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

import callbacks.OpacityListener;

public class OpacityFragment extends Fragment {

    public int opacity;
    public int currentValue;
    /**
     * Stays null when the host context does not implement OpacityListener.
     */
    public OpacityListener listener;

    public j3_2 binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OpacityListener) {
            listener = (OpacityListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A missing opacityValue key yields 0.
            opacity = getArguments().getInt("opacityValue");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = j3_2.I(inflater, container);

        // The label is formatted with MessageFormat, which groups digits by locale. It shows the
        // argument as given even when the bar clamps its progress to a lower max.
        String value = getString(R.string.opacity);
        ((TextView) binding.g).setText(value);
        ((SeekBar) binding.f_3).setProgress(opacity);
        ((TextView) binding.e_3).setText(MessageFormat.format("{0}", opacity));


        ((ImageView) binding.d).setOnClickListener(new ClickActionListener(this,3));
        ((SeekBar) binding.f_3).setOnSeekBarChangeListener(new SeekBarListener(this,1));

        return (ConstraintLayout) binding.c;
    }
}
