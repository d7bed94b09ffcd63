/*
 * Plays one of many unrelated roles through three untyped slots, picked by the constructor: kind
 * records which, and each method casts first, second and third to its own role's types. The main
 * roles read image orientation and type from a byte buffer or a file descriptor through a list of
 * image parsers, write timed samples to a buffer track, keep three load statuses indexed by load
 * kind, build a ModelResult from name, code and address, relay ad and selection callbacks, post
 * lifecycle events and assemble an audio processor chain. A method called on an instance built for
 * another role fails at its first cast. The companion inflates the editor's graphic sub-menu
 * layout into a CollectionBinding.
 */
package app.editor

import adcallbacks.AdRequestCallback
import adresults.AdResultCallback
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.g0_2
import androidx.lifecycle.h0_2
import androidx.lifecycle.m1_2
import androidx.lifecycle.Lifecycle.Event as q_2
import androidx.media3.common.b_2
import audio.AudioProcessor
import audio.RateProcessor
import audio.SampleFormat
import audiosink.AudioSink
import bridges.BridgeHelpers
import buffers.BufferRegistry
import buffers.ByteBufferStream
import buttons.ButtonHelpers
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.f_2
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.h_2
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.jirbo.adcolony.AdColonyAdapter
import editstate.EditBackgroundUiState
import editstate.EditState
import errors.CompositeException
import events.Event
import events.EventSlot
import formats.FormatBuilder
import androidx.compose.foundation.text.KeyboardActions
import loading.IdleStatus
import loading.LoadKind
import loading.LoadStatus
import loading.LoadStatusSet
import mediautil.AiArtResult
import mediautil.Checks
import mediautil.ModelDialog
import mediautil.ParsableBytes
import models.ModelResult
import viewbinding.ViewFinder
import modifiers.ModifierUtils
import parsers.ImageParser
import placeholders.EmptyEvent
import pools.ByteArrayPool
import app.survey.util.NavHostBuilder
import preferences.PreferenceStore
import reactive.CompletionObserver
import selection.ModelSelectionState
import selection.SelectionDetails
import selection.SelectionList
import selection.SelectionResult
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.screen.editor.assistant.view.ToolLambda
import ixvelio.app.remove.melvovan.screen.home.view.LoadStateListener
import stateholders.StateHolder
import strings.StringProvider
import support.IllegalBranchException
import support.ImageSource
import support.PooledBufferedInputStream
import textresources.TextResource
import tracks.BufferTrack
import tracks.BufferTrackSource
import java.io.FileInputStream
import java.io.IOException
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.Currency

/**
 * Multi-purpose holder: [kind] selects which role [first], [second] and [third] play.
 */
/** Constructors and members the shrinker merged into CollectionBinding that its view callers do not use, moved here verbatim. */
class CollectionBindingMerged : ImageSource, AdRequestCallback, EditBackgroundUiState, CompletionObserver, ModelSelectionState {
    /**
     * Of the image methods, only decodeBitmap, readOrientation and readImageType branch on it: 1
     * means the byte-buffer layout and any other value the file-descriptor layout.
     */
    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null

