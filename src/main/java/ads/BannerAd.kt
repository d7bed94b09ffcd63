/*
 * Shows a standard-size AdMob banner in a full-width box at least 56 dp tall and requests one ad
 * when the view is first built. The created AdView is kept in remembered state so that the
 * disposable effect can destroy it when the banner leaves the composition.
 */
package ads

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@Composable
fun AdBanner(adUnitId: String = "YOUR_BANNER_AD_UNIT_ID", modifier: Modifier = Modifier, onAdFailedToLoad: () -> Unit = {}) {
    // Stays null until the factory runs; onDispose uses the safe call, so disposing before
    // creation does nothing.
    val adView = remember { mutableStateOf<AdView?>(null) }

    Box(
        modifier = modifier.fillMaxWidth().defaultMinSize(minHeight = 56.dp).padding(top = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        AndroidView(
            factory = { context ->
                AdView(context).apply {
                    this.adUnitId = adUnitId

                    adSize = AdSize.BANNER

                    // Kind 0 calls onAdFailedToLoad with no arguments when loading fails and
                    // ignores every other event.
                    adListener = ForwardingAdListener(onAdFailedToLoad, 0)

                    // The factory runs once for each AndroidView instance, so recomposition does
                    // not send another request.
                    loadAd(AdRequest.Builder().build())
                }.also { adView.value = it }
            },
            modifier = Modifier.fillMaxWidth()
        )
    }

    // Release the banner when it leaves the composition
    DisposableEffect(adUnitId) {
        onDispose { adView.value?.destroy() }
    }
}
