/*
 * Shows or hides the splash loading view; hiding uses GONE, so the view also stops taking layout
 * space.
 */
package app.launch

import android.view.View
import ixvelio.app.remove.screen.splash.SplashScreenActivity

class LoadingProgressCollector(private val activity: SplashScreenActivity) {
    suspend fun emit(visible: Boolean) {
        activity.binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
