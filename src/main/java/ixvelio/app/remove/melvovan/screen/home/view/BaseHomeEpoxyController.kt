/*
 * Turns a list of template categories into Epoxy models for a home screen: for each category it
 * adds a title row, then a horizontal carousel of template cards. Each assignment to one of the
 * five properties goes through ModelRebuildDelegate, which calls requestModelBuild, so buildModels
 * runs again with the current list and callbacks. Each card's model is chosen by the template's
 * aspect ratio. Sections other than "template_basic" get a capped preview plus a trailing see-all
 * card. Category clicks look the category up by id in the current items before invoking
 * moreCallback or seeAllCallback, while template clicks go through onTemplateSelected to callback.
 */
package ixvelio.app.remove.melvovan.screen.home.view

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Carousel.Padding as k_2
import app.image.AppConfig
import app.ui.helpers.ComposeHelpers
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.view.HomeTemplateItemViewRatio1_1Model_ as TemplateItem1_1ViewModel_
import ixvelio.app.remove.melvovan.screen.home.view.HomeTemplateItemViewRatio552_686Model_ as TemplateItem552_686ViewModel_
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemViewRatio1080x1440Model_ as TemplateItem1080_1440ViewModel_
import ixvelio.app.remove.melvovan.screen.home.view.TemplateItemViewRatio1080x1920Model_ as TemplateItem1080_1920ViewModel_
import ixvelio.app.remove.melvovan.screen.home.view.homeCarousel as categoryCarousel
import ixvelio.app.remove.melvovan.screen.home.view.homeTemplateTitleView as categoryTitle

open class BaseHomeEpoxyController : EpoxyController() {

    /**
     * Every assignment, even of an equal value, runs the delegate's afterChange and so calls
     * requestModelBuild; this applies to the callback properties too, not just to items.
     */
    var items: List<MelvoVanHomeTemplateCategory> by ModelRebuildDelegate(this, emptyList())
    var callback: ((Template) -> Unit)? by ModelRebuildDelegate(this, null)
    var seeAllCallback: ((MelvoVanHomeTemplateCategory) -> Unit)? by ModelRebuildDelegate(this, null)
    var moreCallback: ((MelvoVanHomeTemplateCategory) -> Unit)? by ModelRebuildDelegate(this, null)
    var loadMoreCallback: (() -> Unit)? by ModelRebuildDelegate(this, null)

    /**
     * Reads the current items at click time, so a listener built in an earlier pass still gets the
     * latest category with that id. With duplicate ids the first match wins, and if no category
     * has the id, first throws NoSuchElementException.
     */
    private fun getItem(itemId: String): MelvoVanHomeTemplateCategory {
        return items.first { it.id == itemId }
    }

    override fun buildModels() {
        // Each category adds two models in order, title then carousel, and an empty list adds
        // none. takeIf keeps loadMoreCallback only when index is items.size - 1, so with three
        // categories only the title at index 2 receives it and the others get null.
        items.forEachIndexed { index, item ->
            homeCategoryTitle(
                item,
                loadMoreCallback.takeIf {
                    // last item
                    index == items.size - 1
                })
            homeItemView(item)
        }
    }

    private fun onTemplateSelected(template: Template) {
        callback?.invoke(template)
    }

    private fun homeCategoryTitle(
        item: MelvoVanHomeTemplateCategory,
        loadMoreCallback: (() -> Unit)?
    ) {
        // The title id comes from item.toString(), so it is only as unique as that string. count
        // shows the template count, with a null list shown as "0". hasMore is false only for
        // "template_basic", the same section that homeItemView gives no see-all card.
        categoryTitle {
            id(item.toString())
            title(item.titleName)
            count("${(item.items ?: emptyList()).size}")
            hasMore(item.section != "template_basic")
            badge(item.badge)
            loadMore(loadMoreCallback)

            // Resolves the category again through getItem instead of using the captured item, so
            // it can throw if the category has left items.
            clickListener { _ ->
                this@BaseHomeEpoxyController.moreCallback?.invoke(this@BaseHomeEpoxyController.getItem(item.id))
            }
        }
    }

