package app.datastore

import android.content.Context


import kotlin.jvm.internal.n_2

import kotlin.jvm.functions.Function1

/** Function of a context that always returns the same shared value */
class ContextCallback(arity: Int) : n_2<Any>(arity), Function1<Context, Any> {
    override fun invoke(p1: Context): Any = emptyList<Nothing>()

    companion object {
        @JvmField
        val INSTANCE = ContextCallback(1)
    }
}
