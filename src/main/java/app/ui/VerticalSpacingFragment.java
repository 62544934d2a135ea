/*
 * Panel for changing the vertical spacing of text, showing a title, a seek bar and the current
 * value, starting from the verticalSpacingValue argument. Dragging is handled by SeekBarListener
 * with action 5. The close image uses ClickActionListener action 9, which needs the host activity
 * to be an AITextStckerActivity.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.adcolony.sdk.j3_2;
import com.dorberia.wallpaper.R;

import java.text.MessageFormat;

import callbacks.SpacingChangeListener;

public class VerticalSpacingFragment extends Fragment {
    public SpacingChangeListener listener;
    public j3_2 binding;
    /**
     * Starting spacing; stays 0 when there are no arguments.
     */
    public int verticalSpacing;
    public int spacingBackup;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the listener only if it implements the callback interface
        if (context instanceof SpacingChangeListener) {
            listener = (SpacingChangeListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getInt returns 0 when the key is absent.
            verticalSpacing = getArguments().getInt("verticalSpacingValue");

        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title comes from the vertical_spacing string, and the starting value is used both as
        // the seek bar's progress and as the label text.
        binding = j3_2.I(inflater, container);
        String pattern = getString(R.string.vertical_spacing);
        ((TextView) binding.g).setText(pattern);
        ((SeekBar) binding.f_3).setProgress(verticalSpacing);
        ((TextView) binding.e_3).setText(MessageFormat.format("{0}", verticalSpacing));

        //listeners
        ((ImageView) binding.d).setOnClickListener(new ClickActionListener(this, 9));
        ((SeekBar) binding.f_3).setOnSeekBarChangeListener(new SeekBarListener(this, 5));
        return (ConstraintLayout) binding.c;
    }

}
