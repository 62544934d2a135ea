/*
 * Rebuilds app model classes, a cropping library's result and options, and ExoPlayer metadata
 * entries from a Parcel, picking the class by the integer code given at construction. For some
 * codes, createFromParcel reads fields straight from the parcel in a fixed order. For the rest, it
 * hands the parcel to a class constructor or to a library creator. newArray allocates an array of
 * nulls of the same class. Both methods share one code-to-class table, so a code added or
 * renumbered in one must change in the other too.
 */
package com.example.appboilerplate.model

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.canhub.cropper.CropImage.ActivityResult
import com.canhub.cropper.CropImageOptions
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.flac.VorbisComment
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.smarteist.autoimageslider.IndicatorView.draw.data.PositionSavedState
import com.canhub.cropper.CropImageView.CropCornerShape as CornerShapeType
import com.canhub.cropper.CropImageView.CropShape as CropShapeType
import com.canhub.cropper.CropImageView.Guidelines as GuidelinesType
import com.canhub.cropper.CropImageView.ScaleType as ImageScaleType
import com.canhub.cropper.CropImageView.RequestSizeOptions as RequestSizeType

// Shared creator; [type] selects which parcelable class is created.
class ModelParcelCreator<T>(private val type:Int):Parcelable.Creator<T> {
    /**
     * Builds the object for type and casts it to T. Since T is erased, the cast is not checked
     * here, so a creator whose T disagrees with its code fails only later, with
     * ClassCastException, where the caller uses the result. Every branch reads fields in the exact
     * order they were written, and one read out of place shifts every read after it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // Codes 0 to 28 each name one class; every other value, including negatives and 29 or
        // above, falls to the else branch and is read as MlltFrame.
        return when(type){
            0 -> {
                val model = FontsModel()
                // FontsModel is built with its no-argument constructor and only the font name is
                // restored; every other field keeps its default.
                model.fontName = parcel.readString()
                model
            }
            // These branches let each class's own Parcel constructor consume its fields.
            1 -> S3DataModel(parcel)
            2 -> S3ParentDataObject(parcel)
            3 -> ShopBackgroundItemsModel(parcel)
            4 -> ShopStickersModel(parcel)
            // The Parcel constructors of these three read their own extra paths after the base fields.
            5 -> SingleDoubleWallpaperModel(parcel)
            6 -> SingleLiveWallpaperModel(parcel)
            7 -> SingleParallaxWallpaperModel(parcel)
            8 -> SingleS3DataObject(parcel)
            9 -> SingleWallpaperModel(parcel)
            10 -> StickerCategoryModel(parcel)
            11 -> {
                val model = SubscriptionPackageModel()
                model.id = parcel.readString()
                model.name = parcel.readString()
                // Booleans travel as one byte: 0 reads as false and any other value, such as 1, as
                // true.
                model.freeTrial = parcel.readByte() != 0.toByte()
                model.price = parcel.readString()
                model.discount = parcel.readString()
                model.timePeriod = parcel.readString()
                model
            }
            12 -> WallpaperModel(parcel)
            13 -> {
                // The constructor consumes its own part of the parcel first; the three ints that
                // follow are then read into b, c and d in that order.
                val state = PositionSavedState(parcel)
                state.b = parcel.readInt()
                state.c = parcel.readInt()
                state.d = parcel.readInt()
                state
            }
            14 -> {
                val originalUri = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
                val croppedUri = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
                // readSerializable returns null when null was written, so error stays null for a
                // result without one; a non-Exception object here throws ClassCastException.
                val error = parcel.readSerializable() as Exception?
                val cropPoints = parcel.createFloatArray()!!
                val cropRect = parcel.readParcelable<Rect>(Rect::class.java.classLoader)
                val wholeImageRect = parcel.readParcelable<Rect>(Rect::class.java.classLoader)
                val rotation = parcel.readInt()
                val sampleSize = parcel.readInt()
                // Fields are read as wholeImageRect then rotation, but the constructor takes
                // rotation before wholeImageRect, so the read order and the argument order must
                // each stay as they are.
                ActivityResult(originalUri, croppedUri, error, cropPoints, cropRect, rotation, wholeImageRect, sampleSize)
            }
            15 -> {
                val options = CropImageOptions()
                // Placeholder values set before any read; both are replaced by parcel values near
                // the end of this branch.
                options.cropperLabelText = ""
                options.toolbarColor = -1
                options.imageSourceIncludeCamera = parcel.readByte() != 0.toByte()
                options.imageSourceIncludeGallery = parcel.readByte() != 0.toByte()
                // Enums travel as ordinal ints looked up by index in values(): ordinal 0 is the
                // first constant, an ordinal past the end throws ArrayIndexOutOfBoundsException,
                // and reordering an enum's constants changes what an existing parcel decodes to.
                options.cropShape = CropShapeType.values()[parcel.readInt()]
                options.cornerShape = CornerShapeType.values()[parcel.readInt()]
                options.cropCornerRadius = parcel.readFloat()
                options.snapRadius = parcel.readFloat()
                options.touchRadius = parcel.readFloat()
                options.guidelines = GuidelinesType.values()[parcel.readInt()]
                options.scaleType = ImageScaleType.values()[parcel.readInt()]
                options.showCropOverlay = parcel.readByte() != 0.toByte()
                options.showProgressBar = parcel.readByte() != 0.toByte()
                options.progressBarColor = parcel.readInt()
                options.autoZoomEnabled = parcel.readByte() != 0.toByte()
                options.multiTouchEnabled = parcel.readByte() != 0.toByte()
                options.centerMoveEnabled = parcel.readByte() != 0.toByte()
                options.maxZoom = parcel.readInt()
                options.initialCropWindowPaddingRatio = parcel.readFloat()
                options.fixAspectRatio = parcel.readByte() != 0.toByte()
                options.aspectRatioX = parcel.readInt()
                options.aspectRatioY = parcel.readInt()
                options.borderLineThickness = parcel.readFloat()
                options.borderLineColor = parcel.readInt()
                options.borderCornerThickness = parcel.readFloat()
                options.borderCornerOffset = parcel.readFloat()
                options.borderCornerLength = parcel.readFloat()
                options.borderCornerColor = parcel.readInt()
                options.circleCornerFillColorHexValue = parcel.readInt()
                options.guidelinesThickness = parcel.readFloat()
                options.guidelinesColor = parcel.readInt()
                options.backgroundColor = parcel.readInt()
                options.minCropWindowWidth = parcel.readInt()
                options.minCropWindowHeight = parcel.readInt()
                options.minCropResultWidth = parcel.readInt()
                options.minCropResultHeight = parcel.readInt()
                options.maxCropResultWidth = parcel.readInt()
                options.maxCropResultHeight = parcel.readInt()
                // CharSequence fields are read with the platform's CHAR_SEQUENCE_CREATOR, which
                // matches text written by TextUtils.writeToParcel and keeps its spans.
                val creator = TextUtils.CHAR_SEQUENCE_CREATOR
                options.activityTitle = creator.createFromParcel(parcel)
                options.activityMenuIconColor = parcel.readInt()
                options.customOutputUri = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
                // The compress format travels by enum name, for example PNG; a null name fails the
                // non-null assertion, and a name valueOf does not know throws
                // IllegalArgumentException.
                options.outputCompressFormat = Bitmap.CompressFormat.valueOf(parcel.readString()!!)
                options.outputCompressQuality = parcel.readInt()
                options.outputRequestWidth = parcel.readInt()
                options.outputRequestHeight = parcel.readInt()
                options.outputRequestSizeOptions = RequestSizeType.values()[parcel.readInt()]
                options.noOutputImage = parcel.readByte() != 0.toByte()
                options.initialCropWindowRectangle = parcel.readParcelable<Rect>(Rect::class.java.classLoader)
                options.initialRotation = parcel.readInt()
                options.allowRotation = parcel.readByte() != 0.toByte()
                options.allowFlipping = parcel.readByte() != 0.toByte()
                options.allowCounterRotation = parcel.readByte() != 0.toByte()
                options.rotationDegrees = parcel.readInt()
                options.flipHorizontally = parcel.readByte() != 0.toByte()
                options.flipVertically = parcel.readByte() != 0.toByte()
                options.cropMenuCropButtonTitle = creator.createFromParcel(parcel)
                options.cropMenuCropButtonIcon = parcel.readInt()
                options.skipEditing = parcel.readByte() != 0.toByte()
                options.showIntentChooser = parcel.readByte() != 0.toByte()
                options.intentChooserTitle = parcel.readString()
                // createStringArrayList returns null when a null list was written, so the priority
                // list may be null.
                options.intentChooserPriorityList = parcel.createStringArrayList()
                options.cropperLabelTextSize = parcel.readFloat()
                options.cropperLabelTextColor = parcel.readInt()
                // A null label here throws NullPointerException, unlike the nullable
                // intentChooserTitle read above.
                options.cropperLabelText = parcel.readString()!!
                options.showCropLabel = parcel.readByte() != 0.toByte()
                options.activityBackgroundColor = parcel.readInt()
                options.toolbarColor = parcel.readInt()
                options
            }
            16 -> {
                val url = parcel.readString()!!
                val controlCode = parcel.readInt()
                // The url is read before the control code, while the constructor takes the control
                // code first; swapping the two reads would misparse the parcel.
                AppInfoTable(controlCode, url)
            }
            // ExoPlayer metadata entries are read by their own CREATOR objects, so the parcel
            // layout is whatever each of those classes writes.
            17 -> EventMessage.CREATOR.createFromParcel(parcel)
            18 -> PictureFrame.CREATOR.createFromParcel(parcel)
            19 -> VorbisComment.CREATOR.createFromParcel(parcel)
            20 -> IcyHeaders.CREATOR.createFromParcel(parcel)
            21 -> IcyInfo.CREATOR.createFromParcel(parcel)
            22 -> ApicFrame.CREATOR.createFromParcel(parcel)
            23 -> BinaryFrame.CREATOR.createFromParcel(parcel)
            24 -> ChapterFrame.CREATOR.createFromParcel(parcel)
            25 -> ChapterTocFrame.CREATOR.createFromParcel(parcel)
            26 -> CommentFrame.CREATOR.createFromParcel(parcel)
            27 -> GeobFrame.CREATOR.createFromParcel(parcel)
            28 -> InternalFrame.CREATOR.createFromParcel(parcel)
            else -> MlltFrame.CREATOR.createFromParcel(parcel)
        } as T
    }

    /**
     * Returns an array of nulls whose runtime element type matches the code, so it can hold
     * objects made by createFromParcel; size 0 yields an empty array. The cast to Array<T?> is
     * unchecked, like the one in createFromParcel.
     */
    override fun newArray(size: Int): Array<T?> {
        @Suppress("UNCHECKED_CAST")
        return when(type){
            // Each code must name the same class as in createFromParcel; else again covers every
            // unmatched code.
            0 -> arrayOfNulls<FontsModel>(size)
            1 -> arrayOfNulls<S3DataModel>(size)
            2 -> arrayOfNulls<S3ParentDataObject>(size)
            3 -> arrayOfNulls<ShopBackgroundItemsModel>(size)
            4 -> arrayOfNulls<ShopStickersModel>(size)
            5 -> arrayOfNulls<SingleDoubleWallpaperModel>(size)
            6 -> arrayOfNulls<SingleLiveWallpaperModel>(size)
            7 -> arrayOfNulls<SingleParallaxWallpaperModel>(size)
            8 -> arrayOfNulls<SingleS3DataObject>(size)
            9 -> arrayOfNulls<SingleWallpaperModel>(size)
            10 -> arrayOfNulls<StickerCategoryModel>(size)
            11 -> arrayOfNulls<SubscriptionPackageModel>(size)
            12 -> arrayOfNulls<WallpaperModel>(size)
            13 -> arrayOfNulls<PositionSavedState>(size)
            14 -> arrayOfNulls<ActivityResult>(size)
            15 -> arrayOfNulls<CropImageOptions>(size)
            16 -> arrayOfNulls<AppInfoTable>(size)
            17 -> arrayOfNulls<EventMessage>(size)
            18 -> arrayOfNulls<PictureFrame>(size)
            19 -> arrayOfNulls<VorbisComment>(size)
            20 -> arrayOfNulls<IcyHeaders>(size)
            21 -> arrayOfNulls<IcyInfo>(size)
            22 -> arrayOfNulls<ApicFrame>(size)
            23 -> arrayOfNulls<BinaryFrame>(size)
            24 -> arrayOfNulls<ChapterFrame>(size)
            25 -> arrayOfNulls<ChapterTocFrame>(size)
            26 -> arrayOfNulls<CommentFrame>(size)
            27 -> arrayOfNulls<GeobFrame>(size)
            28 -> arrayOfNulls<InternalFrame>(size)
            else -> arrayOfNulls<MlltFrame>(size)
        } as Array<T?>
    }
}
