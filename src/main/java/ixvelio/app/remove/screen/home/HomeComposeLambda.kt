package ixvelio.app.remove.screen.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.home.HomeBannerPager
import banners.BannerItem
import app.home.HomeDependencies
import app.home.HomePopup
import app.home.BannerClickTracker
import app.premium.DealType
import kotlinx.coroutines.flow.update
import qualedor.LimitedDealPopups
import androidx.compose.foundation.layout.Column
import app.remove.ui.ServiceGrid
import app.remove.ui.ServiceSection
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.SnapService
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import ixvelio.app.remove.R

/**
 * The home screen's content: the video enhancer's entry (the tool list's top row shows three tools,
 * the video enhancer has its own banner above it), the tool list of the view model's state, its
 * first tools on top and the rest under the expand button, and the head of the view model's popup
 * queue over it, and a limited deal that is not a popup as the bottom banner; the settings action on
 * top opens the settings (HomeActions.openSettings). A tool pick goes to
 * [dispatcher] through the navigator slot the tool composables read.
 */
@Composable
fun HomeComposeLambda(view: HomeComposeActivity, dispatcher: HomeActions) {
    val uiState by view.viewModel.uiState.collectAsState()
    val popups by view.viewModel.pendingBanners.collectAsState()
    var expanded by rememberSaveable { mutableStateOf(false) }

    CompositionLocalProvider(
        HomeDependencies.navigatorSlot provides dispatcher,
        HomeDependencies.analyticsSlot provides dispatcher.modelSelectionState,
    ) {
        popups.popups.firstOrNull()?.let { popup ->
            HomePopup(popup, dispatcher) { view.viewModel.dismissCurrentBanner() }
        }
        Column(Modifier.fillMaxSize().systemBarsPadding()) {
            Box(Modifier.weight(1f)) {
            LazyColumn(Modifier.fillMaxSize()) {
                val banners = uiState.homeBanners.filterIsInstance<BannerItem>()
                if (banners.isNotEmpty()) {
                    item { HomeBannerPager(banners) }
                }
                val enhanceVideo = (uiState.homeTier1Services + uiState.homeTier2Services)
                    .firstOrNull { it.service == "enhance_video" }
                if (enhanceVideo != null) {
                    item {
                        EnhanceVideoBanner(enhanceVideo) { dispatcher.onServiceClick(it) }
                    }
                }
                item {
                    ServiceSection(expanded, { expanded = !expanded }, uiState)
                }
                if (expanded) {
                    item {
                        ServiceGrid(uiState)
                    }
                }
            }
            // the top bar's trailing settings action (TopAppBarContent's onTrailing), over the list's top end
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                IconButton(onClick = { dispatcher.openSettings() }, modifier = Modifier.testTag("home_setting")) {
                    Icon(painterResource(R.drawable.ic_home_setting), contentDescription = null, tint = Color.Unspecified)
                }
            }
            }
            // a limited deal that is not a popup: home's bottom banner (its clicks as BannerClickTracker reports them)
            uiState.limitedDeal?.let { deal ->
                val modelSelectionState = dispatcher.modelSelectionState
                LimitedDealPopups.BottomBanner(
                    deal,
                    onDismissRequest = {
                        BannerClickTracker(modelSelectionState, { view.viewModel.uiState.update { it.copy(limitedDeal = null) } }, 1).invoke()
                    },
                    onSubscribeClick = {
                        BannerClickTracker({ dispatcher.openProPlan(DealType.LIMITED_DEAL) }, modelSelectionState).invoke()
                    },
                    modifier = Modifier.padding(12.dp),
                )
            }
        }
    }
}

/** The video enhancer's banner on home: its full title; a tap hands the tool to the navigator. */
@Composable
fun EnhanceVideoBanner(service: SnapService, onClick: (SnapService) -> Unit) {
    Surface(
        onClick = { onClick(service) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
    ) {
        Text(stringResource(service.fullLabelRes), Modifier.padding(16.dp))
    }
}
