/*
 * Bundles unrelated callbacks and builders into one class whose behaviour depends on an integer
 * tag and two untyped slots, first and second, that each constructor fills with the objects one
 * role needs. Each callback or helper casts those slots back to the types its role expects, so a
 * method only works on an instance built for that role. For example, the subtitle methods need a
 * LongArray in second, and the editor support queries need an EditorController in first and a
 * snapshot state in second. Methods that several roles share, such as onSuccess, onError and
 * onSubscribe, pick their forwarding target by switching on tag. Some roles update the slots as
 * they run, like the extension writer that keeps its current entry in second.
 */
package app.handlers

import actionmode.SupportActionMode
import analytics.AnalyticsProvider
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.e0_2
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.core.view.ViewCompat
import androidx.datastore.preferences.protobuf.j1_2
import androidx.viewpager.widget.ViewPager
import appcore.AppInstance
import authsupport.AuthFailureException
import authsupport.FailureHandler
import authsupport.SharedHolder
import collagemenu.CollageMenuType
import collection.CompactMap
import com.facebook.internal.q0
import com.facebook.login.LoginClient
import com.facebook.login.WebViewLoginMethodHandler
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzab
import com.google.android.gms.internal.firebase_auth_api.zzac
import com.google.android.gms.internal.firebase_auth_api.zzadt
import com.google.android.gms.internal.firebase_auth_api.zzj
import com.google.android.gms.internal.play_billing.zzx
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.GenericIdpActivity
import compat.ContextStarter
import composestate.StateFactory
import composestate.StatePolicies
import crashes.CrashController
import crashes.ReportController
import cues.SubtitleCue
import dialogs.DialogAction
import disposables.DisposableHandle
import disposehelp.DisposableSlots
import errors.IllegalBranchException
import extract.MediaExtractor
import extract.OutputSink
import extract.TrackSink
import extractors.ConstructorSupplier
import failures.CombinedException
import fallback.ErrorMapper
import images.ImageTarget
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import linkage.ControllerRef
import media.FormatBuilder
import mediautil.ArraySearch
import mediautil.Checks
import menu.FrameworkMenuWrapper
import menu.MenuModel
import menuentries.MenuTypeList
import observers.MaybeResultObserver
import observers.ResultObserver
import pairs.ValuePair
import pending.TaskTracker
import proto.ExtensionField
import proto.ExtensionHolder
import proto.ExtensionSet
import proto.NestedMessage
import proto.WireFieldType
import reactive.DisposableContainer
import reactive.DisposableReference
import reports.ReportPayload
import reports.ReportRecord
import settings.AppSettings
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.minebex.bottommenu.MineBexMainMenuView
import streams.ChunkConsumer
import streams.ChunkSource
import subtitles.TimedSubtitle
import tabs.TabSelectionListener
import textlayout.EditorController
import textlayout.LayoutResult
import textpool.entries.EncodedStrings
import textstate.EditorState
import tracks.TrackIdSource
import viewsupport.InsetsListener
import viewsupport.InsetsSnapshot

/**
 * Implementing every listener interface lets one instance be registered as any of these callbacks.
 * Only the methods matching the role chosen at construction can run, since the others cast the
 * slots to types this instance may not hold.
 */
