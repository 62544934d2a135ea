/*
 * Hosts a text-sticker editor over a background image loaded from the "path" intent extra. A
 * StickerView holds the stickers, StickerEditHistory records edits for undo and redo, and a
 * drag-and-drop list mirrors the stickers as layer rows. Tapping a text sticker shows an options
 * bar, and picking an option opens one panel fragment in option_frag_container, seeded through a
 * Bundle with the sticker's current value. The panel reports back through the listener interfaces
 * this class implements: live callbacks forward values to the helper, while finishing callbacks
 * pass the new value with the previous one and only then overwrite the sticker field. onCreate
 * must run before any handler, because the handlers dereference binding, stickerHelper and
 * layersAdapter, which it assigns.
 */
package com.example.appboilerplate.ai_module

import android.app.AlertDialog
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.wallpaper.ui.BottomItemAdapter
import adapters.DialogCancelListener
import app.wallpaper.ui.ImageFilter
import app.wallpaper.ui.ColorPickerAdapter
import callback.ActivityCallback
import callbacks.ColorPickerListener
import callbacks.DirectionListener
import callbacks.FontSelectListener
import callbacks.InternetListener
import callbacks.LetterSpacingListener
import callbacks.OpacityListener
import callbacks.RotationListener
import callbacks.ShadowListener
import callbacks.SizeListener
import callbacks.SpacingChangeListener
import callbacks.TextEditListener
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.example.appboilerplate.activities.AdBaseActivity
import com.example.appboilerplate.customviews.SimpleDrawingView
import com.example.appboilerplate.model.BottomBarModel
import com.example.appboilerplate.model.FontsModel
import com.example.appboilerplate.model.IconItemModel
import com.example.appboilerplate.utils.AppUtils
import com.example.appboilerplate.utils.StickerEditHistory
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.internal.d_2
import com.ironsource.sdk.controller.a0_2
import com.dorberia.pentabitessentials.ads_manager.AdsHelper
import com.dorberia.pentabitessentials.ads_manager.AdsManager
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.wallpaper.R
import com.xiaopo.flying.sticker.StickerView
import app.ui.binding.CacheIndexBinding
import app.ui.binding.GalleryBinding
import app.ui.binding.MultiHolder
import app.ui.binding.SwitchableImagesBinding
import app.delegate.MultiplexWrapper
import listeners.DrawingListener
import app.ui.ColorsFragment
import app.ui.EditFragment
import app.ui.FontFragment
import app.ui.LetterSpacingFragment
import app.ui.OpacityFragment
import app.ui.RotationFragment
import app.ui.SeekBarListener
import app.ui.ShadowFragment
import app.ui.SizeFragment
import app.ui.TextStyleFragment
import app.ui.VerticalSpacingFragment
import imageloading.ImageLoadListener
import app.ai.listeners.AiStickerClickListener
import app.ai.listeners.DialogClickListener2
import app.ai.listeners.ObserverFunctionAdapter
import app.logging.CodecLogger
import app.logging.GalleryImageSaver
import sticker.Sticker
import sticker.StickerActionListener
import sticker.TextSticker
import viewmodel.FontViewModel
import viewmodels.SelectionViewModel
import java.text.MessageFormat
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Implements the sticker, panel, dialog and drawing callbacks itself, so the StickerView, the
 * drawing view and each option fragment report straight to this activity instead of to separate
 * listener objects.
 */
