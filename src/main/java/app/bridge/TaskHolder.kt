/*
 * Holds state for one of several unrelated roles picked by variant, and each role reuses the four
 * slots data, extra, flag and target. The roles include an editor for an LruDiskCache or
 * FileLruCache entry (2, 8), an observer that switches to a second source when the first completes
 * empty (6), a one-shot queue of actions under a lock (7), a heartbeat driver that works with
 * RunnableTask type 10 (9), a DRM license and provisioning client (10), a spatializer check (1)
 * and an executor-backed feature vector source (0 and other unlisted values). Each method casts
 * the slots to its own role's types, so calling it on a holder of another variant can fail on a
 * cast. Static helpers turn JSON into ContentValues, build a rotation matrix and post HTTP bodies
 * with manual redirects.
 */
package app.bridge

import android.content.ContentValues
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer
import android.net.Uri
import android.opengl.Matrix
import android.text.TextUtils
import androidx.compose.foundation.lazy.layout.f1_2
import androidx.media3.common.Format
import app.retrofit.AdContext
import collect.ListUtils
import com.bytedance.sdk.component.e.a.YgJA.vTtNpUc
import com.google.android.gms.internal.play_billing.zzaf
import com.google.android.material.textfield.m_2
import config.ConfigStore
import database.dao.ButtonAction
import datasource.DataSourceFactory
import disklru.CacheEntry
import disklru.FaultHidingSink
import disklru.LruDiskCache
import disposable.Disposable
import disposable.DisposableSlot
import drm.KeyRequest
import drm.MediaDrmCallbackException
import drm.ProvisionRequest
import immutables.EmptyRegularMap
import logging.Log2
import lrucache.FileEntry
import lrucache.FileLruCache
import media.DrmUuids
import media.PlayerAudioAttributes
import media.TrackState
import observable.ObservableSource
import playback.PlaybackListener
import playback.PlaybackOwner
import reactive.Observer
import stream.DiscardingSink
import stream.Sink
import task.ResultCallback
import upstream.DataSourceInputStream
import upstream.DataSpec
import upstream.InvalidResponseCodeException
import upstream.StatsDataSource
import util.Assertions
import util.Util
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.sqrt

class TaskHolder : Observer {

    /**
     * Set by the constructor. The int constructor takes it as given, and every other constructor
     * fixes it at 1, 2, 3, 6, 8 or 10.
     */
    @JvmField
    val variant: Int

    /**
     * Per variant this is the executor (0 and unlisted values), the lock (7), the pending
     * IndexedAction (9), the fallback source (6), the default license URL (10) or the
     * written-flags array (2, 8).
     */
    @JvmField
    var data: Any? = null

    /**
     * Per variant this is the pending action list (7), the disposable slot (6), the extra request
     * headers (10), the owning cache (2, 8) or the cached feature vector that requestVector
     * returns.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Per variant this means the edit is finished (2), the actions were already run (7), the
     * heartbeat was stopped by stopHeartbeat (9), nothing has been emitted yet (6), the default
     * URL is always used (10) or a feature vector is ready in extra.
     */
    @JvmField
    var flag: Boolean = false

