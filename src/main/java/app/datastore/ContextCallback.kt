package app.datastore

import android.content.Context

import kotlin.jvm.internal.Lambda

/** Function of a context that always returns the same shared value */
class ContextCallback(arity: Int) : Lambda<Any>(arity), (Context) -> Any {
    override fun invoke(p1: Context): Any = emptyList<Any>()

    companion object {
        @JvmField
        val INSTANCE = ContextCallback(1)
    }
}
