/*
 * Keeps one of several unrelated objects in five untyped slots, primary through quinary, with kind
 * recording which constructor filled them. Methods cast the slots back to the types their matching
 * constructor stored, so a method called on an instance built another way fails. The text-layout
 * instance (kind 28) holds a Layout, paragraph ends and a lazy Bidi cache used to place carets in
 * mixed-direction text. The timed-text instance (kind 1) serves getCues and the event-time
 * queries. Report setters fill slots that the build methods check, and the logging members queue,
 * filter and serialize entries on executors.
 */
package app.bridge

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import android.support.v4.media.session.LayoutLines
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.foundation.lazy.layout.StateCounter
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.PickContract
import androidx.fragment.app.ResultCallback
import androidx.recyclerview.widget.RecyclerView
import app.di.AdContext
import app.epoxy.base.StringUtils
import bidi.BidiRun
import com.canhub.cropper.CropImageActivity
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.switchmaterial.SwitchMaterial
import common.ConfigEntry
import coroutines.Launcher
import coroutines.StartMode
import crop.ChooserListener
import cue.CueBuilder
import cue.CueItem
import density.ScreenDensity
import flow.FlowSource
import flow.StreamFactory
import flow.SubscriberFlow
import flows.LazyFlow
import font.FontResolver
import handlers.CompletionHandler
import lazy.LazyMode
import lazy.LazyValue
import lists.EmptyItems
import lists.ListUtils
import logging.ProvidedKey
import media.MediaUtil
import model.TypeQualifiers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import overflow.OverflowPolicy
import paging.CollectStep
import paging.ResultStep
import paging.SourceStep
import paragraph.BlockStyle
import paragraph.ParagraphEntry
import paragraph.SpanRange
import paragraph.StyleSet
import paragraph.StyledText
import paragraph.TextIntrinsics
import paragraph.TextRanges
import paragraph.WidthComputation
import platform.PlatformParagraphIntrinsics
import report.ApplicationReport
import report.CauseReport
import report.DeviceReport
import report.EventReport
import report.ExceptionReport
import report.ExecutionReport
import report.ExitInfoReport
import report.FrameReport
import report.LogReport
import report.ReportList
import report.SignalReport
import viewbinding.ViewFinder
import resolve.ResolverComponents
import resolve.TypeParameterResolver
import scope.CoroutineHost
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.AutoAiToolView
import strings.StringJoin
import style.DirectionValues
import subtitle.Subtitle
import tasks.PairTask
import ttml.RegionStyle
import ttml.RemovalSpan
import ttml.TimedNode
import types.TypeResolver
import java.net.MalformedURLException
import java.net.URL
import java.text.Bidi
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** Constructors and members the shrinker merged into Holder that its view-binding callers do not use, moved here verbatim. */
class HolderMerged : Subtitle, TextIntrinsics {
    // Collects the end offset of every paragraph of the layout text.
    constructor(adLayout: Layout) {
        kind = 28
        primary = adLayout
        val arrayList = ArrayList<Int>()
        var i = 0
        var i1 = 0
        do {
            // Worked example for text "ab\ncd": the search from 0 finds the newline at 2, so 3 is
            // stored. The search from 3 finds nothing (a negative result), so the length 5 is
            // stored and the loop stops. Text ending in a newline gets no empty last paragraph,
            // and empty text gets a single end, 0.
            i1 = StringUtils.indexOf((primary as Layout).text, '\n', i1, false, 4)
            if (i1 < 0) {
                i1 = (primary as Layout).text.length
            } else {
                i1++
            }
            arrayList.add(i1)
        } while (i1 < (primary as Layout).text.length)

        tertiary = arrayList

        val size = arrayList.size
        // The Bidi cache starts with one null entry per paragraph and all flags in quaternary
        // false, so getBidi computes each paragraph's Bidi on its first request.
        val arrayList2 = ArrayList<Bidi?>(size)

        while (i < size) {
            arrayList2.add(null)
            i++
        }

        secondary = arrayList2
        quaternary = BooleanArray((tertiary as ArrayList<*>).size)

        (tertiary as ArrayList<*>).size
    }


    fun skipWhitespaceBackward(endLine: Int, startLine: Int): Int {
        var idx = endLine
        while (idx > startLine) {
            val c = (primary as Layout?)!!.text[idx - 1]
            if (c == ' ' || c == 10.toChar() || c == 5760.toChar() || (c.code in 8192..8202 && c != '\u2007') || c == 8287.toChar() || c == 12288.toChar()) {
                idx--
            } else {
                break
            }
        }
        return idx
    }

    /**
     * The report setters write into shared slots whose meaning depends on which build method runs
     * later. setApplication, setExtra, setName, setCheckedFrames and setThreads all write
     * tertiary, so only the last of them called survives.
     */
    fun setApplication(y: ApplicationReport?) {
        tertiary = y
    }

    fun setExtra(li: ExitInfoReport?) {
        tertiary = li
    }

    fun setFlag(b: Boolean?) {
        quaternary = b
    }

    /**
     * A null list throws at once; it is never left in quinary, where buildSignal would report
     * binaries missing.
     */
    fun setBinaries(s: ReportList?) {
        if (s == null) {
            throw NullPointerException("Null binaries")
        }
        quinary = s
    }

    fun setMeta(s: CauseReport?) {
        quaternary = s
    }

    fun setFrames(nm: ReportList?) {
        secondary = nm
    }

    fun setDevice(g: DeviceReport?) {
        quaternary = g
    }

    fun setStackTrace(tb: ExceptionReport?) {
        secondary = tb
    }

    fun setExecution(y: ExecutionReport?) {
        primary = y
    }

    fun setName(str: String?) {
        tertiary = str
    }

    /**
     * Null is rejected here, and buildStackTrace also reports frames missing while tertiary is
     * still null.
     */
    fun setCheckedFrames(l: ReportList?) {
        if (l == null) {
            throw NullPointerException("Null frames")
        }
        tertiary = l
    }

    fun setOrientation(i: Int) {
        quinary = i
    }

