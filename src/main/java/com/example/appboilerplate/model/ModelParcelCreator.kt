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
import cropoptions.CornerShapeType
import cropoptions.CropShapeType
import cropoptions.GuidelinesType
import cropoptions.ImageScaleType
import cropoptions.RequestSizeType

// Shared creator; [type] selects which parcelable class is created.
class ModelParcelCreator<T>(private val type:Int):Parcelable.Creator<T> {
    /**
     * Each branch must read exactly the fields its writer wrote, in the same order. A parcel
     * carries no field names, so one skipped or extra read shifts every value after it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // Any type outside 0..28, including negative values, falls through to MlltFrame.
        return when(type){
            0 -> {
                val model = FontsModel()
                model.fontName = parcel.readString()
                model
            }
            1 -> S3DataModel(parcel)
            2 -> S3ParentDataObject(parcel)
            3 -> ShopBackgroundItemsModel(parcel)
            4 -> ShopStickersModel(parcel)
            5 -> {
                val model = SingleDoubleWallpaperModel(parcel)
                // These four strings come after whatever the constructor has already consumed, so
                // their position depends on that constructor's reads.
                model.firstImageUrl = parcel.readString()
                model.secondImageUrl = parcel.readString()
                model.firstThumbnailUrl = parcel.readString()
                model.secondThumbnailUrl = parcel.readString()
                model
            }
            6 -> {
                val model = SingleLiveWallpaperModel(parcel)
                model.videoUrl = parcel.readString()
                model
            }
            7 -> {
                val model = SingleParallaxWallpaperModel(parcel)
                model.backgroundLayer = parcel.readString()
                model.middleLayer = parcel.readString()
                model.foregroundLayer = parcel.readString()
                model
            }
            8 -> SingleS3DataObject(parcel)
            9 -> SingleWallpaperModel(parcel)
            10 -> StickerCategoryModel(parcel)
            11 -> {
                val model = SubscriptionPackageModel()
                model.productId = parcel.readString()
                model.title = parcel.readString()
                // Booleans are stored as a single byte, and any nonzero byte reads as true.
                model.isSelected = parcel.readByte() != 0.toByte()
                model.price = parcel.readString()
                model.duration = parcel.readString()
                model.description = parcel.readString()
                model
            }
            12 -> WallpaperModel(parcel)
            13 -> {
                // The three ints follow the constructor's own reads, in b, c, d order.
                val state = PositionSavedState(parcel)
                state.b = parcel.readInt()
                state.c = parcel.readInt()
                state.d = parcel.readInt()
                state
            }
            14 -> {
                val originalUri = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
                val croppedUri = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
                // A null error is accepted, but a serialized value that is not an Exception throws
                // ClassCastException. The crop points array that follows must be present, or the
                // !! throws.
                val error = parcel.readSerializable() as Exception?
                val cropPoints = parcel.createFloatArray()!!
                val cropRect = parcel.readParcelable<Rect>(Rect::class.java.classLoader)
                val wholeImageRect = parcel.readParcelable<Rect>(Rect::class.java.classLoader)
                val rotation = parcel.readInt()
                val sampleSize = parcel.readInt()
                ActivityResult(originalUri, croppedUri, error, cropPoints, cropRect, wholeImageRect, rotation, sampleSize)
            }
            15 -> {
                // Fields are filled one at a time straight from the parcel. This read order is the
                // wire format and follows neither the alphabet nor the constructor; l, for
                // example, is read near the end.
                val options = CropImageOptions(0)
                options.l0 = ""
                options.n0 = -1
                options.c = parcel.readByte() != 0.toByte()
                options.b = parcel.readByte() != 0.toByte()
                // Enums are stored by ordinal. Reordering the enum constants changes the meaning
                // of stored data, and an out-of-range value throws ArrayIndexOutOfBoundsException.
                options.d = CropShapeType.values()[parcel.readInt()]
                options.e = CornerShapeType.values()[parcel.readInt()]
                options.f = parcel.readFloat()
                options.g = parcel.readFloat()
                options.h = parcel.readFloat()
                options.i = GuidelinesType.values()[parcel.readInt()]
                options.j = ImageScaleType.values()[parcel.readInt()]
                options.k = parcel.readByte() != 0.toByte()
                options.m = parcel.readByte() != 0.toByte()
                options.n = parcel.readInt()
                options.o = parcel.readByte() != 0.toByte()
                options.p = parcel.readByte() != 0.toByte()
                options.q = parcel.readByte() != 0.toByte()
                options.r = parcel.readInt()
                options.s = parcel.readFloat()
                options.t = parcel.readByte() != 0.toByte()
                options.u = parcel.readInt()
                options.v = parcel.readInt()
                options.w = parcel.readFloat()
                options.x = parcel.readInt()
                options.y = parcel.readFloat()
                options.z = parcel.readFloat()
                options.A = parcel.readFloat()
                options.B = parcel.readInt()
                options.C = parcel.readInt()
                options.D = parcel.readFloat()
                options.E = parcel.readInt()
                options.F = parcel.readInt()
                options.G = parcel.readInt()
                options.H = parcel.readInt()
                options.I = parcel.readInt()
                options.J = parcel.readInt()
                options.K = parcel.readInt()
                options.L = parcel.readInt()
                // This creator reads text written by TextUtils.writeToParcel, including its spans,
                // rather than a plain string.
                val creator = TextUtils.CHAR_SEQUENCE_CREATOR
                options.M = creator.createFromParcel(parcel)
                options.N = parcel.readInt()
                options.O = parcel.readParcelable<Uri>(Uri::class.java.classLoader)
                // The format is stored as its enum name. A name that matches no CompressFormat
                // constant throws IllegalArgumentException, and a null name fails the !!.
                options.P = Bitmap.CompressFormat.valueOf(parcel.readString()!!)
                options.Q = parcel.readInt()
                options.R = parcel.readInt()
                options.S = parcel.readInt()
                options.T = RequestSizeType.values()[parcel.readInt()]
                options.U = parcel.readByte() != 0.toByte()
                options.V = parcel.readParcelable<Rect>(Rect::class.java.classLoader)
                options.W = parcel.readInt()
                options.X = parcel.readByte() != 0.toByte()
                options.Y = parcel.readByte() != 0.toByte()
                options.Z = parcel.readByte() != 0.toByte()
                options.a0 = parcel.readInt()
                options.b0 = parcel.readByte() != 0.toByte()
                options.c0 = parcel.readByte() != 0.toByte()
                options.d0 = creator.createFromParcel(parcel)
                options.e0 = parcel.readInt()
                options.f0 = parcel.readByte() != 0.toByte()
                options.g0 = parcel.readByte() != 0.toByte()
                options.h0 = parcel.readString()
                options.i0 = parcel.createStringArrayList()
                options.j0 = parcel.readFloat()
                options.k0 = parcel.readInt()
                // Unlike h0 above, this string must be non-null or the !! throws.
                options.l0 = parcel.readString()!!
                options.l = parcel.readByte() != 0.toByte()
                options.m0 = parcel.readInt()
                options.n0 = parcel.readInt()
                options
            }
            16 -> {
                // The URL is read before the control code even though the constructor takes them
                // in the reverse order; the parcel order is what matters.
                val url = parcel.readString()!!
                val controlCode = parcel.readInt()
                AppInfoTable(controlCode, url)
            }
            // From here on, each class's own Parcel constructor reads its fields.
            17 -> EventMessage(parcel)
            18 -> PictureFrame(parcel)
            19 -> VorbisComment(parcel)
            20 -> IcyHeaders(parcel)
            21 -> IcyInfo(parcel)
            22 -> ApicFrame(parcel)
            23 -> BinaryFrame(parcel)
            24 -> ChapterFrame(parcel)
            25 -> ChapterTocFrame(parcel)
            26 -> CommentFrame(parcel)
            27 -> GeobFrame(parcel)
            28 -> InternalFrame(parcel)
            else -> MlltFrame(parcel)
        } as T
    }

    override fun newArray(size: Int): Array<T?> {
        // arrayOfNulls builds an array of the concrete class. The cast to Array<Any?> succeeds
        // because JVM object arrays are covariant, but storing an element of another class later
        // throws ArrayStoreException. A size of 0 gives an empty array.
        @Suppress("UNCHECKED_CAST")
        return when(type){
            // These indices must stay aligned with createFromParcel, so each array's element type
            // matches the objects created for the same type.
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
