/*
 * Adapter that fills a banner from a list of drawable resource ids, binding each row's ImageView
 * by cycling through the list.
 */
package app.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.b1_2
import androidx.recyclerview.widget.g2_2
import databinding.CollectionItemBinding
import jg.f1_2
import ixvelio.app.remove.R

class PremiumBannerAdapter : b1_2() {
  /**
   * Must be assigned before the adapter is counted or bound, because reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var images: List<Int>

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): g2_2 {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.view_bts_premium_banner, parent, false)
    val image = f1_2.q(R.id.image, view) as ImageView?
    if (image == null) {
      val resourceName = view.resources.getResourceName(R.id.image)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
    val binding = CollectionItemBinding(10, view as FrameLayout, image, false)
    return PlanViewHolder(binding)
  }

  override fun onBindViewHolder(holder: g2_2, position: Int) {
    // Position wraps with modulo: with 3 images and 207 rows, position 7 shows images[1]. An empty
    // list gives zero rows, so no row is bound and the modulo is not reached.
    val item = images[position % images.size]
    val binding = (holder as PlanViewHolder).binding
    binding.image.setImageResource(item)
  }

  // The image list is repeated so the banner can keep scrolling
  override fun getItemCount(): Int {
    return images.size * 69
  }

}