    /**
     * Stores the slots as given; flag is ignored.
     */
    constructor(kind: Int, third: Any?, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    override fun onListResult(s: SelectionResult, value: SelectionList) {
        (third as LoadStateListener)(s, value)
    }

    override fun onDetailsResult(s: SelectionResult, out: SelectionDetails) {
        (second as LoadStateListener)(s, out)
    }

    override fun onSubscribe(e: Event) {
        (second as EventSlot).replace(e)
    }

    override fun requestAd() {
        BridgeHelpers.request(first as String?, (third as AdColonyAdapter).c, null)
    }

    /**
     * Keeps the binding in second for consume and creates the output track. The id is generated
     * before trackId is read, so the track belongs to the new id, and the format held in first is
     * set on the track right away.
     */
    override fun initialize(binding: ModelDialog, pool: BufferTrackSource, state: EditState) {
        second = binding
        state.generateNewId()
        state.checkInitialized()
        val track = pool.track(state.trackId, 5)
        third = track
        track.setFormat(first as b_2?)
    }

    /**
     * Reads the sample time from the adjuster in second under its lock: the last timestamp plus
     * the offset once a last timestamp exists, otherwise its first timestamp. When the offset
     * differs from the one in the current format, a rebuilt format with the new offset replaces
     * first and is set on the track before any data. All remaining bytes go out as one sample. If
     * either time or offset equals -9223372036854775807, nothing is written and the input is not
     * read.
     */
    override fun consume(sample: ParsableBytes) {
        Checks.checkStateNotNull(second as ModelDialog?)
        val sdk = AiArtResult.sdkVersion
        val adjuster = second as ModelDialog
        val timeUs = synchronized(adjuster) {
            val last = adjuster.lastTimestamp
            if (last != -9223372036854775807L) last + adjuster.offset else adjuster.firstTimestamp()
        }
        val offsetSource = second as ModelDialog
        val offset = synchronized(offsetSource) {
            offsetSource.offset
        }
        if (timeUs != -9223372036854775807L && offset != -9223372036854775807L) {
            val format = first as b_2
            if (offset != format.p) {
                val builder = format.a()
                builder.offsetUs = offset
                val updated = b_2(builder)
                first = updated
                (third as BufferTrack).setFormat(updated)
            }
            val size = sample.bytesLeft()
            (third as BufferTrack).sampleData(size, sample)
            (third as BufferTrack).sampleMetadata(timeUs, 1, size, 0, null)
        }
    }

    /**
     * The buffer form rewinds to position 0 first, so reads by other methods do not move the start
     * of the decode.
     */
    override fun decodeBitmap(bitmapFactoryOptions: BitmapFactory.Options): Bitmap? {
        return when (kind) {
            1 -> {
                val a = BufferRegistry.BUFFER_REF
                val buffer = (first as ByteBuffer).position(0) as ByteBuffer
                BitmapFactory.decodeStream(ByteBufferStream(buffer), null, bitmapFactoryOptions)
            }
            else -> BitmapFactory.decodeFileDescriptor((third as h_2).a().fileDescriptor, null, bitmapFactoryOptions)
        }
    }

    override fun finishReading() {
        // Neither source keeps growing buffers, so there is nothing to stop.
    }

    /**
     * Asks each parser in list order and returns the first answer other than -1, or -1 when none
     * gives one. The slots differ by layout: the buffer form uses second as the parsers and third
     * as the byte pool, while the descriptor form uses first as the pool, second as the parsers
     * and third as the data, opening a new pooled stream for every parser.
     */
    @Throws(IOException::class)
    override fun readOrientation(): Int {
        var index = 0
        when (kind) {
            1 -> {
                val a = BufferRegistry.BUFFER_REF
                val buffer = (first as ByteBuffer).position(0) as ByteBuffer?
                if (buffer != null) {
                    val parsers = second as ArrayList<*>
                    val size = parsers.size
                    while (index < size) {
                        val inputData = (parsers[index] as ImageParser).getOrientationFromBuffer(buffer, third as ByteArrayPool?)
                        if (inputData != -1) {
                            return inputData
                        }
                        index++
                    }
                    return -1
                }
                return -1
            }
            else -> {
                val data = third as h_2
                val pool = first as ByteArrayPool?
                val parsers = second as ArrayList<*>
                val size = parsers.size
                while (index < size) {
                    val parser = parsers[index] as ImageParser
                    var stream: PooledBufferedInputStream? = null
                    // The descriptor is rewound after every parser, whether it succeeded or not.
                    val inputData = try {
                        stream = PooledBufferedInputStream(FileInputStream(data.a().fileDescriptor), pool)
                        parser.getOrientationFromStream(stream, pool)
                    } finally {
                        // A failed close is ignored so it cannot replace the parser's answer or
                        // its exception.
                        try {
                            stream?.close()
                        } catch (ignored: IOException) {
                        }
                        data.a()
                    }
                    if (inputData != -1) {
                        return inputData
                    }
                    index++
                }
                return -1
            }
        }
    }

    /**
     * Walks the parsers like readOrientation but stops at the first type other than UNKNOWN; the
     * buffer form leaves the loop to ButtonHelpers.findImageType.
     */
    @Throws(IOException::class)
    override fun readImageType(): ImageType {
        var index = 0
        when (kind) {
            1 -> {
                val a = BufferRegistry.BUFFER_REF
                val buffer = (first as ByteBuffer).position(0) as ByteBuffer
                @Suppress("UNCHECKED_CAST")
                return ButtonHelpers.findImageType(second as ArrayList<ImageParser>?, buffer)
            }
            else -> {
                val data = third as h_2
                val pool = first as ByteArrayPool?
                val parsers = second as ArrayList<*>
                val size = parsers.size
                while (index < size) {
                    val parser = parsers[index] as ImageParser
                    var stream: PooledBufferedInputStream? = null
                    // The descriptor is rewound after every parser, whether it succeeded or not.
                    val type = try {
                        stream = PooledBufferedInputStream(FileInputStream(data.a().fileDescriptor), pool)
                        parser.getTypeFromStream(stream)
                    } finally {
                        try {
                            stream?.close()
                        } catch (ignored: IOException) {
                        }
                        data.a()
                    }
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                    index++
                }
                return ImageType.UNKNOWN
            }
        }
    }

    /**
     * Collects every unset property before failing, so with only the name missing the message
     * reads "Missing required properties: name". The address check passes its text through
     * PreferenceStore.append rather than plain concatenation.
     */
    fun build(): ModelResult {
        var missing = if (first as String? == null) " name" else ""
        if (second as String? == null) {
            missing = missing + " code"
        }
        if (third as Long? == null) {
            missing = PreferenceStore.append(missing, " address")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return ModelResult(first as String?, second as String?, third as Long?)
    }

    /**
     * Reports the failure to the listener in second, naming the adapter held in third.
     */
    override fun onAdLoadFailed(error: AdError) {
        val tag = AdColonyMediationAdapter.TAG
        error.message
        (second as MediationInterstitialListener).onAdFailedToLoad(third as AdColonyAdapter?, error)
    }

    /**
     * Maps the load kind by ordinal: 0 to first, 1 to second and 2 to third; any other ordinal
     * throws. setStatus and toStatusSet use the same slot order.
     */
    fun getStatus(loadType: LoadKind): LoadStatus? {
        val ordinal = loadType.ordinal
        val status: LoadStatus?
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw IllegalBranchException(false, 20)
                }
                status = third as LoadStatus?
            } else {
                status = second as LoadStatus?
            }
        } else {
            status = first as LoadStatus?
        }
        return status
    }

    fun getCurrency(): Currency? {
        return second as Currency?
    }

    /**
     * Throws the same exception as an unset lateinit property while second is still null.
     */
    fun getKeyboardActions(): KeyboardActions {
        return second as KeyboardActions?
            ?: throw UninitializedPropertyAccessException("lateinit property keyboardActions has not been initialized")
    }

    /**
     * Resolves the resource id of first through the provider in second; a resource without an id
     * gives an empty string instead of null.
     */
    fun getText(): String {
        val resId: Number? = (first as TextResource).resourceId()
        val text: String? = if (resId != null) {
            (second as StringProvider).getString(resId.toInt())
        } else {
            null
        }
        return text ?: ""
    }

    fun getBundle(): Bundle? {
        return third as Bundle?
    }

    override fun onComplete() {
        (first as CompletionObserver).onComplete()
    }

    /**
     * If reading the callback's result throws, the downstream gets a CompositeException of that
     * failure and the original error, and nothing else runs. Otherwise the slot in second is given
     * the empty event and the downstream completes, so t itself is not passed on.
     */
    override fun onError(t: Throwable) {
        val downstream = first as CompletionObserver
        try {
            val result = (third as AdResultCallback).result
        } catch (ex: Throwable) {
            f_2.V(ex)
            downstream.onError(CompositeException(ex, t))
            return
        }
        try {
            (second as EventSlot).replace(EmptyEvent.INSTANCE)
            downstream.onComplete()
        } catch (nex: NullPointerException) {
            throw nex
        } catch (ex: Throwable) {
            f_2.V(ex)
            ModifierUtils.propagate(ex)
            val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
            wrapped.initCause(ex)
            throw wrapped
        }
    }

    fun getAmount(): BigDecimal? {
        return first as BigDecimal?
    }

    /**
     * Runs the runnable remembered from the last call before creating a new one; the new one is
     * posted to the front of the handler's queue and remembered in third for the next call.
     */
    fun postDispatch(event: q_2) {
        val last = third as m1_2?
        last?.run()
        val runnable = m1_2(first as g0_2, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * prepend goes to second and append to third, the slot order toStatusSet passes back to
     * LoadStatusSet.
     */
    fun setStatuses(states: LoadStatusSet) {
        first = states.refresh
        third = states.append
        second = states.prepend
    }

    fun setStatus(type: LoadKind, status: LoadStatus?) {
        val ordinal = type.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw IllegalBranchException(false, 20)
                }
                third = status
            } else {
                second = status
            }
        } else {
            first = status
        }
    }

    fun setAddress(address: Long) {
        third = address
    }

    /**
     * Null is rejected here and in setName, so build reports a code or name only when its setter
     * was never called.
     */
    fun setCode(code: String?) {
        if (code == null) {
            throw NullPointerException("Null code")
        }
        second = code
    }

    fun setName(name: String?) {
        if (name == null) {
            throw NullPointerException("Null name")
        }
        first = name
    }

    fun toStatusSet(): LoadStatusSet {
        return LoadStatusSet(first as LoadStatus?, second as LoadStatus?, third as LoadStatus?)
    }

    override fun onResult(s: SelectionResult) {
        (first as ToolLambda)(s)
    }

    /**
     * Leaves all three slots null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Sets up the role postDispatch needs: first wraps the owner and second is a Handler bound to
     * the current thread's looper.
     */
    constructor(owner: h0_2?) {
        kind = 3
        first = g0_2(owner)
        second = Handler()
    }

    constructor(holder: StateHolder?) {
        kind = 12
        first = holder
    }

    /**
     * bar and imageView are accepted but not kept.
     */
    constructor(bar: EditorBottomBar?, saveButton: SaveButton?, imageView: ImageView?, secondSaveButton: SaveButton?, titleView: TextView?) {
        kind = 18
        first = saveButton
        second = secondSaveButton
        third = titleView
    }

    /**
     * first holds a format carrying only the mime type; consume replaces it whenever the offset
     * changes.
     */
    constructor(mimeType: String?) {
        kind = 10
        val builder = FormatBuilder()
        builder.mimeType = mimeType
        first = b_2(builder)
    }

    /**
     * Builds the chain with two processors added after the given ones. The rate processor starts
     * at speed and pitch 1.0, every format NOT_SET, empty buffers and a pending output sample rate
     * of -1. second and third keep direct references to the two added processors.
     */
    constructor(processors: Array<AudioProcessor?>) {
        kind = 28
        val silenceProcessor = AudioSink()
        val rateProcessor = RateProcessor()
        rateProcessor.speed = 1.0f
        rateProcessor.pitch = 1.0f
        val notSet = SampleFormat.NOT_SET
        rateProcessor.pendingInputFormat = notSet
        rateProcessor.pendingOutputFormat = notSet
        rateProcessor.inputFormat = notSet
        rateProcessor.outputFormat = notSet
        val emptyBuffer = AudioProcessor.EMPTY_BUFFER
        rateProcessor.buffer = emptyBuffer
        rateProcessor.shortBuffer = emptyBuffer.asShortBuffer()
        rateProcessor.outputBuffer = emptyBuffer
        rateProcessor.pendingOutputSampleRate = -1
        // The given processors come first, followed by the silence and rate processors.
        val chain = arrayOfNulls<AudioProcessor>(processors.size + 2)
        first = chain
        System.arraycopy(processors, 0, chain, 0, processors.size)
        second = silenceProcessor
        third = rateProcessor
        chain[processors.size] = silenceProcessor
        chain[processors.size + 1] = rateProcessor
    }

    /**
     * The file-descriptor role for the image methods: the pool and the parser list are checked for
     * null, the descriptor is not.
     */
    constructor(descriptor: ParcelFileDescriptor?, parsers: ArrayList<*>?, pool: ByteArrayPool?) {
        kind = 2
        NavHostBuilder.checkNotNull(pool, "Argument must not be null")
        first = pool
        NavHostBuilder.checkNotNull(parsers, "Argument must not be null")
        second = parsers
        third = h_2(descriptor)
    }

    /**
     * kind 26 starts all three statuses at IdleStatus.DEFAULT; any other kind puts empty lists in
     * first and second and leaves third null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            26 -> {
                val idle = IdleStatus.DEFAULT
                first = idle
                second = idle
                third = idle
            }
            else -> {
                first = Collections.emptyList<Any>()
                second = Collections.emptyList<Any>()
            }
        }
    }

    companion object {
        @JvmStatic
        fun inflate(viewBinding: LayoutInflater): CollectionBinding {
            val rootView = viewBinding.inflate(R.layout.editor_sub_menu_graphic_fragment, null as ViewGroup?, false)
            var missingId = R.id.rcv_category
            val rcvCategory = ViewFinder.findChildViewById(R.id.rcv_category, rootView) as EpoxyRecyclerView?
            if (rcvCategory != null) {
                missingId = R.id.rcv_list
                val rcvList = ViewFinder.findChildViewById(R.id.rcv_list, rootView) as EpoxyRecyclerView?
                if (rcvList != null) {
                    return CollectionBinding(rootView as LinearLayout, rcvCategory, rcvList, 19)
                }
            }
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
