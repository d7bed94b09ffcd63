/*
 * Holds one of several unrelated roles, picked by the constructor used: kind records which one,
 * and payload and state carry that role's two objects. In the date-format role, the append methods
 * add printer/parser pairs to the list in payload and clear the formatter cached in state, and
 * getFormatter rebuilds it lazily for toFormatter and toParser. Other roles move API callbacks
 * onto a host executor, gate events, build async codec adapters, record function signatures, cache
 * serializers per class and type arguments, and turn cache keys into hex digests. Each method
 * casts payload and state to its own role's types, so calling it on an instance built for another
 * role fails at the first cast.
 */
package app.dispatch2

import android.media.MediaCodec
import android.os.HandlerThread
import android.widget.EditText
import androidx.appcompat.widget.w3_2
import asynccodec.AsyncCodecAdapter
import app.background.DispatchRunnable
import cache.ClassValueCache
import cache.TypeArgumentsCache
import classids.ClassIdResolver
import codec.CodecAdapterFactory
import codec.CodecConfiguration
import codec.HandlerThreadSupplier
import collect.FrozenList
import adapters.SourceAdapter
import dateformat.AlternativeParser
import dateformat.CharLiteral
import dateformat.CompositeFormat
import dateformat.DateFormatter
import dateformat.DateParser
import dateformat.DatePrinter
import dateformat.ExternalDateParser
import dateformat.ExternalParserAdapter
import dateformat.FixedNumberField
import dateformat.FractionField
import dateformat.PaddedNumberField
import dateformat.TextField
import dateformat.TextLiteral
import dateformat.UnpaddedNumberField
import datetime.FieldType
import descriptors.DescriptorResolver
import descriptors.KotlinClassLookup
import descriptors.TypeNameEscaper
import deserialization.ClassData
import deserialization.ClassDataFinder
import digests.DigestContainer
import emoji.EmojiEditableFactory
import emoji.EmojiTextWatcher
import enhancement.FunctionBuilder
import enhancement.FunctionEnhancement
import events.Event
import events.EventSink
import factories.ObjectFactory
import finder.ClassFileFinder
import gating.EventGate
import handlers.ResultHandler
import hex.HexTables
import keys.CacheKey
import lru.LruKeyCache
import names.ClassId
import net.ApiCall
import net.ApiResponse
import net.Host
import net.ResponseHandler
import options.RequestOptions
import pools.ThreadSafePools
import requests.RequestSpec
import serial.Serializer
import ixvelio.app.remove.screen.aiart.AiArtEventHandler
import sources.DataSource
import tracing.Tracer
import web.RequestUrl
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
/** Kinds, constructors and members the shrinker merged into TaggedHolder that no caller in the build uses, moved here verbatim. */
class TaggedHolderMerged : CodecAdapterFactory, ClassDataFinder, EventSink, ResponseHandler {
    /**
     * Set by every constructor, but only toString and cachedSerializer read it; cachedSerializer
     * treats 6 as the ClassValueCache layout and any other value as the concurrent-map layout.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Fixed at construction and holds the role's main object, such as the element list of the
     * format builder, the url of a request or the compute function of the serializer cache.
     */
    @JvmField
    val payload: Any?

    @JvmField
    var state: Any? = null

    /**
     * Stores the three values as given, with no checks on whether they fit the role that kind
     * names.
     */
    constructor(kind: Int, state: Any?, payload: Any?) {
        this.kind = kind
        this.state = state
        this.payload = payload
    }

    /**
     * Valid only for an instance built from a RequestSpec, where payload holds the spec's url.
     */
    fun url(): RequestUrl = payload as RequestUrl

    /**
     * Calls every registered listener once and empties the set. The listeners are copied into a
     * snapshot before the set is cleared, so a listener that registers again from inside onError
     * stays in the set for a later call and is not called twice in this pass. Each listener gets 1
     * when stopped is true and 3 otherwise.
     */
    fun failAll(e: Exception, stopped: Boolean) {
        state = null
        val listeners = payload as HashSet<ErrorListener>
        val snapshot = FrozenList.copyOf(listeners)
        listeners.clear()
        val iterator = snapshot.listIterator(0)
        while (iterator.hasNext()) {
            val listener = iterator.next() as ErrorListener
            listener.onError(e, if (stopped) 1 else 3)
        }
    }

