/*
 * Implements several single-method callback interfaces on one object that keeps nothing but its
 * constructor kind. Span sizing and result handling switch on that kind. The other methods ignore
 * it: a cast-through format function, a track-group bundle reader, a source disposer, a percent
 * label formatter and an id-match evaluator. Because no other state is kept, one instance can be
 * called any number of times in any order.
 */
package app.callbacks

import android.os.Bundle

import com.airbnb.epoxy.e0_2

import decoding.DecoderResource

import formats.FormatEntry

import mediacommon.BundleReader
import mediacommon.BundleValue
import mediacommon.MediaTrackGroup

import mediafunction.FormatFunction

import mediasource.MediaTrackGroups
import mediasource.SourceHolder

import mediautil.BundleLists
import mediautil.ListenerEvent

import metadata.FrameFilter

import ixvelio.app.remove.screen.editor.addtext.FontEpoxyController
import ixvelio.app.remove.screen.editor.stickers.pager.StickerItemEpoxyController
import ixvelio.app.remove.screen.picker.ImagePickerController
import ixvelio.app.remove.screen.video.picker.VideoPickerController
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationController
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextAllStyleController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery.GalleryImagePickerController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.TabEpoxyController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateController

/** Members the shrinker merged into CallbackAdapter that no caller in the build uses, moved here verbatim. */
class CallbackAdapterMerged(
    @JvmField val kind: Int,
) : ListenerEvent, ResultCallback, com.google.android.material.slider.f_2, e0_2, FrameFilter, DecoderResource,
    FormatFunction, BundleReader {

    /**
     * Kinds 7 to 20 each pick one controller's span function and pass all three arguments through
     * unchanged. Any other kind, including 0 or 21, falls to TemplateController.headerSpanSize, so
     * a wrong kind sizes every item as a template header.
     */
    override fun a(spanCount: Int, position: Int, itemCount: Int): Int {
        return when (kind) {
            7 -> FontEpoxyController.spanSize(spanCount, position, itemCount)
            8 -> StickerItemEpoxyController.spanSize(spanCount, position, itemCount)
            9 -> ImagePickerController.photoSpanSize(spanCount, position, itemCount)
            10 -> ImagePickerController.cameraSpanSize(spanCount, position, itemCount)
            11 -> ImagePickerController.headerSpanSize(spanCount, position, itemCount)
            12 -> VideoPickerController.videoSpanSize(spanCount, position, itemCount)
            13 -> VideoPickerController.cameraSpanSize(spanCount, position, itemCount)
            14 -> VideoPickerController.headerSpanSize(spanCount, position, itemCount)
            15 -> BackgroundGenerationController.itemSpanSize(spanCount, position, itemCount)
            16 -> BackgroundGenerationController.headerSpanSize(spanCount, position, itemCount)
            17 -> AddTextAllStyleController.spanSize(spanCount, position, itemCount)
            18 -> GalleryImagePickerController.spanSize(spanCount, position, itemCount)
            19 -> TabEpoxyController.spanSize(spanCount, position, itemCount)
            20 -> TemplateController.templateSpanSize(spanCount, position, itemCount)
            else -> TemplateController.headerSpanSize(spanCount, position, itemCount)
        }
    }

    /**
     * Returns its argument unchanged once it is known to be a FormatEntry; null or any other type
     * makes the cast throw.
     */
    override fun apply(o: Any?): Any? {
        return o as FormatEntry
    }

    /**
     * A missing group list yields an empty MediaTrackGroups rather than null. Otherwise each
     * stored Bundle is turned back into a group through MediaTrackGroup.READER, and the groups are
     * passed in list order as varargs.
     */
    override fun fromBundle(bundle: Bundle): BundleValue {
        val groups = bundle.getParcelableArrayList<Bundle>(MediaTrackGroups.KEY_GROUPS)
        return if (groups == null) MediaTrackGroups()
        else MediaTrackGroups(*BundleLists.fromBundleList(MediaTrackGroup.READER, groups).toTypedArray())
    }

    /**
     * Releases the source held by the given SourceHolder; anything else throws on the cast.
     */
    override fun dispose(o: Any?) {
        (o as SourceHolder).source.release()
    }

    override fun onResult(o: Any?) {
        when (kind) {
            4 -> {
                o as ActivityResult
                return
            }
            5 -> {
                o as ActivityResult
                return
            }
            else -> {
                val granted = o as Boolean
                com.bumptech.glide.c_2.h(Pair("is_granted", granted))
                return
            }
        }
    }

    /**
     * toInt truncates toward zero, so 42.9 shows as "42%" and -0.5 as "0%".
     */
    override fun e(value: Float): String {
        return value.toInt().toString() + "%"
    }

    /**
     * Matches the ids against two fixed triples, and for each triple id3 must also match unless
     * version is 2. Version 2 with ids 67, 79, 77 gives true for any id3, while version 1 also
     * needs id3 77; every other combination gives false.
     */
    override fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        if (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)) {
            return true;
        }
        if (id0 == 77 && id1 == 76 && id2 == 76) {
            return id3 == 84 || version == 2;
        }
        return false;
    }

    override fun invoke(o: Any?) {
        o as PlaybackListener
    }

    override fun release() {}

}
