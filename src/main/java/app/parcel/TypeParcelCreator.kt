/*
 * Rebuilds objects from a Parcel, picking the target type by the integer kind fixed at
 * construction, and makes arrays of that same type. createFromParcel reads fields strictly in
 * constructor-argument order, so the writer must have used the same order and encoding. Nested
 * objects are read in place by calling another creator, which moves the shared read position
 * forward. Nullable values are preceded by an int presence flag, booleans travel as ints, and
 * lists are preceded by their element count. The file-level suppression lets this file reference
 * declarations the compiler would otherwise report as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parcel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import androidx.media3.container.Mp4TimestampData as CreationTime
import androidx.media3.container.MdtaMetadataEntry
import androidx.media3.container.Mp4LocationData
import androidx.media3.container.XmpData
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.flac.PictureFrame
import androidx.media3.extractor.metadata.flac.VorbisComment
import androidx.media3.extractor.metadata.icy.IcyHeaders
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.paging.compose.PagingPlaceholderKey

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.editor.stock.SearchPhotoResult
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem
import ixvelio.app.remove.melvovan.data.editor.stock.Urls
import ixvelio.app.remove.melvovan.data.editor.stock.User
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Attributes
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.BoundingBox
import ixvelio.app.remove.melvovan.data.template.Center
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.data.template.Effect
import ixvelio.app.remove.melvovan.data.template.Font
import ixvelio.app.remove.melvovan.data.template.Image
import ixvelio.app.remove.melvovan.data.template.Position
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.data.template.Text

/**
 * kind selects one of the cases 0 through 28. Any other value, negative ones included, falls to
 * the BinaryFrame branch in both methods, so a wrong kind does not fail here but reads the parcel
 * as a BinaryFrame. Nothing checks T against kind.
 */
