/*
 * Keeps a process-wide filter of deprecated app events, built from fetched app settings.
 * loadDeprecatedEvents parses the restrictive data setting JSON, putting event names flagged as
 * deprecated into deprecatedEventNames and making a DeprecatedEventConfig of deprecated parameter
 * names for every other key. removeDeprecatedEvents then drops events with those names from a
 * batch, but only while enabled is true.
 */
package app.events

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import crashguard.CrashGuard
import org.json.JSONObject

object DeprecatedEventManager {
    @JvmField
    var enabled = false

    @JvmField
    val deprecatedEventParams: ArrayList<DeprecatedEventConfig> = ArrayList()

    @JvmField
    val deprecatedEventNames: HashSet<String> = HashSet()

    @JvmStatic
    fun removeDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (CrashGuard.isCrashing(
                DeprecatedEventManager::class.java
            )
        ) {
            return
        }
        try {
            // When enabled is false, the return runs and the caller's list is left untouched.
            enabled || return
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                if (deprecatedEventNames.contains(event.name)) {
                    // Removing through the iterator edits the caller's list in place without a
                    // ConcurrentModificationException.
                    iterator.remove()
                }
            }
        } catch (t: Throwable) {
            CrashGuard.handle(
                DeprecatedEventManager::class.java,
                t
            )
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashGuard.isCrashing(this)) {
            return
        }
        try {
            // If no settings are available yet, both collections keep their previous contents.
            val appSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
            val deprecatedEventResponse = appSettings.restrictiveDataSetting
            if (deprecatedEventResponse != null && deprecatedEventResponse.length > 0) {
                val deprecatedEventInfo = JSONObject(deprecatedEventResponse)
                // Only the parameter configs are cleared here, so a repeat load does not duplicate
                // them.
                deprecatedEventParams.clear()
                val iterator = deprecatedEventInfo.keys()
                while (iterator.hasNext()) {
                    val eventName = iterator.next()
                    // getJSONObject throws when a value is not an object, so the Exception handler
                    // ends the parse and keeps entries already added.
                    val eventParamNames = deprecatedEventInfo.getJSONObject(eventName)
                    if (eventParamNames != null) {
                        // optBoolean returns false when the key is missing, so such events are
                        // treated as parameter filters.
                        if (eventParamNames.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(eventName)
                        } else {
                            val deprecatedParamsJson =
                                eventParamNames.optJSONArray("deprecated_param")
                            val deprecatedParams = ArrayList<String>()
                            val deprecatedParamFilter =
                                DeprecatedEventConfig(eventName, deprecatedParams)
                            if (deprecatedParamsJson != null) {
                                deprecatedParamFilter.deprecatedParams = Utility.convertJSONArrayToList(deprecatedParamsJson)
                            }
                            deprecatedEventParams.add(deprecatedParamFilter)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // No-op
        } catch (t: Throwable) {
            // Other exceptions are silently ignored; only non-Exception throwables reach
            // CrashGuard.
            CrashGuard.handle(this, t)
        }
    }
}
