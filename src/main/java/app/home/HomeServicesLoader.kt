/*
 * Builds the home screen's content in one suspend pass: banners, the configured services split
 * into two tiers, and use-case groups read from a stored config and mapped into UI items with
 * localized titles. All results are written to the view model's state together in one update at
 * the end.
 */
package app.home

import android.content.Context

import app.image.AppConfig
import app.model.ServiceSection
import app.util3.getStringByName
import app.config.PreferenceStore
import app.async.booleanOrFalse
import app.async.AppUtils.isPremium
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.data.HomeService
import ixvelio.app.remove.screen.home.service.model.HomeServiceItem
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem

class HomeServicesLoader(private val viewModel: HomeViewModel, private val context: Context) {

    suspend fun load() {
        val homePageBanners = app.image.HomeBannerLoader.loadBanners()

        // Both tiers filter the same service list, so a service in any other section shows up in
        // neither.
        val tier1Services = AppConfig.getServices().filter { it.section == ServiceSection.TIER1 }
        val tier2Services = AppConfig.getServices().filter { it.section == ServiceSection.TIER2 }

        // When no config is stored this is null, and the chain below ends as an empty list.
        val homeService = PreferenceStore.get(HomeService::class.java, "HOME_USECASES_CONFIG")
        // Each use case takes gridCol and ratio from its parent group, so all items in a group
        // share one layout; a title resource name that cannot be resolved falls back to the plain
        // title, then to an empty string.
        val homeServices = homeService?.services?.map { entity ->
            HomeServiceItem(
                id = entity.id,
                title = getStringByName(context, entity.titleIdName) ?: entity.title.orEmpty(),
                items = entity.items.orEmpty().map { useCase ->
                    HomeServiceUseCaseItem(
                        id = useCase.id,
                        title = getStringByName(context, useCase.titleIdName) ?: useCase.title.orEmpty(),
                        showTitle = useCase.showTitle ?: true,
                        imageUrl = useCase.imageUrl.orEmpty(),
                        gifUrl = useCase.gifUrl.orEmpty(),
                        showProIcon = useCase.proIcon.booleanOrFalse(),
                        deepLink = useCase.deepLink.orEmpty(),
                        gridCol = entity.gridCol.orEmpty(),
                        ratio = entity.ratio
                    )
                },
                badge = entity.badge.orEmpty()
            )
        }.orEmpty().filterNot {
            // Banner ad entries are dropped for premium users
            it.id.contains("banner_ads") && (!it.id.contains("banner_ads") || isPremium())
        }

        // update builds the new state from the current one, so fields not named in copy keep their
        // values.
        viewModel.uiState.update {
            it.copy(
                homeBanners = homePageBanners,
                homeTier1Services = tier1Services,
                homeTier2Services = tier2Services,
                useCaseServiceItems = homeServices,
                isAssistantToolAvailable = AppConfig.getServices().any { template ->
                    template.service == "assistant"
                }
            )
        }
    }
}
