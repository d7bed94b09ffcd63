/*
 * Implements one single-argument function object whose behaviour is chosen by caseIndex, with
 * target and payload cast to the types each case expects and p1 as the call argument. Several
 * cases register a listener or callback and return a DisposeLambda built from the same objects
 * plus a case-specific index. Other cases place a Placeable, resolve a typeface for a
 * TypefaceRequest, update a request cache, drain a channel after failure, hand a lock to a waiter,
 * or record a composition write. Case 12 is the only large one: it picks fonts by weight and
 * style, tries them against a cache and loader, and may start an asynchronous load.
 */
package app.ui.layout

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import callbacks.CallbackLambda
import channels.BufferedChannel
import channels.FailedResult
import collections.MutableValueSet
import composables.ComposableLambda
import kotlinx.coroutines.android.HandlerDispatcher
import fonts.AsyncFontLoader
import fonts.AsyncTypefaceResult
import fonts.CacheEntry
import fonts.CacheKey
import fonts.Font
import fonts.FontListFamily
import fonts.FontResolver
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import fonts.GenericFamily
import fonts.PlatformTypefaces
import fonts.ResolvedTypeface
import fonts.SystemDefaultFamily
import fonts.TypefaceRequest
import fonts.TypefaceResult
import foundation.TrackedNode
import graphics.GraphicsLayerNode
import graphics.LayerNode
import handlers.ElementCallbacks
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import locks.LockImpl
import locks.LockWaiter
import lrucache.LruMap
import lrucache.PermanentMap
import motion.ZIndexNode
import navhost.EmptyDisposeResult
import navhost.NavigatorHandle
import navigation.NavigationController
import androidx.compose.ui.layout.Placeable
import placement.PlacementScope
import platform.CompositionHost
import platform.ConfigurationCallbacks
import platform.ContentLambda
import platform.ResourceCallbacks
import platform.ViewTreeOwners
import androidx.compose.runtime.Composition
import runtime.StateValue
import support.ChannelHolder
import support.RequestCache
import sync.SyncLock
import tasks.PendingTask
import typefacecache.AsyncTypefaceCache
import units.IntOffsets

/**
 * A caseIndex paired with target or payload objects of the wrong types fails with
 * ClassCastException only when invoke runs, not at construction.
 */
