/*
 * Bundles unrelated helpers. The companion keeps a watchdog queue of timeout nodes:
 * scheduleTimeout links a node into a list kept in deadline order behind a shared sentinel head,
 * and awaitTimedOutNode waits on the shared condition and unlinks the first expired node. Both
 * read and change the same WatchdogTimeout.head and condition. The companion also checks file
 * extensions, sizes buffers and opens GET connections. Each instance implements many callback,
 * factory and parser interfaces: most are empty or return null, while the others parse settings
 * JSON with defaults, trim stack traces, build ViewModels and set media data sources.
 */
package app.helpers

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import buffers.SizedBuffer
import callbacks.Callback
import callbacks.Listener
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookRequestErrorClassification
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import functions.Transform
import handlers.ValueHandler
import hooks.Hook
import images.LoadedFrom
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import media.RetrieverInitializer
import net.ConnectionHolder
import org.json.JSONException
import org.json.JSONObject
import paths.PathSeparators
import paths.ResourceFiles
import sessions.SessionData
import settings.FeatureFlags
import settings.Settings
import settings.SettingsJsonParser
import streams.ByteSequence
import streams.DataBuffer
import streams.FilePath
import streams.WatchdogThread
import streams.WatchdogTimeout
import time.CurrentTimeProvider
import trimming.StackTraceTrimmer
import app.util3.Utils

/**
 * kind only affects toString, where 11 gives "IdentityFunction"; every other method behaves the
 * same whatever kind is.
 */
open class StackTraceFallback(@JvmField val kind: Int) : Callback, Listener, ViewModelProvider.Factory, Transform, RetrieverInitializer, Continuation<Any?, Any?>, ValueHandler, Hook, SettingsJsonParser, StackTraceTrimmer
{

    companion object
    {
        // These three shared instances start as null and are never assigned in this class.
        @JvmField
        var identityFunction: StackTraceFallback? = null
        @JvmField
        var defaultFunction: StackTraceFallback? = null
        @JvmField
        var noOpFunction: StackTraceFallback? = null

        // Needs a nonzero timeoutNanos, hasDeadline, or both; with neither, no absolute time can
        // be computed, so it throws AssertionError.
        @JvmStatic
        fun scheduleTimeout(
            node: WatchdogTimeout,
            timeoutNanos: Long,
            hasDeadline: Boolean
        ) {
            val lock = WatchdogTimeout.lock
            // The first call creates the sentinel head and starts the watchdog thread; the thread
            // is a daemon, so it does not keep the process alive.
            if (WatchdogTimeout.head == null) {
                WatchdogTimeout.head = WatchdogTimeout()
                val watchdog = WatchdogThread("Okio Watchdog")
                watchdog.setDaemon(true)
                watchdog.start()
            }
            val now = System.nanoTime()
            // With both limits, the earlier one wins: timeoutNanos of 5 s and a deadline 3 s away
            // give timeoutAt = now + 3 s.
            if (timeoutNanos != 0L && hasDeadline) {
                node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - now) + now
            } else if (timeoutNanos != 0L) {
                node.timeoutAt = timeoutNanos + now
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                throw AssertionError()
            }
            // Entries are compared by their distance from the same now, not by raw timeoutAt
            // values.
            val remainingNanos = node.timeoutAt - now
            // Insert the node so the queue stays ordered by remaining time.
            var entry = WatchdogTimeout.head!!
            while (true) {
                val next = entry.next
                // The walk stops before the first entry that is strictly later, so a node with an
                // equal time goes after the existing ones.
                if (next == null || remainingNanos < next.timeoutAt - now) {
                    break
                } else {
                    entry = next
                }
            }
            node.next = entry.next
            entry.next = node
            // A new first entry means the watchdog has to recompute its wait.
            if (entry === WatchdogTimeout.head) {
                WatchdogTimeout.condition.signal()
            }
        }

        // Takes the last path segment after a slash, or else a backslash, and returns true unless
        // that name ends in ".class", ignoring case.
        @JvmStatic
        fun isNotClassFile(source: FilePath): Boolean {
            val root = ResourceFiles.ROOT
            val slash = PathSeparators.SLASH
            var path = source.bytes
            var index = ByteSequence.lastIndexOf(path, slash)
            if (index == -1) {
                index = ByteSequence.lastIndexOf(path, PathSeparators.BACKSLASH)
            }
            path = if (index != -1) {
                ByteSequence.substring(path, index + 1, 0, 2)
            } else if (source.volumeLetter() != null && path.size() == 2) {
                ByteSequence.EMPTY
            } else {
                path
            }
            val ext = path.utf8()
            return !ext.endsWith(".class", true)
        }

        @JvmStatic
        fun createBuffer(size: Int): SizedBuffer {
            // Clamps the requested size to 4096..1048576: 100 gives 4096, and 2,000,000 gives
            // 1,048,576.
            val capacity = minOf(1048576, maxOf(4096, size))
            return SizedBuffer(DataBuffer(), capacity)
        }