class TypeParcelCreator<T>(
    val kind: Int
): Parcelable.Creator<T> {
    /**
     * The cast targets the erased T, so it never fails inside this method. If kind and T disagree,
     * a ClassCastException appears later, where the caller uses the value as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        return when (kind) {
            // A nullable Boolean is a presence int and then, only if that int is nonzero, a second
            // int where nonzero means true. For example, ints 1, 0 give false, while a 0 gives
            // null and leaves the next int for the following argument. Each readString()!! throws
            // NullPointerException if a null string was written.
            0 -> ImageGraphicShape(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
            1 -> {
                // The string is read into a local before the int because the parcel holds the
                // format first, while the constructor takes the version first. Passing both reads
                // inline would swap them.
                val topFormat = parcel.readString()!!
                val topVersion = parcel.readInt()
                AppInfoTable(topVersion, topFormat)
            }
            2 -> SearchPhotoResult(
                MutableList(parcel.readInt()) {
                    parcelableCreator<StockPhotoItem>().createFromParcel(parcel)
                }
            )
            // Urls and User are read only when their flag int is nonzero. The Urls flag is tested
            // with == 0 and the User flag with != 0, but both treat any nonzero value as present.
            // The nullable Int costs a flag plus the value.
            3 -> StockPhotoItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<Urls>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcelableCreator<User>().createFromParcel(parcel) else null
            )
            4 -> Urls(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            5 -> User(parcel.readString()!!)
            // This kind and 19 to 26, 28 and the fallback go through the type's own CREATOR, so
            // the parcel layout is whatever that creator reads, and the writer must use the
            // matching writeToParcel.
            6 -> EventMessage.CREATOR.createFromParcel(parcel)
            7 -> AspectRatio(parcel.readInt(), parcel.readInt())
            8 -> Attributes(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )
            // Position is guarded by a presence flag here, unlike in Concept, where it is always
            // read.
            9 -> Background(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    parcelableCreator<Position>().createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readString()!!,
                parcel.readString()!!
            )
            // All four values are optional. A box that is fully null takes four ints, and a fully
            // set one takes four ints plus four floats.
            10 -> BoundingBox(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() != 0) parcel.readFloat() else null
            )
            11 -> Center(parcel.readFloat(), parcel.readFloat())
            // The final String uses readString() without !!, so a written null stays null instead
            // of throwing. The effects list needs both a presence flag and a count.
            12 -> Concept(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Text>().createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcelableCreator<Position>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    Effect.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
            13 -> Effect(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Attributes.CREATOR.createFromParcel(parcel)
            )
            14 -> Font(parcel.readString()!!, parcel.readString()!!)
            15 -> Image(parcel.readString()!!, parcel.readString()!!, parcel.readFloat(), parcel.readFloat())
            // Center is read between the two floats, so its fields sit in the middle of Position's
            // data.
            16 -> Position(
                parcel.readFloat(),
                Center.CREATOR.createFromParcel(parcel),
                parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
            // The aspect ratio is always present, and the concept list is non-null and carries
            // only a count, while the background and the Long each sit behind a flag.
            17 -> Template(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                AspectRatio.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Background.CREATOR.createFromParcel(parcel),
                List(parcel.readInt()) { Concept.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                    // Each map is stored as its entry count followed by key and value string
                    // pairs. LinkedHashMap keeps the pairs in parcel order, and count only sets
                    // its initial capacity. A repeated key replaces the earlier value, so count 2
                    // with pairs ("a","1") and ("a","2") gives {a=2}.
                    val count = parcel.readInt()
                    val map = LinkedHashMap<String, String>(count)
                    repeat(count) {
                        map[parcel.readString()!!] = parcel.readString()!!
                    }
                    map
                }
            )
            // Font sits behind a flag. Each nullable Float is a flag plus a float, and the Boolean
            // is a flag plus an int.
            18 -> Text(
                parcel.readFloat(),
                if (parcel.readInt() == 0) null else Font.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!
            )
            19 -> CreationTime.CREATOR.createFromParcel(parcel)
            20 -> MdtaMetadataEntry.CREATOR.createFromParcel(parcel)
            21 -> Mp4LocationData.CREATOR.createFromParcel(parcel)
            22 -> XmpData.CREATOR.createFromParcel(parcel)
            23 -> PictureFrame.CREATOR.createFromParcel(parcel)
            24 -> VorbisComment.CREATOR.createFromParcel(parcel)
            25 -> IcyHeaders.CREATOR.createFromParcel(parcel)
            26 -> IcyInfo.CREATOR.createFromParcel(parcel)
            27 -> PagingPlaceholderKey(parcel.readInt())
            28 -> ApicFrame.CREATOR.createFromParcel(parcel)
            else -> BinaryFrame.CREATOR.createFromParcel(parcel)
        } as T
    }

    // The typed array is handed out as an Object[] to satisfy the raw creator contract.
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        // The runtime element type must match the class createFromParcel returns for the same
        // kind, or storing those objects into the array would throw ArrayStoreException. Both when
        // blocks must therefore keep identical kind mappings, including the BinaryFrame fallback.
        return when (kind) {
            0 -> arrayOfNulls<ImageGraphicShape>(size)
            1 -> arrayOfNulls<AppInfoTable>(size)
            2 -> arrayOfNulls<SearchPhotoResult>(size)
            3 -> arrayOfNulls<StockPhotoItem>(size)
            4 -> arrayOfNulls<Urls>(size)
            5 -> arrayOfNulls<User>(size)
            6 -> arrayOfNulls<EventMessage>(size)
            7 -> arrayOfNulls<AspectRatio>(size)
            8 -> arrayOfNulls<Attributes>(size)
            9 -> arrayOfNulls<Background>(size)
            10 -> arrayOfNulls<BoundingBox>(size)
            11 -> arrayOfNulls<Center>(size)
            12 -> arrayOfNulls<Concept>(size)
            13 -> arrayOfNulls<Effect>(size)
            14 -> arrayOfNulls<Font>(size)
            15 -> arrayOfNulls<Image>(size)
            16 -> arrayOfNulls<Position>(size)
            17 -> arrayOfNulls<Template>(size)
            18 -> arrayOfNulls<Text>(size)
            19 -> arrayOfNulls<CreationTime>(size)
            20 -> arrayOfNulls<MdtaMetadataEntry>(size)
            21 -> arrayOfNulls<Mp4LocationData>(size)
            22 -> arrayOfNulls<XmpData>(size)
            23 -> arrayOfNulls<PictureFrame>(size)
            24 -> arrayOfNulls<VorbisComment>(size)
            25 -> arrayOfNulls<IcyHeaders>(size)
            26 -> arrayOfNulls<IcyInfo>(size)
            27 -> arrayOfNulls<PagingPlaceholderKey>(size)
            28 -> arrayOfNulls<ApicFrame>(size)
            else -> arrayOfNulls<BinaryFrame>(size)
        } as Array<T?>
    }
}
