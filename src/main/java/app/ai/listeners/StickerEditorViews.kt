package app.ai.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.binding.PhotoEditorBinding
import com.xiaopo.flying.sticker.StickerView

// The sticker editor's views (PhotoEditorBinding variant 0, built by AIStickerActivity) under the
// names these listeners use for them.

/** The sticker canvas. */
val PhotoEditorBinding.stickerView: StickerView
    get() = overlayContainer as StickerView

/** The frame around the sticker canvas; it is what gets rendered on save. */
val PhotoEditorBinding.stickerViewContainer: FrameLayout
    get() = footerView as FrameLayout

/** The image/sticker switcher (a SwitchableImagesBinding). */
val PhotoEditorBinding.switchableImages: Any?
    get() = sidePanel

/** The layers panel. */
val PhotoEditorBinding.layersLayout: ViewGroup
    get() = mainContainer

val PhotoEditorBinding.undoButton: ImageView
    get() = actionIcon

val PhotoEditorBinding.redoButton: ImageView
    get() = menuIcon

/** The container the loading animation is shown in. */
val PhotoEditorBinding.loadingView: View
    get() = contentFrame

/** The bottom bar of sticker options, shown while a sticker is selected. */
val PhotoEditorBinding.addStickerButton: View
    get() = recyclerView

/** The frame holding the sticker option panels, shown while a sticker is selected. */
val PhotoEditorBinding.stickerOptionsLayout: View
    get() = headerView
