/*
 * Supplies one of three values for the asset picker view model, chosen by kind: a picker
 * configuration, the matching service entry, or a list of sample photo assets. Kind 0 reads a
 * configuration from the view model's saved state and builds one from the saved service name when
 * none is stored. Kind 1 and every other kind read viewModel.style.service, so that style must be
 * available when invoke runs. As a Function0, each call recomputes its result and nothing is
 * cached here.
 */
package app.picker.ui

import android.content.ContentResolver
import android.net.Uri
import app.image.AppConfig
import app.media.AssetType
import app.media.MediaKind
import app.media.SnapAsset
import samples.SampleImages
import app.model.SnapService as Service
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType

/**
 * kind selects the branch of invoke: 0 yields the configuration, 1 the service entry, and any
 * other value the sample asset list.
 */
class AssetPickerProvider(
    @JvmField val viewModel: AssetPickerViewModel,
    @JvmField val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // A stored configuration wins; the fallback below runs only when the "config" key
                // is absent or holds null.
                var config = viewModel.savedStateHandle.get<AssetPickerConfig>("config")
                if (config == null) {
                    val service = viewModel.savedStateHandle.get<String>("service")
                    // A missing service name becomes an empty name, which matches neither special
                    // case and so gets the single-photo configuration.
                    val item = service ?: ""
                    if (item == "photo_collage") {
                        // Collage is the only case with multiple selection, built by passing 2 and
                        // 9 to SelectionType.Multiple.
                        val multiple = SelectionType.Multiple(2, 9)
                        config = AssetPickerConfig("photo_collage", MediaKind.PHOTO, multiple, true, false)
                    } else {
                        // Only "enhance_video" switches the media kind to video; every other name
                        // keeps photo with single selection.
                        val equals = item == "enhance_video"
                        val single = SelectionType.Single.instance
                        if (equals) {
                            config = AssetPickerConfig("enhance_video", MediaKind.VIDEO, single, true, false)
                        } else {
                            // For example, a saved service "blur" yields a configuration named
                            // "blur" with photo kind and single selection.
                            config = AssetPickerConfig(item, MediaKind.PHOTO, single, true, false)
                        }
                    }
                }
                return config
            }
            1 -> {
                // The service entry matching the picker's configured service, if any.
                return (AppConfig.getServices() as Iterable<Service>).firstOrNull { viewModel.style.service == it.service }
            }
            else -> {
                // Each entry from SampleImages.forType is used as an Android resource id and
                // mapped, in order, to one photo asset; an empty result gives an empty list.
                val resourceIds = SampleImages.forType(viewModel.style.service) as Iterable<Number>
                return resourceIds.map { number ->
                    val resId = number.toInt()
                    // The URI has the android.resource scheme, the fixed authority and the id as
                    // its only path segment, so id 42 gives the path "42".
                    val uri = Uri.Builder()
                        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        .authority("ixvelio.app.remove")
                        .appendEncodedPath(resId.toString())
                        .build()
                    // The resource id is also the asset's long id, so two equal ids in the sample
                    // list produce assets with the same id.
                    SnapAsset(
                        resId.toLong(),
                        uri,
                        null,
                        null,
                        null,
                        AssetType.PHOTO,
                        true
                    )
                }
            }
        }
    }
}
