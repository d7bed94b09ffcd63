/*
 * Shows the sticker picker: an Epoxy tab strip over a ViewPager2 with one page per tab. The two
 * are kept in step, so a tab tap turns the pager and a page change highlights the tab. bindTabs
 * must run once before any sticker can be picked, since it creates the adapter that
 * onStickerPicked updates. Picking a sticker outside the recent tab moves it to the front of a
 * capped recent list shown on the first page. Then, when a listener is set, the sticker's bitmap
 * is loaded through Glide for the host activity.
 */
package ixvelio.app.remove.screen.editor.stickers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import bindings.ViewEditorStickersMenuBinding as TemplateGenerateBackgroundBinding
import app.editor.background.AssetsLoaded
import com.bumptech.glide.Glide
import editorhost.ActivityBitmapCallback
import app.editor.background.EditorPreviewActions as MainEditorActionListener
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.customview.EditorPreviewActionHandler
import ixvelio.app.remove.screen.editor.stickers.DefaultStickerHolder.DEFAULT_STICKER as recentStickerTab
import ixvelio.app.remove.screen.editor.stickers.pager.BitmapTarget
import ixvelio.app.remove.screen.editor.stickers.pager.StickerItem
import ixvelio.app.remove.screen.editor.stickers.pager.StickerItemEpoxyController
import ixvelio.app.remove.screen.editor.stickers.pager.StickerPagerAdapter
import app.async.booleanOrFalse

class StickerMenuView(context: Context, set: AttributeSet?) :
    ConstraintLayout(context, set, 0) {
    private val tabController by lazy {
        StickerTabEpoxyController().also {
            // The index from the tab strip is used as the pager page, which holds because both are
            // built from the same tabs list.
            it.callbacks = { _, index ->
                binding.stickerViewpager.setCurrentItem(index, true)
            }
        }
    }

    val binding: TemplateGenerateBackgroundBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_editor_stickers_menu, this)
        binding = TemplateGenerateBackgroundBinding.bind(this)
        val recyclerView = binding.rvTab
        recyclerView.setController(tabController)
        recyclerView.setItemSpacingDp(8)
        binding.stickerViewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Page and tab indices line up for the same reason, so the selected page's tab
                // becomes the highlighted one.
                tabController.selectedItem = tabs[position]
            }
        })
    }

    private var tabsModel: AssetsLoaded? = null
    private val tabs: List<StickerTab> get() = tabsModel?.tabs ?: emptyList()
    /**
     * Starts at the second tab and is clamped in bindTabs, e.g. a single tab gives minOf(1, 0) =
     * 0.
     */
    private var selectedTabIndex: Int = 1

    private var listener: EditorPreviewActionListener? = null

    private val maxRecentStickers = 20
    private val recentStickers = ArrayList<StickerItem>()

    lateinit var adapter: StickerPagerAdapter

    fun bindTabs(tabsModel: AssetsLoaded) {
        // do not bind twice!
        if (this.tabsModel != null) return

        this.tabsModel = tabsModel

        selectedTabIndex = minOf(selectedTabIndex, tabs.size - 1)
        tabController.items = tabs
        tabController.selectedItem = tabs[selectedTabIndex]

        // The view must sit in a FragmentActivity, since the context is cast to one.
        adapter = StickerPagerAdapter(
            context as FragmentActivity,
            tabs
        ) { sticker: StickerItem ->
            onStickerPicked(sticker)
        }

        binding.stickerViewpager.adapter = adapter

        // Once laid out the page is set directly; otherwise it is set from a layout listener,
        // which runs once, on the next layout, and takes itself off.
        if (isLaidOut && !isLayoutRequested) {
            binding.stickerViewpager.setCurrentItem(selectedTabIndex)
        } else {
            doOnNextLayout {
                binding.stickerViewpager.setCurrentItem(selectedTabIndex)
            }
        }

        // StickerTab is a data class, so the recent tab is found by equal contents, and its
        // stickers seed the recent list.
        tabs.firstOrNull { it == recentStickerTab }?.also {
            recentStickers.addAll(it.stickers)
        }
    }

    fun setStickerListener(listener: EditorPreviewActionListener) {
        this.listener = listener
    }

    private fun onStickerPicked(sticker: StickerItem) {
        // stickers picked outside the recent tab are moved to the front of the recent list
        if (!(currentTab?.equals(recentStickerTab)).booleanOrFalse) {
            // Removing first keeps each sticker in the list once. For example, a full list of 20
            // that loses a repeat has 19, so nothing is dropped, while a new pick drops the last
            // entry before going to the front.
            recentStickers.remove(sticker)
            if (recentStickers.size >= maxRecentStickers) {
                recentStickers.remove(recentStickers.last())
            }
            recentStickers.add(0, sticker)
            // The page's tab value and its controller items both get the list, so the page shows
            // the new order.
            adapter.firstPage.also {
                it.tabValue = recentStickers
                (it.controllerLazy.value as StickerItemEpoxyController).run {
                    items = recentStickers
                }
            }
        }
        listener?.also {
            // Expects the listener to be an EditorPreviewActionHandler whose host listener, when
            // present, is a MainEditorActionListener; other types fail these casts.
            val actionListener = (it as EditorPreviewActionHandler).host.actionListener
            if (actionListener != null) {
                val activity = (actionListener as MainEditorActionListener).activity
                val callback = ActivityBitmapCallback(activity, 1)
                Glide.with(activity).asBitmap().load(sticker.url).into(BitmapTarget(callback))
            }
        }
    }

    private val currentTab: StickerTab?
        get() = tabController.selectedItem

    companion object {
        /** A sticker tapped in [view]'s pages (the merged callback, kind 27): picked as the pager's taps are. */
        fun onStickerClick(view: StickerMenuView, sticker: StickerItem) = view.onStickerPicked(sticker)
    }
}
