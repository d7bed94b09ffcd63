package com.airbnb.epoxy

import android.view.View
import android.view.ViewGroup

/**
 * The app's generated-model base for one view type [T]: Epoxy's model and generated-model hooks
 * under the shrunk names the app's models override, as [f0_2] and [n0_2] give them untyped.
 * handlePreBind -> b, handlePostBind -> a, addTo -> c, bind -> e, bind with the previous model
 * -> f, buildView -> h, getDefaultLayout -> i, getSpanSize -> j, getViewType -> k, id -> l,
 * unbind -> t; u is Epoxy's check that the model did not change since it was added.
 */
abstract class TypedModel<T : Any> : EpoxyModel<T>(), GeneratedModel<T> {
    private var spanPosition = 0
    private var spanItemCount = 0

    /** After a bind, with the adapter position first. */
    abstract fun a(position: Int, view: T)

    /** Before a bind, with the adapter position first. */
    abstract fun b(position: Int, view: T)

    override fun handlePreBind(holder: EpoxyViewHolder, view: T, position: Int) = b(position, view)

    override fun handlePostBind(view: T, position: Int) = a(position, view)

    /** Adds this model to the controller. */
    open fun c(controller: EpoxyController) = super.addTo(controller)

    override fun addTo(controller: EpoxyController) = c(controller)

    /** Epoxy's debug validation for a model just added to [controller]. */
    fun d(controller: EpoxyController) = addWithDebugValidation(controller)

    /** Binds the model's values to the view. */
    open fun e(view: T) = super.bind(view)

    override fun bind(view: T) = e(view)

    /** Binds the values that differ from the previously bound model. */
    open fun f(view: T, previousModel: EpoxyModel<*>) = e(view)

    override fun bind(view: T, previouslyBoundModel: EpoxyModel<*>) = f(view, previouslyBoundModel)

    /** Creates the item's view. */
    open fun h(parent: ViewGroup): View = super.buildView(parent)

    override fun buildView(parent: ViewGroup): View = h(parent)

    /** The item's layout resource; models that build their view in code have none. */
    open fun i(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun getDefaultLayout(): Int = i()

    /** Columns the item takes out of [totalSpanCount]. */
    open fun j(totalSpanCount: Int): Int = super.getSpanSize(totalSpanCount, spanPosition, spanItemCount)

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        spanPosition = position
        spanItemCount = itemCount
        return j(totalSpanCount)
    }

    /** The item's view type. */
    open fun k(): Int = super.getViewType()

    override fun getViewType(): Int = k()

    /** Sets the model id. */
    open fun l(id: Long): EpoxyModel<T> {
        super.id(id)
        return this
    }

    override fun id(id: Long): EpoxyModel<T> = l(id)

    /** Releases what the view holds from this model. */
    open fun t(view: T) = super.unbind(view)

    override fun unbind(view: T) = t(view)

    /** Fails when the model changed since it was added (Epoxy's check). */
    fun u(position: Int, message: String) = validateStateHasNotChangedSinceAdded(message, position)
}