    private fun seeAllTemplate(item: MelvoVanHomeTemplateCategory): EpoxyModel<*> {
        return SeeAllTemplateViewModel_().apply {
            // The id is built from the category id, so each category gets its own see-all model.
            id("See all ${item.id}")
            clickListener { _ ->
                this@BaseHomeEpoxyController.seeAllCallback?.invoke(this@BaseHomeEpoxyController.getItem(item.id))
            }
        }
    }

    private fun homeItemView(item: MelvoVanHomeTemplateCategory) {
        // Non-basic sections show at most the configured preview count and always end with the
        // see-all marker, while "template_basic" shows every template with no marker. With a
        // preview count of 6, ten templates give the first six plus see-all (7 cards), and four
        // templates give four plus see-all (5 cards).
        val homeItemViews = buildList<Template> {
            (item.items ?: emptyList()).let { items ->
                if (item.section != "template_basic") {
                    // Both branches append the marker, so this check only decides whether the list
                    // is cut to the preview count.
                    if (items.size <= AppConfig.getMelvoVanHomeConfig().getHomeCategoryTemplatePreviewNum()) {
                        addAll(items)
                        add(TemplateHelper.seeAllMarker)
                    } else {
                        val displayItems: List<Template> = items.subList(
                            0,
                            AppConfig.getMelvoVanHomeConfig().getHomeCategoryTemplatePreviewNum(),
                        )
                        addAll(displayItems)
                        add(TemplateHelper.seeAllMarker)
                    }
                } else {
                    addAll(items)
                }
            }
        }.map { template: Template ->
            if (template.id == TemplateHelper.seeAllMarker.id) {
                // The marker is recognised by id alone, so any template whose id equals the
                // marker's id is drawn as this category's see-all card.
                seeAllTemplate(item)
            } else if (ComposeHelpers.isWhiteSection(item)) {
                // Here only a null gridCol falls back to "3.5" and a blank string is passed
                // through, whereas the branch below also replaces a blank value.
                whiteTemplate(template, item.maxDimension, item.gridCol ?: "3.5")
            } else {
                buildTemplate(template, item.gridCol?.takeUnless { it.isBlank() } ?: "3.5")
            }
        }
        categoryCarousel {
            // Derived from the category's toString like the title id, but prefixed so the two ids
            // differ.
            id("home_service_carousel_$item")
            // Epoxy's Carousel.Padding takes outer padding and item spacing, so both are zero
            // here.
            padding(k_2(0, 0))
            models(homeItemViews)
        }
    }

    private fun whiteTemplate(
        item: Template,
        maxDimension: String?,
        gridColumnCount: String,
    ): EpoxyModel<*> {
        // maxDimension is passed as it is, possibly null. Clicks go through onTemplateSelected
        // like every other card.
        return HomeTemplateWhiteItemViewModel_().apply {
            id(item.toString())
            item(item)
            gridCol(gridColumnCount)
            maxDimension(maxDimension)

            clickListener { _ ->
                this@BaseHomeEpoxyController.onTemplateSelected(item)
            }
        }
    }

    /**
     * Picks the card model by exact float equality on the ratio from ComposeHelpers, so a ratio
     * that differs from a listed constant in any digit falls to the generic
     * TemplateItemViewModel_. loadMore defaults to null, and this class never passes it, so the
     * cards built here get no load-more callback.
     */
    fun buildTemplate(
        template: Template,
        gridCol: String,
        loadMore: (() -> Unit)? = null
    ): EpoxyModel<*> {
        val cardRatio = ComposeHelpers.getAspectRatioValue(template)
        return when {
            cardRatio == 1.0f -> normalTemplate1_1(
                gridCol,
                template,
                loadMore,
            )

            cardRatio == 0.80466473f -> normalTemplate552_686(gridCol, template, loadMore)
            cardRatio == 0.75f -> normalTemplate1080_1440(
                gridCol,
                template,
                loadMore,
            )

            cardRatio == 0.5625f -> normalTemplate1080_1920(
                gridCol,
                template,
                loadMore,
            )

            else -> normalTemplate(gridCol, template, loadMore)
        }
    }