    /**
     * Per variant this is the cache entry (2, 8), the downstream observer (6), the data source
     * factory (10), the spatializer (1), the listener (3), the heartbeat RunnableTask (9) or the
     * feature source that requestVector checks for null.
     */
    @JvmField
    var target: Any? = null

    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            4 -> {
            }
            5 -> {
                target = FloatArray(16)
                data = FloatArray(16)
                extra = m_2()
            }
            7 -> {
                target = null
                data = ReentrantLock()
                extra = ArrayList<Any?>()
            }
            9 -> {
                flag = true
                // The type 10 job is made up front, so stopHeartbeat can cancel this same instance
                // later.
                target = RunnableTask(this, 10)
            }
            else -> {
                // Variant 0, which getInstance uses, lands here and gets its own executor.
                data = ViewUtils.createExecutor()
                extra = null
                flag = false
            }
        }
    }

    /**
     * flag starts true, meaning no item has arrived yet; onComplete reads it to decide whether to
     * switch to source.
     */
    constructor(observer: Observer?, source: ObservableSource?) {
        variant = 6
        this.target = observer
        this.data = source
        flag = true
        extra = DisposableSlot(1)
    }

    constructor(url: String?, forceDefaultUrl: Boolean, factory: DataSourceFactory?) {
        variant = 10
        // Forcing the default URL requires one: forceDefaultUrl true with an empty url fails here.
        Assertions.checkArgument(!forceDefaultUrl || !TextUtils.isEmpty(url))
        this.target = factory
        this.data = url
        this.flag = forceDefaultUrl
        extra = HashMap<String, String>()
    }

    constructor(cache: FileLruCache, entry: FileEntry) {
        variant = 8
        this.extra = cache
        this.target = entry
        // A readable entry needs no written flags. A new entry gets one flag per cache value, so
        // valueCount 2 gives two false flags.
        data = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    constructor(cache: LruDiskCache, entry: CacheEntry) {
        variant = 2
        this.extra = cache
        this.target = entry
        val written: BooleanArray?
        if (entry.readable) {
            written = null
        } else {
            // The size is fixed at 2 whatever the cache holds, so newSink's index must be 0 or 1
            // for a new entry.
            written = BooleanArray(2)
        }
        data = written
    }

    constructor(owner: PlaybackOwner?, listener: PlaybackListener?) {
        variant = 3
        this.target = listener
        ArrayDeque<Any?>()
        ArrayDeque<Any?>()
        flag = true
        TrackState.EMPTY
    }

    constructor(spatializer: Spatializer) {
        variant = 1
        this.target = spatializer
        // flag is true when the spatializer reports a nonzero immersive audio level.
        flag = spatializer.immersiveAudioLevel != 0
    }

    /**
     * Returns a copy, so later changes to the queue do not show in the returned list.
     */
    fun getPendingActions(): ArrayList<*> {
        val list = ArrayList<Any?>()
        list.addAll(extra as ArrayList<Any?>)
        return list
    }

    fun getBillingValue(): zzaf {
        return data as zzaf
    }

    fun isFlagSet(): Boolean {
        target as ConfigStore
        if (!flag) {
            return false
        }
        return true
    }

    override fun onSubscribe(disposable: Disposable) {
        (extra as DisposableSlot).replace(disposable)
    }

    /**
     * The first item clears flag, which tells onComplete that this source was not empty.
     */
    override fun onNext(value: Any?) {
        if (flag) {
            flag = false
        }
        (target as Observer).onNext(value)
    }

    /**
     * Waits until the latch handed over inside the ResultCallback is counted down. The timeout
     * goes to requestVector, not to await. If the thread is interrupted, the wait ends early and
     * result[0] may still be null.
     */
    fun getVectorBlocking(timeout: Long): FeatureVector? {
        val result = arrayOfNulls<FeatureVector>(1)
        val latch = CountDownLatch(1)
        requestVector(ResultCallback(24, result, latch, false), timeout)
        try {
            latch.await()
        } catch (e: InterruptedException) {
        }
        return result[0]
    }

    /**
     * No source gives null at once. With flag set, the vector kept in extra is returned without
     * running a task. Otherwise the work goes to the executor in data; if it is refused, a log
     * entry is written and the callback receives null.
     */
    fun requestVector(callback: FeatureVectorCallback, timeout: Long) {
        if ((target as FeatureSource?) == null) {
            callback.onResult(null)
        } else if (flag) {
            callback.onResult(extra as FeatureVector?)
        } else if (!ViewUtils.execute(data as ThreadPoolExecutor, FeatureTask(this, callback, timeout))) {
            Log2.log("Execute ADCOdtEventsListener.calculateFeatureVectors failed", 0, 0, true)
            callback.onResult(null)
        }
    }

    /**
     * Marks the heartbeat stopped and cancels both the RunnableTask made by the variant 9
     * constructor and the IndexedAction that RunnableTask type 10 stored in data. Setting data to
     * null drops the cancelled action.
     */
    fun stopHeartbeat() {
        flag = true
        ViewUtils.cancel(target as RunnableTask?)
        ViewUtils.cancel(data as IndexedAction?)
        data = null
    }

    /**
     * For variant 2 this works under the cache lock. A second commit or abort throws, the edit
     * ends as failed only while this is still the entry's current editor, and flag then makes the
     * editor one-shot. Any other variant passes the abort straight to FileLruCache.completeEdit
     * without these checks.
     */
    @Throws(IOException::class)
    fun abort() {
        when (variant) {
            2 -> {
                val cache = extra as LruDiskCache
                synchronized(cache) {
                    if (flag) {
                        throw IllegalStateException(vTtNpUc.UtuVsFHKPGNcBep)
                    }
                    if ((target as CacheEntry).currentEditor == this) {
                        cache.completeEdit(this, false)
                    }
                    flag = true
                }
            }
            else -> FileLruCache.completeEdit(extra as FileLruCache, this, false)
        }
    }

    fun getFeatureVector(): FeatureVector? {
        return extra as FeatureVector?
    }

    /**
     * Builds an AudioFormat from the track and asks the platform spatializer whether it can
     * spatialize that format with the given attributes.
     */
    fun canBeSpatialized(format: Format, audioAttributes: PlayerAudioAttributes): Boolean {
        val isJoc = "audio/eac3-joc" == format.sampleMimeType
        val channelCount = format.channelCount
        // 16 JOC channels are treated as 12 for the channel mask
        val channels = if (isJoc && channelCount == 16) 12 else channelCount
        val builder = AudioFormat.Builder().setEncoding(2).setChannelMask(Util.getAudioTrackChannelConfig(channels))
        val sampleRate = format.sampleRate
        // A rate of -1 leaves the sample rate unset on the builder.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate)
        }
        return (target as Spatializer).canBeSpatialized(audioAttributes.toPlatform().attributes as AudioAttributes, builder.build())
    }

    /**
     * Follows the same one-shot rule as abort, but completes the edit as successful. If the editor
     * was already replaced, a commit only sets flag.
     */
    fun commit() {
        val cache = extra as LruDiskCache
        synchronized(cache) {
            if (flag) {
                throw IllegalStateException("Check failed.")
            }
            if ((target as CacheEntry).currentEditor == this) {
                cache.completeEdit(this, true)
            }
            flag = true
        }
    }

    /**
     * If this is still the current editor, the edit ends as failed on a civilized file system;
     * otherwise the entry is only marked zombie. If this is no longer the current editor, nothing
     * happens.
     */
    fun detach() {
        val entry = target as CacheEntry
        if (entry.currentEditor == this) {
            val cache = extra as LruDiskCache
            if (cache.civilizedFileSystem) {
                cache.completeEdit(this, false)
            } else {
                entry.zombie = true
            }
        }
    }

    /**
     * Example: a PLAYREADY_UUID request with an empty server URL posts to the default URL in data
     * with Content-Type text/xml and a SOAPAction header. A CLEARKEY_UUID request uses
     * application/json, and any other uuid uses application/octet-stream.
     */
    @Throws(MediaDrmCallbackException::class)
    fun executeKeyRequest(uuid: UUID?, request: KeyRequest): ByteArray {
        var url = request.licenseServerUrl
        // Either forceDefaultUrl (flag) or an empty server URL makes the request fall back to the
        // URL in data.
        if (this.flag || TextUtils.isEmpty(url)) {
            url = data as String?
        }
        if (!TextUtils.isEmpty(url)) {
            val headers = HashMap<String, String>()
            val playReady = DrmUuids.PLAYREADY_UUID
            headers["Content-Type"] =
                if (playReady == uuid) "text/xml"
                else if (DrmUuids.CLEARKEY_UUID == uuid) "application/json" else "application/octet-stream"
            if (playReady == uuid) {
                headers["SOAPAction"] = "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense"
            }
            // The shared headers are copied under their map's lock and after the defaults, so an
            // entry there replaces Content-Type or SOAPAction.
            synchronized(extra as HashMap<*, *>) {
                headers.putAll(extra as HashMap<String, String>)
            }
            return executePost(target as DataSourceFactory, url!!, request.data, headers)
        }
        // When neither place gives a URL, a MediaDrmCallbackException is thrown with an empty uri,
        // no headers, zero bytes read and a cause saying there is no license URL.
        val headers = Collections.emptyMap<String, String>()
        val uri = Uri.EMPTY
        Assertions.checkStateNotNull(uri, "The uri must be set.")
        val dataSpec = DataSpec(uri, 1, null, headers, 0L, -1L, null, 0)
        val responseHeaders = EmptyRegularMap.EMPTY
        val cause = IllegalStateException("No license URL")
        throw MediaDrmCallbackException(dataSpec, uri, responseHeaders, 0L, cause)
    }

    /**
     * When the first source completes empty (flag still true), one subscription is made to the
     * fallback source in data. flag is cleared first, so a second empty completion goes downstream
     * instead of subscribing again.
     */
    override fun onComplete() {
        if (flag) {
            flag = false
            (data as ObservableSource).subscribe(this)
        } else {
            (target as Observer).onComplete()
        }
    }

    override fun onError(e: Throwable) {
        (target as Observer).onError(e)
    }

    /**
     * The request data becomes a signedRequest query value decoded as UTF-8. The post itself
     * carries no body and no headers.
     */
    @Throws(MediaDrmCallbackException::class)
    fun executeProvisionRequest(request: ProvisionRequest): ByteArray {
        val url = request.defaultUrl + "&signedRequest=" + Util.fromUtf8Bytes(request.data)
        val headers = Collections.emptyMap<String, String>()
        return executePost(target as DataSourceFactory, url, null, headers)
    }

    fun getEntry(): CacheEntry {
        return target as CacheEntry
    }

    /**
     * Only the current editor may call this; anyone else gets an IllegalStateException. For a new
     * entry it marks value 0 as written, and it creates the cache directory so the caller can
     * write the returned dirty file.
     */
    fun getFile(): File {
        val file: File
        synchronized(extra as FileLruCache) {
            val entry = target as FileEntry
            if (entry.currentEditor != this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (data as BooleanArray)[0] = true
            }
            file = entry.dirtyFiles[0]
            (extra as FileLruCache).directory.mkdirs()
        }
        return file
    }

    fun getWritten(): BooleanArray? {
        return data as BooleanArray?
    }

    // Runs the queued actions once; later calls return false
    fun runPendingActions(): Boolean {
        // Checked once without the lock as a fast path and again under it, so two racing callers
        // cannot both run the queue.
        if (flag) {
            return false
        }
        val lock = data as ReentrantLock
        lock.lock()
        val actions: List<*>
        try {
            if (flag) {
                return false
            }
            flag = true
            val pending = extra as ArrayList<*>
            // The queue is copied and cleared under the lock. The actions then run on the calling
            // thread after unlocking, so other threads are not kept waiting while they run.
            actions = ListUtils.toList(pending)
            pending.clear()
        } finally {
            lock.unlock()
        }
        for (action in actions) {
            (action as Function0<*>).invoke()
        }
        return true
    }

    /**
     * Works under the cache lock. A finished editor throws, and an editor that is no longer
     * current gets a DiscardingSink that drops writes. Otherwise the index is marked written for a
     * new entry and the dirty file is opened. If a parent directory is missing, it is created and
     * the open is retried once; if that still fails, writes are discarded. The real sink is
     * wrapped in a FaultHidingSink that gets a callback built from the cache and this editor.
     */
    fun newSink(index: Int): Sink {
        val cache = extra as LruDiskCache
        val discarding: DiscardingSink
        synchronized(cache) {
            if (flag) {
                throw IllegalStateException("Check failed.")
            }
            if ((target as CacheEntry).currentEditor == this) {
                if (!(target as CacheEntry).readable) {
                    val written = data as BooleanArray?
                    written!![index] = true
                }
                val file = (target as CacheEntry).dirtyFiles[index] as File
                val sink = try {
                    try {
                        AdContext.openSink(file)
                    } catch (e: FileNotFoundException) {
                        file.parentFile!!.mkdirs()
                        AdContext.openSink(file)
                    }
                } catch (e: FileNotFoundException) {
                    return DiscardingSink(0)
                }
                return FaultHidingSink(sink, f1_2(1, cache, this))
            }
            discarding = DiscardingSink(0)
        }
        return discarding
    }

    fun getPrimaryCode(): Int {
        target as ConfigStore
        return 0
    }

    fun getSecondaryCode(): Int {
        target as ConfigStore
        return 0
    }

    fun getPrimaryLabel(): String? {
        target as ConfigStore
        return null
    }

    fun getSecondaryLabel(): String? {
        target as ConfigStore
        return null
    }

    companion object {

        @Volatile
        @JvmField
        var instance: TaskHolder? = null

        @JvmStatic
        fun getInstance(): TaskHolder? {
            if (instance == null) {
                synchronized(TaskHolder::class.java) {
                    if (instance == null) {
                        instance = TaskHolder(0)
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun toContentValues(params: JsonParams, entity: TableSchema): ContentValues {
            val values = ContentValues()
            for (spec in entity.columns as ArrayList<ColumnSpec>) {
                val value = params.opt(spec.name)
                if (value != null) {
                    val name = spec.name
                    when (value) {
                        is Boolean -> values.put(name, value)
                        is Long -> values.put(name, value)
                        is Double -> values.put(name, value)
                        is Number -> {
                            if (value.toDouble() == value.toLong().toDouble() &&
                                "INTEGER".equals(spec.type, ignoreCase = true)) {
                                values.put(name, value.toLong())
                            } else {
                                values.put(name, value.toDouble())
                            }
                        }
                        is String -> values.put(name, value)
                    }
                }
            }
            return values
        }

        @JvmStatic
        fun setRotationMatrix(out: FloatArray, rotationVector: FloatArray) {
            Matrix.setIdentityM(out, 0)
            val magnitude = sqrt(rotationVector[10] * rotationVector[10] + rotationVector[8] * rotationVector[8])
            out[0] = rotationVector[10] / magnitude
            out[2] = rotationVector[8] / magnitude
            out[8] = -rotationVector[8] / magnitude
            out[10] = rotationVector[10] / magnitude
        }

        // Posts the body and follows up to five 307/308 redirects by hand
        @JvmStatic
        @Throws(MediaDrmCallbackException::class)
        fun executePost(factory: DataSourceFactory, url: String, body: ByteArray?, headers: Map<String, String>): ByteArray {
            val dataSource = factory.create()
            val statsDataSource = StatsDataSource(dataSource)
            val uri = Uri.parse(url)
            Assertions.checkStateNotNull(uri, "The uri must be set.")
            // The StatsDataSource wrapper records the last URI, the response headers and the bytes
            // read, and the final catch copies these into the thrown exception.
            val dataSpec = DataSpec(uri, 2, body, headers, 0L, -1L, null, 1)
            var redirects = 0
            var currentSpec = dataSpec
            try {
                while (true) {
                    val inputStream = DataSourceInputStream(statsDataSource, currentSpec)
                    try {
                        // The whole response is read into memory in 4096-byte chunks and returned.
                        val buffer = ByteArray(4096)
                        val stream = ByteArrayOutputStream()
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read == -1) {
                                break
                            }
                            stream.write(buffer, 0, read)
                        }
                        return stream.toByteArray()
                    } catch (e: InvalidResponseCodeException) {
                        val responseCode = e.responseCode
                        var redirectUrl: String? = null
                        // Only 307 and 308 are followed, using the first Location value; under
                        // HTTP these keep the method and body. Example: after five redirects, a
                        // sixth 307 is rethrown.
                        if ((responseCode == 307 || responseCode == 308) && redirects < 5) {
                            val headerFields = e.headerFields as Map<*, *>?
                            if (headerFields != null) {
                                val locations = headerFields["Location"] as List<*>?
                                if (locations != null && !locations.isEmpty()) {
                                    redirectUrl = locations[0] as String?
                                }
                            }
                        }
                        if (redirectUrl == null) {
                            throw e
                        }
                        redirects++
                        val builder = currentSpec.buildUpon()
                        builder.uri = Uri.parse(redirectUrl)
                        Assertions.checkStateNotNull(builder.uri, "The uri must be set.")
                        // The new spec copies the method, body, headers, position, length, key and
                        // flags from the current one; only the uri changes.
                        currentSpec = DataSpec(
                            builder.uri as Uri,
                            builder.httpMethod,
                            builder.httpBody as ByteArray?,
                            builder.httpRequestHeaders as Map<String, String>,
                            builder.position,
                            builder.length,
                            builder.key as String?,
                            builder.flags
                        )
                    } finally {
                        // The stream is closed after every attempt, whether it succeeded or not,
                        // and errors on close are ignored.
                        try {
                            inputStream.close()
                        } catch (ignored: IOException) {
                        }
                    }
                }
            } catch (e: Exception) {
                // Every failure, including a rethrown response-code error, is wrapped together
                // with the original dataSpec and what the stats wrapper saw last.
                val lastUri = statsDataSource.lastUri!!
                val responseHeaders = statsDataSource.source.responseHeaders
                val bytesRead = statsDataSource.bytesRead
                throw MediaDrmCallbackException(dataSpec, lastUri, responseHeaders, bytesRead, e)
            }
        }

        @JvmStatic
        fun createSettings(): ButtonAction {
            val config = ButtonAction()
            config.store = ConfigStore(10)
            return config
        }
    }
}