class AITextStckerActivity : AdBaseActivity(), StickerActionListener, InternetListener,
    SizeListener, ColorPickerListener, RotationListener, OpacityListener, FontSelectListener,
    ShadowListener, DirectionListener, TextEditListener, SpacingChangeListener,
    LetterSpacingListener, DialogCancelListener, DrawingListener, ActivityCallback {

    companion object {
        @JvmField
        val defaultIndex = 0
    }

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GalleryBinding
    /**
     * Holds the option icons only during onCreate, which recycles it after building the bottom bar
     * items, so it must not be read afterwards.
     */
    private var optionsIcons: TypedArray? = null
    /**
     * Option names in the same order as optionsIcons; onOptionSelected matches the tapped name
     * against string resources, so entries must equal those resource texts exactly.
     */
    lateinit var textStickerOptionsName: Array<String>
    private var viewModel: SelectionViewModel? = null
    /**
     * Created in onCreate from binding.stickerView; most sticker callbacks dereference it with !!,
     * so they fail if they fire before onCreate.
     */
    var stickerHelper: StickerEditHistory? = null

    override fun getScreenId(): Int {
        return 17
    }

    /**
     * Backs the layers list; onStickerAdded appends rows to its items, and onStickerChanged and
     * onStickerDeleted remove rows by sticker tag.
     */
    var layersAdapter: ImageFilter? = null
    private val optionsAdapter = BottomItemAdapter()


    /**
     * Filled in onCreate with a drawable resource id at index 0 followed by the color ints from
     * R.array.colors, then handed to ColorsFragment as "colorsList".
     */
    private val colorsList = ArrayList<Int>()
    /**
     * The list the layers adapter is built from in onCreate; onStickerAdded appends each new
     * sticker's row here as well as to the adapter's items.
     */
    val layerItems = ArrayList<IconItemModel>()

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Drives the drawing colors row; onCreate gives it the same layout as colorsList, a palette
     * drawable id followed by the color ints.
     */
    private val stickerAdapter = ColorPickerAdapter()
    private val dragListener = MultiplexWrapper(this, 10)


    /**
     * Removes the sticker's layer row by tag in every case. The panel teardown and the
     * setStickerFilter call run only when the history is not restoring, so an undo or redo replay
     * does not record the change again or reset the bottom area.
     */
    override fun onStickerChanged(itemCount: Int, sticker: Sticker) {
        layersAdapter!!.removeItemsByKey(sticker.tag)
        if (!stickerHelper!!.history.isRestoring) {
            supportFragmentManager.popBackStackImmediate()
            binding.backgorundOptionsView.root.visibility = View.VISIBLE
            binding.bottomBarRv.visibility = View.INVISIBLE
            stickerHelper!!.setStickerFilter(sticker, itemCount, layersAdapter)
        }
        // stickerHelper?.canRedo() yields null when the helper is absent, and comparing with true
        // turns that into false, so the buttons stay disabled rather than throwing.
        binding.redo.isEnabled = stickerHelper?.canRedo() == true
        binding.undo.isEnabled = stickerHelper?.canUndo() == true
    }


    /**
     * Does nothing when no sticker is selected; otherwise the selected sticker is cast to
     * TextSticker, so it must be a text sticker or the cast throws.
     */
    fun applyAlignment(alignment: Layout.Alignment) {
        if (binding.stickerView.currentSticker != null) {
            stickerHelper!!.setTextAlignment(
                (binding.stickerView.currentSticker as TextSticker),
                alignment
            )
        }

    }

    /**
     * Forwards the x and y offsets to the helper for the selected sticker, then refreshes undo and
     * redo even when nothing is selected.
     */
    override fun move(x: Int, y: Int) {
        if (binding.stickerView.currentSticker != null) {
            stickerHelper!!.translateSticker(binding.stickerView.currentSticker!!, x, y)
        }
        binding.redo.isEnabled = stickerHelper?.canRedo() == true
        binding.undo.isEnabled = stickerHelper?.canUndo() == true
    }

    override fun onStickerSelected(sticker: Sticker) {
        binding.stickerView.setHandlingSticker(sticker)
        binding.stickerView.p(true)
    }

    /**
     * Closes any open option panel and shows the back button; the text options bar appears only
     * for TextSticker instances, so other sticker types keep the current bottom area.
     */
    override fun onStickerClicked(sticker: Sticker) {
        supportFragmentManager.popBackStackImmediate()
        binding.back.visibility = View.VISIBLE
        binding.stickerView.p(true)
        if (sticker is TextSticker) {
            showBottomBar()
        }

    }

    /**
     * Dialogs and panels that are cancelled close the top back stack entry through the guarded
     * pop.
     */
    override fun cancel() {
        popBackStackSafely()
    }

    /**
     * Despite the parameter name, the value is the final opacity. The old alphaValue is read and
     * passed to the helper before setAlpha overwrites it, so swapping the two steps would record
     * the new value as the previous one.
     */
    override fun onOpacityFinished(rotateValue: Int) {
        if (binding.stickerView.currentSticker != null) {
            stickerHelper!!.setStickerPosition(
                binding.stickerView.currentSticker, rotateValue,
                binding.stickerView.currentSticker!!.alphaValue
            )
            binding.stickerView.currentSticker!!.setAlpha(rotateValue)
        }
    }

    /**
     * Passes the matrix from before the gesture together with the current one, then rebases
     * initialMatrix so the next gesture's starting point is this result. Without the rebase, the
     * next record would span both gestures.
     */
    override fun onStickerRotated(sticker: Sticker) {
        stickerHelper!!.setStickerMatrix(
            sticker, sticker.initialMatrix,
            sticker.transformMatrix
        )
        sticker.setInitialMatrix(sticker.transformMatrix)
        binding.redo.isEnabled = stickerHelper?.canRedo() == true
        binding.undo.isEnabled = stickerHelper?.canUndo() == true
    }

    /**
     * Follows the same record-then-rebase order as onStickerRotated, so a zoom and a later
     * rotation are stored as separate steps.
     */
    override fun onStickerZoomFinished(sticker: Sticker) {
        stickerHelper!!.setStickerMatrix(
            sticker, sticker.initialMatrix,
            sticker.transformMatrix
        )
        sticker.setInitialMatrix(sticker.transformMatrix)
        binding.redo.isEnabled = stickerHelper?.canRedo() == true
        binding.undo.isEnabled = stickerHelper?.canUndo() == true
    }

    /**
     * Final value from the size panel. The helper gets it together with the previous minHeight,
     * which is read before the assignment below replaces it.
     */
    override fun onSizeFinished(size: Int) {
        if (binding.stickerView.currentSticker != null) {
            stickerHelper!!.setStickerFlip(
                binding.stickerView.currentSticker,
                size,
                binding.stickerView.currentSticker!!.minHeight
            )
            // minHeight serves as the stored size value; onStickerAdded seeds it from the
            // sticker's initial scale, for example 150 for a scale of 1.5.
            binding.stickerView.currentSticker!!.minHeight = size
        }
    }

    /**
     * Called while the size slider moves, so the value is applied live without passing a previous
     * value.
     */
    override fun onSizeChanged(layerNumber: Int) {
        if (binding.stickerView.currentSticker != null) {
            stickerHelper!!.setStickerScale(layerNumber, binding.stickerView.currentSticker)
        }
    }


    override fun onOpacityChanged(opacity: Int) {
        if (binding.stickerView.currentSticker != null) {
            stickerHelper!!.setStickerOpacity(opacity, binding.stickerView.currentSticker)
        }
    }

    /**
     * Live slider value from the rotation panel, forwarded to the helper's setVerticalSpacing for
     * the selected sticker.
     */
    override fun onRotationChanged(spacing: Int) {
        if (binding.stickerView.currentSticker != null) {
            stickerHelper!!.setVerticalSpacing(spacing, binding.stickerView.currentSticker)
        }
    }

    /**
     * The previous minWidth goes to setStickerTint before being overwritten, following the same
     * record-then-store order as onSizeFinished.
     */
    override fun onRotationFinished(rating: Int) {
        if (binding.stickerView.currentSticker != null) {
            stickerHelper!!.setStickerTint(
                binding.stickerView.currentSticker, rating,
                binding.stickerView.currentSticker!!.minWidth
            )
            binding.stickerView.currentSticker!!.minWidth = rating
        }
    }

    /**
     * Ignores the tap when no sticker is selected. Each branch reads the sticker's current value
     * into a Bundle so the panel opens at that value. The color, font, shadow, align and two
     * spacing branches also require a TextSticker, so for other sticker types those options do
     * nothing.
     */
    override fun onOptionSelected(optionText: String) {
        val currentSticker = binding.stickerView.currentSticker ?: return
        // Compares against resource strings, so option names must match the localized texts in
        // R.array.text_sticker_options_list.
        if (getString(R.string.edit) == optionText) {
            if (binding.stickerView.currentSticker is TextSticker) {
                val sticker = (binding.stickerView.currentSticker as TextSticker)
                // A null text skips the dialog, so editing a text sticker without text opens
                // nothing.
                sticker.text?.let {
                    val typeface = sticker.textPaint.typeface
                    showEditTextDialog(it, typeface, false)
                }
            }
            return
        } else if (getString(R.string.move) == optionText) {
            val fragment = EditFragment()
            showFragment(fragment)
            return
        } else if (getString(R.string.rotate) == optionText) {
            val value = currentSticker.gravity
            val fragment: Fragment = RotationFragment()
            val bundle = Bundle()
            bundle.putInt("rotationVal", value)
            fragment.arguments = bundle
            showFragment(fragment)
            return
        } else if (getString(R.string.size) == optionText) {
            // A locked sticker opens the panel at its layer value; otherwise it uses touchMode,
            // which onStickerAdded sets to the initial scale times 100.
            val tonVal =
                if (currentSticker.isLocked) currentSticker.layer else currentSticker.touchMode
            val fragment = SizeFragment()
            val bundle = Bundle()
            bundle.putInt("param1", tonVal)
            fragment.arguments = bundle
            showFragment(fragment)
            return
        } else if (getString(R.string.opacity) == optionText) {
            // alpha 0..255 shown as a percentage
            val opValue = (currentSticker.alpha / 2.55f).toInt()
            val fragment = OpacityFragment()
            val bundle = Bundle()
            // For example, an alpha of 128 gives 128 / 2.55 = 50.2, which toInt truncates to 50,
            // while 255 gives exactly 100.
            bundle.putInt("opacityValue", opValue)
            fragment.arguments = bundle
            showFragment(fragment)
            return
        } else if (getString(R.string.color) == optionText && currentSticker is TextSticker) {
            val currentColor = currentSticker.textPaint.color
            val fragment = ColorsFragment()
            val bundle = Bundle()
            bundle.putIntegerArrayList("colorsList", colorsList)
            // The panel receives the palette list along with the sticker's current text color, so
            // it can mark the active swatch.
            bundle.putInt("size", -1)
            bundle.putInt("color", currentColor)
            fragment.arguments = bundle
            showFragment(fragment)
        } else if (getString(R.string.font) == optionText && currentSticker is TextSticker) {
            // The panel gets the current typeface wrapped in a parcelable FontsModel under
            // "param2".
            val fontModel = FontsModel(currentSticker.textPaint.typeface)
            val fragment = FontFragment()
            val bundle = Bundle()
            bundle.putParcelable("param2", fontModel)
            fragment.arguments = bundle
            showFragment(fragment)
            return
        } else if (getString(R.string.shadow) == optionText && currentSticker is TextSticker) {
            val textColor = currentSticker.textBackgroundColor
            val fragment = ShadowFragment()
            val bundle = Bundle()
            bundle.putInt("oldShadowVal", textColor)
            fragment.arguments = bundle
            showFragment(fragment)
            return
        } else if (getString(R.string.align) == optionText && currentSticker is TextSticker) {
            val text = currentSticker.text
            val fragment = TextStyleFragment()
            val bundle = Bundle()
            bundle.putString("text", text)
            fragment.arguments = bundle
            showFragment(fragment)
            return
        } else if (getString(R.string.letter_spacing) == optionText && currentSticker is TextSticker) {
            // textPaddingY is the stored letter-spacing value; vertical spacing below reads
            // textPaddingX.
            val value = currentSticker.textPaddingY
            val fragment = LetterSpacingFragment()
            val bundle = Bundle()
            bundle.putInt("letterSpacingValue", value)
            fragment.arguments = bundle
            showFragment(fragment)
            return
        } else if (getString(R.string.vertical_spacing) == optionText && currentSticker is TextSticker) {
            val value = currentSticker.textPaddingX
            val fragment = VerticalSpacingFragment()
            val bundle = Bundle()
            bundle.putInt("verticalSpacingValue", value)
            fragment.arguments = bundle
            showFragment(fragment)
            return
        }
    }


    /**
     * Pops any open panel immediately so only one panel sits in the container at a time. The new
     * panel is added with addToBackStack(null), so back press and popBackStackSafely remove it
     * again. The !! throws if the layout lacks option_frag_container.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.popBackStackImmediate()
        findViewById<View>(R.id.option_frag_container)!!.visibility = View.VISIBLE
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.option_frag_container, fragment)
        ft.addToBackStack(null)
        ft.commit()
    }


    /**
     * Builds the dialog by hand. Each requireChildView call throws with the resource name when a
     * view is missing, even for views that are only checked. The field is prefilled with s, cancel
     * closes the dialog, and done hands the holder, command flag, typeface and dialog to
     * DialogClickListener2.
     */
    fun showEditTextDialog(s: String, typeface: Typeface, command: Boolean) {
        val dialogView = layoutInflater.inflate(R.layout.fragment_add_text_sticker, null, false)
        val cancel = requireChildView<TextView>(dialogView, R.id.cancel)
        val editText = requireChildView<TextInputEditText>(dialogView, R.id.dialog_et)
        val done = requireChildView<TextView>(dialogView, R.id.done)
        requireChildView<TextInputLayout>(dialogView, R.id.textInputLayout)
        requireChildView<TextView>(dialogView, R.id.toolbar_title)
        requireChildView<Toolbar>(dialogView, R.id.toolbar_top)
        val addTextStickerDialogBinding =
            MultiHolder(dialogView as ConstraintLayout, cancel, editText, done)
        editText.setText(s)
        val dialog: AlertDialog =
            AppUtils.showBindingDialog(
                this,
                addTextStickerDialogBinding,
                cancel
            )
        done.setOnClickListener(
            DialogClickListener2(
                addTextStickerDialogBinding,
                this, command, typeface, dialog
            )
        )
    }


    /**
     * Skips the pop once the FragmentManager is destroyed. It also swallows the
     * IllegalStateException that popBackStack raises after the activity state is saved, so a late
     * back or cancel leaves the panel open instead of crashing.
     */
    fun popBackStackSafely() {
        try {
            if (!supportFragmentManager.isDestroyed) {
                supportFragmentManager.popBackStack()
            }
        } catch (e: IllegalStateException) {
        }
    }


    /**
     * Synchronized on the activity, so two concurrent saves cannot interleave. Draws the whole
     * sticker container, background included, into an ARGB_8888 bitmap at 4 bytes per pixel; a
     * 1080 x 1920 container needs about 8.3 MB. Returns the saved path, or null if saveImage
     * reports failure.
     */
    @Synchronized
    fun captureStickerBitmap(isPremium: Boolean): String? {
        binding.stickerView.p(false)
        val imageSaver = GalleryImageSaver.getInstance()
        val container = binding.stickerViewContainer
        // The container must already be laid out: Bitmap.createBitmap rejects a width or height of
        // 0.
        val image =
            Bitmap.createBitmap(
                container.width,
                container.height,
                Bitmap.Config.ARGB_8888
            )
        container.draw(Canvas(image))
        if (imageSaver.saveImage(image, isPremium)) {
            return GalleryImageSaver.getInstance().savedPath
        }
        return null
    }

    /** The current text sticker's text becomes text (the style panel's case buttons call this). */
    fun setStickerText(text: String) {
        applyText(text)
    }

    /**
     * Does nothing without a selected sticker; otherwise casts it to TextSticker, so the caller
     * must ensure a text sticker is selected.
     */
    fun applyText(text: String) {
        if (binding.stickerView.currentSticker != null) {
            stickerHelper!!.setText(binding.stickerView.currentSticker as TextSticker, text)
        }
    }

    override fun onStickerDeleted(sticker: Sticker) {
        // A redone delete removes the sticker's layer entry by its tag, as the corner icon's does.
        layersAdapter!!.removeItemsByKey(sticker.tag)
    }

    /**
     * Passes the finished sticker to the helper's removeSticker and then refreshes the undo and
     * redo buttons from the helper's stacks.
     */
    override fun onStickerDragFinished(sticker: Sticker) {
        stickerHelper!!.removeSticker(sticker)
        binding.redo.isEnabled = stickerHelper?.canRedo() == true
        binding.undo.isEnabled = stickerHelper?.canUndo() == true
    }

    /**
     * Sets the gesture baseline, derives the size value from the scale, and records the addition.
     * The layer row is skipped once when the helper's updating flag is set, and that flag is
     * cleared here, so a re-add during an update does not create a duplicate row.
     */
    override fun onStickerAdded(sticker: Sticker) {
        sticker.setInitialMatrix(sticker.transformMatrix)
        val matrixArray = FloatArray(9)
        sticker.transformMatrix.getValues(matrixArray)
        // For example, MSCALE_X of 0.75 gives 75. On a rotated matrix this entry also carries the
        // cosine of the angle, so it equals the scale only for unrotated stickers.
        val scale = matrixArray[Matrix.MSCALE_X] * 100
        sticker.touchMode = scale.toInt()
        sticker.minHeight = sticker.touchMode
        binding.backgorundOptionsView.firstImage.background =
            resources.getDrawable(R.drawable.hand_image)

        binding.backgorundOptionsView.secondImage.background =
            resources.getDrawable(R.drawable.text_image_unselected)
        // During an undo or redo replay the sticker is added back without a new history record.
        if (!stickerHelper!!.history.isRestoring) {
            stickerHelper!!.addSticker(sticker)
        }

        if (!stickerHelper!!.updating) {
            val item = IconItemModel(sticker, this)
            layerItems.add(item)
            val adapter = layersAdapter!!
            val adapterItems = adapter.items
            adapterItems.add(item)
            // The index is looked up after appending, so the adapter animates the new row at its
            // position in the list.
            adapter.notifyItemInserted(adapterItems.indexOf(item))
        } else {
            stickerHelper!!.updating = false
        }
        if (sticker is TextSticker) {
            showBottomBar()
        }

        binding.redo.isEnabled = stickerHelper?.canRedo() == true
        binding.undo.isEnabled = stickerHelper?.canUndo() == true

    }

    override fun getSnackBarView(): View {
        return binding.snackbar
    }

    fun hideSoftKeyboard(v: View) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The hide request is sent
        // only while an editor is accepting text.
        val manager = getSystemService("input_method") as InputMethodManager
        if (manager.isAcceptingText) {
            manager.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Shows the options bar in place of the actions and background options. Actions become GONE
     * while background options become INVISIBLE, so the latter keeps its layout space. The adapter
     * is assigned on each call.
     */
    fun showBottomBar() {
        binding.bottomBarRv.visibility = View.VISIBLE
        binding.actionsContainer.visibility = View.GONE
        binding.backgorundOptionsView.root.visibility = View.INVISIBLE
        binding.bottomBarRv.adapter = optionsAdapter
    }


    /**
     * Handles layers from top to bottom: the frame_layout overlay closes first, then any open
     * panel. With neither bar nor actions showing, the base screen is restored and the leave
     * dialog opens. Otherwise the options or actions are replaced by background options without
     * leaving the screen.
     */
    override fun onBackPressed() {
        if (binding.frameLayout.visibility == View.VISIBLE) {
            binding.frameLayout.visibility = View.GONE
        } else if (supportFragmentManager.popBackStackImmediate()) {
            popBackStackSafely()
        } else if (binding.bottomBarRv.visibility != View.VISIBLE && binding.actionsContainer.visibility != View.VISIBLE) {
            binding.bottomBarRv.visibility = View.INVISIBLE
            binding.actionsContainer.visibility = View.GONE
            binding.backgorundOptionsView.root.visibility = View.VISIBLE
            showAlertDialog()
        } else {
            AppsKitSDKUtils.setVisibility(true, binding.backgorundOptionsView.root)
            AppsKitSDKUtils.setVisibilityShowOrInvisible(
                false,
                binding.actionsContainer, binding.bottomBarRv
            )
            binding.bottomBarRv.visibility = View.INVISIBLE
            binding.actionsContainer.visibility = View.GONE
            binding.backgorundOptionsView.root.visibility = View.VISIBLE
        }
    }

    // Asks before leaving with unsaved work
    private fun showAlertDialog() {
        // Captures the superclass back behaviour, so confirming runs the default back handling
        // instead of this override's checks again.
        val onClickHandler = { super.onBackPressed() }
        val stickerImageBinding = CacheIndexBinding.inflate(layoutInflater)
        val btnBack = stickerImageBinding.cachedKeys as TextView
        val dialog: AlertDialog = AppsKitSDKUtils.showAlertDialog(
            this, stickerImageBinding,
            false, btnBack, null
        )
        (stickerImageBinding.evictor as TextView).text =
            getString(R.string.title_dialog_box_warning_left_work_unsaved)
        (stickerImageBinding.newKeys as TextView).text =
            getString(R.string.detail_dialog_box_warning_left_work_unsaved)

        val btnSave = stickerImageBinding.storage as TextView
        btnSave.text = getString(R.string.yes_text)
        btnBack.text = getString(R.string.no_text)

        val bannerAd = stickerImageBinding.keyIds as FrameLayout
        // Loads a banner into the dialog's ad frame under a key built from screen id 22.
        val adKey = AppUtils.createAdKeyFromScreenId(22)
        AdsManager.getInstance().showBanner(this, bannerAd, adKey, false, 0, null)

        btnSave.setOnClickListener { p0 ->
            dialog.dismiss()
            onClickHandler()
        }
        // "No" only dismisses, leaving the user in the editor.
        btnBack.setOnClickListener { p0 -> dialog.dismiss() }
    }

    // Finds a required child view or fails like generated view binding code
    private fun <T : View> requireChildView(parent: View, id: Int): T {
        // Returns null-free or throws NullPointerException naming the missing resource, so a
        // layout missing any listed id fails at onCreate rather than later.
        return ViewBindings.findChildViewById<T>(parent, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(id)
            )
    }

    /**
     * Resolves each view before building GalleryBinding, assigns it before setContentView, and
     * creates stickerHelper before any listener that calls it is attached. The background image
     * loads last, from the "path" extra.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_aitext_stcker, null, false)
        val actionsContainer = requireChildView<LinearLayout>(rootView, R.id.actions_container)
        requireChildView<LottieAnimationView>(rootView, R.id.animation)
        val animationContainer = requireChildView<FrameLayout>(rootView, R.id.animation_container)
        val back = requireChildView<ImageView>(rootView, R.id.back)
        val optionsView = requireChildView<View>(rootView, R.id.backgorund_options_view)
        val hand = requireChildView<ImageView>(optionsView, R.id.hand)
        val textIcon = requireChildView<ImageView>(optionsView, R.id.text)
        // Wraps the background options include with its hand and text icons; elsewhere these are
        // used as firstImage and secondImage.
        val backgorundOptionsView =
            SwitchableImagesBinding(optionsView as ConstraintLayout, hand, textIcon, 1)
        val backgroundImage = requireChildView<PhotoView>(rootView, R.id.background_image)
        val bottomBarRv = requireChildView<RecyclerView>(rootView, R.id.bottom_bar_rv)
        val cancel = requireChildView<ImageView>(rootView, R.id.cancel)
        val closeLayers = requireChildView<ImageView>(rootView, R.id.close_layers)
        val colorsRv = requireChildView<RecyclerView>(rootView, R.id.colors_rv)
        val consoliBannerView = requireChildView<FrameLayout>(rootView, R.id.consoli_banner_view)
        requireChildView<ImageView>(rootView, R.id.drag_drop_img)
        val dragDropRecycler =
            requireChildView<DragDropSwipeRecyclerView>(rootView, R.id.drag_drop_recycler)
        val draw = requireChildView<ImageView>(rootView, R.id.draw)
        val drawingView = requireChildView<SimpleDrawingView>(rootView, R.id.drawingView)
        val erase = requireChildView<ImageView>(rootView, R.id.erase)
        val frameLayout = requireChildView<ConstraintLayout>(rootView, R.id.frame_layout)
        val layers = requireChildView<ImageView>(rootView, R.id.layers)
        requireChildView<ConstraintLayout>(rootView, R.id.layers_info)
        requireChildView<ImageView>(rootView, R.id.line)
        val root = rootView as ConstraintLayout
        val myCoordinatorLayout =
            requireChildView<CoordinatorLayout>(rootView, R.id.myCoordinatorLayout)
        val next = requireChildView<ImageView>(rootView, R.id.next)
        val optionFragContainer =
            requireChildView<FrameLayout>(rootView, R.id.option_frag_container)
        val puzzleContainer = requireChildView<FrameLayout>(rootView, R.id.puzzle_container)
        val redo = requireChildView<ImageView>(rootView, R.id.redo)
        val seekbar = requireChildView<SeekBar>(rootView, R.id.seekbar)
        val seekbarProgress = requireChildView<TextView>(rootView, R.id.seekbar_progress)
        val snackbar = requireChildView<CoordinatorLayout>(rootView, R.id.snackbar)
        val stickerView = requireChildView<StickerView>(rootView, R.id.sticker_view)
        val stickerViewContainer =
            requireChildView<FrameLayout>(rootView, R.id.sticker_view_container)
        requireChildView<TextView>(rootView, R.id.textView1)
        requireChildView<TextView>(rootView, R.id.textView3)
        requireChildView<android.widget.Toolbar>(rootView, R.id.toolbar)
        val undo = requireChildView<ImageView>(rootView, R.id.undo)
        val waterMark = requireChildView<LinearLayout>(rootView, R.id.water_mark)
        requireChildView<ImageView>(rootView, R.id.water_mark_icon)
        binding = GalleryBinding(
            root, actionsContainer, animationContainer, back, backgorundOptionsView,
            backgroundImage, bottomBarRv, cancel, closeLayers, colorsRv, consoliBannerView,
            dragDropRecycler, draw, drawingView, erase, frameLayout, layers,
            myCoordinatorLayout, next, optionFragContainer, puzzleContainer, redo, seekbar,
            seekbarProgress, snackbar, stickerView, stickerViewContainer, undo, waterMark
        )
        setContentView(binding.root)
        GalleryImageSaver.getInstance()

        binding.colorsRv.adapter = stickerAdapter
        // B and C are set on the StickerView, with this activity as C, before any sticker exists.
        binding.stickerView.B = true
        binding.stickerView.postInvalidate()

        binding.stickerView.C = this

        // Obtained from the activity's ViewModelProvider, so it is scoped to this activity; the
        // reference itself is not used further here.
        val fontViewModel = ViewModelProvider(this).get(FontViewModel::class.java)
        viewModel = ViewModelProvider(this).get(SelectionViewModel::class.java)

        //layers recycler
        layersAdapter = ImageFilter(layerItems, this)
        binding.dragDropRecycler.layoutManager = LinearLayoutManager(this)
        binding.dragDropRecycler.adapter = layersAdapter
        binding.dragDropRecycler.dragListener = dragListener

        optionsIcons = resources.obtainTypedArray(R.array.text_sticker_options_icons_list)
        textStickerOptionsName = resources.getStringArray(R.array.text_sticker_options_list)
        // Must be created after binding, since it takes binding.stickerView.
        stickerHelper = StickerEditHistory(binding.stickerView)
        // Every recorded edit (panels too, not only gestures) makes undo available at once.
        stickerHelper!!.history.onRecorded = Runnable { binding.undo.isEnabled = true; binding.redo.isEnabled = false }

        binding.backgroundImage.setZoomable(false)
        optionsAdapter.activity = this
        val selectionViewModel = viewModel!!
        // The ViewModel survives configuration changes, so the live data is created only once,
        // starting at -1, and later recreations reuse the existing value.
        if (selectionViewModel.selectedColor == null) {
            selectionViewModel.selectedColor = MutableLiveData<Int>().also { it.value = -1 }
        }
        selectionViewModel.selectedColor!!.observe(
            this,
            ObserverFunctionAdapter(a0_2(this, 7), '\u0000')
        )

        // One listener class serves each button, told apart by the integer code from 0 to 11; some
        // constructors take an extra false or zero byte argument.
        binding.closeLayers.setOnClickListener(AiStickerClickListener(this, 1, false))
        binding.layers.setOnClickListener(AiStickerClickListener(this, 2))
        binding.undo.setOnClickListener(AiStickerClickListener(this, 3))
        binding.redo.setOnClickListener(AiStickerClickListener(this, 4))
        binding.next.setOnClickListener(AiStickerClickListener(this, 5))
        binding.back.setOnClickListener(AiStickerClickListener(this, 6))
        binding.stickerViewContainer.setOnClickListener(AiStickerClickListener(this, 7))
        binding.backgorundOptionsView.secondImage.setOnClickListener(AiStickerClickListener(this, 8))
        binding.backgorundOptionsView.firstImage.setOnClickListener(
            AiStickerClickListener(this, 9, 0.toByte())
        )
        binding.cancel.setOnClickListener(AiStickerClickListener(this, 0))

        // Draw starts selected and eraser mode off, matching the state onDrawModeToggle sets for
        // the draw button.
        binding.draw.isSelected = true
        binding.erase.isSelected = false
        binding.draw.setOnClickListener(AiStickerClickListener(this, 10, 0.toByte()))
        binding.erase.setOnClickListener(AiStickerClickListener(this, 11, false))

        /*drawing layout*/
        binding.drawingView.listener = this
        binding.drawingView.stickerView = binding.stickerView
        binding.seekbar.progress = binding.drawingView.getPencilEraserSize()
        // MessageFormat applies locale grouping to numbers, so for example a size of 1000 would
        // show as "1,000".
        binding.seekbarProgress.setText(MessageFormat.format("{0}", binding.drawingView.getPencilEraserSize()));
        binding.drawingView.setEraserMode(false)
        stickerAdapter.selectedColor = binding.drawingView.brushColor
        val items = ArrayList<BottomBarModel>()
        // Index 0 is a drawable resource id rather than a color, and the remaining entries are
        // colors.
        colorsList.add(R.drawable.color_pallete_img)
        val colors = resources.getIntArray(R.array.colors)
        for (color in colors) {
            colorsList.add(color)
        }

        // Pairs each option name with the icon at the same index; a missing icon entry yields
        // resource id 0.
        for (i in textStickerOptionsName.indices) {
            val icon = optionsIcons!!.getResourceId(i, 0)
            val itemName = textStickerOptionsName[i]
            val optionsModel = BottomBarModel(icon, itemName)
            items.add(optionsModel)
        }
        // Recycled right after the loop, so optionsIcons must not be read again after onCreate.
        optionsIcons!!.recycle()
        optionsAdapter.submitList(items)

        stickerAdapter.listener = d_2(this, 28)
        val colors2 = resources.getIntArray(R.array.colors)
        val items2 = ArrayList<Int>()
        items2.add(R.drawable.color_pallete_img)

        for (color in colors2) {
            // colors2 is an IntArray, so the element is already an Int and the cast changes
            // nothing.
            items2.add(color as Int)
        }
        stickerAdapter.submitList(items2)

        val frameLayoutAd = binding.consoliBannerView
        AdsHelper.showBannerInActivity(this, frameLayoutAd)
        // A fresh history has nothing to undo or redo, so both buttons usually start disabled.
        binding.redo.isEnabled = stickerHelper?.canRedo() == true
        binding.undo.isEnabled = stickerHelper?.canUndo() == true

        /**
         * Seekbar of the erase and pencil
         */
        binding.seekbar.setOnSeekBarChangeListener(
            SeekBarListener(this, 6)
        )

        val stringExtra = intent.getStringExtra("path")
        AnalyticsLogger.getInstance()
        AnalyticsLogger.logWithTag("STICKET", AppsKitSDKLogType.INFO, "Text Sticker intent path: $stringExtra")
        // A missing extra is logged as null, and the empty string is then passed to Glide.
        val path = stringExtra ?: ""
        Glide.with(this).load(path).listener(ImageLoadListener(this, 2))
            .diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.backgroundImage)
    }

    override fun onInternetConnectivityChange(b1: Boolean?) {
        // b1!! throws if the callback delivers null; otherwise the coordinator layout's visibility
        // gets the negated connectivity flag.
        AppsKitSDKUtils.setVisibility(!b1!!, binding.myCoordinatorLayout)
    }

    override fun onResume() {
        super.onResume()
        val dailyInstance = CodecLogger.getDailyInstance()
        // The watermark visibility follows CodecLogger.isProPurchased() inverted, checked again on
        // each resume so a purchase made elsewhere takes effect on return.
        AppsKitSDKUtils.setVisibility(
            if (!CodecLogger.isProPurchased()) true else false,
            binding.waterMark
        )
        // The animation container is hidden on each resume, so it does not survive a trip away
        // from the screen.
        binding.animationContainer.visibility = View.GONE
    }

    override fun onStickerTouchedDown(sticker: Sticker) {
    }


    // Switches between drawing and erasing
    fun onDrawModeToggle(view: View) {
        val isDrawMode = view.id == R.id.draw
        AppsKitSDKUtils.setVisibility(isDrawMode, binding.colorsRv)
        binding.draw.isSelected = isDrawMode
        binding.erase.isSelected = !isDrawMode
        binding.drawingView.setEraserMode(!isDrawMode)
    }


}