    fun setThreads(m: ReportList?) {
        tertiary = m
    }

    fun setProcessState(x: LogReport?) {
        quinary = x
    }

    fun setTimestamp(l: Long) {
        quaternary = l
    }

    fun setUiOrientation(i: Int) {
        quinary = i
    }

    fun setTime(j: Long) {
        primary = j
    }

    fun setType(str: String?) {
        secondary = str
    }

    fun setSignal(h: SignalReport?) {
        quaternary = h
    }

    fun setSymbol(str: String?) {
        if (str == null) {
            throw NullPointerException("Null symbol")
        }
        secondary = str
    }

    fun setExecutionFrames(c: ReportList?) {
        primary = c
    }

    fun setProgramCounter(l: Long) {
        primary = l
    }

    /**
     * Kind 2 (built from an EventReport) keeps the type in secondary, where buildEvent reads it.
     * Any other kind keeps it in primary, where buildStackTrace reads it. Null throws in both
     * cases.
     */
    fun setDisplayType(str: String?) {
        when (this.kind) {
            2 -> {
                if (str == null) {
                    throw NullPointerException("Null type")
                }
                secondary = str
            }

            else -> {
                if (str == null) {
                    throw NullPointerException("Null type")
                }
                primary = str
            }
        }
    }

    fun setImportance(i: Int) {
        quinary = i
    }

    /**
     * Returns true as soon as one paragraph's intrinsics report active, and false for an empty
     * list. It needs the kind 26 paragraph list in tertiary.
     */
    override fun anyActive(): Boolean {
        val arrayList = tertiary as ArrayList<*>?

        val numInput = arrayList!!.size

        var z1 = false
        var i = 0
        while (true) {
            if (i < numInput) {
                if ((arrayList[i] as ParagraphEntry).intrinsics.anyActive()) {
                    z1 = true
                    break
                }
                i++
            } else {
                break
            }
        }
        return z1
    }

    /**
     * Reads the LazyValue that the paragraph constructor stores in quinary, built from
     * WidthComputation(this, 0); getEndFraction below reads the one in quaternary, built from
     * WidthComputation(this, 1).
     */
    override fun getStartFraction(): Float {
        return ((quinary as LazyValue).getValue() as Number).toFloat()
    }

    override fun getEndFraction(): Float {
        return ((quaternary as LazyValue).getValue() as Number).toFloat()
    }

    /**
     * Serializes the entries in adContext into one JSON document: fixed index, environment and
     * version fields plus a logs array with one object per entry, in list order. Each entry object
     * is built from the map in quaternary and then gets the level, the message, a timestamp
     * formatted with ProcessParams.DATE_FORMAT, the mediation and plugin names and versions, and
     * the battery level. Every JSON access is wrapped in a lock on the object it touches.
     */
    @Throws(JSONException::class)
    fun buildLogPayload(options: ProvidedKey, adContext: ArrayList<*>): String {
        val jSONObjectAdColonyOptions = JSONObject()

        synchronized(jSONObjectAdColonyOptions) {
            jSONObjectAdColonyOptions.put("index", "adcolony_android")
        }

        synchronized(jSONObjectAdColonyOptions) {
            jSONObjectAdColonyOptions.put("environment", "Production")
        }

        synchronized(jSONObjectAdColonyOptions) {
            jSONObjectAdColonyOptions.put("version", "4.8.0")
        }

        val jSONArrayAdColonyOptions = JSONArray()

        for (item in adContext) {
            // Every element must be a ProcessParams; anything else throws ClassCastException.
            val event = item as ProcessParams
            val params = synchronized(this) {
                val entry = JsonParams(quaternary as HashMap<*, *>)

                entry.put("environment", "Production")
                entry.put("level", event.levelName())
                entry.put("message", event.message)
                entry.put("clientTimestamp", ProcessParams.DATE_FORMAT.format(event.timestamp))

                val jSONObject2: JSONObject = AdContext.controller().pluginMetadata().mediationInfo()

                val jSONObject3: JSONObject = AdContext.controller().pluginMetadata().pluginInfo()

                val mediationName = synchronized(jSONObject2) { jSONObject2.optString("name") }
                entry.put("mediation_network", mediationName)

                val mediationVersion = synchronized(jSONObject2) { jSONObject2.optString("version") }
                entry.put("mediation_network_version", mediationVersion)

                val pluginName = synchronized(jSONObject3) { jSONObject3.optString("name") }
                entry.put("plugin", pluginName)

                val pluginVersion = synchronized(jSONObject3) { jSONObject3.optString("version") }
                entry.put("plugin_version", pluginVersion)

                // A null filter means no filtering: the battery level is always added and no key
                // is removed. With a filter, the battery level is added only if the filter allows
                // it, and the loop below strips every key the filter does not allow.
                val keyFilter = AdContext.controller().settings().keyFilter as ConfigEntry?
                if (keyFilter == null || keyFilter.contains("batteryInfo")) {
                    AdContext.controller().deviceInfo()

                    val j = DisplayUtils.batteryLevel()

                    synchronized(entry.json) {
                        entry.json.put("batteryInfo", j)
                    }
                }
                if (keyFilter != null) {
                    // Drop every key the configured filter does not allow.
                    synchronized(entry.json) {
                        // Removing through the iterator deletes the key from the object during the
                        // walk.
                        val keys = entry.json.keys()
                        while (keys.hasNext()) {
                            if (!keyFilter.contains(keys.next())) {
                                keys.remove()
                            }
                        }
                    }
                }
                entry
            }

            synchronized(jSONArrayAdColonyOptions) {
                jSONArrayAdColonyOptions.put(params.json)
            }
        }

        synchronized(jSONObjectAdColonyOptions) {
            jSONObjectAdColonyOptions.put("logs", jSONArrayAdColonyOptions)
        }

        return synchronized(jSONObjectAdColonyOptions) {
            jSONObjectAdColonyOptions.toString()
        }
    }

