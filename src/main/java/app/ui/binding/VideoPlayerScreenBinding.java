/*
 * Inflates the video-player screen without a parent and resolves its views by id once, in the
 * private constructor that inflate calls. A view missing from the layout leaves its field null
 * instead of throwing. The caller attaches getRoot to the window.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.dorberia.wallpaper.R;

/**
 * Views of activity_expo_video_player. openText and progressBar (a CircularProgressBar) are held
 * as Views.
 */
public final class VideoPlayerScreenBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView previewImage;
    public final VideoView videoView;
    public final ImageView backButton;
    public final LinearLayout downloadLayout;
    /**
     * Held as View, so callers cast it to the progress bar's own type before setting progress.
     */
    public final View progressBar;
    public final TextView progressText;
    public final TextView statusText;
    public final View openText;
    public final Button applyButton;

    private VideoPlayerScreenBinding(FrameLayout rootView) {
        this.rootView = rootView;
        previewImage = rootView.findViewById(R.id.previewImage);
        videoView = rootView.findViewById(R.id.videoView);
        backButton = rootView.findViewById(R.id.backButton);
        downloadLayout = rootView.findViewById(R.id.downloadLayout);
        progressBar = rootView.findViewById(R.id.progressBar);
        progressText = rootView.findViewById(R.id.progressText);
        statusText = rootView.findViewById(R.id.statusText);
        openText = rootView.findViewById(R.id.openText);
        applyButton = rootView.findViewById(R.id.applyButton);
    }

    public static VideoPlayerScreenBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a FrameLayout; any other root throws
        // ClassCastException here.
        return new VideoPlayerScreenBinding((FrameLayout) inflater.inflate(R.layout.activity_expo_video_player, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
