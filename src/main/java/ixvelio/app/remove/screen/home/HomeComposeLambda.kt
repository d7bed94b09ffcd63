package ixvelio.app.remove.screen.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.home.HomeActions
import app.home.HomeDependencies
import app.remove.ui.ServiceGrid
import app.remove.ui.ServiceSection

/**
 * The home screen's content: the tool list of the view model's state, its first tools on top and
 * the rest under the expand button. A tool pick goes to [dispatcher] through the navigator slot
 * the tool composables read.
 */
@Composable
fun HomeComposeLambda(view: HomeComposeActivity, dispatcher: HomeActions) {
    val uiState by view.viewModel.uiState.collectAsState()
    var expanded by rememberSaveable { mutableStateOf(false) }

    CompositionLocalProvider(
        HomeDependencies.navigatorSlot provides dispatcher,
        HomeDependencies.analyticsSlot provides dispatcher.modelSelectionState,
    ) {
        LazyColumn(Modifier.fillMaxSize().systemBarsPadding()) {
            item {
                ServiceSection(expanded, { expanded = !expanded }, uiState)
            }
            if (expanded) {
                item {
                    ServiceGrid(uiState)
                }
            }
        }
    }
}
