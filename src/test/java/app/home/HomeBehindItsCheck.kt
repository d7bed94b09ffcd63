package app.home

import android.os.Looper
import ixvelio.app.remove.screen.home.HomeComposeActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home activity behind its check, holding the home view model from the app's Koin graph; with
 * [waitForTools], once the view model has loaded home's tools (at most 30 s).
 */
internal fun homeBehindItsCheck(waitForTools: Boolean = true): HomeComposeActivity {
    val home = Robolectric.buildActivity(HomeComposeActivity::class.java).get()
    val viewModel = GlobalContext.get().get<HomeViewModel> { parametersOf(SavedStateHandle()) }
    ViewModelProvider(home.viewModelStore, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
    })[HomeViewModel::class.java]
    val until = System.currentTimeMillis() + 30_000
    while (waitForTools && viewModel.uiState.value.homeTier1Services.isEmpty() && System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
    return home
}
