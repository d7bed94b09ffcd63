package initializer

import ads2.AdsManager
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.get

/**
 * Shrunk merge of lazy lookups in the Koin graph, written from its callers; [kind] picks what
 * [owner] looks up. Kind 5 (RemoveWatermarkSheet): the ads manager.
 */
class ViewModelInitializer<T>(private val owner: Fragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        5 -> owner.get<AdsManager>() as T
        else -> throw IllegalArgumentException("ViewModelInitializer kind $kind: no caller in the build")
    }
}
