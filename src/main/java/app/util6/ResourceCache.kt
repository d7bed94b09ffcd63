/*
 * One class whose three untyped fields take different roles, depending on the constructor kind and
 * the methods called. As a per-thread store, the main thread's value sits in lock and other
 * threads' values sit in a ThreadMap behind an AtomicReference, with store as the write monitor.
 * As a font result cache, non-null results go into a CacheState and null results into a
 * SimpleCache, both guarded by a SyncLock. For emoji matching, store holds an EmojiRepository and
 * lock a GlyphChecker. Each method casts the fields to its role's types, so it fails on an
 * instance set up for another role.
 */
package app.util6

import android.net.Uri
import android.text.Editable
import android.text.Selection
import android.view.KeyEvent
import e1.ThreadMap
import e1.ThreadMapDefaults
import java.net.MalformedURLException
import java.net.URL
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import app.kronos.config.SyncLock
import qd.PlatformLoader
import si.AppData
import u2.CacheState
import u2.EmptyArrays
import u2.SimpleCache
import v2.CacheKey
import v2.CachedResult
import v2.FontSource
import v3.GlyphCompat
import app.retrofit.EmojiRepository
import w0.MainThread
import y8.Component

class ResourceCache : Component {
    @JvmField
    var entries: Any? = null
    @JvmField
    var store: Any? = null
    @JvmField
    var lock: Any? = null

    /**
     * Kind 3 starts a per-thread store with an empty ThreadMap and a plain monitor object. Kind 5
     * sets only the lock. Kind 6 makes all three fields weak-keyed maps. Any other kind sets up
     * the font cache with an empty SimpleCache and a SyncLock.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                this.entries = AtomicReference<Any?>(ThreadMapDefaults.empty)
                this.store = Any()
            }
            5 -> {
                this.lock = SyncLock(28)
            }
            6 -> {
                this.entries = WeakHashMap<Any?, Any?>()
                this.store = WeakHashMap<Any?, Any?>()
                this.lock = WeakHashMap<Any?, Any?>()
            }
            else -> {
                this.entries = CacheState()
                val simpleCache = SimpleCache()
                simpleCache.hashes = EmptyArrays.hashes
                simpleCache.entries = EmptyArrays.entries
                simpleCache.size = 0
                this.store = simpleCache
                this.lock = SyncLock(28)
            }
        }
    }

    /**
     * Leaves all three fields null; they must be assigned before calling any method that casts
     * them.
     */
    constructor()

    /**
     * The main thread's value lives directly in lock, so it needs no lookup. Other threads read
     * whichever ThreadMap the AtomicReference holds without taking the store monitor, and get null
     * if they never stored a value.
     */
    fun getForCurrentThread(): Any? {
        val id = Thread.currentThread().getId()
        if (id == MainThread.id) {
            return this.lock
        }
        val threadMap = (this.entries as AtomicReference<*>).get() as ThreadMap
        val index = threadMap.find(id)
        return if (index >= 0) {
            threadMap.values[index]
        } else null
    }

    fun hasGlyph(charSequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        // bits 1 and 2 record a previous "no glyph" / "has glyph" result, bit 4 is kept as is
        if ((metadata.glyphState and 3) == 0) {
            val checker = this.lock as GlyphChecker
            val table = metadata.table()
            val offset = table.offset(8)
            if (offset != 0) {
                table.buffer.getShort(offset + table.position)
            }
            // The thread-local StringBuilder is created on first use and cleared before each use,
            // so one buffer per thread is reused; it receives the chars from start up to, but not
            // including, end.
            val threadLocal = GlyphChecker.stringBuilderCache
            if (threadLocal.get() == null) {
                threadLocal.set(StringBuilder())
            }
            val sb = threadLocal.get() as java.lang.StringBuilder
            sb.setLength(0)
            for (i in start until end) {
                sb.append(charSequence[i])
            }
            val found = GlyphCompat.hasGlyph(checker.textPaint, sb.toString())
            val preserved = metadata.glyphState and 4
            // For example a state of 4 becomes 6 when the glyph is found and 5 when it is not; the
            // method then returns true only for the value 2 in the low bits.
            metadata.glyphState = if (found) preserved or 2 else preserved or 1
        }
        return (metadata.glyphState and 3) == 2
    }