    /**
     * Fallback card for any unmatched ratio. Its id is the template's toString, so two equal
     * templates in one build would share an id, which Epoxy expects to be unique.
     */
    private fun normalTemplate(
        gridColumnCount: String,
        item: Template,
        loadMoreCallback: (() -> Unit)?
    ): EpoxyModel<*> {
        return TemplateItemViewModel_().apply {
            id(item.toString())
            item(item)
            gridCol(gridColumnCount)
            loadMore(loadMoreCallback)

            clickListener { _ ->
                this@BaseHomeEpoxyController.onTemplateSelected(item)
            }
        }
    }

    /**
     * 1080 x 1440
     */
    private fun normalTemplate1080_1440(
        gridColumnCount: String,
        item: Template,
        loadMoreCallback: (() -> Unit)?
    ): EpoxyModel<*> {
        return TemplateItem1080_1440ViewModel_().apply {
            id(item.toString())
            item(item)
            gridCol(gridColumnCount)
            loadMore(loadMoreCallback)

            clickListener { _ ->
                this@BaseHomeEpoxyController.onTemplateSelected(item)
            }
        }
    }

    private fun normalTemplate1_1(
        gridColumnCount: String,
        item: Template,
        loadMoreCallback: (() -> Unit)?,
    ): EpoxyModel<*> {
        return TemplateItem1_1ViewModel_().apply {
            id(item.toString())
            item(item)
            loadMore(loadMoreCallback)
            gridCol(gridColumnCount)

            clickListener { _ ->
                this@BaseHomeEpoxyController.onTemplateSelected(item)
            }
        }
    }

    private fun normalTemplate552_686(
        gridColumnCount: String,
        item: Template,
        loadMoreCallback: (() -> Unit)?,
    ): EpoxyModel<*> {
        return TemplateItem552_686ViewModel_().apply {
            id(item.toString())
            item(item)
            gridCol(gridColumnCount)
            loadMore(loadMoreCallback)

            clickListener { _ ->
                this@BaseHomeEpoxyController.onTemplateSelected(item)
            }
        }
    }

    /**
     * 1080 x 1920
     */
    private fun normalTemplate1080_1920(
        gridColumnCount: String,
        item: Template,
        loadMoreCallback: (() -> Unit)?
    ): EpoxyModel<*> {
        return TemplateItem1080_1920ViewModel_().apply {
            id(item.toString())
            item(item)
            gridCol(gridColumnCount)
            loadMore(loadMoreCallback)

            clickListener { _ ->
                this@BaseHomeEpoxyController.onTemplateSelected(item)
            }
        }
    }

    /**
     * All six template hooks end in onTemplateSelected, so they reach the same callback and differ
     * only in name.
     */
    companion object {
        // The click entry points of the home list's listeners (HomeTemplateClickListener,
        // CategoryClickListenerModel): the same callbacks as the models' click lambdas above.
        @JvmStatic
        fun onNormalTemplateClick(controller: BaseHomeEpoxyController, template: Template, view: View?) =
            controller.onTemplateSelected(template)

        @JvmStatic
        fun onWhiteTemplateClick(controller: BaseHomeEpoxyController, template: Template, view: View?) =
            controller.onTemplateSelected(template)

        @JvmStatic
        fun onTemplatePreviewClick(controller: BaseHomeEpoxyController, template: Template, view: View?) =
            controller.onTemplateSelected(template)

        @JvmStatic
        fun onTemplateCardClick(controller: BaseHomeEpoxyController, template: Template, view: View?) =
            controller.onTemplateSelected(template)

        @JvmStatic
        fun onTemplateBannerClick(controller: BaseHomeEpoxyController, template: Template, view: View?) =
            controller.onTemplateSelected(template)

        @JvmStatic
        fun onTemplateItemClick(controller: BaseHomeEpoxyController, template: Template, view: View?) =
            controller.onTemplateSelected(template)

        /**
         * Looks the category up by id in the current items, so it throws if that id is no longer
         * present.
         */
        @JvmStatic
        fun onHomeCategoryTitleClick(controller: BaseHomeEpoxyController, category: MelvoVanHomeTemplateCategory, view: View?) {
            controller.moreCallback?.invoke(controller.getItem(category.id))
        }

        @JvmStatic
        fun onSeeAllTemplateClick(controller: BaseHomeEpoxyController, category: MelvoVanHomeTemplateCategory, view: View?) {
            controller.seeAllCallback?.invoke(controller.getItem(category.id))
        }
    }
}
