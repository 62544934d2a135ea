/*
 * Runs a sticker editor over a background image, where stickers and photos placed on a StickerView
 * can be moved, rotated, resized and faded. Gesture callbacks from the StickerView and value
 * callbacks from the option fragments are forwarded to a StickerEditHistory, most with the
 * sticker's previous and new state. After most recorded changes the undo and redo buttons are
 * refreshed from canUndo and canRedo. A layers list tracks the stickers by tag, and bottom-bar
 * options open one fragment at a time on the back stack. Picked images and files are loaded on a
 * single-thread executor, and onCreate must run before any callback because it builds the binding,
 * the adapter and the history.
 */
package com.example.appboilerplate.ai_module

import actions.BackPressAction
import app.wallpaper.ui.BottomItemAdapter
import adapters.DialogCancelListener
import adapters.LayersAdapter
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toolbar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cache.CachePolicy
import ads.cp.AdActivityHolder
import com.adcolony.sdk.j3_2
import com.airbnb.lottie.LottieAnimationView
import com.applovin.impl.l9_2
import com.bumptech.glide.j_2
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.example.appboilerplate.activities.ActionClickListener
import com.example.appboilerplate.activities.AdBaseActivity
import com.example.appboilerplate.model.BottomBarModel
import com.example.appboilerplate.model.IconItemModel
import com.example.appboilerplate.utils.AppUtils
import com.example.appboilerplate.utils.StickerEditHistory
import com.github.chrisbanes.photoview.PhotoView
import com.google.firebase.remoteconfig.internal.d_2
import com.dorberia.pentabitessentials.ads_manager.AdsHelper
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.ads_manager.ConsoliBannerManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.wallpaper.R
import com.xiaopo.flying.sticker.StickerView
import app.ui.binding.PhotoEditorBinding
import app.ui.binding.SwitchableImagesBinding
import databinding.WarningDialogBinding
import app.delegate.MultiplexWrapper
import app.ai.listeners.AddImageListener
import editor.BottomBarState
import app.ai.listeners.CallbackRunnable
import app.ai.listeners.EditorToolListener
import app.ai.listeners.ObserverFunctionAdapter as LiveDataObserver
import app.ai.listeners.LoadBitmapTask
import app.ai.listeners.LoadImageTask
import app.ui.EditFragment
import app.ui.OpacityFragment
import app.ui.RotationFragment
import app.ui.SizeFragment
import app.ui.StickerSheetFragment
import listeners.BackgroundOptionsListener
import callbacks.DirectionListener
import callbacks.OpacityListener
import callbacks.RotationListener
import callbacks.SizeListener
import sticker.DrawableSticker
import sticker.Sticker
import sticker.StickerActionListener
import viewmodel.FontViewModel
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/**
 * The activity is itself the listener for sticker actions and for the option fragments' opacity,
 * size, direction and rotation callbacks; the value callbacks act on
 * binding.stickerView.currentSticker and do nothing when no sticker is current.
 */
