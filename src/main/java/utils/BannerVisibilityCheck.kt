package utils

import app.async.AppUtils
import app.image.AppConfig
import kotlinx.coroutines.CoroutineScope

/**
 * Whether the settings screen shows its offer banner: to a user without a paid plan while the
 * limited deal is on. [kind] is the decompiled form's (2: the settings screen). Written from its
 * caller (ViewStateSink's settings branch, which runs it blocking).
 */
class BannerVisibilityCheck(
    @Suppress("unused") private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        !AppUtils.ensureSynced() && AppConfig.getLimitedDealConfig().isLimitedDealAvailable()
}