    /**
     * Sets up periodic log upload by building a logger Holder. Its primary carries a request with
     * the endpoint URL, secondary a single-thread scheduled executor, quaternary the given base
     * fields, tertiary an empty entry list and quinary a ProvidedKey(2). The logger is kept in
     * this instance's quinary, and ScheduledTask(logger, 8) is scheduled every 5 seconds after a
     * first 5-second delay. A malformed URL only prints its stack trace and leaves quinary
     * unchanged.
     */
    fun onCreate(str: HashMap<*, *>?) {
        try {
            val url = URL("https://wd.adcolony.com/logs")
            val request = ConfigEntry(19)
            request.value = url
            val service = Executors.newSingleThreadScheduledExecutor()
            val logger = Holder(0)
            logger.primary = request
            logger.secondary = service
            logger.quaternary = str
            logger.tertiary = ArrayList<Any?>()
            logger.quinary = ProvidedKey(2)
            this.quinary = logger
            val unit = TimeUnit.SECONDS
            synchronized(logger) {
                try {
                    // Scheduling is skipped on a dead executor, and a RuntimeException from
                    // scheduling is swallowed, so the logger then exists without a periodic task.
                    if (!service.isShutdown && !service.isTerminated) {
                        service.scheduleAtFixedRate(ScheduledTask(logger, 8), 5L, 5L, unit)
                    }
                } catch (e: RuntimeException) {
                }
            }
        } catch (e2: MalformedURLException) {
            e2.printStackTrace()
        }
    }

    /**
     * Returns true only after handing runnable to the live executor in tertiary. A missing,
     * shut-down or terminated executor, or a rejection, returns false so that enqueueLog can queue
     * the work instead.
     */
    fun submitTask(runnable: Runnable?): Boolean {
        try {
            if (this.tertiary != null && !(this.tertiary as ExecutorService?)!!.isShutdown && !(this.tertiary as ExecutorService?)!!.isTerminated()) {
                (this.tertiary as ExecutorService?)!!.submit(runnable)
                return true
            }
        } catch (e: RejectedExecutionException) {
        }
        return false
    }

    /**
     * Builds the cues active at timeUs from the timed-text tree in primary. Image references and
     * per-region text are collected for that time, then styles from tertiary and region layouts
     * from quaternary are applied. The result lists image cues first, then one text cue per region
     * in region-id order, because regionOutputs is a TreeMap.
     */
    override fun getCues(timeUs: Long): List<CueItem> {
        val node = this.primary as TimedNode
        val cuesWithStyles = ArrayList<Pair<*, *>>()
        node.collectImages(timeUs, node.regionId, cuesWithStyles)
        val regionOutputs = TreeMap<String, CueBuilder>()
        node.collectText(timeUs, false, node.regionId, regionOutputs)
        val regions = this.quaternary as HashMap<*, *>
        node.applyStyles(timeUs, this.tertiary as Map<*, *>, regions, node.regionId, regionOutputs)
        val list = ArrayList<CueItem>()
        for (cueStyle in cuesWithStyles) {
            // Images are looked up in quinary by the pair's second element and stored there as
            // Base64 text; a missing entry skips that cue. The pair's first element picks the
            // region whose line, anchor, position, width, height and vertical type place the
            // bitmap.
            val image = (this.quinary as HashMap<*, *>)[cueStyle.second] as String?
            if (image != null) {
                val decode: ByteArray = Base64.decode(image, 0)
                val decodeByteArray: Bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                val cueStyle2 = regions[cueStyle.first] as RegionStyle

                list.add(CueItem(
                    null,
                    null,
                    null,
                    decodeByteArray,
                    cueStyle2.line,
                    0,
                    cueStyle2.lineAnchor,
                    cueStyle2.position,
                    0,
                    Int.MIN_VALUE,
                    -3.4028235E38f,
                    cueStyle2.width,
                    cueStyle2.height,
                    false,
                    -16777216,
                    cueStyle2.verticalType,
                    0.0f
                ))
            }
        }
        for (entry in regionOutputs.entries) {
            val cueStyle2 = regions[entry.key] as RegionStyle
            val captionCueBuilder: CueBuilder = entry.value as CueBuilder
            val spannableStringBuilder: SpannableStringBuilder = captionCueBuilder.text as SpannableStringBuilder
            val spans = spannableStringBuilder.getSpans(
                0,
                spannableStringBuilder.length,
                RemovalSpan::class.java
            )
            // Deleting each removal span's text makes the builder shift later spans, so their
            // start and end are read after the earlier deletions.
            for (span in spans) {
                spannableStringBuilder.replace(
                    spannableStringBuilder.getSpanStart(span),
                    spannableStringBuilder.getSpanEnd(span),
                    ""
                )
            }
            // Collapse runs of spaces into a single space.
            var i: Int = 0
            // Example "a   b": at i 1, end stops at 4 and count is 2, so delete(1, 3) leaves "a
            // b".
            while (i < spannableStringBuilder.length) {
                if (spannableStringBuilder.get(i) == ' ') {
                    var end: Int = i + 1
                    val start: Int = end
                    while (end < spannableStringBuilder.length && spannableStringBuilder.get(end) == ' ') {
                        end++
                    }
                    val count: Int = end - start
                    if (count > 0) {
                        spannableStringBuilder.delete(i, i + count)
                    }
                }
                i++
            }
            // Once runs are collapsed, at most one space can remain at the start, so a single
            // deletion suffices.
            if (spannableStringBuilder.length > 0 && spannableStringBuilder.get(0) == ' ') {
                spannableStringBuilder.delete(0, 1)
            }
            i = 0
            // Drops a space right after a newline: "a\n b" becomes "a\nb".
            while (i < spannableStringBuilder.length - 1) {
                if (spannableStringBuilder.get(i) == '\n') {
                    val next: Int = i + 1
                    if (spannableStringBuilder.get(next) == ' ') {
                        spannableStringBuilder.delete(next, i + 2)
                    }
                }
                i++
            }
            // One trailing space is dropped.
            if (spannableStringBuilder.length > 0 && spannableStringBuilder.get(spannableStringBuilder.length - 1) == ' ') {
                spannableStringBuilder.delete(
                    spannableStringBuilder.length - 1,
                    spannableStringBuilder.length
                )
            }
            i = 0
            // Drops a space right before a newline: "a \nb" becomes "a\nb".
            while (i < spannableStringBuilder.length - 1) {
                if (spannableStringBuilder.get(i) == ' ') {
                    val next: Int = i + 1
                    if (spannableStringBuilder.get(next) == '\n') {
                        spannableStringBuilder.delete(i, next)
                    }
                }
                i++
            }
            // One trailing newline is dropped.
            if (spannableStringBuilder.length > 0 && spannableStringBuilder.get(spannableStringBuilder.length - 1) == '\n') {
                spannableStringBuilder.delete(
                    spannableStringBuilder.length - 1,
                    spannableStringBuilder.length
                )
            }
            // The region's layout is copied onto the builder before build: line, line type,
            // anchor, position, size from the region width, text size and its type, and vertical
            // type.
            captionCueBuilder.line = cueStyle2.line
            captionCueBuilder.lineType = cueStyle2.lineType
            captionCueBuilder.lineAnchor = cueStyle2.lineAnchor

            captionCueBuilder.position = cueStyle2.position
            captionCueBuilder.size = cueStyle2.width
            captionCueBuilder.textSize = cueStyle2.textSize
            captionCueBuilder.textSizeType = cueStyle2.textSizeType
            captionCueBuilder.verticalType = cueStyle2.verticalType
            list.add(captionCueBuilder.build())
        }
        return list
    }