class AIStickerActivity : AdBaseActivity(),
    StickerActionListener, OpacityListener, SizeListener,
    DirectionListener, RotationListener,
    BackgroundOptionsListener, DialogCancelListener {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PhotoEditorBinding
    var viewModel: FontViewModel? = null

    lateinit var drawableStickerOptionsName: Array<String>
    var drawableStickerOptionsIcons: TypedArray? = null

    var stickersBottomSheet: StickerSheetFragment? = null
    var isPickingImage = false

    /**
     * Created in onCreate once the StickerView exists; the callbacks dereference it with !!, so
     * any callback arriving before onCreate would throw.
     */
    var stickerController: StickerEditHistory? = null
    var layersAdapter: LayersAdapter? = null
    var isReady = false
    val bottomBarAdapter = BottomItemAdapter()
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it is started, as registerForActivityResult requires.
     */
    val pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        d_2(this, 27)
    )



    override fun getScreenId(): Int {
        return 16
    }

    /**
     * Handed to LayersAdapter in onCreate; new entries are appended here in onStickerAdded.
     */
    val layerItems = ArrayList<IconItemModel>()

    override fun onStickerAdded(sticker: Sticker) {
        sticker.setInitialMatrix(sticker.transformMatrix)
        binding.switchable.firstImage.background = resources.getDrawable(R.drawable.image_icon_unselected)
        binding.switchable.secondImage.background =
            resources.getDrawable(R.drawable.sticker_icon_unselected)
        // The sticker's starting scale is kept as a whole percentage: an MSCALE_X of 0.75 gives
        // 75, and 0.999 truncates to 99. This value later seeds the size fragment in
        // onOptionSelected.
        val matrixValues = FloatArray(9)
        sticker.transformMatrix.getValues(matrixValues)
        sticker.touchMode = (matrixValues[Matrix.MSCALE_X] * 100).toInt()
        sticker.minWidth = sticker.touchMode
        // The add is recorded unless the controller itself is re-adding the sticker.
        if (!stickerController!!.updating)
            stickerController!!.addSticker(sticker)
        // When updating is set, both the history entry and the layer entry are skipped, and the
        // flag is cleared, so it suppresses exactly one add.
        if (!stickerController!!.updating) {
            val c = IconItemModel(sticker, this)
            layerItems.add(c)
            val adapter = layersAdapter!!
            val items = adapter.items
            items.add(c)
            adapter.notifyItemInserted(items.indexOf(c))
        } else {
            stickerController!!.updating = false
        }
        // Undo and redo are re-enabled from the history after each add, so the buttons match its
        // current state.
        binding.undo.isEnabled = stickerController?.canUndo() == true
        binding.redo.isEnabled = stickerController?.canRedo() == true
    }


    /**
     * Tags are numbered from the current count plus one; with two stickers already on the view,
     * the next one becomes "Sticker 3" or "Photo 3". The "Sticker " prefix is what
     * onOptionSelected checks to decide how a sticker is edited.
     */
    fun addStickerWithLabel(drawableSticker: DrawableSticker, isSticker: Boolean) {
        when (isSticker) { 
            true -> {
                drawableSticker.tag = "Sticker ${(binding.stickerView.stickerCount + 1)}"

            }
            else -> {
                drawableSticker.tag = "Photo ${(binding.stickerView.stickerCount + 1)}"
            }
        }
        binding.stickerView.a(drawableSticker)
        binding.stickerView.invalidate()
    }


    override fun onStickerClicked(sticker: Sticker) {
        // Any open option fragment is closed first, so only the bottom bar and its frame are shown
        // for the clicked sticker.
        supportFragmentManager.popBackStackImmediate()


        binding.stickerView.p(true)


        binding.bottomBarRv.visibility = View.VISIBLE
        binding.frameLayout.visibility = View.VISIBLE

        binding.switchable.root.visibility = View.INVISIBLE

        // The adapter is attached again on every click, which rebinds the bottom bar to the option
        // list submitted in onCreate.
        binding.bottomBarRv.adapter = bottomBarAdapter
    }


    override fun onStickerDeleted(sticker: Sticker) {
        // A redone delete removes the sticker's layer entry by its tag, as the corner icon's does.
        layersAdapter!!.removeItemsByKey(sticker.tag)
    }

    override fun onStickerDragFinished(sticker: Sticker) {
        stickerController?.removeSticker(sticker)
        binding.undo.isEnabled = stickerController?.canUndo() == true
        binding.redo.isEnabled = stickerController?.canRedo() == true

    }

    override fun onStickerChanged(i: Int, sticker: Sticker) {
        // The layer entry is removed by the sticker's tag, as in the text editor.
        layersAdapter!!.removeItemsByKey(sticker.tag)
        layersAdapter!!.updateSelection(sticker.tag)
        // The panels are switched back and the position is recorded only once the history holds at
        // least one entry; with an empty history, only the layer entry is updated.
        if (!stickerController!!.history.isEmpty) {
            supportFragmentManager.popBackStackImmediate()

            binding.switchable.root.visibility = View.VISIBLE
            binding.bottomBarRv.visibility = View.INVISIBLE
            binding.frameLayout.visibility = View.INVISIBLE
            // The index i from the StickerView is passed on with the layers adapter, so the
            // history can place the sticker at that position.
            stickerController!!.setStickerPosition(sticker, i, layersAdapter)
        }

        binding.undo.isEnabled = stickerController?.canUndo() == true

        binding.redo.isEnabled = stickerController?.canRedo() == true
    }

    override fun onStickerZoomFinished(sticker: Sticker) {
        // The matrix from before the gesture and the current one go to the history as a pair. The
        // initial matrix is then reset to the current one, so the next gesture's "before" state is
        // this result and not the state when the sticker was added.
        stickerController!!.setStickerMatrix(
            sticker,
            sticker.initialMatrix,
            sticker.transformMatrix
        )
        sticker.setInitialMatrix(sticker.transformMatrix)
        binding.undo.isEnabled = stickerController?.canUndo() == true

        binding.redo.isEnabled = stickerController?.canRedo() == true
    }

    override fun onRotationChanged(flip: Int) {
        // A flip value that arrives with no current sticker is dropped.
        if (binding.stickerView.currentSticker != null)
            stickerController!!.setStickerFlip(flip, binding.stickerView.currentSticker)
    }

    override fun onRotationFinished(o: Int) {
        if (binding.stickerView.currentSticker != null) {
            // The current tint is read and passed before it is overwritten on the next line, so
            // the history gets both the old value and the new one.
            stickerController!!.setStickerTint(
                binding.stickerView.currentSticker,
                o,
                binding.stickerView.currentSticker!!.tint
            )
            binding.stickerView.currentSticker!!.tint = o
        }
    }

    override fun onStickerTouchedDown(sticker: Sticker) {

    }

    /**
     * The offsets come from the move fragment and are applied to the current sticker only.
     */
    override fun move(x: Int, y: Int) {
        if (binding.stickerView.currentSticker != null) {
            stickerController!!.translateSticker(binding.stickerView.currentSticker!!, x, y)
        }
    }

    /**
     * Live callback during the drag: only the new value is passed. The matching onOpacityFinished
     * call passes the previous value too.
     */
    override fun onOpacityChanged(opacity: Int) {
        if (binding.stickerView.currentSticker != null) {
            stickerController!!.setStickerOpacity(opacity, binding.stickerView.currentSticker)
        }
    }

    /**
     * Live callback during the drag: only the new value is passed. onSizeFinished later records
     * the previous value and stores the new one in minWidth.
     */
    override fun onSizeChanged(o: Int) {
        if (binding.stickerView.currentSticker != null) {
            stickerController!!.setStickerScale(o, binding.stickerView.currentSticker)
        }
    }

    override fun onStickerHandling(sticker: Sticker) {
        binding.stickerView.handlingSticker = sticker
        binding.stickerView.p(true)
    }

    /**
     * Same before-and-after recording as onStickerZoomFinished, applied when a rotation gesture
     * ends.
     */
    override fun onStickerRotated(sticker: Sticker) {
        stickerController!!.setStickerMatrix(
            sticker,
            sticker.initialMatrix,
            sticker.transformMatrix
        )
        sticker.setInitialMatrix(sticker.transformMatrix)
        binding.undo.isEnabled = stickerController?.canUndo() == true

        binding.redo.isEnabled = stickerController?.canRedo() == true
    }

    /**
     * The sticker's alphaValue is passed as the previous value before the new one is stored in it,
     * giving the history a before-and-after pair.
     */
    override fun onOpacityFinished(rotation: Int) {
        if (binding.stickerView.currentSticker != null) {
            stickerController!!.setStickerRotation(
                binding.stickerView.currentSticker,
                rotation,
                binding.stickerView.currentSticker!!.alphaValue
            )
            binding.stickerView.currentSticker!!.alphaValue = rotation
        }
    }

    /**
     * minWidth holds the last committed size; it is passed as the previous value and then replaced
     * with the new size.
     */
    override fun onSizeFinished(size: Int) {
        if (binding.stickerView.currentSticker != null) {
            stickerController!!.setStickerScale(
                binding.stickerView.currentSticker,
                size,
                binding.stickerView.currentSticker!!.minWidth
            )
            binding.stickerView.currentSticker!!.minWidth = size
        }
    }

    var bottomBarState: BottomBarState = BottomBarState.IN_BOTTOM_BAR

    /**
     * Back is handled in a fixed order. An open layers panel is hidden first, then an option
     * fragment is popped, then the unsaved-work warning may appear, and otherwise the editor
     * returns to the image/sticker switcher. Each step returns early, so one press undoes only one
     * level.
     */
    override fun onBackPressed() {
        if (binding.layersInfo.visibility == View.VISIBLE) {
            binding.layersInfo.visibility = View.GONE
            return
        }
        if (supportFragmentManager.popBackStackImmediate())
            return
        // The warning is shown only when the bottom bar is not visible, that is, when the
        // image/sticker switcher is already on screen.
        if (bottomBarState == BottomBarState.IN_BOTTOM_BAR && binding.bottomBarRv.visibility != View.VISIBLE) {
            binding.bottomBarRv.visibility = View.INVISIBLE
            binding.frameLayout.visibility = View.INVISIBLE
            binding.switchable.root.visibility = View.VISIBLE
            val listener = BackPressAction(this, 4)
            // This local binding shadows the activity's binding; inside this block
            // binding.noButton, titleText and the others refer to the dialog's views.
            val binding =
                WarningDialogBinding.inflate(layoutInflater)
            val noButton = binding.noButton as TextView
            val dialog = AppsKitSDKUtils.showAlertDialog(
                this,
                binding,
                false,
                noButton,
                null
            )
            (binding.titleText as TextView).text = getString(R.string.title_dialog_box_warning_left_work_unsaved)

            (binding.detailText as TextView).text = getString(R.string.detail_dialog_box_warning_left_work_unsaved)

            val yesButton = binding.yesButton as TextView
            yesButton.text = getString(R.string.yes_text)

            noButton.text = getString(R.string.no_text)

            // A banner is placed inside the dialog's own bannerAd frame, with a key built from
            // screen id 22.
            AdsManager.getInstance()
                .showBanner(
                    this,
                    binding.bannerAd as FrameLayout,
                    AppUtils.createAdKeyFromScreenId(22),
                    false,
                    0,
                    null
                )

            // Closing the editor is left to the yes button's listener, which gets the dialog and
            // the BackPressAction; on this path no default back handling runs.
            yesButton.setOnClickListener(l9_2(this, dialog, listener, 7))
            return
        }
        // With no dialog to show, the editor resets to the bottom-bar state and shows the switcher
        // again.
        bottomBarState = BottomBarState.IN_BOTTOM_BAR
        binding.bottomBarRv.visibility = View.INVISIBLE
        binding.frameLayout.visibility = View.INVISIBLE
        binding.switchable.root.visibility = View.VISIBLE
    }


    /**
     * The runnable is not run here. It is passed with the dialog to the click listener of view g,
     * while f_3 gets a separate ActionClickListener.
     */
    fun showConfirmDialog(runnable: Runnable) {
        val binding =
            j3_2.J(layoutInflater)
        val dialog = AppsKitSDKUtils.showAlertDialog(
            this,
            binding,
            false,
            binding.e_3 as ImageView,
            null
        )
        (binding.g as TextView).setOnClickListener(l9_2(this, runnable, dialog, 6))

        (binding.f_3 as TextView).setOnClickListener(ActionClickListener(9, this, dialog))
    }

    /**
     * Builds the screen and its state in order: binding, view model, layers list, bottom bar, edit
     * history, click listeners, banner, then the image load. The history must exist before the
     * undo and redo buttons are read.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The layout is inflated without a parent, and each child is then looked up by hand.
        val view = layoutInflater.inflate(R.layout.activity_aisticker, null, false)

        // Looks up a required child view and fails with its resource name when it is absent.
        fun <T : View> requireView(parent: View, id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + parent.resources.getResourceName(id)
                )

        // Several lookups keep no result; they exist only so that a missing view fails here with
        // its resource name instead of later.
        requireView<LottieAnimationView>(view, R.id.animation)
        val animationContainer = requireView<FrameLayout>(view, R.id.animation_container)
        val back = requireView<ImageView>(view, R.id.back)
        val optionsView = requireView<View>(view, R.id.backgorund_options_view)
        val optionsImage = requireView<ImageView>(optionsView, R.id.image)
        val optionsSticker = requireView<ImageView>(optionsView, R.id.sticker)
        // The image and sticker buttons are looked up inside the options view, not the root, and
        // are wrapped together as the switchable binding.
        val switchable = SwitchableImagesBinding(optionsView as ConstraintLayout, optionsImage, optionsSticker, 0)
        val backgroundImage = requireView<PhotoView>(view, R.id.background_image)
        val bottomBarRv = requireView<RecyclerView>(view, R.id.bottom_bar_rv)
        val closeLayers = requireView<ImageView>(view, R.id.close_layers)
        val consoliBannerView = requireView<FrameLayout>(view, R.id.consoli_banner_view)
        requireView<ImageView>(view, R.id.drag_drop_img)
        val dragDropRecycler = requireView<DragDropSwipeRecyclerView>(view, R.id.drag_drop_recycler)
        val fragContainerFrame = requireView<FrameLayout>(view, R.id.frag_container_frame)
        val frameLayout = requireView<ConstraintLayout>(view, R.id.frame_layout)
        val layers = requireView<ImageView>(view, R.id.layers)
        requireView<ConstraintLayout>(view, R.id.layers_info)
        requireView<ImageView>(view, R.id.line)
        val rootLayout = view as ConstraintLayout
        val myCoordinatorLayout = requireView<CoordinatorLayout>(view, R.id.myCoordinatorLayout)
        val next = requireView<ImageView>(view, R.id.next)
        val optionFragContainer = requireView<FrameLayout>(view, R.id.option_frag_container)
        val redo = requireView<ImageView>(view, R.id.redo)
        val snackbar = requireView<CoordinatorLayout>(view, R.id.snackbar)
        val stickerView = requireView<StickerView>(view, R.id.sticker_view)
        val stickerViewContainer = requireView<FrameLayout>(view, R.id.sticker_view_container)
        requireView<TextView>(view, R.id.textView1)
        requireView<TextView>(view, R.id.textView3)
        requireView<Toolbar>(view, R.id.toolbar)
        val undo = requireView<ImageView>(view, R.id.undo)
        val layersView = requireView<ConstraintLayout>(view, R.id.view)
        binding = PhotoEditorBinding(
            rootLayout, animationContainer, back, switchable,
            backgroundImage, bottomBarRv, closeLayers, consoliBannerView, dragDropRecycler,
            fragContainerFrame, frameLayout, layers, myCoordinatorLayout,
            next, optionFragContainer, redo, snackbar,
            stickerView, stickerViewContainer, undo, layersView
        )
        // The content view is set only after every required view has been found, so a broken
        // layout fails before anything is shown.
        setContentView(binding.rootView)
        (binding.photoView as PhotoView).setZoomable(false)
        binding.stickerView.B = true
        binding.stickerView.postInvalidate()


        binding.stickerView.C = this

        // Scoped to this activity, so it survives configuration changes along with its
        // selectedSticker data.
        this.viewModel = ViewModelProvider(this).get(FontViewModel::class.java)

        val items = layerItems
        // The adapter is built over layerItems and then attached to the drag-and-drop recycler
        // with the dragListener field. That field is initialized during construction, so it is
        // already set here.
        this.layersAdapter = LayersAdapter(items, this)
        val layoutManager = LinearLayoutManager(this)
        (binding.dragRecycler as DragDropSwipeRecyclerView).layoutManager = layoutManager
        (binding.dragRecycler as DragDropSwipeRecyclerView).adapter = layersAdapter
        (binding.dragRecycler as DragDropSwipeRecyclerView).setDragListener(dragListener)

        //region Bottom_Bar

        drawableStickerOptionsName =
            getResources().getStringArray(R.array.drawable_sticker_options_list)
        drawableStickerOptionsIcons =
            getResources().obtainTypedArray(R.array.drawable_sticker_options_icons_list)

        val drawableStickerOptionsList = ArrayList<BottomBarModel>()
        // Names and icons are paired by index. A missing icon entry yields resource id 0, and
        // extra icons beyond the names array are ignored.
        for (i in drawableStickerOptionsName.indices) {
            drawableStickerOptionsList.add(
                BottomBarModel(
                    drawableStickerOptionsIcons?.getResourceId(i, 0),
                    drawableStickerOptionsName[i]
                )
            )
        }
        // The TypedArray is recycled once all ids are copied out; the drawableStickerOptionsIcons
        // field must not be read after this.
        drawableStickerOptionsIcons?.recycle()

        bottomBarAdapter.submitList(drawableStickerOptionsList)
        // Built on the StickerView, so it must come after the binding. Every listener below that
        // uses stickerController depends on this line.
        stickerController = StickerEditHistory(binding.stickerView)
        // Every recorded edit (panels too, not only gestures) makes undo available at once.
        stickerController!!.history.onRecorded = Runnable { binding.undo.isEnabled = true; binding.redo.isEnabled = false }

        bottomBarAdapter.activity = this

//region OnClickListeners

        binding.headerView.setOnClickListener(
            EditorToolListener(this, 0)
        )
        binding.doneIcon.setOnClickListener(
            EditorToolListener(this, 1)
        )
        binding.switchable.secondImage.setOnClickListener(
            EditorToolListener(this, 2)
        )
        binding.cancelIcon.setOnClickListener(
            EditorToolListener(this, 3)
        )

        binding.redo.setOnClickListener(
            EditorToolListener(this, 4)
        )

        binding.undo.setOnClickListener(
            EditorToolListener(this, 5)
        )
        binding.overlayIcon.setOnClickListener(
            EditorToolListener(this, 6)
        )

        binding.switchable.firstImage.setOnClickListener(
            AddImageListener(this)
        )

        binding.footerView.setOnClickListener(
            EditorToolListener(this, 7)
        )
        ConsoliBannerManager.show(this, binding.consoliBannerView)


        // Initial button state comes from the new history, so both buttons start disabled unless
        // it reports something to undo or redo.
        binding.undo.isEnabled = stickerController?.canUndo() == true

        binding.redo.isEnabled = stickerController?.canRedo() == true

        // Observed with the activity as lifecycle owner, so the observer receives updates only
        // while the activity is at least started.
        viewModel!!.selectedSticker.observe(
            this, LiveDataObserver(com.ironsource.sdk.controller.a0_2(this, 6), 0.toByte())
        )

//endregion OnClickListeners
//endregion Bottom_Bar


        ((com.bumptech.glide.b_2.b(this).e(this)
            .m(intent.getStringExtra("path"))
            .D(AdActivityHolder(this, 1))
            .e(CachePolicy.PRESET) as j_2).q() as j_2)
            .B(binding.photoView as ImageView)

    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets already queued load tasks finish but rejects new ones, so a load queued
        // after destruction would throw RejectedExecutionException.
        executor.shutdown()
    }

    override fun onResume() {
        super.onResume()
        // Every time the activity resumes, the animation container is hidden.
        binding.animationContainer.visibility = View.GONE
    }
    override fun onInternetConnectivityChange(b1: Boolean?) {
        // b1 is unwrapped with !!, so a null connectivity value throws. A connected state passes
        // false to setVisibility for the coordinator, and a disconnected state passes true.
        if (b1!!) {
            AppsKitSDKUtils.setVisibility(false, binding.coordinator)
        } else {
            AppsKitSDKUtils.setVisibility(true, binding.coordinator)
        }
    }
    fun loadStickerFromUri(uri: String?) {
        // Both references start empty and are filled by the task; the executor has one thread, so
        // loads run one at a time in the order they were queued.
        val bitmapReference = AtomicReference<DrawableSticker?>()
        val drawable = AtomicReference<DrawableSticker?>()
        executor.execute(
            LoadImageTask(uri, this, drawable, bitmapReference)
        )
    }

    fun addStickerFromFile(filePath: String?) {
        // The loading message is posted before the load is queued, so it appears even while an
        // earlier load still occupies the executor's thread.
        showLoading("Adding Sticker")
        val bitmap = AtomicReference<DrawableSticker?>()
        executor.execute(LoadBitmapTask(filePath, this, bitmap))
    }

    fun showFragment(fragment: Fragment?, id: Int) {
        // Popping first keeps at most one option fragment in the container, so opening Rotate
        // after Move replaces Move rather than stacking on it.
        supportFragmentManager.popBackStackImmediate()
        findViewById<View>(id)!!.visibility = View.VISIBLE
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // A null fragment or a missing container id throws here. The transaction goes on the back
        // stack, so a back press removes the fragment through onBackPressed.
        fragmentTransaction.add(id, fragment!!)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    fun showLoading(msg: String) {
        // Posting to the main looper lets background tasks call this, since the runnable always
        // runs on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post(CallbackRunnable(0, this, msg))
    }
fun popFragment() {
    // The asynchronous popBackStack is skipped once the manager is destroyed, and an
    // IllegalStateException from it is ignored, so a late cancel from a fragment does not crash.
    try {
        if (!supportFragmentManager.isDestroyed) {
            supportFragmentManager.popBackStack()
        }
    } catch (_: IllegalStateException) { }
}
    //region Users Flow

    override fun cancel() {
        // A cancel from a dialog or fragment closes the top option fragment.
        popFragment()
    }
    override fun onOptionSelected(option: String?) {
        // Without a current sticker no option does anything. Options are compared against
        // localized string resources, and an option matching none of them is ignored.
        val sticker = (binding.stickerView as StickerView).currentSticker ?: return

        when {
            getString(R.string.edit) == option -> {
                // Stickers tagged "Sticker N" by addStickerWithLabel get the sticker sheet;
                // anything else, such as "Photo N", opens the system picker limited to images.
                if ((binding.stickerView as StickerView).currentSticker?.tag?.toString()?.startsWith("Sticker ") == true) {
                    isPickingImage = false
                    stickersBottomSheet = StickerSheetFragment.newInstance("stickers")
                    stickersBottomSheet!!.show(supportFragmentManager, "StickersBottomSheet")
                } else {
                    isPickingImage = false
                    pickImageLauncher.launch(
                        PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            .build(),
                    )

                }
            }

            getString(R.string.move) == option -> {
                val fragment = EditFragment()
                showFragment(fragment, R.id.option_frag_container)
            }

            getString(R.string.rotate) == option -> {
                // Rotation is truncated to an int for the fragment, so 45.7 degrees is sent as 45.
                val rotationVal = sticker.rotation.toInt()

                val myFragment: Fragment = RotationFragment()
                val arguments = Bundle()
                arguments.putInt("rotationVal", rotationVal)
                myFragment.arguments = arguments
                showFragment(myFragment, R.id.option_frag_container)
            }

            getString(R.string.size) == option -> {
                // The size fragment starts from layer when the sticker is flipped on X, and
                // otherwise from touchMode, the percentage set in onStickerAdded.
                val scale = if (sticker.flippedX) (sticker).layer
                else (sticker).touchMode

                val sizeFragment: Fragment = SizeFragment()
                val sizeArguments = Bundle()
                sizeArguments.putInt("param1", scale)
                sizeFragment.arguments = sizeArguments
                showFragment(sizeFragment, R.id.option_frag_container)
            }

            getString(R.string.opacity) == option -> {
                val el = sticker

                // Alpha on a 0–255 scale becomes a 0–100 percentage: 255 gives 100 and 128 gives
                // 50, since 50.19 truncates.
                val opacity = (el.alpha / 2.55f).toInt()

                val opacityFragment: Fragment = OpacityFragment()

                val opacityArguments = Bundle()
                opacityArguments.putInt("opacityValue", opacity)
                opacityFragment.arguments = opacityArguments
                showFragment(opacityFragment, R.id.option_frag_container)
            }
        }
    }
    /**
     * The snackbar coordinator from the layout is the view returned as the snackbar host.
     */
    override fun getSnackBarView(): View {
        return binding.snackbar
    }
    //endregion Users Flow

    val dragListener =
        MultiplexWrapper(this, 9)

    /**
     * Private bridge to the base onBackPressed, so exitEditor can skip this class's panel and
     * dialog checks.
     */
    private fun superOnBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_FLAG_VALUE = 0

        // Runs the default back handling, bypassing the unsaved-work prompt.
        @JvmStatic
        fun exitEditor(activity: AIStickerActivity) {
            activity.superOnBackPressed()
        }
    }
}