class DispatchLambda(
    val caseIndex: Int,
    val target: Any?,
    val payload: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any index not listed, including negative ones, falls through to the else branch that
        // records a composition write.
        return when (caseIndex) {
            0 -> {
                val holder = target as InsetsHolder
                val view = payload as View
                // The listener is installed only when accessCount is 0, so repeated calls for one
                // holder share a single registration while the counter still rises on every call.
                if (holder.accessCount == 0) {
                    val listener = holder.listener
                    ViewCompat.setOnApplyWindowInsetsListener(view, listener)
                    // An attached view has already dispatched its insets, so a fresh pass is
                    // requested for the new listener to receive current values.
                    if (view.isAttachedToWindow) view.requestApplyInsets()
                    view.addOnAttachStateChangeListener(listener)
                    ViewCompat.setWindowInsetsAnimationCallback(view, listener)
                }
                holder.accessCount++
                DisposeLambda(0, holder, view)
            }
            1 -> {
                (target as HandlerDispatcher).handler.removeCallbacks(payload as PendingTask)
                Unit
            }
            2 -> {
                val context = target as Context
                val callbacks = payload as ConfigurationCallbacks
                // Registers on the application context rather than the given one; cases 2 and 3
                // differ only in the callbacks type and in the DisposeLambda index they return.
                context.applicationContext.registerComponentCallbacks(callbacks)
                DisposeLambda(1, context, callbacks)
            }
            3 -> {
                val context = target as Context
                val callbacks = payload as ResourceCallbacks
                context.applicationContext.registerComponentCallbacks(callbacks)
                DisposeLambda(2, context, callbacks)
            }
            4 -> {
                // Does nothing once the host is disposed; host.content is always updated before
                // any lifecycle work.
                val owners = p1 as ViewTreeOwners
                val host = target as CompositionHost
                if (!host.disposed) {
                    val lifecycle = owners.lifecycleOwner.lifecycle
                    val content = payload as ComposableLambda
                    host.content = content
                    // On the first call the host only stores the lifecycle and observes it,
                    // without setting content; later calls set content at once only when the state
                    // is CREATED or later (CREATED, STARTED or RESUMED).
                    if (host.lifecycle == null) {
                        host.lifecycle = lifecycle
                        lifecycle.addObserver(host)
                    } else if (lifecycle.currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        host.composition.setContent(
                            composableLambdaInstance(-2000640158, true, ContentLambda(host, content, 1))
                        )
                    }
                }
                Unit
            }
            5 -> {
                (target as NavigationController).setLifecycleOwner(payload as androidx.lifecycle.LifecycleOwner)
                EmptyDisposeResult()
            }
            6 -> {
                val state = target as StateValue
                val navigator = payload as NavigatorHandle
                // Performs no work now; it only wraps the state and navigator in DisposeLambda
                // index 3.
                DisposeLambda(3, state, navigator)
            }
            7 -> {
                // Order matters: the callback sees the cause first, then the channel is closed
                // with the same cause, then the leftover elements are drained.
                val cause = p1 as Throwable
                (target as CallbackLambda).invoke(cause)
                val holder = payload as ChannelHolder
                (holder.channel as BufferedChannel).closeOrCancel(false, cause)
                // Hand every element still buffered in the channel to the undelivered-element handler.
                while (true) {
                    var element: Any? = (holder.channel as BufferedChannel).tryReceive()
                    // A FailedResult from tryReceive and a null element both end the drain loop.
                    if (element is FailedResult) element = null
                    if (element == null) break
                    ElementCallbacks.onUndelivered.invoke(element, cause)
                }
                Unit
            }
            8 -> {
                val waiter = payload as LockWaiter
                val lock = target as LockImpl
                // The lock's OWNER field is set to the waiter's owner before unlock is called with
                // that same owner.
                LockImpl.OWNER.set(lock, waiter.owner)
                lock.unlock(waiter.owner)
                Unit
            }
            9 -> {
                val scope = p1 as PlacementScope
                // Places the captured placeable at the origin with the node's layerBlock; case 10
                // is the same except that it reads the block from a GraphicsLayerNode.
                PlacementScope.placeWithLayerDefault(scope, target as Placeable, 0, 0, (payload as LayerNode).layerBlock, 4)
                Unit
            }
            10 -> {
                val scope = p1 as PlacementScope
                PlacementScope.placeWithLayerDefault(scope, target as Placeable, 0, 0, (payload as GraphicsLayerNode).layerBlock, 4)
                Unit
            }
            11 -> {
                val scope = p1 as PlacementScope
                // The z-index is read when placement runs, so a later change to the node takes
                // effect at the next placement.
                val zIndex = (payload as ZIndexNode).zIndex.floatValue()
                val placeable = target as Placeable
                val position = com.bumptech.glide.c_2.c(0, 0)
                // beginPlacement is called before placeAt, whose position is c_2.c(0, 0) plus the
                // placeable's offsetCorrection.
                PlacementScope.beginPlacement(scope, placeable)
                placeable.placeAt(IntOffsets.plus(position, placeable.offsetCorrection), zIndex, null)
                Unit
            }
            12 -> {
                // p1 is the completion callback; it is passed to AsyncFontLoader only when some
                // fonts have to be loaded asynchronously.
                val onAsyncComplete = p1 as (Any?) -> Unit
                val resolver = target as FontResolver
                val listAdapter = resolver.fontListAdapter
                val request = payload as TypefaceRequest
                val loader = resolver.loader
                val fallbackFactory = resolver.fallbackFactory
                val family = request.family
                var result: Any?
                if (family is FontListFamily) {
                    val fonts: List<Font> = family.fonts
                    val weight = request.weight
                    val style = request.style
                    // Exact weight and style matches win; if there are none, the candidates are
                    // the fonts with the right style, or every font if none has it, and the weight
                    // rule below picks among them.
                    var matched = fonts.filter { it.weight == weight && FontStyle.areEqual(it.style, style) }
                    if (matched.isEmpty()) {
                        val styleMatches = fonts.filter { FontStyle.areEqual(it.style, style) }
                        val candidates = if (styleMatches.isNotEmpty()) styleMatches else fonts
                        val requested = weight.weight
                        // Pick the closest available weight: lighter first below NORMAL,
                        // heavier first above MEDIUM, and within [NORMAL, MEDIUM] otherwise.
                        matched = if (weight.compareTo(FontWeight.NORMAL) < 0) {
                            // Example: a requested weight of 300 with candidates 200 and 500 gives
                            // lighter 200 and heavier 500, and closest is lighter, so the 200
                            // fonts are kept.
                            var lighter: FontWeight? = null
                            var heavier: FontWeight? = null
                            for (i in candidates.indices) {
                                val candidate = candidates[i].weight
                                if (candidate.weight < requested) {
                                    if (lighter == null || candidate.weight > lighter.weight) lighter = candidate
                                } else if (candidate.weight <= requested) {
                                    lighter = candidate
                                    heavier = candidate
                                    break
                                } else if (heavier == null || candidate.weight < heavier.weight) {
                                    heavier = candidate
                                }
                            }
                            val closest = lighter ?: heavier
                            candidates.filter { it.weight == closest }
                        } else if (weight.compareTo(FontWeight.MEDIUM) > 0) {
                            // Example: a requested weight of 800 with candidates 600 and 900 picks
                            // heavier, so the 900 fonts are kept; with only 600 it falls back to
                            // 600.
                            var lighter: FontWeight? = null
                            var heavier: FontWeight? = null
                            for (i in candidates.indices) {
                                val candidate = candidates[i].weight
                                if (candidate.weight < requested) {
                                    if (lighter == null || candidate.weight > lighter.weight) lighter = candidate
                                } else if (candidate.weight <= requested) {
                                    lighter = candidate
                                    heavier = candidate
                                    break
                                } else if (heavier == null || candidate.weight < heavier.weight) {
                                    heavier = candidate
                                }
                            }
                            val closest = heavier ?: lighter
                            candidates.filter { it.weight == closest }
                        } else {
                            var lighter: FontWeight? = null
                            var heavier: FontWeight? = null
                            // The first scan skips candidates heavier than MEDIUM (500) and
                            // prefers the heavier bound, so 400 with candidates 300 and 450 picks
                            // 450.
                            for (i in candidates.indices) {
                                val candidate = candidates[i].weight
                                if (candidate.weight > FontWeight.MEDIUM.weight) continue
                                if (candidate.weight < requested) {
                                    if (lighter == null || candidate.weight > lighter.weight) lighter = candidate
                                } else if (candidate.weight <= requested) {
                                    lighter = candidate
                                    heavier = candidate
                                    break
                                } else if (heavier == null || candidate.weight < heavier.weight) {
                                    heavier = candidate
                                }
                            }
                            val closest = heavier ?: lighter
                            var inRange = candidates.filter { it.weight == closest }
                            // A null closest matches no font, which leaves inRange empty and leads
                            // to the second scan.
                            if (inRange.isEmpty()) {
                                var lighterAbove: FontWeight? = null
                                var heavierAbove: FontWeight? = null
                                // The second scan considers only candidates of MEDIUM or heavier.
                                // Example: 400 with only 600 and 700 skips both at first, then
                                // picks 600 here.
                                for (i in candidates.indices) {
                                    val candidate = candidates[i].weight
                                    if (candidate.weight < FontWeight.MEDIUM.weight) continue
                                    if (candidate.weight < requested) {
                                        if (lighterAbove == null || candidate.weight > lighterAbove.weight) lighterAbove = candidate
                                    } else if (candidate.weight <= requested) {
                                        lighterAbove = candidate
                                        heavierAbove = candidate
                                        break
                                    } else if (heavierAbove == null || candidate.weight < heavierAbove.weight) {
                                        heavierAbove = candidate
                                    }
                                }
                                val fallbackWeight = heavierAbove ?: lighterAbove
                                inRange = candidates.filter { it.weight == fallbackWeight }
                            }
                            inRange
                        }
                    }

                    // Walks the matched fonts in order and stops at the first font that yields a
                    // typeface. The branch is chosen by g_2.j(strategy, n) for n equal to 0, 1 or
                    // 2: load failures throw, load failures skip the font, or only the cache is
                    // consulted.
                    val cache = listAdapter.cache
                    var pendingFonts: MutableList<Font>? = null
                    var loaded: Pair<List<Font>?, Any?>? = null
                    var index = 0
                    while (index < matched.size) {
                        val font = matched[index]
                        val strategy = font.loadingStrategy
                        if (com.facebook.appevents.g_2.j(strategy, 0)) {
                            // The lookup holds the cache lock and checks the recent LRU map before
                            // the permanent map.
                            val entry = synchronized(cache.lock as SyncLock) {
                                val key = CacheKey(font)
                                (cache.recent as LruMap).get(key) as CacheEntry?
                                    ?: (cache.permanent as PermanentMap).get(key) as CacheEntry?
                            }
                            val typeface: Any?
                            if (entry != null) {
                                typeface = entry.typeface
                            } else {
                                typeface = try {
                                    loader.load(font)
                                } catch (e: Exception) {
                                    throw IllegalStateException("Unable to load font $font", e)
                                }
                                // put receives the loaded value even when it is null; the null
                                // check after it then throws.
                                AsyncTypefaceCache.put(cache, font, loader, typeface)
                            }
                            if (typeface == null) throw IllegalStateException("Unable to load font $font")
                            // The pair keeps any fonts deferred before this one, so an immediate
                            // typeface and a later asynchronous load can both come from one
                            // request.
                            loaded = Pair(
                                pendingFonts,
                                com.facebook.appevents.j.y(request.loaderContext, typeface, font, request.weight, request.style)
                            )
                            break
                        } else if (com.facebook.appevents.g_2.j(strategy, 1)) {
                            val entry = synchronized(cache.lock as SyncLock) {
                                val key = CacheKey(font)
                                (cache.recent as LruMap).get(key) as CacheEntry?
                                    ?: (cache.permanent as PermanentMap).get(key) as CacheEntry?
                            }
                            val typeface: Any?
                            if (entry != null) {
                                typeface = entry.typeface
                            } else {
                                // runCatching turns a load failure into null; that null is still
                                // passed to the cache, and then the font is skipped.
                                typeface = runCatching { loader.load(font) }.getOrNull()
                                AsyncTypefaceCache.put(cache, font, loader, typeface)
                            }
                            if (typeface == null) {
                                index++
                                continue
                            }
                            loaded = Pair(
                                pendingFonts,
                                com.facebook.appevents.j.y(request.loaderContext, typeface, font, request.weight, request.style)
                            )
                            break
                        } else {
                            // Any loading strategy outside the three handled branches is rejected
                            // with an exception.
                            if (!com.facebook.appevents.g_2.j(strategy, 2)) {
                                throw IllegalStateException("Unknown font type $font")
                            }
                            val key = CacheKey(font)
                            val entry = synchronized(cache.lock as SyncLock) {
                                (cache.recent as LruMap).get(key) as CacheEntry?
                                    ?: (cache.permanent as PermanentMap).get(key) as CacheEntry?
                            }
                            // An uncached font is deferred to pendingFonts and the scan continues,
                            // so a later font can still supply a typeface now. A cached entry
                            // whose typeface is null is skipped without being deferred.
                            if (entry == null) {
                                if (pendingFonts == null) pendingFonts = mutableListOf(font) else pendingFonts.add(font)
                                index++
                                continue
                            }
                            val typeface = entry.typeface
                            if (typeface == null) {
                                index++
                                continue
                            }
                            loaded = Pair(
                                pendingFonts,
                                com.facebook.appevents.j.y(request.loaderContext, typeface, font, request.weight, request.style)
                            )
                            break
                        }
                    }
                    // When no font resolved, fallbackFactory supplies the initial typeface and the
                    // deferred fonts are kept. This also covers an empty matched list.
                    if (loaded == null) loaded = Pair(pendingFonts, fallbackFactory.invoke(request))

                    val remaining = loaded.first
                    val initial = loaded.second
                    // With nothing deferred the result is final; otherwise the loader is started
                    // UNDISPATCHED, so it runs on the calling thread until its first suspension,
                    // and the result wraps that loader.
                    if (remaining == null) {
                        result = ResolvedTypeface(initial, true)
                    } else {
                        val asyncLoader = AsyncFontLoader(remaining, initial, request, listAdapter.cache, onAsyncComplete, loader)
                        listAdapter.scope.launch(start = CoroutineStart.UNDISPATCHED) { asyncLoader.load() }
                        result = AsyncTypefaceResult(asyncLoader)
                    }
                } else {
                    result = null
                }

                // Families that are not FontListFamily end up here: null and SystemDefaultFamily
                // use createDefault, GenericFamily uses createNamed, and any other family throws.
                // Note that the two calls take style and weight in opposite orders.
                if (result == null) {
                    val typefaces = resolver.platformAdapter.typefaces as PlatformTypefaces
                    val isDefault = family == null || family is SystemDefaultFamily
                    val resolved: ResolvedTypeface? = if (isDefault) {
                        ResolvedTypeface(typefaces.createDefault(request.style, request.weight), true)
                    } else if (family is GenericFamily) {
                        ResolvedTypeface(typefaces.createNamed(family, request.weight, request.style), true)
                    } else {
                        null
                    }
                    if (resolved == null) throw IllegalStateException("Could not load font")
                    result = resolved
                }
                result
            }
            13 -> {
                val typefaceResult = p1 as TypefaceResult
                val requestCache = target as RequestCache
                val request = payload as TypefaceRequest
                // Under the cache lock a cacheable result is stored for the request; otherwise any
                // earlier entry for that request is removed.
                synchronized(requestCache.lock as SyncLock) {
                    if (typefaceResult.isCacheable()) {
                        (requestCache.entries as LruMap).put(request, typefaceResult)
                    } else {
                        (requestCache.entries as LruMap).remove(request)
                    }
                }
                Unit
            }
            14 -> {
                val parent = target as TrackedNode
                val child = payload as TrackedNode
                // Adds the child to the parent's children and returns DisposeLambda index 4 with
                // the same pair.
                parent.children.add(child)
                DisposeLambda(4, parent, child)
            }
            else -> {
                (target as Composition).recordWrite(p1)
                (payload as MutableValueSet?)?.add(p1)
                Unit
            }
        }
    }
}