    /**
     * Event times come from secondary, the sorted, duplicate-free array that the kind 1
     * constructor fills; the index must be in range.
     */
    override fun getEventTime(i: Int): Long {
        return (this.secondary as LongArray?)!![i]
    }

    override fun getEventTimeCount(): Int {
        return (this.secondary as LongArray?)!!.size
    }

    /**
     * Returns the index MediaUtil.binarySearchCeil gives for timeUs, or -1 when that index points
     * past the last time, meaning no event remains.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val array = this.secondary as LongArray
        val binarySearchCeil: Int = MediaUtil.binarySearchCeil(array, timeUs, false)
        return if (binarySearchCeil < array.size) binarySearchCeil else -1
    }

    /**
     * Returns the Bidi of paragraph lineIndex, cached after the first call; null, which is also
     * cached, means the paragraph needs no reordering or has a single run. The paragraph's
     * characters are copied into the buffer in quinary, or into a new one when that buffer is
     * missing or shorter than the paragraph. The base direction is right-to-left (flag 1) when the
     * Layout reports direction -1 for the paragraph. Example: with ends [3, 5], index 1 copies
     * characters 3 to 5, a length of 2.
     */
    fun getBidi(lineIndex: Int): Bidi? {
        val fetchedFlags = quaternary as BooleanArray
        val z1 = fetchedFlags[lineIndex]
        val fetchedBidi = secondary as ArrayList<Bidi?>
        if (z1) {
            return fetchedBidi[lineIndex]
        }
        val lineEnds = tertiary as ArrayList<*>
        val lineStart = if (lineIndex == 0) 0 else (lineEnds[lineIndex - 1] as Number).toInt()
        val lineEnd = (lineEnds[lineIndex] as Number).toInt()
        val length = lineEnd - lineStart
        val cached = quinary as CharArray?
        var chars: CharArray? = if (cached == null || cached.size < length) CharArray(length) else cached
        val layout = primary as Layout
        TextUtils.getChars(layout.text, lineStart, lineEnd, chars, 0)
        val bidi: Bidi? = if (Bidi.requiresBidi(chars, 0, length)) {
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getLineStart(lineIndex))) == -1) 1 else 0
            Bidi(chars, 0, null, 0, length, flags)
                .takeIf { it.runCount != 1 }
        } else null
        fetchedBidi[lineIndex] = bidi
        fetchedFlags[lineIndex] = true
        // A buffer kept by a Bidi must not be reused for the next line.
        if (bidi != null) {
            // If the Bidi took the cached buffer, the cache is emptied so the next line allocates
            // a new one; if it took a new buffer, the old cache is kept.
            val current = quinary as CharArray?
            chars = if (chars === current) null else current
        }
        quinary = chars
        return bidi
    }

    /**
     * Runs the log through the executor when one is live. Otherwise a fresh LogRunnable with the
     * same arguments waits in the queue in quaternary until flushQueue submits it. A kind 29
     * instance starts without an executor, so every log queues until flushQueue runs.
     */
    fun enqueueLog(message: String?, level: Int, subLevel: Int, flag: Boolean) {
        if (!submitTask(LogRunnable(this, level, message, subLevel, flag))) {
            val queue = quaternary as ConcurrentLinkedQueue<Runnable>
            synchronized(queue) {
                queue.add(LogRunnable(this, level, message, subLevel, flag))
            }
        }
    }

    /**
     * Posts PairTask(24, this, logEntry) to the scheduled executor in secondary, as onCreate sets
     * it on the logger. With a dead executor or a rejection, the entry is dropped.
     */
    @Synchronized
    fun submitLog(logEntry: ProcessParams?) {
        try {
            if (!(this.secondary as ScheduledExecutorService?)!!.isShutdown && !(this.secondary as ScheduledExecutorService?)!!.isTerminated()) {
                (this.secondary as ScheduledExecutorService?)!!.submit(PairTask(24, this, logEntry))
            }
        } catch (e: RejectedExecutionException) {
        }
    }

    /**
     * Checks the required fields (timestamp, type, app and device) and appends each missing name
     * to str. For example, a missing timestamp and type gives "Missing required properties:
     * timestamp type". The log in quinary is optional and passes through as null.
     */
    fun buildEvent(): EventReport {
        var str = ""
        if (this.primary as Long? == null) {
            str = " timestamp"
        }
        if (this.secondary == null) {
            str = str + " type"
        }
        if (this.tertiary == null) {
            str = StringJoin.join(str, " app")
        }
        if (this.quaternary == null) {
            str = StringJoin.join(str, " device")
        }
        if (str.isEmpty()) {
            return EventReport(
                primary as Long?, secondary as String?, tertiary as ApplicationReport?,
                quaternary as DeviceReport?,
                quinary as LogReport?,
            )
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    /**
     * Requires the execution in primary and the UI orientation in quinary; the two frame lists and
     * the background flag may be null.
     */
    fun buildExecution(): ApplicationReport {
        var str = ""
        if (this.primary == null) {
            str = " execution"
        }
        if (this.quinary == null) {
            str = "$str uiOrientation"
        }
        if (str.isEmpty()) {
            return ApplicationReport(
                primary as ExecutionReport?, secondary as ReportList?, tertiary as ReportList?,
                quaternary as Boolean?,
                quinary as Int?,
            )
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    /**
     * Requires the signal in quaternary and the binaries in quinary; the other three slots may be
     * null.
     */
    fun buildSignal(): ExecutionReport {
        var str = ""
        if (this.quaternary == null) {
            str = " signal"
        }
        if (this.quinary == null) {
            str = "$str binaries"
        }
        if (str.isEmpty()) {
            return ExecutionReport(
                primary as ReportList?, secondary as ExceptionReport?, tertiary as ExitInfoReport?,
                quaternary as SignalReport?,
                quinary as ReportList?,
            )
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    /**
     * Requires the type in primary, the frames in tertiary and the overflow count in quinary; the
     * string in secondary and the cause in quaternary may be null.
     */
    fun buildStackTrace(): ExceptionReport {
        var str = ""
        if (this.primary == null) {
            str = " type"
        }
        if (this.tertiary == null) {
            str = "$str frames"
        }
        if (this.quinary == null) {
            str = StringJoin.join(str, " overflowCount")
        }
        if (str.isEmpty()) {
            return ExceptionReport(
                primary as String?, secondary as String?,
                tertiary as ReportList?, quaternary as CauseReport?, quinary as Int?
            )
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    /**
     * Requires pc, symbol, offset and importance, held in primary, secondary, quaternary and
     * quinary; the string in tertiary may be null.
     */
    fun buildFrame(): FrameReport {
        var str = ""
        if (this.primary == null) {
            str = " pc"
        }
        if (this.secondary == null) {
            str = "$str symbol"
        }
        if (this.quaternary == null) {
            str = StringJoin.join(str, " offset")
        }
        if (this.quinary == null) {
            str = StringJoin.join(str, " importance")
        }
        if (str.isEmpty()) {
            return FrameReport(
                primary as Long?, secondary as String?, tertiary as String?,
                quaternary as Long?,
                quinary as Int?,
            )
        }
        throw IllegalStateException("Missing required properties:$str")
    }

    /**
     * Registers nine commands. set_log_level goes to EmptyState(3), and each public or private
     * trace, info, warning and error command gets a LogHandler on this instance, numbered 1 to 7
     * in that order, with private error as 0.
     */
    fun registerLogCommands() {
        AdContext.register("Log.set_log_level", EmptyState(3))
        AdContext.register("Log.public.trace", LogHandler(this, 1))
        AdContext.register("Log.private.trace", LogHandler(this, 2))
        AdContext.register("Log.public.info", LogHandler(this, 3))
        AdContext.register("Log.private.info", LogHandler(this, 4))
        AdContext.register("Log.public.warning", LogHandler(this, 5))
        AdContext.register("Log.private.warning", LogHandler(this, 6))
        AdContext.register("Log.public.error", LogHandler(this, 7))
        AdContext.register("Log.private.error", LogHandler(this, 0))
    }

    /**
     * Replaces a missing or dead executor with a new single-thread one, then drains the queue
     * under its lock, so a concurrent enqueueLog cannot add to it mid-drain. A task the executor
     * rejects has already been polled and is not queued again.
     */
    fun flushQueue() {
        if (this.tertiary == null || (this.tertiary as ExecutorService?)!!.isShutdown || (this.tertiary as ExecutorService?)!!.isTerminated()) {
            this.tertiary = Executors.newSingleThreadExecutor()
        }
        val queue = this.quaternary as ConcurrentLinkedQueue<*>
        synchronized(queue) {
            while (!queue.isEmpty()) {
                submitTask(queue.poll() as Runnable?)
            }
        }
    }

    /**
     * Reads the LazyValue that the kind 25 constructor stores in quaternary.
     */
    fun getLazyValue(): TypeQualifiers? {
        return (quaternary as LazyValue).getValue() as TypeQualifiers?
    }

    /**
     * An offset past its line's end is clamped to that end. upstream picks the primary horizontal
     * position; otherwise the secondary one is used.
     */
    fun getOffsetX(offset: Int, upstream: Boolean): Float {
        var offset: Int = offset
        val line: Int = (primary as Layout?)!!.getLineForOffset(offset)
        val lineEnd: Int = (primary as Layout?)!!.getLineEnd(line)
        if (offset > lineEnd) {
            offset = lineEnd
        }
        return if (upstream) (primary as Layout?)!!
            .getPrimaryHorizontal(offset) else (primary as Layout?)!!.getSecondaryHorizontal(offset)
    }

    /**
     * Lists one explicit intent per activity that resolves the image intent for action.
     * GET_CONTENT is sent as is, any other action targets the external images collection, and API
     * 33 and later use the ResolveInfoFlags overload. Each intent copies the base one and names
     * the activity and its package.
     */
    fun findShareTargets(packageManager: PackageManager, action: String): ArrayList<Intent?> {
        val intents = ArrayList<Intent?>()
        val intent =
            if (action == "android.intent.action.GET_CONTENT") Intent(action) else Intent(
                action,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
        intent.type = "image/*"
        val candidates: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= 33) {
            packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(0)
            )
        } else {
            packageManager.queryIntentActivities(intent, 0)
        }
        for (resolve in candidates) {
            val i2 = Intent(intent)
            i2.component = ComponentName(
                resolve.activityInfo.packageName,
                resolve.activityInfo.name
            )
            i2.setPackage(resolve.activityInfo.packageName)
            intents.add(i2)
        }
        // Preferred gallery apps are moved to the front in the configured order.
        val priorityPackages = tertiary as List<*>
        val priorityIntents = ArrayList<Intent?>()
        // Only the first intent of each preferred package in tertiary is moved, and packages with
        // no match are skipped; resolved [A, P2, P1] with preferences [P1, P2] becomes [P1, P2,
        // A].
        for (pkg in priorityPackages) {
            val intent = intents.firstOrNull { z -> z!!.`package` == pkg }
            if (intent != null) {
                intents.remove(intent)
                priorityIntents.add(intent)
            }
        }
        intents.addAll(0, priorityIntents)
        return intents
    }

    /**
     * Gives the caret x for offset in mixed-direction text. Offsets inside a line, at either end
     * of the text, or with isRtlCharAt false use getOffsetX. Only an offset at a line start or end
     * inside the text needs the visual order of the line's runs to decide which edge the caret
     * sits at.
     */
    fun getOffsetXForBidi(offset: Int, upstream: Boolean, isRtlCharAt: Boolean): Float {
        if (!isRtlCharAt) {
            return getOffsetX(offset, upstream)
        }
        val layout = primary as Layout
        val lineOfOffset: Int = LayoutLines.lineForOffset(layout, offset, isRtlCharAt)
        val lineStart: Int = layout.getLineStart(lineOfOffset)
        val lineEnd: Int = layout.getLineEnd(lineOfOffset)
        if (offset != lineStart && offset != lineEnd) {
            return getOffsetX(offset, upstream)
        }
        if (offset == 0 || offset == layout.text.length) {
            return getOffsetX(offset, upstream)
        }
        val lineIndex: Int = findLineIndex(offset, isRtlCharAt)
        // True means the paragraph holding this line runs right to left; the steps below may flip
        // it to choose the caret side.
        var paragraphDirection: Boolean =
            layout.getParagraphDirection(layout.getLineForOffset(getLineStart(lineIndex))) == -1
        // Trailing whitespace is left out so the line Bidi covers only visible characters.
        // bidiStart and bidiEnd are paragraph-relative because the cached Bidi spans the whole
        // paragraph.
        val lineEnd2: Int = skipWhitespaceBackward(lineEnd, lineStart)
        val paragraphStart: Int = getLineStart(lineIndex)
        val bidiStart: Int = lineStart - paragraphStart
        val bidiEnd: Int = lineEnd2 - paragraphStart
        val bidi: Bidi? = getBidi(lineIndex)
        val newBidi: Bidi? = bidi?.createLineBidi(bidiStart, bidiEnd)
        if (newBidi != null && newBidi.runCount != 1) {
            val runCount: Int = newBidi.runCount
            // Run bounds from the line Bidi are relative to the line start, so adding lineStart
            // turns them back into text offsets; an odd level marks a right-to-left run.
            val runs: Array<BidiRun> = Array(runCount) { i2 ->
                BidiRun(
                    newBidi.getRunStart(i2) + lineStart,
                    newBidi.getRunLimit(i2) + lineStart,
                    newBidi.getRunLevel(i2) % 2 == 1
                )
            }
            val runCount1: Int = newBidi.runCount
            val levels = ByteArray(runCount1)
            for (run in 0 until runCount1) {
                levels[run] = newBidi.getRunLevel(run).toByte()
            }
            // After reordering, runs is in display order from left to right, so index 0 is the
            // leftmost run.
            Bidi.reorderVisually(levels, 0, runs, 0, runCount)
            // At a line start the caret belongs to the run that starts there. A true direction
            // picks the left side: the line's left edge if that run is leftmost, else the left
            // neighbour's start. A false direction picks the right edge for the rightmost run,
            // else the right neighbour's start.
            if (offset == lineStart) {
                val runToOffset = runs.indexOfFirst { run -> run.start == offset }
                val run = runs[runToOffset]
                if (upstream || paragraphDirection == run.isRtl) {
                    paragraphDirection = !paragraphDirection
                }
                if (runToOffset == 0 && paragraphDirection) {
                    return layout.getLineLeft(lineOfOffset)
                }
                if (runToOffset == runCount - 1 && !paragraphDirection) {
                    return layout.getLineRight(lineOfOffset)
                }
                if (paragraphDirection) {
                    return layout.getPrimaryHorizontal(runs[runToOffset - 1].start)
                }
                return layout.getPrimaryHorizontal(runs[runToOffset + 1].start)
            }
            // At a line end the run ending at the offset is used. An offset inside the trailing
            // whitespace is first moved back to just after the last visible character, so it
            // matches a run end.
            var clampedOffset = offset
            if (offset > lineEnd2) {
                clampedOffset = skipWhitespaceBackward(offset, lineStart)
            }
            val runToClamped = runs.indexOfFirst { run -> run.end == clampedOffset }
            val run = runs[runToClamped]
            if (!upstream && paragraphDirection != run.isRtl) {
                paragraphDirection = !paragraphDirection
            }
            if (runToClamped == 0 && paragraphDirection) {
                return layout.getLineLeft(lineOfOffset)
            }
            if (runToClamped == runCount - 1 && !paragraphDirection) {
                return layout.getLineRight(lineOfOffset)
            }
            if (paragraphDirection) {
                return layout.getPrimaryHorizontal(runs[runToClamped - 1].end)
            }
            return layout.getPrimaryHorizontal(runs[runToClamped + 1].end)
        }
        // With no Bidi, or a single run, only the direction at the line start matters: the caret
        // goes to the line's left or right edge, mirrored between line start and line end.
        val rtlCharAt: Boolean = layout.isRtlCharAt(lineStart)
        if (upstream || paragraphDirection == rtlCharAt) {
            paragraphDirection = !paragraphDirection
        }
        return if ((if (offset == lineStart) paragraphDirection else !paragraphDirection)) layout
            .getLineLeft(lineOfOffset) else layout.getLineRight(lineOfOffset)
    }

    /**
     * Maps an offset to the paragraph holding it, using the ends in tertiary; a negative search
     * result is read as -(insertion point + 1). With ends [3, 5], offset 4 gives 1. Offset 3 also
     * gives 1, because a paragraph end starts the next paragraph, unless downstream is true, which
     * gives 0.
     */
    fun findLineIndex(endLine: Int, downstream: Boolean): Int {
        val lineEnds = tertiary as ArrayList<*>
        var index: Int = ListUtils.binarySearch(lineEnds, endLine)
        index = if (index < 0) -(index + 1) else index + 1
        if (!downstream || index <= 0 || endLine != (lineEnds[index - 1] as Number).toInt()) {
            return index
        }
        return index - 1
    }

    /**
     * A paragraph starts where the previous one ends, so index 1 with ends [3, 5] gives 3.
     */
    fun getLineStart(lineIndex: Int): Int {
        return if (lineIndex == 0) 0 else ((tertiary as ArrayList<*>).get(lineIndex - 1) as Number).toInt()
    }

    companion object {

        /**
         * Sends when the configured send level is at least id, using the default level when the
         * parameters are empty; level 4 sends nothing. With level 3, ids up to 3 are sent.
         */
        @JvmStatic
        fun shouldSend(
            adContext: JsonParams,
            id: Int
        ): Boolean {
            var n: Int = adContext.getInt("send_level")
            if (adContext.isEmpty()) {
                n = defaultSendLevel
            }
            return n >= id && n != 4
        }

        /**
         * Prints when the print level is at least id, with defaults for the level and for private
         * logging when the parameters are empty. Level 4 prints nothing, and a message from the
         * secure layer prints only when log_private is set.
         */
        @JvmStatic
        fun shouldPrint(
            adContext: JsonParams,
            id: Int,
            fromSecureLayer: Boolean
        ): Boolean {
            var n: Int = adContext.getInt("print_level")
            var z = adContext.getBoolean("log_private")
            if (adContext.isEmpty()) {
                n = defaultPrintLevel
                z = defaultLogPrivate
            }
            return if ((fromSecureLayer && !z) || n == 4) {
                false
            } else n >= id
        }


    }

    /**
     * Kind 24 wires a source into a stream. The stream in secondary is read through the subscriber
     * flow in tertiary, and the source step runs in a job started lazily in scope, kept in
     * quaternary with a completion handler. quinary holds a lazy flow of the result step.
     */
    constructor(src: FlowSource, scope: CoroutineHost?) {
        kind = 24
        primary = StateCounter(7)
        val stream = StreamFactory.create(1, Int.MAX_VALUE, OverflowPolicy.SUSPEND)
        secondary = stream
        val collectStep = CollectStep(this, null)
        tertiary = SubscriberFlow(stream, collectStep)
        val job = Launcher.start(scope, null, StartMode.LAZY, SourceStep(src, this, null), 1)
        job.onComplete(CompletionHandler(this, 5))
        quaternary = job
        val resultStep = ResultStep(this, null)
        quinary = LazyFlow(resultStep)
    }

    /**
     * Kind 29 owns the log queue: parameters in primary, no executor yet, and an empty queue that
     * enqueueLog fills until flushQueue creates the executor.
     */
    constructor() {
        kind = 29
        primary = JsonParams()
        secondary = null
        tertiary = null
        quaternary = ConcurrentLinkedQueue<Any?>()
    }

    constructor(
        linearLayout: LinearLayout?,
        linearLayout2: LinearLayout?,
        textView: TextView?,
        imageView: ImageView?,
        composeView: ComposeView?,
        view: View?
    ) {
        // Kind 20 keeps the two layouts, the text, the image and the last view in the five slots.
        kind = 20
        primary = linearLayout
        secondary = linearLayout2
        tertiary = textView
        quaternary = imageView
        quinary = view
    }

    constructor(
        autoAiToolView: AutoAiToolView?,
        container: View?,
        textView: ImageView?,
        layout: LinearLayout?,
        frameLayout: FrameLayout?,
        f2: TextView?,
        textViewReason: RecyclerView?,
        recyclerView: LinearLayout?
    ) {
        // Kind 8 keeps container, textView, frameLayout, f2 and recyclerView in the five slots.
        kind = 8
        primary = container
        secondary = textView
        tertiary = frameLayout
        quaternary = f2
        quinary = recyclerView
    }

    constructor(
        components: ResolverComponents?,
        typeParameterResolver: TypeParameterResolver,
        lazyValue: LazyValue?
    ) {
        // Kind 25 stores lazyValue in both tertiary and quaternary; getLazyValue reads the latter.
        kind = 25
        primary = components
        secondary = typeParameterResolver
        tertiary = lazyValue
        quaternary = lazyValue
        quinary = TypeResolver(this, typeParameterResolver)
    }

    constructor(node: TimedNode, map: HashMap<*, *>, regions: HashMap<*, *>?, images: HashMap<*, *>?) {
        // Kind 1 prepares getCues: styles are kept read-only in tertiary. Event times are gathered
        // into a TreeSet, so the array in secondary is sorted with duplicates removed, as the
        // binary search in getNextEventTimeIndex needs.
        kind = 1
        primary = node
        quaternary = regions
        quinary = images
        tertiary = Collections.unmodifiableMap(map)
        val treeSet = TreeSet<Long>()
        var i = 0
        node.collectEventTimes(treeSet, false)
        val jArr = LongArray(treeSet.size)
        val it = treeSet.iterator()
        while (it.hasNext()) {
            jArr[i] = it.next()
            i++
        }
        secondary = jArr
    }

    // Splits the text into paragraphs and builds intrinsics for each of them.
    constructor(
        annotatedText: StyledText,
        style: StyleSet,
        placeholders: List<*>,
        density: ScreenDensity?,
        fontResolver: FontResolver?
    ) {
        // Kind 26 splits the text by paragraph style: gaps between styled ranges get the default
        // style, and styled ranges get the default merged with their own. For length 10 and one
        // style on [2, 5), the ranges are [0, 2), [2, 5) and [5, 10). Empty text with no styles
        // yields one empty range [0, 0), so the list is never empty. The walk expects the ranges
        // in ascending, non-overlapping order, since each gap is measured from the previous end.
        kind = 26
        primary = annotatedText
        secondary = placeholders
        val mode = LazyMode.NONE
        quaternary = AdContext.lazyOf(mode, WidthComputation(this, 1))
        quinary = AdContext.lazyOf(mode, WidthComputation(this, 0))
        val empty = TextRanges.EMPTY
        val length = annotatedText.text.length
        var paragraphStyles: List<*>? = annotatedText.paragraphStyles
        if (paragraphStyles == null) {
            paragraphStyles = EmptyItems.INSTANCE
        }
        val ranges = ArrayList<SpanRange>()
        val size = paragraphStyles.size
        var i = 0
        var i1 = 0
        val defaultStyle: BlockStyle = style.paragraphStyle
        while (i < size) {
            val range = paragraphStyles[i] as SpanRange
            val rangeStyle = range.item as BlockStyle
            val start = range.start
            if (start != i1) {
                ranges.add(SpanRange(defaultStyle, i1, start))
            }
            val merged = defaultStyle.merge(rangeStyle)
            i1 = range.end
            ranges.add(SpanRange(merged, start, i1))
            i++
        }
        if (i1 != length) {
            ranges.add(SpanRange(defaultStyle, i1, length))
        }
        if (ranges.isEmpty()) {
            ranges.add(SpanRange(defaultStyle, 0, 0))
        }
        val size1 = ranges.size
        val infoList = ArrayList<ParagraphEntry>(size1)
        val size2 = ranges.size
        for (i2 in 0 until size2) {
            val range = ranges[i2]
            val rangeStart = range.start
            val rangeEnd = range.end
            val text: String = if (rangeStart != rangeEnd) {
                annotatedText.text.substring(rangeStart, rangeEnd)
            } else {
                ""
            }
            val localSpanStyles = TextRanges.spanStylesIn(annotatedText, rangeStart, rangeEnd)
            val paragraphText = StyledText(text, localSpanStyles, null, null)
            var blockStyle = range.item as BlockStyle
            // An unset direction falls back to the direction of the default style.
            if (DirectionValues.same(blockStyle.direction, Int.MIN_VALUE)) {
                blockStyle = BlockStyle(
                    blockStyle.alignment,
                    defaultStyle.direction,
                    blockStyle.lineHeight,
                    blockStyle.indent,
                    blockStyle.platformStyle,
                    blockStyle.lineHeightStyle,
                    blockStyle.lineBreak,
                    blockStyle.hyphens,
                    blockStyle.motion
                )
            }
            val defaultSet = StyleSet.DEFAULT
            // Each paragraph's style is the default merged with its own, over the shared span
            // style.
            val mergedStyle = defaultStyle.merge(blockStyle)
            val paragraphStyle = StyleSet(style.spanStyle, mergedStyle)
            val spanStyles = paragraphText.getSpanStyles()
            val allPlaceholders = secondary as List<*>
            val inRange = ArrayList<Any?>(allPlaceholders.size)
            val start = range.start
            // Only placeholders that intersect this paragraph are kept, and each kept one must lie
            // wholly inside it or construction fails. Their offsets become paragraph-relative, so
            // [6, 8) in paragraph [5, 10) becomes [1, 3), while [4, 6) throws.
            for (i3 in 0 until allPlaceholders.size) {
                val item = allPlaceholders[i3]
                val placeholder = item as SpanRange
                if (TextRanges.intersects(start, rangeEnd, placeholder.start, placeholder.end)) {
                    inRange.add(item)
                }
            }
            val localPlaceholders = ArrayList<SpanRange>(inRange.size)
            for (i4 in 0 until inRange.size) {
                val placeholder = inRange[i4] as SpanRange
                val placeholderStart = placeholder.start
                if (start <= placeholderStart) {
                    val placeholderEnd = placeholder.end
                    if (placeholderEnd <= rangeEnd) {
                        localPlaceholders.add(SpanRange(placeholder.item, placeholderStart - start, placeholderEnd - start))
                        continue
                    }
                }
                throw IllegalArgumentException("placeholder can not overlap with paragraph.")
            }
            val intrinsics = PlatformParagraphIntrinsics(text, paragraphStyle, spanStyles, localPlaceholders, fontResolver, density)
            // Each ParagraphEntry keeps the paragraph's absolute start and end next to its
            // intrinsics.
            infoList.add(ParagraphEntry(intrinsics, start, rangeEnd))
        }
        this.tertiary = infoList
    }

    constructor(activity: CropImageActivity, listener: ChooserListener?) {
        // Kind 27 sets up the image chooser: the listener, the chooser title, the preferred
        // gallery packages that findShareTargets moves to the front, and a launcher registered
        // with the activity. AndroidX requires registerForActivityResult to be called before the
        // activity reaches STARTED, so this constructor must run early in the activity's life.
        kind = 27
        primary = listener
        val string = activity.getString(R.string.pick_image_chooser_title)
        secondary = string
        tertiary = ListUtils.listOf(
            arrayOf(
                "com.google.android.apps.photos",
                "com.google.android.apps.photosgo",
                "com.sec.android.gallery3d",
                "com.oneplus.gallery",
                "com.miui.gallery"
            )
        )
        val launcher = activity.registerForActivityResult(PickContract(2), ResultCallback(this, 25))
        quinary = launcher
    }

    constructor(app: ApplicationReport) {
        // Kind 3 copies an ApplicationReport into the slots buildExecution reads, so setters can
        // change some fields and buildExecution can rebuild the report.
        kind = 3
        primary = app.execution
        secondary = app.customAttributes
        tertiary = app.internalKeys
        quaternary = app.background
        quinary = app.uiOrientation
    }

    constructor(event: EventReport) {
        // Kind 2 does the same for an EventReport and buildEvent; setDisplayType stores the type
        // in secondary for this kind.
        kind = 2
        primary = event.timestamp
        secondary = event.type
        tertiary = event.app
        quaternary = event.device
        quinary = event.log
    }
}