    /**
     * Checks the success map, then the null-result cache, under the SyncLock; any hit, including a
     * cached null, returns without running block. The lock is released while block runs, so two
     * callers that both miss will both run it.
     */
    suspend fun getOrLoad(source: FontSource, loader: PlatformLoader, block: suspend () -> Any?): Any? {
        val key = CacheKey(source)
        synchronized(this.lock as SyncLock) {
            var cached = (this.entries as CacheState).get(key) as CachedResult?
            if (cached == null) {
                cached = (this.store as SimpleCache).get(key) as CachedResult?
            }
            if (cached != null) {
                return cached.value
            }
        }
        val result = block()
        synchronized(this.lock as SyncLock) {
            // Null results are stored too, so a later call for the same source returns null at
            // once instead of running block again.
            if (result == null) {
                (this.store as SimpleCache).put(key, CachedResult(null))
            } else {
                (this.entries as CacheState).put(key, CachedResult(result))
            }
        }
        return result
    }

    companion object {
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun buildSettingsUrl(cache: ResourceCache): URL {
            // Builds an https URL whose host is lock read as a String and whose path is the fixed
            // segments, then the app id from entries read as AppData, then "settings". The query
            // carries build_version and display_version from that AppData's build info.
            val builder = Uri.Builder()
                .scheme("https")
                .authority(cache.lock as String)
                .appendPath("spi")
                .appendPath("v2")
                .appendPath("platforms")
                .appendPath("android")
                .appendPath("gmp")
            val appData = cache.entries as AppData
            val settingsBuilder = builder.appendPath(appData.appId).appendPath("settings")
            val buildInfo = appData.buildInfo
            return URL(
                settingsBuilder.appendQueryParameter("build_version", buildInfo.buildVersion)
                    .appendQueryParameter("display_version", buildInfo.displayVersion).build().toString()
            )
        }

        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, keyEvent: KeyEvent, z: Boolean): Boolean {
            if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
            if (spans != null && spans.isNotEmpty()) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    if (!z || spanStart != selectionStart) {
                        if (!z && spanEnd == selectionStart) {
                            editable.delete(spanStart, spanEnd)
                            return true
                        } else if (selectionStart <= spanStart || selectionStart >= spanEnd) {
                            continue
                        } else {
                            editable.delete(spanStart, spanEnd)
                            return true
                        }
                    } else {
                        editable.delete(spanStart, spanEnd)
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun storeResult(cache: ResourceCache, source: FontSource, loader: PlatformLoader, result: Any?) {
            // Runs the same store step as getOrLoad without the lookup. An entry already in the
            // other map is left in place, and getOrLoad consults CacheState first, so a stored
            // non-null result is found before a cached null.
            val key = CacheKey(source)
            synchronized(cache.lock as SyncLock) {
                if (result == null) {
                    (cache.store as SimpleCache).put(key, CachedResult(null))
                } else {
                    (cache.entries as CacheState).put(key, CachedResult(result))
                }
            }
        }
    }

    fun matchEmoji(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojis: Int,
        processAll: Boolean,
        callback: EmojiCallback
    ): Any? {
        // Walks code points through the emoji trie from the repository's root node and passes each
        // complete match to callback. It stops after maxEmojis reports, when callback returns
        // false, or at end, and then returns callback.result(). Unless processAll is set, matches
        // that hasGlyph reports as drawable are skipped.
        val state = CacheState((this.store as EmojiRepository).rootNode as EmojiNode)
        var index = start
        var codePoint = Character.codePointAt(charSequence, index)
        var keepGoing = true
        var emojiCount = 0
        outer@ while (true) {
            val matchStart = index
            while (index < end && emojiCount < maxEmojis && keepGoing) {
                val children = (state.currentNode as EmojiNode).children
                val node: EmojiNode? = if (children == null) null else children.get(codePoint) as EmojiNode?
                // action: 1 = no match, 2 = keep matching, 3 = emoji found
                val action: Int
                // Outside a match, a child for this code point opens one with matchCount 1, and a
                // missing child means no emoji starts here.
                if (state.state != 2) {
                    if (node == null) {
                        state.reset()
                        action = 1
                    } else {
                        state.state = 2
                        state.currentNode = node
                        state.matchCount = 1
                        action = 2
                    }
                } else if (node != null) {
                    state.currentNode = node
                    state.matchCount++
                    action = 2
                } else if (codePoint == 65038) {
                    state.reset()
                    action = 1
                } else if (codePoint != 65039) {
                    // Any other code point with no child ends the match. The match counts only if
                    // the node reached has metadata, and a one-code-point match also needs
                    // acceptsSingleCodePoint.
                    val current = state.currentNode as EmojiNode
                    if (current.metadata != null) {
                        if (state.matchCount == 1) {
                            if (!state.acceptsSingleCodePoint()) {
                                state.reset()
                                action = 1
                            } else {
                                state.flushNode = state.currentNode as EmojiNode
                                state.reset()
                                action = 3
                            }
                        } else {
                            state.flushNode = current
                            state.reset()
                            action = 3
                        }
                    } else {
                        state.reset()
                        action = 1
                    }
                } else {
                    action = 2
                }
                state.lastCodePoint = codePoint
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue
                        }
                        // This code point is not consumed, so the next outer pass starts matching
                        // from it; a skipped drawable match neither calls callback nor counts
                        // toward maxEmojis.
                        if (!processAll && hasGlyph(charSequence, matchStart, index, (state.flushNode as EmojiNode).metadata)) {
                            continue@outer
                        }
                        keepGoing = callback.handle(charSequence, matchStart, index, (state.flushNode as EmojiNode).metadata)
                        emojiCount++
                        continue@outer
                    }
                    index += Character.charCount(codePoint)
                    if (index < end) {
                        codePoint = Character.codePointAt(charSequence, index)
                    }
                    continue
                }
                // On no match, restart one code point past where the failed attempt began, so a
                // partial match of two code points is retried from its second one.
                index = Character.charCount(Character.codePointAt(charSequence, matchStart)) + matchStart
                if (index < end) {
                    codePoint = Character.codePointAt(charSequence, index)
                }
                continue@outer
            }
            // Handles input that ends mid-match: the pending node is reported under the same rules
            // as an in-loop match, but only while the emoji limit and callback still allow it.
            if (state.state == 2 && (state.currentNode as EmojiNode).metadata != null &&
                (state.matchCount > 1 || state.acceptsSingleCodePoint()) && emojiCount < maxEmojis && keepGoing &&
                (processAll || !hasGlyph(charSequence, matchStart, index, (state.currentNode as EmojiNode).metadata))
            ) {
                callback.handle(charSequence, matchStart, index, (state.currentNode as EmojiNode).metadata)
            }
            return callback.result()
        }
    }

    fun setForCurrentThread(value: Any?) {
        val id = Thread.currentThread().getId()
        // The main thread writes lock directly without locking.
        if (id == MainThread.id) {
            this.lock = value
            return
        }
        // Other threads hold the store monitor. They overwrite their slot in the current map if it
        // exists, or else set the AtomicReference to the map returned by newWith.
        synchronized(this.store!!) {
            val threadMap = (this.entries as AtomicReference<*>).get() as ThreadMap
            val index = threadMap.find(id)
            if (index >= 0) {
                threadMap.values[index] = value
                return
            }
            @Suppress("UNCHECKED_CAST")
            (this.entries as AtomicReference<Any?>).set(threadMap.newWith(id, value))
        }
    }
}
