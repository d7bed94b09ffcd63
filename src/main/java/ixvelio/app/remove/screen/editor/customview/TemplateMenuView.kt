/*
 * A horizontal template strip with category tabs, a revert button and a more button, all of which
 * send user actions to callbacks. setTemplateCategories builds one tab per category and one flat
 * list of every template. It records in categoryPositions where each category starts and hands the
 * list to the Epoxy controller. It then attaches a scroll listener and a tab listener that are
 * both built with this view. Until callbacks is set, button taps, retries and template taps are
 * dropped.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.w_2
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.datepicker.e0_2
import com.google.android.material.tabs.TabLayout
import jg.f1_2
import shared.SharedBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem
import app.ui.listener.UiEventListener as CategoryTabListener

class TemplateMenuView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

  @JvmField
  val views: SharedBinding

  @JvmField
  val templateController = TemplateEpoxyController()
  @JvmField
  val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
  @JvmField
  val spacingDecoration = e0_2(context, 2)
  @JvmField
  var isScrolling = false
  @JvmField
  var selectedTab = 0
  @JvmField
  var pendingScrollIndex = 0
  @JvmField
  var lastCategoryIndex = 0

  /**
   * Maps each category index to the index of its first template in the flat list. For example,
   * categories with 3, 0 and 2 templates map to 0, 3 and 3.
   */
  @JvmField
  val categoryPositions = HashMap<Int, Int>()

  var callbacks: AiArtResult? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.editor_preview_template_menu_view, this)
    val categoryTab = f1_2.q(R.id.category_tab, this) as TabLayout?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.category_tab))
    val loading = f1_2.q(R.id.loading, this) as TemplateMenuLoadingView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.loading))
    val moreButton = f1_2.q(R.id.more_button, this) as LinearLayout?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.more_button))
    val moreButtonDivider = f1_2.q(R.id.more_button_divider, this)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.more_button_divider))
    val revertButton = f1_2.q(R.id.revert_button, this) as AppCompatTextView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.revert_button))
    val revertButtonDivider = f1_2.q(R.id.revert_button_divider, this)
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.revert_button_divider))
    val rvTemplate = f1_2.q(R.id.rv_template, this) as EpoxyRecyclerView?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rv_template))

    // Slot order matters: later methods read the tab layout from first, the revert button from
    // fourth and the list from sixth.
    views = SharedBinding(0).apply {
      first = categoryTab
      second = loading
      third = moreButtonDivider
      fourth = revertButton
      fifth = revertButtonDivider
      sixth = rvTemplate
    }

    revertButton.setOnClickListener {
      callbacks?.revertTemplate()
    }
    moreButton.setOnClickListener {
      callbacks?.openTemplateMenu()
    }
    // A retry from the loading view uses the same fetchTemplates callback as the rest of the menu.
    loading.setCallbacks(object : TemplateMenuCallbacks {
      override fun fetchTemplates() {
        callbacks?.fetchTemplates()
      }
    })
    // Only the tapped item's template is passed on; the second lambda argument is ignored.
    templateController.callback = { item, _ ->
      callbacks?.setTemplate(item.template)
    }
    // The list uses the horizontal manager created above, with 6dp between items.
    rvTemplate.apply {
      layoutManager = this@TemplateMenuView.layoutManager
      setItemSpacingDp(6)
      setController(templateController)
    }
  }

  fun setRevertButtonEnabled(enabled: Boolean) {
    (views.fourth as AppCompatTextView).isEnabled = enabled
  }

  /**
   * A null template clears the selection; otherwise the template is wrapped in a new TemplateItem
   * built from the template alone.
   */
  fun setSelectedTemplate(template: ixvelio.app.remove.melvovan.data.template.Template?) {
    val item = template?.let { ixvelio.app.remove.melvovan.screen.home.list.TemplateItem(template = it) }
    templateController.selectedItem = item
  }

  /**
   * Old scroll listeners and tabs are removed before the rebuild, so a second call does not stack
   * scroll listeners on the list.
   */
  fun setTemplateCategories(categories: List<ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory>) {
    (views.first as TabLayout).apply {
      removeCallbacks {}
    }
    (views.sixth as EpoxyRecyclerView).apply {
      clearOnScrollListeners()
    }

    (views.first as TabLayout).apply {
      removeAllTabs()
      categories.map { category -> category.titleName }
        .forEach { name ->
          newTab().apply {
            text = name
            // A tap on this tab sets isScrolling to true.
            view.setOnClickListener {
              isScrolling = true
            }
          }.let {
            addTab(it)
          }
        }
    }

    val templates = ArrayList<TemplateItem>()
    // A category with null items gets no templates but still gets a position. A null section
    // becomes an empty one.
    categories.forEachIndexed { index, category ->
      // Remember where each category's first template sits in the flat list.
      categoryPositions[index] = templates.size
      (category.items ?: emptyList())
        .map { template ->
          TemplateItem(category.id, category.section ?: "", template)
        }
        .let {
          templates.addAll(it)
        }
    }
    // The list is assigned only after it is complete, so the controller gets every category at
    // once.
    templateController.items = templates

    (views.sixth as EpoxyRecyclerView).addOnScrollListener(w_2(this, 1))

    (views.first as TabLayout).addOnTabSelectedListener(CategoryTabListener(this, 7))
  }

  companion object {
    const val INITIAL_INDEX = 0
  }
}
