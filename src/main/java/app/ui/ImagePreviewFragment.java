/*
 * Shows a snapping horizontal pager of full-size wallpapers. Ad slots are mixed in unless ads were
 * removed, and the lock, like and ad controls follow the page in view. onCreate reads the source
 * flag; onCreateView binds every view, takes the image list from the activity-scoped
 * WallpaperViewModel, builds a LargeWallpaperAdapter with this fragment as its listener and
 * scrolls to the stored position. showErrorState hides the controls, while showWallpaper, called
 * from the currentImages observer, brings them back, records imageUrl and refreshes the like icon
 * from the favourites list. Of the RewardedAdListener callbacks, only a failure to show an ad
 * changes anything.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import preview.WallpaperPageListener;
import androidx.viewbinding.ViewBindings;

import ads.RewardedAdListener;
import analytics.AdsSdkHelper;
import app.ads.adapter.PageTransformer;
import app.logging.CodecLogger;
import app.ui.binding.EditorScreenBinding;
import app.wallpaper.ui.LargeWallpaperAdapter;
import com.example.appboilerplate.model.WallpaperModel;
import com.example.appboilerplate.utils.PreferenceStore;
import com.example.appboilerplate.utils.WallpaperManager2;
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.wallpaper.R;

import viewmodel.WallpaperViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImagePreviewFragment extends Fragment implements RewardedAdListener, WallpaperPageListener {
    public EditorScreenBinding binding;
    public WallpaperModel wallpaper;
    /**
     * Path of the wallpaper last passed to showWallpaper; updateLikeIcon checks it against the
     * favourites list.
     */
    public String imageUrl = "";
    public WallpaperViewModel viewModel;
    /**
     * Wallpaper index without ad slots, copied from the view model in onCreateView and turned into
     * an adapter position there when ads are shown.
     */
    public int lastPosition = 0;
    /**
     * 0 means the pages come from the view model's selected wallpaper pack; any other value means
     * they come from viewModel.imagePaths. Set from the "param2" argument in onCreate.
     */
    public int source = 0;
    public LargeWallpaperAdapter adapter;
    public final int adInterval = 5;

    /**
     * Single worker thread, shut down in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImagePreviewFragment() {
        // Default constructor required
    }

    @Override
    public void onDestroy() {
        // shutdown lets tasks already queued finish but rejects new ones, so nothing new starts
        // once the fragment is destroyed.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, source keeps 0, which is pack mode.
        if (getArguments() != null) {
            source = getArguments().getInt("param2");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Context appContext = requireContext().getApplicationContext();
        WallpaperManager.getInstance(appContext);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selected_wall_paper_fragment, container, false);
        int id = R.id.access_btn;
        // Each lookup sets id first, so a break leaves id naming the missing view for the
        // exception after this block. Only a complete set of views reaches the binding
        // constructor.
        missingId:
        {
            Button accessBtn = ViewBindings.findChildViewById(view, id);
            if (accessBtn == null) {
                break missingId;
            }
            id = R.id.ad_btn;
            TextView adBtn = ViewBindings.findChildViewById(view, id);
            if (adBtn == null) {
                break missingId;
            }
            id = R.id.animation;
            FrameLayout animation = ViewBindings.findChildViewById(view, id);
            if (animation == null) {
                break missingId;
            }
            id = R.id.apply_iv;
            ImageView applyIv = ViewBindings.findChildViewById(view, id);
            if (applyIv == null) {
                break missingId;
            }
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(view, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.background_blur;
            ImageView backgroundBlur = ViewBindings.findChildViewById(view, id);
            if (backgroundBlur == null) {
                break missingId;
            }
            id = R.id.bottom_sheet_container;
            FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(view, id);
            if (bottomSheetContainer == null) {
                break missingId;
            }
            id = R.id.consoli_banner_view;
            FrameLayout consoliBannerView = ViewBindings.findChildViewById(view, id);
            if (consoliBannerView == null) {
                break missingId;
            }
            id = R.id.download;
            ImageView download = ViewBindings.findChildViewById(view, id);
            if (download == null) {
                break missingId;
            }
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(view, id);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.home;
            ImageView home = ViewBindings.findChildViewById(view, id);
            if (home == null) {
                break missingId;
            }
            id = R.id.like;
            ImageView like = ViewBindings.findChildViewById(view, id);
            if (like == null) {
                break missingId;
            }
            id = R.id.multiple_btn;
            ConstraintLayout multipleBtn = ViewBindings.findChildViewById(view, id);
            if (multipleBtn == null) {
                break missingId;
            }
            id = R.id.pro;
            ImageView pro = ViewBindings.findChildViewById(view, id);
            if (pro == null) {
                break missingId;
            }
            id = R.id.pro_btn;
            TextView proBtn = ViewBindings.findChildViewById(view, id);
            if (proBtn == null) {
                break missingId;
            }
            id = R.id.pro_cv;
            CardView proCv = ViewBindings.findChildViewById(view, id);
            if (proCv == null) {
                break missingId;
            }
            id = R.id.selected_wallpaper_display_recycler;
            RecyclerView wallpaperRecycler = ViewBindings.findChildViewById(view, id);
            if (wallpaperRecycler == null) {
                break missingId;
            }
            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(view, id);
            if (share == null) {
                break missingId;
            }
            id = R.id.sponsored_text;
            TextView sponsoredText = ViewBindings.findChildViewById(view, id);
            if (sponsoredText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            // The inflated root must be a ConstraintLayout for this cast to succeed.
            binding = new EditorScreenBinding((ConstraintLayout) view, accessBtn, adBtn, animation, applyIv, backBtn,
                    backgroundBlur, bottomSheetContainer, consoliBannerView, download, home, like, multipleBtn, pro,
                    proBtn, wallpaperRecycler, share, sponsoredText, toolbar);

            AnalyticsLogger.getInstance().fireAnalyticsEvent(requireActivity(), AdsSdkHelper.getDefaultInstance()
                    .buildEventNameWithId(8, AppsKitSDKEventType.SCREEN, "ImageSliderScreen"));
            // Scoped to the activity, so this view model and its selectedPosition, currentImages
            // and imagePaths are shared with other fragments of the same activity.
            viewModel = new ViewModelProvider(requireActivity()).get(WallpaperViewModel.class);
            lastPosition = viewModel.selectedPosition;
            // Created here when still null so that observe below has a LiveData to attach to.
            if (viewModel.currentImages == null) {
                viewModel.currentImages = new MutableLiveData<>();
            }
            // Bound to the view lifecycle, so updates stop when the view is destroyed. Each
            // non-empty list shows the entry at lastPosition, read at the moment the update
            // arrives.
            viewModel.currentImages.observe(getViewLifecycleOwner(), imageList -> {
                if (!imageList.isEmpty()) {
                    showWallpaper(lastPosition, imageList.get(lastPosition));
                }
                // update UI with list
            });

            // Pack mode: if no wallpaper is selected, adapter stays null and the error branch
            // further down runs.
            if (source == 0) {
                wallpaper = viewModel.getSelectedWallpaper().getValue();
                if (wallpaper != null) {
                    FragmentActivity activity = requireActivity();
                    LargeWallpaperAdapter wallpaperAdapter = new LargeWallpaperAdapter();
                    wallpaperAdapter.adInterval = 5;
                    wallpaperAdapter.activity = activity;
                    wallpaperAdapter.listener = this;
                    // The fixed 5 above is overwritten by the configured frequency, and this value
                    // alone decides where ad slots go.
                    wallpaperAdapter.adInterval = PageTransformer.getStyle7().getAdFrequency();
                    wallpaperAdapter.baseUrl = PageTransformer.getStyle7().getBaseUrl();
                    activity.getApplicationContext();
                    // With ads removed, the adapter gets the wallpaper object itself and no URL
                    // list is built here.
                    wallpaperAdapter.adsRemoved = CodecLogger.getDailyInstance().isAdRemoved();
                    if (wallpaperAdapter.adsRemoved) {
                        wallpaperAdapter.wallpaper = wallpaper;
                    } else {
                        // A null entry is placed before every adInterval-th wallpaper
                        List<String> items = new ArrayList<>();
                        int index = 0;
                        // index is incremented before the URL is built, so file numbers start at
                        // 1. Example: count 12 with interval 5 gives Data1..Data5, null,
                        // Data6..Data10, null, Data11, Data12, fourteen entries in all.
                        while (index < wallpaper.getCount()) {
                            if (index != 0 && index % wallpaperAdapter.adInterval == 0) {
                                items.add(null);
                            }
                            String baseUrl = wallpaperAdapter.baseUrl;
                            String path = wallpaper.getPath();
                            index++;
                            // Each URL joins baseUrl, the pack path, "Data", the 1-based number
                            // and the pack extension.
                            items.add(baseUrl + path + "Data" + index + wallpaper.getExt());
                        }
                        wallpaperAdapter.items = items;
                    }
                    // Adds one ad slot per full interval. For 12 wallpapers at interval 5 that is
                    // 12 + 12/5 = 14, the same length as the list in the example above.
                    wallpaperAdapter.itemCount = wallpaperAdapter.adsRemoved ? wallpaper.getCount()
                            : wallpaper.getCount() + wallpaper.getCount() / wallpaperAdapter.adInterval;
                    adapter = wallpaperAdapter;
                }
            } else {
                // Path mode: the paths are used as given, with a null ad slot put before every
                // adInterval-th path unless ads are removed.
                FragmentActivity activity = requireActivity();
                if (viewModel.imagePaths == null) {
                    viewModel.imagePaths = new MutableLiveData<>();
                }
                List<String> paths = viewModel.imagePaths.getValue();
                LargeWallpaperAdapter wallpaperAdapter = new LargeWallpaperAdapter();
                wallpaperAdapter.adInterval = 5;
                wallpaperAdapter.activity = activity;
                wallpaperAdapter.adInterval = PageTransformer.getStyle7().getAdFrequency();
                activity.getApplicationContext();
                wallpaperAdapter.adsRemoved = CodecLogger.getDailyInstance().isAdRemoved();
                if (!wallpaperAdapter.adsRemoved) {
                    List<String> items = new ArrayList<>();
                    // Example: seven paths at interval 5 become p0..p4, null, p5, p6.
                    for (int index = 0; index < paths.size(); index++) {
                        if (index != 0 && index % wallpaperAdapter.adInterval == 0) {
                            items.add(null);
                        }
                        items.add(paths.get(index));
                    }
                    // The interleaved copy is a new list, so the list held by viewModel.imagePaths
                    // is left unchanged.
                    paths = items;
                }
                wallpaperAdapter.items = paths;
                wallpaperAdapter.listener = this;
                wallpaperAdapter.baseUrl = PageTransformer.getStyle7().getBaseUrl();
                adapter = wallpaperAdapter;
                // imageOverlay, the view updateLikeIcon draws into, is hidden in path mode.
                binding.imageOverlay.setVisibility(View.GONE);
            }
            if (adapter != null) {
                if (source == 0) {
                    // Only for packs when pro has not been bought. Type 3 offers both get-pro and
                    // watch-video; type 1 offers only watch-video; type 2 offers only get-pro. Any
                    // other type shows no unlock control.
                    if (wallpaper.getType() == 3) {
                        requireActivity().getApplicationContext();
                        if (!CodecLogger.getDailyInstance().isProPurchased()) {
                            binding.drawerContainer.setVisibility(View.VISIBLE);
                            binding.backgroundImage.setVisibility(View.GONE);
                            binding.toolbarIcon.setVisibility(View.VISIBLE);
                            binding.imageOverlay.setVisibility(View.GONE);
                            ((TextView) binding.tabContent).setText(R.string.get_pro);
                            ((TextView) binding.tabContent).setCompoundDrawablesWithIntrinsicBounds(R.drawable.pro_icon_res, 0, 0, 0);
                            ((TextView) binding.textLabel).setText(R.string.watch_video_to_unlock);
                            ((TextView) binding.textLabel).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ad_icon_small, 0, 0, 0);
                        }
                    } else if (wallpaper.getType() == 2 || wallpaper.getType() == 1) {
                        requireActivity().getApplicationContext();
                        if (!CodecLogger.getDailyInstance().isProPurchased()) {
                            binding.actionButton.setVisibility(View.VISIBLE);
                            binding.backgroundImage.setVisibility(View.GONE);
                            binding.toolbarIcon.setVisibility(View.VISIBLE);
                            binding.imageOverlay.setVisibility(View.GONE);
                            if (wallpaper.getType() == 1) {
                                binding.actionButton.setText(R.string.watch_video_to_unlock);
                                binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ad_icon_small, 0, 0, 0);
                            } else {
                                binding.actionButton.setText(R.string.get_pro);
                                binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pro_icon_res, 0, 0, 0);
                            }
                        }
                    }
                }

                ((RecyclerView) binding.pagerContent).setAdapter(adapter);
                // Snapping makes each fling settle on exactly one page.
                new LinearSnapHelper().attachToRecyclerView((RecyclerView) binding.pagerContent);
                requireActivity().getApplicationContext();
                if (CodecLogger.getDailyInstance().isAdRemoved()) {
                    ((RecyclerView) binding.pagerContent).scrollToPosition(lastPosition);
                } else {
                    // Converts a wallpaper index to an adapter position by adding one ad slot per
                    // full interval, using the adapter's adInterval. Example: index 12 with
                    // interval 5 scrolls to 12 + 12/5 = 14.
                    ((RecyclerView) binding.pagerContent).scrollToPosition(lastPosition + (lastPosition / adapter.adInterval));
                }
            } else if (getActivity() != null) {
                // Reached when no adapter was built, which in pack mode means no selected
                // wallpaper, while the fragment still has an activity. It shows an error toast and
                // stores NEED_UPDATE as true.
                Toast.makeText(requireContext(), R.string.exception_message, Toast.LENGTH_SHORT).show();
                PageTransformer.getStyle7().getClass();
                PreferenceStore.getAppInstance().saveBoolean("NEED_UPDATE", true);
            }

            // Click listeners
            binding.playIcon.setOnClickListener(new ClickListener(this, 0));
            // Together with the line above, each control gets a ClickListener holding this
            // fragment and its own index from 0 to 9.
            binding.shareIcon.setOnClickListener(new ClickListener(this, 1));
            binding.imageOverlay.setOnClickListener(new ClickListener(this, 2));
            binding.drawView.setOnClickListener(new ClickListener(this, 3));
            binding.backgroundImage.setOnClickListener(new ClickListener(this, 4));
            binding.likeIcon.setOnClickListener(new ClickListener(this, 5));
            binding.toolbarIcon.setOnClickListener(new ClickListener(this, 6));
            binding.tabContent.setOnClickListener(new ClickListener(this, 7));
            ((TextView) binding.textLabel).setOnClickListener(new ClickListener(this, 8));
            binding.actionButton.setOnClickListener(new ClickListener(this, 9));

            return binding.rootView;
        }
        // Reached only through a break above; the message carries the full resource name of the
        // first view that was not found.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Hides the native ad frame, toolbar container, background image and both unlock controls, and
     * shows the title text. INVISIBLE keeps their layout space, so the screen does not shift when
     * showWallpaper brings them back.
     */
    public void hideWallpaperControls() {
        binding.nativeAdFrame.setVisibility(View.INVISIBLE);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.toolbarContainer.setVisibility(View.INVISIBLE);
        binding.backgroundImage.setVisibility(View.INVISIBLE);
        binding.drawerContainer.setVisibility(View.INVISIBLE);
        binding.actionButton.setVisibility(View.INVISIBLE);
    }

    /** The pager reached an ad page: the wallpaper controls step aside. */
    @Override
    public void showErrorState() {
        hideWallpaperControls();
    }

    /**
     * Uses the selected_like_btn drawable when imageUrl is among the favourite wallpapers, and
     * like_btn otherwise, also when the favourites list is null. Either way the request built from
     * the activity targets imageOverlay.
     */
    public void updateLikeIcon() {
        requireActivity().getApplicationContext();
        List<String> favList = WallpaperManager2.getInstance().getFavouriteWallpapers();
        i0.l_2 strategy = i0.l_2.e;
        if (favList != null && favList.contains(imageUrl)) {
            FragmentActivity activity = requireActivity();
            ((com.bumptech.glide.j_2) com.adjust.sdk.a_2.p(R.drawable.selected_like_btn,
                    com.bumptech.glide.b_2.b(activity).e(activity), strategy)).B(binding.imageOverlay);
        } else {
            FragmentActivity activity = requireActivity();
            ((com.bumptech.glide.j_2) com.adjust.sdk.a_2.p(R.drawable.like_btn,
                    com.bumptech.glide.b_2.b(activity).e(activity), strategy)).B(binding.imageOverlay);
        }
    }

    /**
     * Reverses hideWallpaperControls. For locked pack types without a pro purchase, it then hides
     * backgroundImage again and shows the matching unlock control. The index argument is not read;
     * path becomes imageUrl.
     */
    public void showWallpaper(int index, String path) {
        binding.nativeAdFrame.setVisibility(View.VISIBLE);
        binding.titleText.setVisibility(View.GONE);
        binding.toolbarContainer.setVisibility(View.VISIBLE);
        binding.backgroundImage.setVisibility(View.VISIBLE);
        if (source == 0) {
            if (wallpaper.getType() == 3) {
                requireActivity().getApplicationContext();
                if (!CodecLogger.getDailyInstance().isProPurchased()) {
                    binding.drawerContainer.setVisibility(View.VISIBLE);
                    binding.backgroundImage.setVisibility(View.INVISIBLE);
                }
            } else if (wallpaper.getType() == 2 || wallpaper.getType() == 1) {
                requireActivity().getApplicationContext();
                if (!CodecLogger.getDailyInstance().isProPurchased()) {
                    binding.actionButton.setVisibility(View.VISIBLE);
                    binding.backgroundImage.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Has to come before updateLikeIcon, which compares imageUrl with the favourites.
        imageUrl = path;

        // Load the transformed wallpaper into the image view
        FragmentActivity activity = requireActivity();
        com.bumptech.glide.j_2 request = com.bumptech.glide.b_2.b(activity).e(activity).m(path);
        ie.a_2 transformation = new ie.a_2();
        ((com.bumptech.glide.j_2) request.a((x0.f) new x0.f().s(transformation, true)).e(i0.l_2.e))
                .B(binding.closeIcon);

        updateLikeIcon();
    }

    @Override
    public void onAdLoadedNative() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdRewarded() {
    }

    @Override
    public void onAdDismissed() {

    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdFailedToShow() {
        // requireContext throws once the fragment is detached, so the two unlock controls are only
        // turned black while an activity is attached.
        if (getActivity() != null) {
            ((TextView) binding.textLabel).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black));
            binding.actionButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black));
        }
    }

    // Always store a value so the saved state is never empty
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

}