    /**
     * Offers the current formatter's printing and parsing sides separately. An object counts as a
     * printer when it implements DatePrinter and, if it is a CompositeFormat, has a non-null
     * printers list; the parser side is tested the same way. Only when neither side qualifies does
     * the call throw.
     */
    fun toFormatter(): DateFormatter {
        val formatter = getFormatter()
        var parser: DateParser? = null
        val printer: DatePrinter?
        if (formatter is DatePrinter && (formatter !is CompositeFormat || formatter.printers != null)) {
            printer = formatter
        } else {
            printer = null
        }
        if (formatter is DateParser && (formatter !is CompositeFormat || formatter.parsers != null)) {
            parser = formatter
        }
        if (printer == null && parser == null) {
            throw UnsupportedOperationException("Both printing and parsing not supported")
        }
        return DateFormatter(printer, parser)
    }

    /**
     * A CompositeFormat whose parsers list is null is rejected even though it implements
     * DateParser.
     */
    fun toParser(): ExternalDateParser {
        val formatter = getFormatter()
        if (formatter !is DateParser || formatter is CompositeFormat && formatter.parsers == null) {
            throw UnsupportedOperationException("Parsing is not supported")
        }
        return ExternalDateParser.from(formatter)
    }

    /**
     * Does not handle the response on the calling thread: the delegate in payload and the response
     * are wrapped in a DispatchRunnable and run on the executor of the host in state.
     */
    override fun onResult(call: ApiCall, response: ApiResponse) {
        (state as Host).executor.execute(
            DispatchRunnable(
                this,
                payload as ResponseHandler, response, 22
            )
        )
    }

    /**
     * Same hand-off as onResult, but it carries the failure and passes a different code to
     * DispatchRunnable.
     */
    override fun onFailure(call: ApiCall, e: Throwable) {
        (state as Host).executor.execute(
            DispatchRunnable(
                this,
                payload as ResponseHandler, e, 23
            )
        )
    }

    /**
     * Finds the class through the finder in payload and lets the resolver in state read its data;
     * a class the finder cannot locate gives null instead of an exception.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val kotlinClass = KotlinClassLookup.findKotlinClass(payload as ClassFileFinder, classId)
        if (kotlinClass == null) {
            return null
        }
        // the comparison result is not used
        ClassIdResolver.classIdOf(kotlinClass.klass).equals(classId)
        return (state as DescriptorResolver).readClassData(kotlinClass)
    }

    /**
     * The event is always stored on the gate, even while blocked, so the gate holds the latest
     * one; it reaches the sink in payload only while the gate is not blocked.
     */
    override fun onEvent(event: Event) {
        val gate = state as EventGate
        gate.latestEvent = event
        if (!gate.blocked) {
            (payload as EventSink).onEvent(event)
        }
    }

    /**
     * Adds the formatter's printer and parser as one pair; either side may be null.
     */
    fun append(formatter: DateFormatter?) {
        if (formatter == null) {
            throw IllegalArgumentException("No formatter supplied")
        }
        append0(formatter.printer, formatter.parser)
    }

    /**
     * A single parser is added unchanged. For longer arrays every entry before the last is checked
     * for null and throws on the first missing one, and the last entry is copied without that
     * check; for three parsers, indices 0 and 1 are checked in the loop and index 2 is copied
     * afterwards. All of them end up in one AlternativeParser. An empty array throws at
     * parsers[0].
     */
    fun append(parsers: Array<ExternalDateParser?>) {
        val length = parsers.size
        var i = 0
        if (length == 1) {
            val parser = parsers[0]
            if (parser == null) {
                throw IllegalArgumentException("No parser supplied")
            }
            append0(null, parser)
            return
        }
        val internalParsers = arrayOfNulls<DateParser>(length)
        while (i < length - 1) {
            val parser = parsers[i]
            var internal: DateParser? = parser
            if (internal == null) {
                internal = if (internal == null) null else ExternalParserAdapter(parser)
            }
            internalParsers[i] = internal
            if (internal == null) {
                throw IllegalArgumentException("Incomplete parser array")
            }
            i++
        }
        val parser = parsers[i]
        var internal: DateParser? = parser
        if (internal == null) {
            internal = if (internal == null) null else ExternalParserAdapter(parser)
        }
        internalParsers[i] = internal
        append0(null, AlternativeParser(internalParsers))
    }

    /**
     * Stores one element as both printer and parser of its pair, which getFormatter then
     * recognises by identity. Setting state to null drops the cached formatter so the next
     * getFormatter builds one from the longer list.
     */
    fun append0(element: Any?) {
        state = null
        val elements = payload as ArrayList<Any?>
        elements.add(element)
        elements.add(element)
    }

    /**
     * Each element takes two consecutive slots, printer then parser, so the list size stays even
     * and a size of 2 means exactly one element.
     */
    fun append0(printer: DatePrinter?, parser: DateParser?) {
        state = null
        val elements = payload as ArrayList<Any?>
        elements.add(printer)
        elements.add(parser)
    }

