/*
 * A bottom sheet that hosts a tab strip over a ViewPager2 of source pages, and shares an
 * activity-scoped GraphicSelectionViewModel. The Epoxy tab controller and the pager stay in sync:
 * a tab click moves the pager, and the page-change callback updates the strip's selection, the
 * back icon and the title. When the view model's resultFlow emits an item, submitResult posts it
 * as a fragment result and the sheet dismisses itself. Subclasses change the tabs, titles,
 * analytics suffix and result key through the open members.
 */
package insertlayer

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.InsertLayerBinding
import extensions.orFalse
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.sheet.BottomSheetStateListener
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.restore.constants.ConstantStrings
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerSource
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.TabEpoxyController
import ui.click
import ui.collectWithLifecycle
import app.util3.Utils

open class InsertLayerSheet : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so any fragment of that activity asking for this view model gets the
     * same instance.
     */
    val viewModel: GraphicSelectionViewModel by activityViewModel()
    /**
     * onViewCreated reads this once, so set it before the view is created. If the value is not in
     * tabs, the pager falls back to the first page.
     */
    var selectedTab = InsertLayerSource.GALLERY

    lateinit var binding: InsertLayerBinding
    fun requireBinding() = binding
    var onDismissCallback: (() -> Unit)? = null
    open fun resolveTitle() = if (isNewLayer) getString(R.string.common_insert_layer) else getString(R.string.common_replace_layer)

    /**
     * Holds the last value given to updateStockVisibility, so a page change can apply it again to
     * the new tab.
     */
    private var backButtonRequested = false

    private val screenHeight by lazy { resources.displayMetrics.heightPixels }
    /**
     * Half the screen height, e.g. a 2400 px screen gives a 1200 px peek.
     */
    private val peekHeight by lazy { screenHeight / 2 }

    /**
     * Uses the view model's stock title unless it is blank, then falls back to the insert or
     * replace text chosen by isNewLayer.
     */
    open fun resolveStockTitle(): String {
        return viewModel.stockTitle.value.takeUnless { it.isBlank() } ?: getString(
            if (isNewLayer) R.string.insert_layer_insert_stock_title else R.string.insert_layer_replace_stock_title
        )
    }

    /**
     * This order is both the page order and the tab order, and indexOf on this list maps a tab to
     * its page.
     */
    open val tabs: List<InsertLayerSource> =
        listOf(InsertLayerSource.GALLERY, InsertLayerSource.GRAPHIC, InsertLayerSource.STOCK)

    open fun getAnalyticsSuffix(): String {
        return if (isNewLayer) "INSERT_IMAGE" else "REPLACE_IMAGE"
    }

    /**
     * Lazy so that tabs is read after construction: base-class initializers run before a
     * subclass's overriding tabs field is set.
     */
    private val tabController by lazy {
        InsertLayerPagerAdapter(
            this, tabs
        )
    }
    private val pagerAdapter by lazy {
        TabEpoxyController().apply {
            this.items = tabs
            // The tab click jumps without animation, and the page-change callback below then
            // updates the strip's selection.
            this.callback = { it, _ ->
                binding.viewpager.setCurrentItem(tabs.indexOf(it), false)
            }
        }
    }

    /**
     * Read from the arguments on every access, and a missing key reads as false, so the sheet is
     * in replace mode unless told otherwise.
     */
    val isNewLayer get() = arguments?.getBoolean("KEY_NEW_LAYER").orFalse()
    /**
     * Posts the picked item under "data" with the insert-new-layer request key. It is called just
     * before the sheet dismisses itself.
     */
    open fun submitResult(data: Parcelable) {
        Utils.setFragmentResultBundle(
            bundleOf("data" to data),
            requestKey = ConstantStrings.INSERT_NEW_LAYER_FRAGMENT_NAME,
            this
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = InsertLayerBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Clears the dim so the screen behind the sheet stays undimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcvTab.setController(pagerAdapter)
        binding.rcvTab.setItemSpacingDp(8)
        // The starting tab goes to both the tab strip and the shared view model before the pager
        // adapter is attached.
        pagerAdapter.selectedItem = selectedTab
        viewModel.selectedSource.value = selectedTab
        binding.viewpager.adapter = tabController
        // Swiping is off, so pages change only through tab clicks.
        binding.viewpager.isUserInputEnabled = false
        // Keeps up to three pages on each side alive, so with up to four tabs every page stays
        // created while switching.
        binding.viewpager.offscreenPageLimit = 3
        binding.viewpager.currentItem = tabs.indexOf(selectedTab).takeIf { it != -1 } ?: 0
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pagerAdapter.selectedItem = tabs[position]
                updateStockVisibility(backButtonRequested)
                refreshTitle()
            }
        })
        binding.btnExpand.click {
            (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Event parameters are built but not sent anywhere.
            Bundle()
        }
        binding.btnDone.click {
            dismiss()
            Bundle()
        }
        binding.ivClose.click {
            dismiss()
            Bundle()
        }
        binding.ivBack.click {
            // Back is not handled in this sheet. It is only emitted to the view model's backEvent.
            viewModel.backEvent.tryEmit(Unit)
            Bundle()
        }
        // Each result is submitted and then closes the sheet, so only the first result reaches
        // submitResult.
        viewModel.resultFlow.collectWithLifecycle(viewLifecycleOwner) {
            submitResult(it)
            dismiss()
        }
        viewModel.showBackButton.collectWithLifecycle(viewLifecycleOwner, ::updateStockVisibility)
        viewModel.stockTitle.collectWithLifecycle(viewLifecycleOwner) { refreshTitle() }
        val sheet = (dialog as BottomSheetDialog)
        val behavior = sheet.behavior
        behavior.peekHeight = peekHeight
        behavior.addBottomSheetCallback(BottomSheetStateListener(this, 1))
        // e.g. with a 1200 px peek and a 150 px bottom bar, the tab bar sits at y 1050 and the
        // pager gets 1350 px of bottom padding.
        lifecycleScope.launch {
            binding.viewpager.updateLayoutParams {
                height = screenHeight - resources.getDimensionPixelSize(R.dimen.insert_replace_layer_top_height)
            }

            binding.llBottomTab.y =
                (peekHeight - resources.getDimensionPixelSize(R.dimen.insert_replace_layer_bottom_height)).toFloat()
            binding.viewpager.setPadding(
                0,
                0,
                0,
                peekHeight + resources.getDimensionPixelSize(R.dimen.insert_replace_layer_bottom_height)
            )
        }
        // The event name and parameters are built but not sent anywhere.
        val eventName = "SNAP_BG_EDITOR_INSERT_REPLACE_${getAnalyticsSuffix()}"
        Bundle()
    }

    private fun updateStockVisibility(visible: Boolean) {
        backButtonRequested = visible
        // The back icon shows only when requested and the current tab is STOCK.
        binding.ivBack.isVisible = visible && tabs[binding.viewpager.currentItem] == InsertLayerSource.STOCK
    }

    /**
     * Both title views get the same text: the stock title on STOCK, otherwise resolveTitle.
     */
    fun refreshTitle() {
        val item = tabs[binding.viewpager.currentItem]
        val title = when(item){
            InsertLayerSource.STOCK -> resolveStockTitle()
            else -> resolveTitle()
        }
        binding.title.text = title
        binding.titleFullScreen.text = title
    }
}
