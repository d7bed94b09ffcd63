package app.datastore

import android.content.Context

import androidx.lifecycle.h1_2

import com.facebook.internal.o0_2

import kotlinx.coroutines.CoroutineScope as f0_2

import h2.m0_2

import kotlin.jvm.functions.Function1

import o4.i0_2

import tn.u_2

class DataStoreProvider(
    @JvmField val fileName: String,
    @JvmField val handler: oi.c_2?,
    @JvmField val produceMigrations: Function1<Context, List<*>>,
    @JvmField val scope: f0_2
) : pn.b_2<Context, r4.d_2> {
    @Volatile
    @JvmField
    var dataStore: r4.d_2? = null
    @JvmField
    val lock = Any()
    
    override fun getValue(thisRef: Context, property: u_2<*>): r4.d_2 {
        val value = dataStore
        if (value != null) return value
        
        synchronized(lock) {
            if (dataStore == null) {
                val applicationContext = thisRef.applicationContext
                val localHandler = handler
                val migrations = produceMigrations.invoke(applicationContext)
                val localScope = scope
                
                val fileProducer = m0_2(
                    3,
                    applicationContext,
                    this@DataStoreProvider
                )
                
                val producer = fileProducer
                val coordinator = h1_2(producer, 19)
                
                val interruptHandler = localHandler ?: yl.c_2(21)
                val migrationsList = o0_2.Z(o4.e_2(migrations, null))
                
                dataStore = r4.d_2(
                    i0_2(
                        coordinator,
                        r4.i_2.a,
                        migrationsList,
                        interruptHandler,
                        localScope
                    )
                )
            }
            return dataStore!!
        }
    }
}