        // Returns an expired node already unlinked from the queue. It returns null when the caller
        // should check again, and the sentinel head when the queue stayed empty for the full idle
        // time.
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimedOutNode(): WatchdogTimeout? {
            val node = WatchdogTimeout.head!!
            val next = node.next
            if (next == null) {
                val startNanos = System.nanoTime()
                WatchdogTimeout.condition.await(WatchdogTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                val newNode = WatchdogTimeout.head!!
                // The queue counts as idle only if it is still empty and the whole idle period has
                // passed; a wakeup caused by a newly scheduled node returns null.
                return if (newNode.next == null && System.nanoTime() - startNanos >= WatchdogTimeout.idleTimeoutNanos) {
                    WatchdogTimeout.head
                } else {
                    null
                }
            }
            val waitNanos = next.timeoutAt - System.nanoTime()
            // When the first node is not yet due, the method waits and returns null instead of
            // unlinking it, because the head may have changed during the wait.
            if (waitNanos > 0) {
                WatchdogTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            val newNode = WatchdogTimeout.head!!
            // Unlinks the node and clears its next link, then sets its state to 2 before handing
            // it to the caller.
            newNode.next = next.next
            next.next = null
            next.state = 2.toByte()
            return next
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): ConnectionHolder
        {
            // connect() runs here, so network failures reach the caller as IOException from this
            // call.
            val con = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            con.requestMethod = "GET"
            con.connect()
            return ConnectionHolder(con, 1)
        }

    }

    // The settings_version value is read but ignored, and settingsSource is not used. Missing keys
    // take defaults: cache 3600, rate 10.0, backoff base 1.2, step 60.
    @Throws(JSONException::class)
    override fun parseSettings(settingsSource: CurrentTimeProvider, json: JSONObject): Settings
    {
        json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        val sessionData: SessionData
        // Without a "session" object, the empty object makes max_custom_exception_events fall back
        // to 8.
        sessionData = if (json.has("session"))
        {
            val sessionJsonData = json.getJSONObject("session")
            val maxCustomExceptionEvents2 = sessionJsonData.optInt("max_custom_exception_events", 8)
            SessionData(maxCustomExceptionEvents2)
        } else
        {
            val sessionJsonData = JSONObject()
            val maxCustomExceptionEvents2 = sessionJsonData.optInt("max_custom_exception_events", 8)
            SessionData(maxCustomExceptionEvents2)
        }
        // "features" is required; getJSONObject throws JSONException if it is absent.
        val featureData = json.getJSONObject("features")
        val collectReports = featureData.optBoolean("collect_reports", true)
        val collectAnrs = featureData.optBoolean("collect_anrs", false)
        val collectBuildIds = featureData.optBoolean("collect_build_ids", false)
        val featuresInfo = FeatureFlags(collectReports, collectAnrs, collectBuildIds)
        val expiresAtSecs: Long =
            if (json.has("expires_at")) {
                json.optLong("expires_at")
            } else
            {
                // If expires_at is missing, the value is the current millis plus cacheDuration ×
                // 1000; the default 3600 adds 3,600,000.
                val cr = System.currentTimeMillis()
                cr + (cacheDuration * 1000L)
            }
        return Settings(expiresAtSecs, sessionData, featuresInfo, onDemandUploadRatePerMinute, onDemandBackoffBase, onDemandBackoffStepDurationSeconds)
    }

    override fun onStart()
    {
    }

    override fun then(task: Task<Any?>): Any?
    {
        return null
    }

    override fun getTag(): String?
    {
        return null
    }

    override fun onSessionEvent(timestamp: Long, sessionId: String)
    {
    }

    override fun onResume()
    {
    }

    // The extras are dropped, so all three create overloads end in Utils.createViewModel with only
    // the Java class.
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T
    {
        return create(modelClass)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        return Utils.createViewModel(modelClass) as T
    }

    // A Kotlin class is converted to its Java class and passed down the same chain.
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T
    {
        return create(modelClass.java, extras)
    }

    override fun onItem(item: Any?)
    {
    }

    // Keeps the first and the last 512 frames of overlong traces.
    @Suppress("UNCHECKED_CAST")
    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement>
    {
        // Traces of up to 1024 frames are returned as the same array. A 2000-frame trace keeps
        // indices 0..511 and 1488..1999.
        if (stackTrace.size <= 1024)
        {
            return stackTrace
        }
        val newStackTrace = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(stackTrace, 0, newStackTrace, 0, 512)
        System.arraycopy(stackTrace, stackTrace.size - 512, newStackTrace, 512, 512)
        // Both copies fill all 1024 slots, so no null is left when the array is cast.
        return newStackTrace as Array<StackTraceElement>
    }

    override fun onRestoreState(savedViewState: Bundle?)
    {

    }

    override fun toString(): String
    {
        return when (kind)
        {
            11 ->
            {
                "IdentityFunction"
            }

            else ->
            {
                super.toString()
            }
        }
    }

    // Returns its argument unchanged.
    override fun apply(obj: Any): Any
    {
        return obj
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: LoadedFrom)
    {

    }

    override fun setDataSourceFromDescriptor(mediaMetadataRetriever: MediaMetadataRetriever, descriptor: Any?)
    {
        // The descriptor must be a ParcelFileDescriptor; null or any other type makes the cast
        // throw.
        mediaMetadataRetriever.setDataSource((descriptor as ParcelFileDescriptor).fileDescriptor)
    }

    // The getter is synchronized on this instance. It returns the default error classification
    // when no settings have been fetched for the current application id.
    @get:Synchronized
    val appSettings: FacebookRequestErrorClassification
        get()
        {
            val applicationId = FacebookSdk.getApplicationId()
            val fetchedAppSettings = FetchedAppSettingsManager.getAppSettingsWithoutQuery(applicationId)
            if (fetchedAppSettings == null)
            {
                return FacebookRequestErrorClassification.defaultErrorClassification
            } else
            {
                return fetchedAppSettings.errorClassification
            }
        }

}
