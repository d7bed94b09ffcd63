/*
 * Adapts AdMob banner events to a target chosen by an integer kind, casting the untyped target to
 * the type that kind expects. With kind 0 the target is a no-argument function called only on load
 * failure, and with kinds 1 and 2 it is a banner holder whose listener receives every event. Each
 * branch runs the base AdListener method before forwarding. A target that does not match its kind
 * raises ClassCastException at the first event that reaches a cast.
 */
package ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import adapter.BannerAdHolder
import adapter2.BannerAdHolder2

// kind 0 reports load failures to a callback, kinds 1 and 2 forward every event to a banner holder
class ForwardingAdListener(private val target: Any, private val kind: Int) : AdListener() {
    override fun onAdClicked() {
        when (kind) {
            1 -> {
                // In each event method, kind 0 and unknown kinds fall to else and only run the
                // base method.
                super.onAdClicked()
                (target as BannerAdHolder).listener.onAdClicked()
            }
            2 -> {
                super.onAdClicked()
                (target as BannerAdHolder2).listener.onAdClicked()
            }
            else -> super.onAdClicked()
        }
    }

    override fun onAdClosed() {
        when (kind) {
            1 -> {
                super.onAdClosed()
                (target as BannerAdHolder).listener.onAdClosed()
            }
            2 -> {
                super.onAdClosed()
                (target as BannerAdHolder2).listener.onAdClosed()
            }
            else -> super.onAdClosed()
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (kind) {
            // The error code and message are dropped because the callback only learns that loading
            // failed.
            0 -> {
                super.onAdFailedToLoad(adError)
                (target as () -> Unit)()
            }
            1 -> {
                super.onAdFailedToLoad(adError)
                val h = target as BannerAdHolder
                val banner = h.banner
                // Detaches the failed AdView so that no empty banner stays in the layout. If the
                // container or the view is null, nothing is removed, but the listener is still
                // told.
                banner.container?.let { container -> banner.adView?.let { container.removeView(it) } }
                h.listener.onAdFailedToLoad(adError.code, adError.message)
            }
            else -> {
                // Every kind other than 0 and 1 ends up here, so for this event kind 3 or higher
                // is also cast to BannerAdHolder2.
                super.onAdFailedToLoad(adError)
                val h = target as BannerAdHolder2
                val banner = h.banner
                banner.container?.let { container -> banner.adView?.let { container.removeView(it) } }
                h.listener.onAdFailedToLoad(adError.code, adError.message)
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            1 -> {
                super.onAdImpression()
                (target as BannerAdHolder).listener.onAdImpression()
            }
            2 -> {
                super.onAdImpression()
                (target as BannerAdHolder2).listener.onAdImpression()
            }
            else -> super.onAdImpression()
        }
    }

    override fun onAdLoaded() {
        when (kind) {
            1 -> {
                super.onAdLoaded()
                (target as BannerAdHolder).listener.onAdLoaded()
            }
            2 -> {
                super.onAdLoaded()
                (target as BannerAdHolder2).listener.onAdLoaded()
            }
            else -> super.onAdLoaded()
        }
    }

    override fun onAdOpened() {
        when (kind) {
            1 -> {
                super.onAdOpened()
                (target as BannerAdHolder).listener.onAdOpened()
            }
            2 -> {
                super.onAdOpened()
                (target as BannerAdHolder2).listener.onAdOpened()
            }
            else -> super.onAdOpened()
        }
    }
}
