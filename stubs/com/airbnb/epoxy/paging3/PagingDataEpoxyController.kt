// Stand-in for epoxy-paging3 (com.airbnb.android:epoxy-paging3), which Maven Central does not serve.
// An EpoxyController over PagingData: an AsyncPagingDataDiffer holds the pages, every change to them
// requests a model build, each item (null for a placeholder) becomes a model through buildItemModel,
// and binding a model reads its item from the differ so that the next page gets loaded.
package com.airbnb.epoxy.paging3

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder

abstract class PagingDataEpoxyController<T : Any>(
    itemDiffCallback: DiffUtil.ItemCallback<T> = EqualityItemCallback()
) : EpoxyController() {

    private val differ = AsyncPagingDataDiffer(
        diffCallback = itemDiffCallback,
        updateCallback = object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = requestModelBuild()
            override fun onRemoved(position: Int, count: Int) = requestModelBuild()
            override fun onMoved(fromPosition: Int, toPosition: Int) = requestModelBuild()
            override fun onChanged(position: Int, count: Int, payload: Any?) = requestModelBuild()
        }
    )

    /** Builds the model of the item at [currentPosition]; [item] is null for a placeholder. */
    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    /** Adds the models built for the current items; override to add more around them. */
    open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    open suspend fun submitData(pagingData: PagingData<T>) {
        differ.submitData(pagingData)
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        differ.addLoadStateListener(listener)
    }

    final override fun buildModels() {
        val items = differ.snapshot()
        addModels(items.mapIndexed { position, item -> buildItemModel(position, item) })
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        if (position < differ.itemCount) {
            differ.getItem(position)
        }
    }

    private class EqualityItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }
}