    /**
     * A maximum below the minimum is raised to it, so minDigits 3 with maxDigits 2 gives a padded
     * field of width 3. A minimum of 0 or 1 picks the unpadded field, any larger one the padded
     * field. Throws on a negative minimum or when the adjusted maximum is 0 or less, as with 0 and
     * 0.
     */
    fun appendDecimal(fieldType: FieldType?, minDigits: Int, maxDigits: Int) {
        if (fieldType == null) {
            throw IllegalArgumentException("Field type must not be null")
        }
        var max = maxDigits
        if (max < minDigits) {
            max = minDigits
        }
        if (minDigits < 0 || max <= 0) {
            throw IllegalArgumentException()
        }
        if (minDigits <= 1) {
            append0(UnpaddedNumberField(fieldType, max, false))
            return
        }
        append0(PaddedNumberField(fieldType, max, false, minDigits))
    }

    /**
     * digits serves as both the minimum and the maximum width of the fixed field.
     */
    fun appendFixedDecimal(fieldType: FieldType?, digits: Int) {
        if (digits <= 0) {
            throw IllegalArgumentException("Illegal number of digits: $digits")
        }
        append0(FixedNumberField(fieldType, digits, false, digits))
    }

    /**
     * Applies the same raising of the maximum and the same range checks as appendDecimal; the
     * minimum is passed on unchanged, so 0 is accepted.
     */
    fun appendFraction(fieldType: FieldType?, minDigits: Int, maxDigits: Int) {
        var max = maxDigits
        if (max < minDigits) {
            max = minDigits
        }
        if (minDigits < 0 || max <= 0) {
            throw IllegalArgumentException()
        }
        append0(FractionField(fieldType, minDigits, max))
    }

    fun appendLiteral(c: Char) {
        append0(CharLiteral(c))
    }

    /**
     * An empty string adds nothing, a single character becomes a CharLiteral and anything longer a
     * TextLiteral.
     */
    fun appendLiteral(text: String) {
        val length = text.length
        if (length != 0) {
            if (length != 1) {
                append0(TextLiteral(text))
                return
            }
            append0(CharLiteral(text[0]))
        }
    }

    /**
     * Adds an alternative made of the given parser and a null entry, with no printer side.
     */
    fun appendOptional(parser: ExternalDateParser?) {
        if (parser == null) {
            throw IllegalArgumentException("No parser supplied")
        }
        val parsers = arrayOf<DateParser?>(parser, null)
        append0(null, AlternativeParser(parsers))
    }

    /**
     * Picks fields exactly as appendDecimal does, but passes true as the third argument of the
     * field constructors instead of false.
     */
    fun appendSignedDecimal(fieldType: FieldType?, minDigits: Int, maxDigits: Int) {
        var max = maxDigits
        if (max < minDigits) {
            max = minDigits
        }
        if (minDigits < 0 || max <= 0) {
            throw IllegalArgumentException()
        }
        if (minDigits <= 1) {
            append0(UnpaddedNumberField(fieldType, max, true))
            return
        }
        append0(PaddedNumberField(fieldType, max, true, minDigits))
    }

    fun appendText(fieldType: FieldType?) {
        append0(TextField(fieldType, false))
    }

