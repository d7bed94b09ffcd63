/*
 * Shows the detected objects as decoded mask thumbnails. Each model's isSelected flag is kept in
 * step with selectedMaskIds, whether a row is tapped or updateSelection changes many rows at once.
 * Removed objects stay in the list but are drawn dimmed.
 */
package adapters

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.DetectObjectModel

/**
 * The auto-AI tool's row of detected objects: one mask thumbnail each, selected ones framed.
 * A tap flips the object's selection and reports (mask id, selected) through [onSelect].
 * Written from its callers (AutoAiToolView, its select-all click handler and the state collector).
 */
class DetectObjectAdapter : RecyclerView.Adapter<DetectObjectAdapter.ViewHolder>() {
    @JvmField val items = ArrayList<DetectObjectModel>()
    /**
     * Ids of the selected masks, kept in insertion order; adding an id twice keeps one entry.
     */
    @JvmField val selectedMaskIds = LinkedHashSet<String>()
    @JvmField val removedMaskIds = LinkedHashSet<String>()
    /** The names the remove-object screen's state collector reads them under. */
    val objects: ArrayList<DetectObjectModel> get() = items
    val selectedIds: LinkedHashSet<String> get() = selectedMaskIds
    val removedIds: LinkedHashSet<String> get() = removedMaskIds
    var onSelect: ((maskId: String, selected: Boolean) -> Unit)? = null

    fun items(): List<DetectObjectModel> = items

    fun allItems(): List<DetectObjectModel> = items.toList()

    /**
     * Ids that match no item are ignored. Every row is rebound, even when nothing changed.
     */
    fun updateSelection(maskIds: Collection<String?>, selected: Boolean) {
        items.forEach {
            if (maskIds.contains(it.requiredMaskId)) {
                it.isSelected = selected
                if (selected) selectedMaskIds.add(it.requiredMaskId) else selectedMaskIds.remove(it.requiredMaskId)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_detect_object, parent, false) as ImageView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // The base64 mask is decoded on every bind. Bytes that do not decode give a null bitmap,
        // which leaves the image empty.
        val bytes = Base64.decode(item.maskImageBase64, Base64.DEFAULT)
        holder.image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        holder.image.isSelected = item.isSelected
        holder.image.alpha = if (item.isRemoved) 0.4f else 1f
        // The listener captures the item bound here. A tap flips that model, updates the id set,
        // rebinds the row and reports the new state.
        holder.image.setOnClickListener {
            val selected = !item.isSelected
            item.isSelected = selected
            if (selected) selectedMaskIds.add(item.requiredMaskId) else selectedMaskIds.remove(item.requiredMaskId)
            notifyItemChanged(holder.bindingAdapterPosition)
            onSelect?.invoke(item.requiredMaskId, selected)
        }
    }

    class ViewHolder(@JvmField val image: ImageView) : RecyclerView.ViewHolder(image)
}