class TaggedHandler : OnFailureListener, OnCompleteListener<Any?>,
    Continuation<zzadt, Task<RecaptchaTasksClient>>,
    InsetsListener, ImageTarget, TimedSubtitle, q0, DialogAction, TabSelectionListener,
    SuccessContinuation<AppSettings?, Void?>, ResultObserver<Any?>, ChunkConsumer,
    MaybeResultObserver<Any?> {

    /**
     * Fixed at construction; toString, hashCode, equals, onSubscribe, onError, onSuccess and
     * onComplete(task) branch on it.
     */
    @JvmField
    val tag: Int
    @JvmField
    var first: Any? = null
    /**
     * Like first, this slot is mutable; setters and writeFields replace it after construction.
     */
    @JvmField
    var second: Any? = null

    /**
     * Leaves both slots null. The setters such as setProductDetails, setOfferToken, setContent and
     * setPayload fill them before a build method reads them.
     */
    constructor(tag: Int) {
        this.tag = tag
    }

    /**
     * Wraps value in a state object with the default policy; getState and setState later cast it
     * to ParcelableSnapshotMutableState, and the four support queries read the controller kept in
     * first.
     */
    constructor(controller: EditorController, value: EditorState) { // 20
        this.tag = 20
        this.first = controller
        this.second = StateFactory.createState(value, StatePolicies.DEFAULT_POLICY)
    }

    /**
     * The DataOutputStream in second writes into the buffer in first, so bytes written through
     * second pile up there; 512 is only the starting capacity and the buffer grows as needed.
     */
    constructor() { // 28
        this.tag = 28
        val first = ByteArrayOutputStream(512)
        this.first = first
        this.second = DataOutputStream(first)
    }

    /**
     * Gives second one null slot per format; createTrackOutputs fills slot i with the track built
     * from formats[i], so the two stay index-aligned.
     */
    constructor(formats: List<*>) { // 18
        this.tag = 18
        this.first = formats
        this.second = arrayOfNulls<TrackSink>(formats.size)
    }

    /**
     * Defers the InputMethodManager lookup until getInputMethodManager first reads the lazy.
     * LazyThreadSafetyMode.NONE adds no locking, so concurrent first reads could each run the
     * lookup.
     */
    constructor(view: View) { // 0
        this.tag = 0
        this.first = view
        this.second = lazy(LazyThreadSafetyMode.NONE) {
            (first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    /**
     * General form for roles that take their two objects directly, such as the tag 22 and tag 26
     * observers or the tag 1 string pair.
     */
    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    // Same as above, with the two values given in the opposite order.
    constructor(tag: Int, second: Any?, first: Any?, swapped: Boolean) {
        this.tag = tag
        this.second = second
        this.first = first
    }

    /**
     * A null items list becomes an empty list and any other becomes an unmodifiable view, so
     * getList never returns null and callers cannot change the list through it; data is kept as
     * given in second.
     */
    constructor(tag: Int, name: String?, items: ArrayList<*>?, data: ByteArray?) { // 19
        this.tag = 19
        this.first = if (items == null) Collections.emptyList<Any?>() else Collections.unmodifiableList(items)
        this.second = data
    }

    /**
     * Primes an iteration over the extension entries: first holds the iterator and second the
     * first entry, left null when there is none, which is the state writeFields starts from.
     */
    constructor(message: ExtensionHolder) { // 13
        this.tag = 13
        val iterator = (message.extensions.fields.entries as j1_2).iterator()
        this.first = iterator
        if (iterator.hasNext()) {
            this.second = iterator.next()
        }
    }

    /**
     * The Rect in first is scratch space that onApplyWindowInsets reuses on every call to narrow
     * the insets over the pager's children.
     */
    constructor(viewPager: ViewPager) { // 6
        this.tag = 6
        this.second = viewPager
        this.first = Rect()
    }

    /**
     * The flag in second is set once the supplier's class turns out to be absent, so
     * createExtractor stops trying to load it.
     */
    constructor(supplier: ConstructorSupplier) { // 14
        this.tag = 14
        this.first = supplier
        this.second = AtomicBoolean(false)
    }

    /**
     * Stores the details in first; when a() is non-null, its d value goes into second, the slot
     * buildProductDetailsParams reads as the offer token, so a later setOfferToken call replaces
     * it.
     */
    fun setProductDetails(productDetails: com.android.billingclient.api.l_2) {
        this.first = productDetails
        if (productDetails.a() != null) {
            this.second = productDetails.a().d
        }
    }

    /**
     * Writes the same slot that setProductDetails may already have filled; the last call wins.
     */
    fun setOfferToken(offerToken: String?) {
        this.second = offerToken
    }

    /**
     * Fills second, which buildRecord passes to the record along with the payload.
     */
    fun setContent(content: String?) {
        this.second = content
    }

    /**
     * A payload must be set here before buildRecord is called.
     */
    fun setPayload(payload: ReportPayload?) {
        this.first = payload
    }

    /**
     * Checks the two slots in order, details then offer token, each with its own message, before
     * this builder is handed to the params constructor.
     */
    fun buildProductDetailsParams(): com.android.billingclient.api.d_2 {
        zzx.zzc(
            first as com.android.billingclient.api.l_2?,
            "ProductDetails is required for constructing ProductDetailsParams."
        )
        zzx.zzc(
            second as String?,
            "offerToken is required for constructing ProductDetailsParams."
        )
        return com.android.billingclient.api.d_2(this)
    }

    /**
     * With a payload set, missing is empty and the record is built from the payload and the
     * content in second. With none, missing takes BUILDER_NOTE, and a non-empty note makes the
     * call throw.
     */
    fun buildRecord(): ReportRecord {
        val missing = if (first as ReportPayload? == null) {
            EncodedStrings.BUILDER_NOTE
        } else {
            ""
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return ReportRecord(first as ReportPayload?, second as String?)
    }

    /**
     * Only valid on a tag-19 instance, where the constructor ensured a non-null list.
     */
    fun getList(): List<*> {
        return first as List<*>
    }

    /**
     * Nothing is shown while loading starts.
     */
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

    /**
     * Copies the drawable's bitmap into a new immutable ARGB_8888 bitmap before the callback in
     * second gets it, so the receiver never holds the loader's own instance.
     */
    override fun onBitmapLoaded(drawable: Drawable?) {
        val bitmap = (drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)
        (second as (Bitmap?) -> Any?)(bitmap)
    }

    /**
     * The callback in first receives null, which marks the placeholder case apart from a loaded
     * bitmap.
     */
    override fun onPlaceholderLoad(placeHolderDrawable: Drawable?) {
        (first as (Bitmap?) -> Any?)(null)
    }

    /**
     * Reads through the state created in the tag-20 constructor, so snapshot readers such as a
     * composition track this value and react to setState.
     */
    fun getState(): EditorState {
        return (second as ParcelableSnapshotMutableState<EditorState>).value
    }

    /**
     * Assigning through the state object notifies any snapshot readers of the change.
     */
    fun setState(value: EditorState) {
        (second as ParcelableSnapshotMutableState<EditorState>).value = value
    }

    /**
     * Completion always goes to the observer in first, whatever the tag.
     */
    override fun onComplete() {
        (first as MaybeResultObserver<*>).onComplete()
    }

    /**
     * Only tag 1 prints its two strings, e.g. first "a" and second "b" give "Pair{a b}"; other
     * tags use the default Object text.
     */
    override fun toString(): String {
        when (tag) {
            1 -> return "Pair{" + (first as String?) + " " + (second as String?) + "}"
            else -> return super.toString()
        }
    }

    /**
     * Tag 1 XORs the two strings' hashes, using 0 for null. For example, "a" (97) and "b" (98)
     * give 97 xor 98 = 3, and swapping the two strings gives the same hash.
     */
    override fun hashCode(): Int {
        when (tag) {
            1 -> return ((first as String?)?.hashCode() ?: 0) xor ((second as String?)?.hashCode() ?: 0)
            else -> return super.hashCode()
        }
    }

    /**
     * Tag 1 compares against a ValuePair by both values using Kotlin ==, which calls equals and
     * treats two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        when (tag) {
            1 -> {
                if (other !is ValuePair) {
                    return false
                }
                return other.first == first && other.second == second
            }
            else -> return super.equals(other)
        }
    }

    /**
     * The index must lie in [0, size) of the times array in second; both bounds are checked before
     * reading.
     */
    override fun getEventTime(index: Int): Long {
        Checks.checkArgument(index >= 0)
        Checks.checkArgument(index < (second as LongArray).size)
        return (second as LongArray)[index]
    }

    /**
     * One event per stored time in second.
     */
    override fun getEventTimeCount(): Int {
        return (second as LongArray).size
    }

    /**
     * num is the index searchFloor picks for timeUs, with -1 meaning none. The cue at the same
     * index in first is returned alone, and an EMPTY cue yields an empty list, so first and second
     * must be index-aligned.
     */
    override fun getCues(timeUs: Long): List<SubtitleCue> {
        val num = ArraySearch.searchFloor(second as LongArray, timeUs, false)
        if (num != -1) {
            val cue = (first as Array<SubtitleCue>)[num]
            if (cue !== SubtitleCue.EMPTY) {
                return Collections.singletonList(cue)
            }
        }
        return Collections.emptyList()
    }

    /**
     * searchCeil can return the array size when no time qualifies, which becomes -1. For example,
     * with times [0, 1000], an index of 2 maps to -1.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val index = ArraySearch.searchCeil(second as LongArray, timeUs, false)
        if (index >= (second as LongArray).size) {
            return -1
        }
        return index
    }

    /**
     * Loading happens under a lock on the flag. Each call loads the constructor again unless an
     * earlier ClassNotFoundException set the flag, in which case null comes back at once. Any
     * other load failure becomes a RuntimeException and leaves the flag unset, so the next call
     * tries again.
     */
    fun createExtractor(vararg args: Any?): MediaExtractor? {
        val constructor: Constructor<*>? = synchronized(second as AtomicBoolean) {
            if (!(second as AtomicBoolean).get()) {
                try {
                    (first as ConstructorSupplier).loadConstructor()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Error instantiating extension", e
                    )
                }
            } else {
                null
            }
        }
        // An unavailable extension reaches the caller as null, not as an exception.
        if (constructor == null) {
            return null
        }
        // args go straight to newInstance, so a wrong count or wrong types, or a constructor that
        // throws, surface as IllegalStateException.
        try {
            return constructor.newInstance(*args) as MediaExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Builds one output track per caption format, in list order, and stores it at the same index
     * in second, replacing any track from an earlier call.
     */
    fun createTrackOutputs(output: OutputSink, idSource: TrackIdSource) {
        for (i in (second as Array<TrackSink?>).indices) {
            // Advances the id source before reading trackId, so each format gets its own track
            // from output.
            idSource.nextId()
            idSource.checkInitialized()
            val track = output.track(idSource.trackId, 3)
            val format =
                (first as List<androidx.media3.common.b_2>).get(i)
            val mediaType = format.l
            val messages =
                "application/cea-608" == mediaType || "application/cea-708" == mediaType
            // Only the CEA-608 and CEA-708 types pass; any other type fails the check, with the
            // type named in the message.
            Checks.checkWithMessage(
                "Invalid closed caption MIME type provided: $mediaType",
                messages
            )
            // When format.a is null, the id source's format id is used instead.
            var id = format.a
            if (id == null) {
                idSource.checkInitialized()
                id = idSource.formatId
            }
            // The new format is built from scratch, so only the fields copied below carry over
            // from the input format.
            val builder = FormatBuilder()
            builder.id = id
            builder.sampleMimeType = mediaType
            builder.selectionFlags = format.d
            builder.language = format.c
            builder.accessibilityChannel = format.D
            builder.initializationData = format.n
            track.setFormat(androidx.media3.common.b_2(builder))
            (second as Array<TrackSink?>)[i] = track
        }
    }

    /**
     * Tag 22 adds the handle to the container in first, tag 26 sets it into the reference in
     * second, and every other tag passes it to the downstream observer in first.
     */
    override fun onSubscribe(disposable: DisposableHandle) {
        when (tag) {
            22 -> DisposableSlots.attach(first as DisposableContainer, disposable)
            26 -> DisposableSlots.attachReference(second as DisposableReference, disposable)
            else -> (first as ResultObserver<*>).onSubscribe(disposable)
        }
    }

    @Throws(IOException::class)
    override fun consume(source: ChunkSource, length: Int) {
        // offsets[0] is the write position in the byte array held by first.
        val offsets = second as IntArray
        try {
            // Reads length bytes into that array at the current position, then moves the position
            // by length so the next chunk follows. For example, position 0 and length 100 leave
            // the next chunk starting at 100.
            source.read(first as ByteArray, offsets[0], length)
            val index = 0
            offsets[index] = offsets[index] + length
        } finally {
            // The source is closed even when read throws; in that case the position is not
            // advanced.
            source.close()
        }
    }

    /**
     * Forwards the bundle and exception, together with the request in second, to the handler in
     * first.
     */
    override fun c(bundle: Bundle?, facebookException: com.facebook.l_2?) {
        (first as WebViewLoginMethodHandler).z(second as LoginClient.Request, bundle, facebookException)
    }

    /**
     * Opens the URL string in second with a VIEW intent started from the activity in first; the
     * dialog argument is not used.
     */
    override fun openUrl(dialog: Dialog?) {
        val intentView =
            Intent("android.intent.action.VIEW", Uri.parse(second as String))
        (first as screens.HostActivity).startActivity(intentView)
    }

    /**
     * Tag 22 sends errors to the observer in second and tag 26 to the one in first.
     */
    override fun onError(e: Throwable) {
        when (tag) {
            22 -> (second as ResultObserver<*>).onError(e)
            26 -> (first as MaybeResultObserver<*>).onError(e)
            else -> {
                var err = e
                // The mapper's handler sees the error first. If that handler throws, its throwable
                // goes to f_2.V and the downstream observer receives a CombinedException holding
                // both, so neither error is lost.
                try {
                    val handler = (second as ErrorMapper).handler
                    handler.accept(e)
                } catch (err1: Throwable) {
                    com.bumptech.glide.f_2.V(err1)
                    err = CombinedException(e, err1)
                }
                (first as ResultObserver<*>).onError(err)
            }
        }
    }

    /**
     * Mirrors onError's routing: tag 22 goes to second, and tag 26 and all other tags go to first.
     */
    override fun onSuccess(o: Any?) {
        when (tag) {
            22 -> (second as ResultObserver<Any?>).onSuccess(o)
            26 -> (first as MaybeResultObserver<Any?>).onSuccess(o)
            else -> (first as ResultObserver<Any?>).onSuccess(o)
        }
    }

    /**
     * Reads the button label from a string resource through the activity in first.
     */
    override fun getLabel(): String {
        return (first as screens.HostActivity).getString(R.string.popup_update_available_btn_update)
    }

    /**
     * On success, turns the fetched config into a tasks client for the tenant or project named in
     * first and caches it; on failure, the task's exception message becomes the
     * AuthFailureException text, and a missing exception or message fails the null checks.
     */
    override fun then(task: Task<zzadt>): Task<RecaptchaTasksClient> {
        if (task.isSuccessful()) {
            val response = task.result
            val siteKey = response.zzb()
            // When zzac.zzd accepts the site key, the result fails with an error naming first.
            if (zzac.zzd(siteKey)) {
                return Tasks.forException(AuthFailureException("No Recaptcha Enterprise siteKey configured for tenant/project " + (first as String?)))
            }

            val pathSegments = zzab.zzb(zzj.zzb('/')).zzd(siteKey)
            // Exactly four segments are required, and the fourth becomes the key id. Any other
            // count gives null, which the next check turns into an invalid-format failure.
            val siteKeyId =
                if (pathSegments.size != 4) null else pathSegments[3]
            if (TextUtils.isEmpty(siteKeyId)) {
                return Tasks.forException(Exception("Invalid siteKey format $siteKey"))
            }
            if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                "Successfully obtained site key for tenant " + (first as String?)
            }
            (second as SharedHolder).first = response
            // The response is stored in the holder before this point. The app in the holder's
            // third slot must pass checkActive before its context is used.
            val app = (second as SharedHolder).third as AppInstance
            app.checkActive()
            // The new task is cached in the holder's map under the key from first and is also
            // returned, so later callers can reuse it.
            val task2 = Recaptcha.getTasksClient(
                app.appContext as Application, siteKeyId!!
            )
            ((second as SharedHolder).second as HashMap<Any?, Any?>)
                .put(first as String?, task2)
            return task2
        }
        return Tasks.forException(
            AuthFailureException(Preconditions.checkNotNull(Preconditions.checkNotNull(task.exception).message))
        )
    }

    override fun then(settings: AppSettings?): Task<Void?> {
        // A null settings value completes at once without touching the crash controller.
        if (settings == null) {
            return Tasks.forResult(null)
        }

        // Marks the controller ready, then sends pending reports on the executor in first, then
        // completes its completion source. trySetResult leaves an already completed source as it
        // is instead of throwing.
        CrashController.markReady(((second as ReportController).owner as ControllerRef).target as CrashController)
        (((second as ReportController).owner as ControllerRef).target as CrashController).reportStore
            .sendPending(first as ExecutorService, null)
        (((second as ReportController).owner as ControllerRef).target as CrashController).completion
            .trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * Fails the source in first with e before FailureHandler runs with the context in second.
     */
    override fun onFailure(e: Exception) {
        (first as TaskCompletionSource<*>).setException(e)
        FailureHandler.handle(second as Context)
    }

    override fun onComplete(task: Task<Any?>) {
        when (tag) {
            // Tag 3 opens the URI from the task in a browser for the activity in first; every
            // other tag only unregisters the finished source.
            3 -> {
                // When no activity resolves a bare VIEW intent, control falls through to zze with
                // the string in second and nothing is opened.
                val intentView = Intent("android.intent.action.VIEW")
                val isOpened = (first as GenericIdpActivity).packageManager
                    .resolveActivity(intentView, 0) != null
                if (isOpened) {
                    // When any service answers the Custom Tabs action, the URI opens as a Custom
                    // Tab; otherwise the else branch opens a plain VIEW intent.
                    val intentCustom = Intent("android.support.customtabs.action.CustomTabsService")
                    val packages = (first as GenericIdpActivity).packageManager
                        .queryIntentServices(intentCustom, 0)
                    if (packages != null && !packages.isEmpty()) {
                        val intentBrowser = Intent("android.intent.action.VIEW")
                        // A null binder under the session key is what marks the intent as a Custom
                        // Tab request without a bound session.
                        if (!intentBrowser.hasExtra("android.support.customtabs.extra.SESSION")) {
                            val bundleAfter = Bundle()
                            bundleAfter.putBinder("android.support.customtabs.extra.SESSION", null)
                            intentBrowser.putExtras(bundleAfter)
                        }
                        intentBrowser.putExtra(
                            "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true
                        )
                        val bundle1 = Bundle()
                        intentBrowser.putExtras(bundle1)
                        intentBrowser.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
                        // task.result throws if the task failed, so this branch assumes a
                        // successful task.
                        val customTabsUri = task.result as Uri?
                        intentBrowser.setData(customTabsUri)
                        ContextStarter.startActivity(
                            (first as GenericIdpActivity), intentBrowser, null
                        )
                    } else {
                        // The plain browser intent carries the string from second as the
                        // application id and uses NO_HISTORY and NEW_TASK, so the page leaves no
                        // back-stack entry.
                        val redirectUri = task.result as Uri?
                        val browserIntent =
                            Intent("android.intent.action.VIEW", redirectUri)
                        browserIntent.putExtra(
                            "com.android.browser.application_id",
                            second as String?
                        )
                        browserIntent.addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY
                        )
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        (first as GenericIdpActivity).startActivity(browserIntent)
                    }
                    return
                }
                (first as GenericIdpActivity).zze(second as String?, null)
            }
            else -> {
                // Removes the completed source from the tracker's pending set while holding the
                // tracker's lock.
                synchronized(((first as TaskTracker).lock)) {
                    (first as TaskTracker).pendingSources
                        .remove((second as TaskCompletionSource<*>))
                }
            }
        }
    }

    /**
     * The first call runs the lazy lookup set up in the tag-0 constructor; later calls return the
     * same manager.
     */
    fun getInputMethodManager(): InputMethodManager {
        return (second as Lazy<*>).value as InputMethodManager
    }

    /**
     * Each support query reads the current state, the controller's layout result and its current
     * value, then asks the state for one answer at offset.
     */
    fun getFormatSupport(offset: Int): Int {
        val state = getState()
        // The cast to LayoutResult throws when no layout result exists yet.
        val result = (first as EditorController).layoutState.result as LayoutResult

        return state.formatSupport(result, (first as EditorController).currentValue(), offset)
    }

    /**
     * Same inputs as getFormatSupport; only the EditorState method differs.
     */
    fun getDecoderSupport(offset: Int): Int {
        val state = getState()
        val result =
            (first as EditorController).layoutState.result as LayoutResult

        return state.decoderSupport(result, (first as EditorController).currentValue(), offset)
    }

    /**
     * Same inputs again, passed inline to mixedSupport.
     */
    fun getMixedSupport(offset: Int): Int {
        val state = getState()
        return state.mixedSupport(
            (first as EditorController).layoutState.result as LayoutResult,
            (first as EditorController).currentValue(), offset
        )
    }

    /**
     * Same pattern as the other queries, using primarySupport.
     */
    fun getPrimarySupport(offset: Int): Int {
        val state = getState()
        val result =
            (first as EditorController).layoutState.result as LayoutResult

        return state.primarySupport(result, (first as EditorController).currentValue(), offset)
    }

    /**
     * Writes every pending extension whose field number is below end, in iterator order, leaving
     * the rest for a later call with a larger end. For example, with entries numbered 5, 9 and 20
     * and end 10, entries 5 and 9 are written and second stays on 20.
     */
    fun writeFields(end: Int, output: com.google.android.material.textfield.m_2) {
        while ((second as Map.Entry<*, *>?) != null &&
            ((second as Map.Entry<*, *>).key as ExtensionField).number < end
        ) {
            val field = (second as Map.Entry<*, *>).key as ExtensionField
            val value = (second as Map.Entry<*, *>).value
            val type = field.type
            val repeated = field.repeated
            val number = field.number
            // A repeated field writes each element with its own tag rather than one packed block.
            if (repeated) {
                for (element in value as List<*>) {
                    // Group values are wrapped in calls with 3 before and 4 after writeTo, the
                    // protobuf start-group and end-group wire types.
                    if (type == WireFieldType.GROUP) {
                        val message = element as NestedMessage
                        output.n0(number, 3)
                        message.writeTo(output)
                        output.n0(number, 4)
                    } else {
                        output.n0(number, type.wireType)
                        ExtensionSet.writeElement(
                            output, type, element
                        )
                    }
                }
            } else if (type == WireFieldType.GROUP) {
                // A single group value is bracketed the same way as a repeated one.
                val message = value as NestedMessage
                output.n0(number, 3)
                message.writeTo(output)
                output.n0(number, 4)
            } else {
                output.n0(number, type.wireType)
                ExtensionSet.writeElement(output, type, value)
            }
            // Advances to the next entry; null once the iterator is exhausted, which ends this
            // loop and makes later calls write nothing.
            second = if ((first as Iterator<*>).hasNext()) {
                (first as Iterator<*>).next()
            } else {
                null
            }
        }
    }

    override fun onMenuTabSelected(i: Int) {
        // A negative index means nothing is selected and is ignored.
        if (i < 0) return
        val childPosition = (first as MenuTypeList).get(i) as CollageMenuType
        (second as MineBexMainMenuView).apply {
            layoutMenu.visibility = if (childPosition == CollageMenuType.LAYOUT) View.VISIBLE else View.GONE
            borderMenu.visibility = if (childPosition == CollageMenuType.BORDER) View.VISIBLE else View.GONE
            backgroundMenu.visibility =
                if (childPosition == CollageMenuType.BACKGROUND) View.VISIBLE else View.GONE
            adjustMenu.visibility = if (childPosition == CollageMenuType.ADJUST) View.VISIBLE else View.GONE
            filterMenu.visibility = if (childPosition == CollageMenuType.FILTERS) View.VISIBLE else View.GONE
        }
        // Logs one analytics event per menu type; any type outside the five listed throws
        // IllegalBranchException.
        when (childPosition) {
            CollageMenuType.LAYOUT -> {
                AnalyticsProvider.getInstance().client.zzy(
                    "COLLAGE_CLICK_LAYOUT", Bundle()
                )
            }
            CollageMenuType.BORDER -> {
                AnalyticsProvider.getInstance().client.zzy(
                    "COLLAGE_CLICK_BORDER", Bundle()
                )
            }
            CollageMenuType.BACKGROUND -> {
                AnalyticsProvider.getInstance().client.zzy(
                    "COLLAGE_CLICK_BACKGROUND", Bundle()
                )
            }
            CollageMenuType.ADJUST -> {
                AnalyticsProvider.getInstance().client.zzy(
                    "COLLAGE_CLICK_ADJUST", Bundle()
                )
            }
            CollageMenuType.FILTERS -> {
                AnalyticsProvider.getInstance().client.zzy(
                    "COLLAGE_CLICK_FILTER", Bundle()
                )
            }
            else -> throw IllegalBranchException(false, 20)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val defaultInsets = ViewCompat.onApplyWindowInsets(view, insets)
        // Insets are first handled normally for the pager itself.
        if (defaultInsets.impl.isConsumed()) {
            // If the insets are consumed, no padding should be applied.
            return defaultInsets
        }
        // rect starts at the pager's own insets on each side.
        val rect = first as Rect
        rect.left = defaultInsets.leftInset()
        rect.top = defaultInsets.topInset()
        rect.right = defaultInsets.rightInset()
        rect.bottom = defaultInsets.bottomInset()
        val viewPager = second as ViewPager
        // Every child receives the same default insets, not the narrowed ones. Each side keeps the
        // minimum of what the children return, so one child that uses up an inset sets that side
        // to 0.
        for (i in 0 until viewPager.childCount) {
            val child = viewPager.getChildAt(i)
            val childInsets = ViewCompat.dispatchApplyWindowInsets(child, defaultInsets)
            rect.left = Math.min(childInsets.leftInset(), rect.left)
            rect.top = Math.min(childInsets.topInset(), rect.top)
            rect.right = Math.min(childInsets.rightInset(), rect.right)
            rect.bottom = Math.min(childInsets.bottomInset(), rect.bottom)
        }
        // Returns the narrowed values; for example, a left inset of 48 that one child reduces to 0
        // comes back as 0.
        return defaultInsets.withInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * No item is handled here, so the click always passes on.
     */
    override fun onActionItemClicked(i: Int): Boolean {
        return false
    }

    /**
     * Only the release of the back key counts: true when the listener in second is called with the
     * view in first, false when there is no listener, and null for a null or any other event.
     */
    fun onBackKeyPressed(event: KeyEvent?): Boolean? {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            val listener = second as View.OnClickListener?
            if (listener != null) {
                listener.onClick((first as ViewGroup?))
                return true
            } else {
                return false
            }
        }
        return null
    }

    /**
     * Requests new insets on B before delegating to the wrapped callback.
     */
    fun onPrepareActionMode2(mode: SupportActionMode, menu: MenuModel): Boolean {
        ViewCompat.requestApplyInsets((second as e0_2).B)
        // Wraps the mode through the holder so the framework callback in its second slot receives
        // a framework ActionMode.
        val wrappedMode = (first as SharedHolder).wrapActionMode(mode)
        val menus = (first as SharedHolder).third as CompactMap<Any?, Any?>
        // Wrappers are cached in the holder's third map by menu model, so the same model always
        // gets the same Menu object.
        var menuWrapper = menus.get(menu) as Menu?
        if (menuWrapper == null) {
            menuWrapper = FrameworkMenuWrapper(
                (first as SharedHolder).fourth as Context,
                menu
            )
            // A new wrapper uses the context from the holder's fourth slot and is stored for later
            // calls.
            menus.put(menu, menuWrapper)
        }
        return ((first as SharedHolder).second as ActionMode.Callback)
            .onPrepareActionMode(wrappedMode, menuWrapper)
    }

    /**
     * Creation goes through the holder as a whole rather than the callback in its second slot.
     */
    fun onCreateActionMode(mode: SupportActionMode, menu: MenuModel): Boolean {
        return (first as SharedHolder).createActionMode(mode, menu)
    }

    fun onDestroyActionMode2(mode: SupportActionMode) {
        // The wrapped callback is told first, before the state in second is reset.
        val wrapped = (first as SharedHolder).wrapActionMode(mode)
        ((first as SharedHolder).second as ActionMode.Callback).onDestroyActionMode(wrapped)
        if ((second as e0_2).w != null) {
            (second as e0_2).l
                .decorView.removeCallbacks((second as e0_2).x)
        }
        // Any animation already held in y is cancelled before the new fade to alpha 0 replaces it,
        // so two fades never run on v at once.
        if ((second as e0_2).v != null) {
            (second as e0_2).y?.cancel()
            val animate = ViewCompat.animate((second as e0_2).v)
            animate.alpha(0.0f)
            (second as e0_2).y = animate
            animate.setListener(
                androidx.appcompat.app.r_2(this, 2)
            )
        }
        (second as e0_2).u = null
        // Runs after u is cleared, followed by F().
        ViewCompat.requestApplyInsets((second as e0_2).B)
        (second as e0_2).F()
    }
}