    /**
     * Creates the codec by name and wraps it with threads from both suppliers, the one in payload
     * first and the one in state second. The trace section covers creation and wrapping but not
     * initialize. On any exception the adapter is released if it was already built, otherwise the
     * bare codec if one was created, and then the exception is rethrown.
     */
    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): AsyncCodecAdapter {
        val name = configuration.codecInfo.name
        var adapter: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Tracer.beginSection("createCodec:" + name)
            codec = MediaCodec.createByCodecName(name)
            adapter = AsyncCodecAdapter(
                codec,
                (payload as HandlerThreadSupplier).get() as HandlerThread,
                (state as HandlerThreadSupplier).get() as HandlerThread
            )
            Tracer.endSection()
            AsyncCodecAdapter.initialize(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto)
            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * Only the request role (kind 4) prints its url; every other kind falls back to the default
     * text.
     */
    override fun toString(): String {
        when (kind) {
            4 -> return "Request{url=" + (payload as RequestUrl) + "}"
            else -> return super.toString()
        }
    }

    /**
     * Runs the block on a new builder, then keys the result by a descriptor made of the class name
     * from payload, a dot, the function name, the parameter types after TypeNameEscaper.DEFAULT
     * joined inside parentheses, and the return type. A return type longer than one character is
     * wrapped as L...;, so class a/B with function f, no parameters and return java/lang/String
     * gives a/B.f()Ljava/lang/String;. A repeated signature replaces the earlier entry.
     */
    fun function(name: String, block: (FunctionBuilder) -> Unit) {
        val signatures = (state as AiArtEventHandler).signatures as LinkedHashMap<String, FunctionEnhancement>
        val builder = FunctionBuilder(this, name)
        block(builder)
        val parameters = builder.parameters
        val parameterTypes = parameters.map { it.first }
        val returnType = builder.returnType.first
        val functionName = builder.functionName
        val descriptor = functionName + "(" + parameterTypes.joinToString("", transform = TypeNameEscaper.DEFAULT) +
            ")" + (if (returnType.length > 1) "L$returnType;" else returnType)
        val className = payload as String
        val signature = className + "." + descriptor
        val returnInfo = builder.returnType.second
        val parameterInfos = parameters.map { it.second }
        signatures.put(signature, FunctionEnhancement(returnInfo, parameterInfos))
    }

    /**
     * Memoizes the compute function from payload per class and per list of type arguments.
     * runCatching stores failures as well as results, so a compute call that throws is not retried
     * for the same key. When two threads miss at once both may compute, but putIfAbsent makes both
     * return whichever entry was stored first.
     */
    fun cachedSerializer(klass: KClass<*>, typeArguments: ArrayList<*>): Result<Serializer?> {
        val compute = payload as (KClass<*>, ArrayList<*>) -> Serializer?
        when (kind) {
            6 -> {
                val javaClass = klass.java
                val serializers = ((state as ClassValueCache).get(javaClass) as TypeArgumentsCache).serializers
                    as ConcurrentHashMap<ArrayList<*>, Result<Serializer?>>
                var entry = serializers[typeArguments]
                if (entry == null) {
                    val result = runCatching { compute(klass, typeArguments) }
                    entry = serializers.putIfAbsent(typeArguments, result) ?: result
                }
                return entry
            }
            else -> {
                // Any kind other than 6 keeps one TypeArgumentsCache per class in this map,
                // created on first use; putIfAbsent hands a losing thread the cache that is
                // already stored.
                val caches = state as ConcurrentHashMap<Class<*>, TypeArgumentsCache>
                val javaClass = klass.java
                var cache = caches[javaClass]
                if (cache == null) {
                    val created = TypeArgumentsCache()
                    cache = caches.putIfAbsent(javaClass, created) ?: created
                }
                val serializers = cache.serializers as ConcurrentHashMap<ArrayList<*>, Result<Serializer?>>
                var entry = serializers[typeArguments]
                if (entry == null) {
                    val result = runCatching { compute(klass, typeArguments) }
                    entry = serializers.putIfAbsent(typeArguments, result) ?: result
                }
                return entry
            }
        }
    }

    /**
     * Returns the cached formatter, or builds one from the pair list. With exactly one pair, a
     * printer that is the same object as its parser, or has no parser, is used alone, and a pair
     * with only a parser uses that parser. Every other case, including an empty list or one pair
     * with distinct printer and parser, wraps the whole list in a CompositeFormat. The result
     * stays in state until the next append clears it.
     */
    fun getFormatter(): Any? {
        var formatter = state
        if (formatter == null) {
            val elements = payload as ArrayList<Any?>
            if (elements.size == 2) {
                val printer = elements[0]
                val parser = elements[1]
                if (printer != null) {
                    if (printer === parser || parser == null) {
                        formatter = printer
                    }
                } else {
                    formatter = parser
                }
            }
            if (formatter == null) {
                formatter = CompositeFormat(elements)
            }
            state = formatter
        }
        return formatter
    }

    /**
     * Returns the key's digest as a hex string, cached in the LRU in payload. The cache is locked
     * only around get and put, not during hashing, so two threads missing on the same key may both
     * hash it and store the same text. The put also runs on a hit, storing the same value again.
     * The container taken from state is passed back to it in the finally block whether or not
     * hashing throws.
     */
    fun getSafeKey(key: CacheKey): String? {
        var safeKey: String?
        synchronized(payload as LruKeyCache) {
            safeKey = (payload as LruKeyCache).get(key) as String?
        }
        if (safeKey == null) {
            val container = (state as w3_2).d() as DigestContainer
            try {
                key.updateDigest(container.messageDigest)
                val digest = container.messageDigest.digest()
                val hexChars = HexTables.SHA256_CHARS
                // the shared hex buffer is guarded by its own lock
                synchronized(hexChars) {
                    for (i in digest.indices) {
                        val value = digest[i]
                        val index = i * 2
                        val digits = HexTables.DIGITS
                        // The high four bits of each byte pick the first character and the low
                        // four the second, at positions 2i and 2i+1; masking with 0xff first keeps
                        // negative bytes in 0..255, so byte -1 gives index 15 twice.
                        hexChars[index] = digits[(value.toInt() and 0xff) ushr 4]
                        hexChars[index + 1] = digits[value.toInt() and 0xf]
                    }
                    // The string is copied while the shared buffer is still locked, so no other
                    // thread can overwrite it midway.
                    safeKey = String(hexChars)
                }
            } finally {
                (state as w3_2).R(container)
            }
        }
        synchronized(payload as LruKeyCache) {
            (payload as LruKeyCache).put(key, safeKey)
            return safeKey
        }
    }

    fun getStrings(): Array<String> {
        return payload as Array<String>
    }

    fun options(): RequestOptions = state as RequestOptions

    constructor(finder: ClassFileFinder, resolver: DescriptorResolver) {
        kind = 5
        payload = finder
        state = resolver
    }

    /**
     * Copies the spec's options into a new RequestOptions; the !! throws if the spec has no
     * options.
     */
    constructor(spec: RequestSpec) {
        kind = 4
        payload = spec.url
        state = RequestOptions(spec.options!!)
    }

    /**
     * kind 7 selects the concurrent-map layout; any other kind gets a ClassValueCache, which
     * cachedSerializer reads only when kind is 6.
     */
    constructor(compute: (KClass<*>, ArrayList<*>) -> Serializer?, kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {
                payload = compute
                state = ConcurrentHashMap<Class<*>, TypeArgumentsCache>()
            }
            else -> {
                payload = compute
                state = ClassValueCache()
            }
        }
    }

    /**
     * Each supplier provides a HandlerThread for the track type, passed to createAdapter in
     * payload-then-state order.
     */
    constructor(trackType: Int) {
        kind = 3
        val callbackThread = HandlerThreadSupplier(trackType, 0)
        val queueingThread = HandlerThreadSupplier(trackType, 1)
        payload = callbackThread
        state = queueingThread
    }

    constructor(strings: Array<String>, handler: ResultHandler) {
        kind = 11
        state = handler
        kind = 11
        payload = strings
    }

    /**
     * state holds the handler whose signature map function fills, payload the class name that
     * starts every signature.
     */
    constructor(handler: AiArtEventHandler, className: String) {
        kind = 1
        state = handler
        payload = className
    }

    /**
     * Attaches a watcher and installs one editable factory shared by every instance. The factory
     * is created lazily: the outer check skips the lock once it exists, and the inner check under
     * the lock stops two threads from both creating it. A failure to load the change-watcher class
     * is swallowed, so the factory is still published.
     */
    constructor(editText: EditText) {
        kind = 10
        payload = editText
        val watcher = EmojiTextWatcher(editText)
        state = watcher
        editText.addTextChangedListener(watcher)
        if (EmojiEditableFactory.instance == null) {
            val lock = EmojiEditableFactory.lock
            synchronized(lock) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        EmojiEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class is optional
                    }
                    EmojiEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.instance)
    }

    /**
     * The data source sits in state and is also wrapped in a SourceAdapter kept in payload.
     */
    constructor(source: DataSource) {
        kind = 2
        state = source
        payload = SourceAdapter(source)
    }

    /**
     * marker only selects this overload. kind 9 sets up the key digest role with an LruKeyCache
     * built with 1000 and an object pool in state, 12 the empty pair list of the format builder,
     * and any other kind the listener set that failAll drains.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                payload = LruKeyCache(1000L)
                state = ThreadSafePools.create(10, ObjectFactory(2))
            }
            12 -> payload = ArrayList<Any?>()
            else -> payload = HashSet<ErrorListener>()
        }
    }

    companion object {
        @JvmStatic
        fun startsWith(position: Int, text: String, prefix: String): Boolean {
            val length = prefix.length
            if (text.length - position < length) {
                return false
            }
            for (i in 0 until length) {
                if (text[position + i] != prefix[i]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun startsWithIgnoreCase(position: Int, text: String, prefix: String): Boolean {
            val length = prefix.length
            if (text.length - position < length) {
                return false
            }
            for (i in 0 until length) {
                val textChar = text[position + i]
                val prefixChar = prefix[i]
                if (textChar != prefixChar) {
                    val upperText = Character.toUpperCase(textChar)
                    val upperPrefix = Character.toUpperCase(prefixChar)
                    if (upperText != upperPrefix &&
                        Character.toLowerCase(upperText) != Character.toLowerCase(upperPrefix)
                    ) {
                        return false
                    }
                }
            }
            return true
        }
    }
}
