/*
 * Hosts a seek bar for rotation limited to 0 through 360, seeded from rotationVal, with
 * SeekBarListener mode 2 and ClickActionListener mode 4 as its handlers.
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

import java.text.MessageFormat;

import callbacks.RotationListener;

public class RotationFragment extends Fragment {

    public int rotation;
    public int currentValue;

    public j3_2 binding;
    /**
     * Null unless the host context implements RotationListener.
     */
    public RotationListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof RotationListener) {
            listener = (RotationListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to 0 when rotationVal is absent.
            rotation = getArguments().getInt("rotationVal");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The max is raised to 360 before the progress is set. SeekBar clamps progress to its
        // current max, so a stored 270 set first would be cut to the default 100.
        binding = j3_2.I(inflater, container);

        ((SeekBar) binding.f_3).setMax(360);
        ((SeekBar) binding.f_3).setProgress(rotation);
        ((TextView) binding.e_3).setText(MessageFormat.format("{0}", rotation));

        ((ImageView) binding.d).setOnClickListener(new ClickActionListener(this,4));
        ((SeekBar) binding.f_3).setOnSeekBarChangeListener(new SeekBarListener(this,2));

        return (ConstraintLayout) binding.c;
    }
}
