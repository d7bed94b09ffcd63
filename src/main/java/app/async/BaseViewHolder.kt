/*
 * Finds each holder view lazily: bindView stores the item view, and each property delegate looks
 * up its view by id the first time it is read, then caches it.
 */
package app.async

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Epoxy holder whose views are properties looked up by id in the bound item view, on first use.
 */
abstract class BaseViewHolder : EpoxyHolder() {
    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    protected fun <V : View> bind(id: Int): ReadOnlyProperty<BaseViewHolder, V> = ViewLookup(id)

    /**
     * Returns the same lazy lookup as bind.
     */
    protected fun <V : View> buildModel(id: Int): ReadOnlyProperty<BaseViewHolder, V> = ViewLookup(id)

    private class ViewLookup<V : View>(private val id: Int) : ReadOnlyProperty<BaseViewHolder, V> {
        private var found: V? = null

        override fun getValue(thisRef: BaseViewHolder, property: KProperty<*>): V {
            // Later reads return the cached view, so a delegate serves the holder it was first
            // read from; a missing id throws instead of yielding null.
            found?.let { return it }
            @Suppress("UNCHECKED_CAST")
            val view = thisRef.view.findViewById<View>(id) as V?
                ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
            found = view
            return view
        }
    }
}
