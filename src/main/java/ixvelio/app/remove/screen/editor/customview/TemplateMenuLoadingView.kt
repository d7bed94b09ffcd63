/*
 * A placeholder for the template menu, with a shimmer and a retry row, driven from outside through
 * setLoadingState. Pressing refresh hides the retry row at once and then asks the callbacks to
 * fetch templates again. setCallbacks must be called first; otherwise a press only hides the row.
 */
package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import bindings.BindingHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import jg.f1_2
import ixvelio.app.remove.R

class TemplateMenuLoadingView(
  context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

  /**
   * Stays null until setCallbacks, so retry requests before then are dropped.
   */
  private var callbacks: TemplateMenuCallbacks? = null

  private val binding: BindingHolder

  init {
    LayoutInflater.from(context).inflate(R.layout.template_menu_loading_view, this)
    val loading = f1_2.q(R.id.loading, this) as ShimmerFrameLayout?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.loading))
    val refresh = f1_2.q(R.id.refresh, this) as MaterialButton?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.refresh))
    val retryLayout = f1_2.q(R.id.retry_layout, this) as LinearLayout?
      ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.retry_layout))
    binding = BindingHolder(this, loading, refresh, retryLayout)
    refresh.setOnClickListener {
      (binding.second as LinearLayout).setVisibility(View.GONE)
      callbacks?.fetchTemplates()
    }
  }

  /**
   * There are three outcomes. While loading, the shimmer shows and runs and there is no retry row,
   * whatever showRetry is. Not loading and no retry hides both views. Not loading with retry shows
   * the retry row over a still shimmer.
   */
  fun setLoadingState(
    isLoading: Boolean,
    showRetry: Boolean
  ) {
    val loading = binding.first as ShimmerFrameLayout
    val retryLayout = binding.second as LinearLayout
    if (isLoading) {
      loading.setVisibility(View.VISIBLE)
      loading.startShimmer()
    } else {
      // The shimmer is stopped before it is hidden, so its animation does not keep running out of
      // sight.
      loading.stopShimmer()
      loading.setVisibility(View.GONE)
    }

    if (isLoading || !showRetry) {
      retryLayout.setVisibility(View.GONE)
    } else {
      // The placeholder stays visible but still behind the retry button.
      retryLayout.setVisibility(View.VISIBLE)
      loading.setVisibility(View.VISIBLE)
      loading.stopShimmer()
    }
  }

  fun setCallbacks(callbacks: TemplateMenuCallbacks) {
    this.callbacks = callbacks
  }
}
