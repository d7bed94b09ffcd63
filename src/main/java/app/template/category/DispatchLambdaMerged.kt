// Moved word for word out of DispatchLambda.kt (split of a shrunk merge): branches 3 to 7 and 9 to 12 (8 went back: TemplateMenuItemView;
// 2 went back: CollageFrameView; 0 went back: TemplateCategoryFragment's template click), which no caller in the start closure uses (AutoAiToolView uses 1, VideoEnhancerActivity 13, the else branch).
// Not compiled: see left-out.txt.

package app.template.category

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.editor.bitmap.CollageFrameView
import app.geom.Transform2D
import app.image.AppConfig
import app.model.id
import app.model.services
import bindings.pager
import databinding.modeSwitcher
import databinding.pager
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.labelRes
import ixvelio.app.remove.screen.editor.customview.onTemplateSelected
import ixvelio.app.remove.screen.editor.filter.lut.listener
import ixvelio.app.remove.screen.editor.filter.lut.selectedOverlay
import ixvelio.app.remove.screen.editor.serviceDialog
import ixvelio.app.remove.screen.editor.switchToolModel
import ixvelio.app.remove.screen.removebg.editor.updateButtonStates
import app.slider.ResultOption
import insertlayer.InsertLayerSheet
import java.util.Stack
import model.BillingPlan
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.customview.TemplateMenuItemView
import ixvelio.app.remove.screen.editor.customview.TemplateMenuView
import ixvelio.app.remove.screen.editor.filter.lut.IxviVelMenuView
import ixvelio.app.remove.screen.editor.stickers.StickerMenuView
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.removebg.editor.HistoryEntity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.cutout.editor.SnapBackgroundHistoryEntity
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem

/**
 * Forwards one two-argument callback to one of several owners: the kind fixed at construction
 * picks the branch on every invoke, and that branch casts owner, p1 and p2 to the types it
 * expects. Each branch hands the values to the owner's listener, view model, pager or switcher,
 * sometimes refreshing UI state too. Any kind without its own branch falls to the else branch. An
 * owner or argument of the wrong type makes the cast throw ClassCastException.
 */
class DispatchLambdaMerged(private val owner: Any, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (this.kind) {
            1 -> {
                // p1 is the tag and p2 the locked flag. If onObjectSelect is null, the select-all
                // state is still updated.
                val tag = p1 as String
                val locked = p2 as Boolean
                val view = (this.owner as AutoAiToolView)
                view.onObjectSelect?.invoke(tag, locked)
                view.updateSelectAllState()
            }
            3 -> {
                val plan = p1 as BillingPlan
                val force = p2 as Boolean
                val activity = (this.owner as PremiumPlanActivity)
                // The activity itself goes in as the first argument, ahead of the plan and force
                // flag.
                activity.viewModel.onPlanChanged(activity, plan, force)
            }
            4 -> {
                val undo = p1 as Stack<HistoryEntity>
                val redo = p2 as Stack<HistoryEntity>
                val fragment = (this.owner as RemoveBackgroundMainEditorFragment)
                // Button states are refreshed before the new stacks are stored, so moving the
                // assignments first would change which stacks the refresh can see.
                fragment.updateButtonStates()
                fragment.viewModel.undoStack = undo
                fragment.viewModel.redoStack = redo
            }
            5 -> {
                val undo = p1 as Stack<SnapBackgroundHistoryEntity>
                val redo = p2 as Stack<SnapBackgroundHistoryEntity>
                val outerVm = (this.owner as MelvoVanRemoveBackgroundMainEditorActivity)
                // Same order as kind 4, with the SnapBackground history type.
                outerVm.updateButtonStates()
                outerVm.viewModel.undoStack = undo
                outerVm.viewModel.redoStack = redo
            }
            6 -> {
                // Only p2 is read here; p1 is ignored. If no service has this id, firstOrNull
                // gives null and switchToolModel is called with null.
                val serviceId = p2 as String
                val service = AppConfig.services().firstOrNull { it.id == serviceId }
                val activity = (this.owner as MainEditorActivity)
                activity.switchToolModel(service)
                // dismissAllowingStateLoss lets the dialog close even after the activity's state
                // is saved. A null dialog is skipped.
                activity.serviceDialog?.dismissAllowingStateLoss()
            }
            7 -> {
                val value = p1 as String
                val force = p2 as Boolean
                // If toggleMaskSelect is null, nothing happens.
                val maskSelect = (this.owner as IxveLioPadView).toggleMaskSelect
                maskSelect?.invoke(value, force)
            }
            9 -> {
                val item = p1 as TemplateItem
                val cb = (this.owner as TemplateMenuView).callbacks
                // Only the item's template is passed on, and only when callbacks is set.
                cb?.onTemplateSelected(item.template)
            }
            10 -> {
                // p2 is the page index and p1 is ignored.
                val index = p2 as Int
                ((this.owner as StickerMenuView).binding.pager as ViewPager2).setCurrentItem(index)
            }
            11 -> {
                val item = p1 as LUTItem
                val view = (this.owner as IxviVelMenuView)
                // The listener gets the item first, then the overlay is deselected, even when
                // listener is null.
                view.listener?.onLutItemClick(item)
                (view.binding.selectedOverlay as LinearLayout).setSelected(false)
            }
            12 -> {
                // The same index moves the pager and looks up tabs[index], so an index outside
                // tabs throws before the pair is built.
                val index = p2 as Int
                val outer = (this.owner as InsertLayerSheet)
                (outer.requireBinding().pager as ViewPager2).setCurrentItem(index)
                // The pair maps "tab" to the label string resolved from that tab's resource.
                com.bumptech.glide.c_2.h("tab" to outer.getString(outer.tabs[index].labelRes))
            }
            else -> {
                // Reached by every kind not matched above. p2 must be a ResultOption.
                val selected = p2 as ResultOption
                (this.owner as VideoEnhancerActivity).binding.modeSwitcher.setMode(selected)
            }
        }
    }
}
