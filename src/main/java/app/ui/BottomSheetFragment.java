/*
 * Shows a bottom sheet of four wallpaper option rows for one image path. newInstance packs the
 * path and flags into arguments. onAttach records the host's listener and whether the host is a
 * ResultActivity, and onCreate unpacks the path and downloaded flag. onCreateView then binds the
 * layout, logs a screen event and wires each row to a WallpaperOptionClickListener with its own
 * mode. trackEvent is the shared path for button analytics and ad display.
 */
package app.ui;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.example.appboilerplate.ai_module.ResultActivity;
import com.example.appboilerplate.application.MyApplication;
import com.example.appboilerplate.utils.AppUtils;
import com.example.appboilerplate.utils.PreferenceStore;
import com.dorberia.pentabitessentials.ads_manager.AdsHelper;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.wallpaper.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analytics.AdsSdkHelper;
import app.logging.CodecLogger;
import app.ui.binding.BottomSheetBinding;
import sheets.BaseBottomSheetFragment;
import callbacks.BottomSheetListener;
import ids.AppIdHelper;
import viewmodel.WallpaperViewModel;

public class BottomSheetFragment extends BaseBottomSheetFragment {

    /**
     * Set only when the host context implements BottomSheetListener; otherwise it stays null.
     */
    public BottomSheetListener listener;
    public String path;
    public boolean downloaded = false;
    public BottomSheetBinding binding;
    /**
     * Single-threaded, so work submitted to it runs one task at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler    = new Handler(Looper.getMainLooper());
    // Screen identifier used to build the analytics event names
    public final int screenId = 27;
    public boolean fromResultActivity = false;
    /**
     * Factory method to create a new instance of BottomSheetFragment
     * with the provided image path.
     */
    public static BottomSheetFragment newInstance(String imagePath, boolean fromResultActivity, boolean isDownloaded) {
        BottomSheetFragment fragment = new BottomSheetFragment();

        Bundle args = new Bundle();
        args.putString("PATH", imagePath);
        // The value stored under param3 is not what the field holds, because onAttach sets
        // fromResultActivity from the host's type.
        args.putBoolean("param3", fromResultActivity);
        args.putBoolean("IS_DOWNLOADED", isDownloaded);
        args.putBoolean("param4", false);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so the row visibility checks there see the host's
        // type.
        fromResultActivity = context instanceof ResultActivity;
        if (context instanceof BottomSheetListener) {
            listener = (BottomSheetListener) context;
        }

        // Initialize WallpaperManager
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
    }

    /**
     * Fires the plain event name, counts one more click, then asks AdsHelper to show an ad for a
     * screen-scoped name. For eventName "save" that name is getAppId(27) + "_" + the BUTTON prefix
     * + "_save". It must be called while attached, since requireActivity throws otherwise.
     */
    public void trackEvent(String eventName) {
        AnalyticsLogger.getInstance().fireAnalyticsEvent(requireActivity(),
                eventName);
        int adPosition = AppUtils.MODE_NONE;

        AppsKitSDKEventType eventType = AppsKitSDKEventType.BUTTON;
        String eventNameWithScreenId =
                AppIdHelper.getAppId(screenId) + "_" + eventType.getPrefix() + "_" + eventName;
        final AdsHelper adsHelper = AdsHelper.INSTANCE;
        AdsHelper.incrementClickCount();

        boolean shouldShowPlaceholder = PreferenceStore.getAppInstance()
                .getBoolean("IS_PLACEHOLDER_DISPLAY_ENABLED");
        // When the placeholder preference is on, the composed name is also shown in a toast with
        // an "EV: " prefix.
        if (shouldShowPlaceholder) {
            AppsKitSDKUtils.makeToast("EV: " + eventNameWithScreenId);
        }

        adsHelper.showAd(requireActivity(),
                eventNameWithScreenId);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, path stays null and downloaded stays false.
        if (getArguments() != null) {
            path = getArguments().getString("PATH");
            getArguments().getBoolean("param3");
            getArguments().getBoolean("param4");
            downloaded = getArguments().getBoolean("IS_DOWNLOADED");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bottom_sheet, container, false);

        // Look up the required child views; the first missing one is reported by its id
        int missingId = R.id.animation;
        FrameLayout animation = (FrameLayout) ViewBindings.findChildViewById(view, R.id.animation);
        if (animation != null) {
            missingId = R.id.line;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.line) != null) {
                missingId = R.id.linear1;
                LinearLayout linear1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear1);
                if (linear1 != null) {
                    missingId = R.id.linear2;
                    LinearLayout linear2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear2);
                    if (linear2 != null) {
                        missingId = R.id.linear3;
                        LinearLayout linear3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear3);
                        if (linear3 != null) {
                            missingId = R.id.linear4;
                            LinearLayout linear4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear4);
                            if (linear4 != null) {
                                missingId = R.id.pro_ic;
                                ImageView proIc = (ImageView) ViewBindings.findChildViewById(view, R.id.pro_ic);
                                if (proIc != null) {
                                    missingId = R.id.textView2;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.textView2) != null) {
                                        binding = new BottomSheetBinding((ConstraintLayout) view, animation, linear1,
                                                linear2, linear3, linear4, proIc);

                                        // Logs a screen event once per view creation, named from
                                        // screen 27's app id, the SCREEN type and its screen name.
                                        AnalyticsLogger.getInstance().fireAnalyticsEvent(MyApplication.instance,
                                                AdsSdkHelper.getDefaultInstance().buildEventNameWithId(
                                                        AppIdHelper.getAppId(screenId),
                                                        AppsKitSDKEventType.SCREEN,
                                                        AppIdHelper.getScreenName(screenId)));

                                        // Scoped to the activity, so fragments of the same
                                        // activity share this instance.
                                        WallpaperViewModel wallpaperViewModel = new ViewModelProvider(requireActivity()).get(WallpaperViewModel.class);

                                        CodecLogger codeLogger = CodecLogger.getDailyInstance();
                                        boolean isPurchased = codeLogger.isProPurchased();
                                        // A purchased pro state hides the pro badge.
                                        if (isPurchased) {
                                            binding.proIc.setVisibility(View.GONE);
                                        }

                                        if (downloaded) {
                                            binding.linear4.setVisibility(View.INVISIBLE);
                                        }

                                        // On the result screen the row is gone; a downloaded
                                        // wallpaper keeps it invisible from the check above.
                                        if (!downloaded || fromResultActivity) {
                                            // Traced cases: when downloaded and not on the result
                                            // screen, the row stays invisible and the helper is
                                            // skipped. On the result screen the helper gets false,
                                            // whatever downloaded is. When neither holds, the
                                            // helper gets true.
                                            AppsKitSDKUtils.setVisibility(!fromResultActivity, binding.linear4);
                                        }

                                        // Set up click listeners
                                        binding.linear1.setOnClickListener(new WallpaperOptionClickListener(this,0));
                                        // Modes 0 to 3 map linear1 to linear4 in order; each
                                        // listener receives this fragment and its row's mode.
                                        binding.linear2.setOnClickListener(new WallpaperOptionClickListener(this,1));
                                        binding.linear3.setOnClickListener(new WallpaperOptionClickListener(this,2));
                                        binding.linear4.setOnClickListener(new WallpaperOptionClickListener(this,3));

                                        // The root becomes the fragment's view; reaching the throw
                                        // below means a required child was absent.
                                        return (ConstraintLayout) binding.rootView;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
