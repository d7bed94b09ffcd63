package crashguard

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The Facebook SDK's crash shield under the name its callers use (app.events.DeprecatedEventManager):
 * a class that threw is marked and skipped from then on. Hands on to the served CrashShieldHandler.
 */
object CrashGuard {
    fun isCrashing(owner: Any): Boolean = CrashShieldHandler.isObjectCrashing(owner)

    fun handle(owner: Any, t: Throwable) = CrashShieldHandler.handleThrowable(t, owner)
}
