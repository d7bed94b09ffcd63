/*
 * Builds the home banner list from a stored configuration and warms caches for the assets those
 * banners and the app's services reference. loadBanners maps each configured entry to an image,
 * Lottie or processing item. preloadBanners walks that list and starts a fetch for each URL, and
 * preloadLottieAnimations does the same for service icons. Each preload call starts work and
 * returns without waiting for it.
 */
package app.image

import android.annotation.SuppressLint
import android.content.Context
import app.banner.BannerItem
import app.banner.BannerType
import app.banner.LinkItem
import app.banner.ProcessingItem
import app.banner.TitleItem
import app.config.PreferenceStore
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.airbnb.lottie.LottieCompositionFactory
import com.facebook.appevents.g_2
import ixvelio.app.remove.data.HomeBannersConfig

class AiArtViewModel(val context: Context) {

    companion object {
        /**
         * Reads the config stored under "HOME_TOP_BANNERS", and yields an empty list when nothing
         * is stored. Missing URLs and deep links become empty strings rather than nulls.
         */
        fun loadBanners(): List<BannerItem> {
            val resp =
                PreferenceStore.getObject(HomeBannersConfig::class.java, "HOME_TOP_BANNERS")
                    ?: HomeBannersConfig(emptyList())
            return resp.banners.map { item ->
                val type = BannerType.entries.firstOrNull { it.value.equals(item.type, true) } ?: BannerType.IMAGE
                val headline = item.headlineOptionConfig?.let { g_2.H(it) }

                when(type) {
                    BannerType.IMAGE -> {
                        // An image entry without a duration gets 300.
                        TitleItem(
                            item.imageUrl ?: "",
                            item.duration?:300,
                            item.deepLink ?: "",
                            headline = headline
                        )
                    }
                    BannerType.LOTTIE -> {
                        LinkItem(
                           item.lottieUrl?:"",
                            item.deepLink ?: "",
                            headline = headline
                        )
                    }
                    BannerType.PROCESSING -> {
                        ProcessingItem(
                            item.originalImageUrl ?: "",
                            processingLottie= (item.processingImageUrl),
                            resultImage= (item.resultImageUrl),
                            deepLink = item.deepLink ?: "",
                            headline = headline
                        )
                    }
                }
            }
        }
    }

    fun preloadBanners() {
        val banners =loadBanners()
        banners.forEach {
            when (it) {
                is TitleItem -> {
                    loadImage(it.imageUrl)
                }

                is LinkItem -> {
                    // Preload Lottie animation
                    LottieCompositionFactory.fromUrl(context, it.lottieUrl)
                }
                is ProcessingItem -> {
                    loadImage(it.originalImage)
                    // The processing URL is fetched through Coil like the other two, and null URLs
                    // are skipped.
                    it.processingLottie?.let { it1 -> loadImage(it1) }
                    it.resultImage?.let { it1 -> loadImage(it1) }
                }
            }
        }
    }

    /**
     * CheckResult is suppressed because the task returned by fromUrl is ignored. The filter keeps
     * null icons out of the !! below.
     */
    @SuppressLint("CheckResult")
     fun preloadLottieAnimations() {
        AppConfig.getServices()
            .filter { !it.lottieIcon.isNullOrEmpty() }
            .forEach { service ->
                // Fetch the composition into Lottie's in-memory cache
                LottieCompositionFactory.fromUrl(
                    context,
                    service.lottieIcon!!
                )
            }
    }

    fun loadImage(fileName:String) {
        // Build the request with a decoder factory that skips decoding
        val request = ImageRequest.Builder(context).apply {
            data(fileName)

            // Skip the memory cache
            memoryCachePolicy(CachePolicy.DISABLED)

            // Only fetch the image, never decode it
            decoderFactory(NoOpFactory())
        }.build()
        // Enqueue the request
        Coil.imageLoader(context).enqueue(request)
    }


}
