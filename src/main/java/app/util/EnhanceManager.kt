/*
 * Adapts one object to many unrelated callback, builder and reader interfaces: the untyped target
 * field holds whatever the chosen constructor or setter stored, and each method casts target to
 * the type it needs and forwards to it. The way an instance was built therefore fixes which
 * methods may be called, and any other method fails its cast with ClassCastException. Some methods
 * only make sense in sequence on the same target: the byte-array constructor, then setByteOrder
 * and the offset readers; the stream constructor's mark, then h() to rewind and b() to release;
 * the ClipData constructor, then the setters, then build().
 */
package app.util

import accessibility.ViewCommand
import ads.AdErrors
import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.ViewOverlay
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.e0_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.n1_2
import androidx.lifecycle.p1_2
import androidx.media3.common.Metadata
import androidx.viewpager2.widget.ViewPager2
import animation.AnimationStates
import animation.DecaySpec
import boundary.BoundaryCaster
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.r_2
import com.android.billingclient.api.y_2
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.internal.play_billing.zzaf
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import com.google.firebase.auth.internal.zzx
import com.mbridge.msdk.foundation.same.net.Aa
import com.mbridge.msdk.out.SDKInitStatusListener
import compat.ContentInfoHelper
import contentinfo.ContentBuilder
import contentinfo.ContentData
import coroutine.ContinuationFrame
import descriptors.ClassDecl
import errors.RefreshException
import extractor.PeekableInput
import factories.DefaultModelCreator
import flowops.FlowOperators
import flows.StateFlowAdapter
import flows.StateOwner
import graph.NeighborProvider
import grid.GridItemInfo
import grid.GridState
import id3.FrameFilter
import id3.TagDecoder
import imaging.DrawableTarget
import listutil.ListExtensions
import mapping.ClassMapper
import menu.MenuModel
import menu.MenuModelListener
import menu.MenuPresenterListener
import messaging.WebMessageData
import naming.ClassKey
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import parsing.ByteReader
import pools.BufferPool
import ports.MessagePortHolder
import preview.LoadingImageView
import request.LoadError
import request.LoadRequest
import request.LoadSuccess
import request.RequestListener
import results.ResultCallback
import scroll.ScrollHandle
import sizing.SizeSource
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerBackgroundView
import snapping.ApproachAnimation
import snapping.CallbackAdapter
import snapping.SnapAnimations
import snapping.SnapContinuation
import snapping.SnapResult
import snapping.StepCallback
import streams.RewindableInputStream
import strings.StringHelpers
import support.ConfigFetchException
import support.PageScroller
import support.RefresherHolder
import support.TokenRefresher
import tasks.TaskResult
import types.TypeRef
import vectors.ItemVector
import viewmodel.ModelExtras
import viewmodel.ModelInitializer
import java.io.EOFException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class EnhanceManager : WebMessageListenerBoundaryInterface, ApproachAnimation,
    OnFailureListener, MenuPresenterListener, MenuModelListener, androidx.appcompat.widget.q_2, ViewCommand,
    DrawableTarget, SizeSource, NeighborProvider,
    ResultCallback,
    com.bumptech.glide.load.data.g_2, com.google.android.material.button.a_2,
    androidx.compose.foundation.lazy.layout.m_2, p1_2, SDKInitStatusListener, RequestListener,
    ContentBuilder, Continuation<RecaptchaTasksClient, Task<String>> {

    /**
     * Sole state of the instance, written by the constructors and replaced by setProductList; its
     * runtime type varies with how the instance was built, and every method trusts it to be the
     * type that method casts to.
     */
    var target: Any? = null

    constructor()

    constructor(user: zzx) {
        // Throws on a null user before anything is stored, so getMultiFactorInfo never sees a null
        // target.
        Preconditions.checkNotNull(user)
        target = user
    }

    constructor(value: Any) {
        target = value
    }

    constructor(stream: InputStream, pool: BufferPool) {
        val bufferedStream = RewindableInputStream(stream, pool)
        target = bufferedStream
        // Marks the start of the wrapped stream with a read limit of 5242880 bytes, which is the
        // point h() rewinds to.
        bufferedStream.mark(5242880)
    }

    constructor(i: Int) {
        // Selector 29 builds a 10-byte ByteReader, exactly the ID3 header size parseId3 peeks
        // into; every other value builds an ItemVector with 16 empty slots.
        when (i) {
            29 -> {
                target = ByteReader(10)
            }

            else -> {
                target = ItemVector(arrayOfNulls<androidx.compose.foundation.lazy.layout.n_2>(16))
            }
        }
    }

    constructor(bs: ByteArray, i: Int) {
        // wrap byte array into buffer
        val buffer = ByteBuffer.wrap(bs)

        // read in big-endian order, limited to the first i bytes
        buffer.order(ByteOrder.BIG_ENDIAN)
        // Position stays 0, so remaining() equals i and bounds every offset read. With i = 8,
        // getIntAt(4) reads bytes 4 to 7, while getIntAt(5) sees 3 < 4 and returns -1.
        buffer.limit(i)
        target = buffer
    }

    constructor(data: ClipData, i: Int) {
        target = ContentInfoHelper.createBuilder(data, i)
    }

    override fun onMenuUpdated(menu: MenuModel) {
        // The cast runs even when target is null; only a null u on the menu view skips forwarding
        // the update.
        target.let {
            (it as ActionMenuView).u
        }?.let {
            it.onMenuUpdated(menu)
        }
    }

    fun toWrapper(): CallbackAdapter {
        return CallbackAdapter(this)
    }

    override fun hideLoadingOnStart(request: LoadRequest?, result: LoadSuccess?) {
        // Success and error both hide the same progress view, so the spinner goes away however the
        // load ends.
        val loadingProgress = (target as LoadingImageView).binding.loadingProgress
        loadingProgress.visibility = View.GONE
    }

    override fun hideLoadingOnError(request: LoadRequest?, error: LoadError?) {
        val loadingProgress = (target as LoadingImageView).binding.loadingProgress
        loadingProgress.visibility = View.GONE
    }

    override fun onMenuItemClick(menu: MenuModel, item: MenuItem): Boolean {
        val listener = target.let { (it as ActionMenuView).z }
        // The menu view's z is expected to be another EnhanceManager wrapping a Toolbar; with no z
        // the click is reported unhandled (false), otherwise the toolbar's G decides.
        return listener != null && ((listener as EnhanceManager).target as Toolbar).G.a(item)
    }

    fun getMultiFactorInfo(): ArrayList<Any?> {
        // Phone factors are added before TOTP factors, so callers see that order; a null l yields
        // an empty list.
        val factors = (target as zzx).l
        val hints = java.util.ArrayList<Any?>()
        if (factors != null) {
            (factors.a as List<PhoneMultiFactorInfo>).forEach { pmfi: PhoneMultiFactorInfo ->
                hints.add(pmfi)
            }
            (factors.b as List<TotpMultiFactorInfo>).forEach { tmfi: TotpMultiFactorInfo ->
                hints.add(tmfi)
            }
        }
        return hints
    }

    override fun onMenuClosed(menu: MenuModel, z1: Boolean) {
        target.let { (it as e0_2).p(menu); }
    }

    override fun onMenuOpened(menu: MenuModel): Boolean {
        val callback = (target as e0_2).l.callback
        // 108 is the support action bar feature id
        callback?.onMenuOpened(108, menu)
        // Always reports the menu as opened, even when there is no window callback to notify.
        return true;
    }

    fun getShortAt(i: Int): Short {
        val buffer = target as ByteBuffer
        // Reads at an absolute offset, so the buffer position is unchanged and calls can come in
        // any order; byte order is whatever setByteOrder last set, big-endian by default.
        return if (buffer.remaining() - i >= 2) buffer.getShort(i) else -1
    }

    fun getIntAt(i: Int): Int {
        val buffer = target as ByteBuffer
        return if (buffer.remaining() - i >= 4) buffer.getInt(i) else -1
    }

    fun remaining2(): Int {
        return (target as ByteBuffer).remaining()
    }

    /**
     * Affects only reads made after this call.
     */
    fun setByteOrder(order: ByteOrder?) {
        (target as ByteBuffer).order(order)
    }

    override fun onActivityResult(value: Any) {
        val result = value as ActivityResult
        val activity = target.let { it as ProxyBillingActivity }
        val data = result.b
        // The billing response code comes from the result intent and is passed, with that intent's
        // extras, to the activity's receiver when one is set.
        val responseCode = zzb.zzc(data, "ProxyBillingActivity")
        val receiver = activity.d
        receiver?.send(responseCode, data?.extras)
        val resultCode = result.a
        // -1 is Activity.RESULT_OK; the message is logged unless the activity succeeded and
        // billing reported code 0.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk(
                "ProxyBillingActivity",
                "Alternative billing only dialog finished with resultCode " + resultCode +
                    " and billing's responseCode: " + responseCode
            )
        }
        // Runs on every path, so the proxy activity always closes after forwarding the result.
        activity.finish()
    }

    /**
     * Walks back-to-back ID3v2 tags at the input's peek position, decoding only the first and
     * skipping the rest. It then leaves the peek position just past all of them, so the caller's
     * next peek starts at the audio data. Needs the ByteReader built by the constructor with
     * selector 29.
     */
    fun parseId3(input: PeekableInput, framePredicate: FrameFilter?): Metadata? {
        target as ByteReader
        var peekedId3Bytes = 0
        var metadata: Metadata? = null

        val data = target.let { it as ByteReader }.data
        while (true) {
            val headerSize = 10
            try {
                input.peekFully(data, /* offset= */0, headerSize, false)
            } catch (e: EOFException) {
                // If there are ID3 tags and reading the last one runs into EOF then just return
                // whatever metadata was read from the other tags, which might be null.
                break
            }
            target.let { it as ByteReader }.setPosition(/* position= */0)
            if (target.let { it as ByteReader }.readUnsignedInt24() != 4801587) {
                // The first 3 bytes of an ID3v2 tag are "ID3". If any other data is encountered,
                // then ID3v2 parsing ends as there cannot be any further valid ID3v2 tags.
                break
            }
            // Skips the two version bytes and the flags byte, leaving the four-byte synchsafe size
            // field next.
            target.let { it as ByteReader }.skipBytes(/* bytes= */3)
            val framesSize = target.let { it as ByteReader }.readSynchSafeInt()
            // The size field excludes the 10-byte header, so a frames size of 1000 gives a
            // 1010-byte tag.
            val tagSize = headerSize + framesSize
            if (metadata == null) {
                val bs = ByteArray(tagSize)
                System.arraycopy(data, 0, bs, 0, headerSize)
                // The header already peeked is copied in, so only the frames are peeked into the
                // rest of the array.
                input.peekFully(bs, headerSize, framesSize, false)
                metadata =
                    TagDecoder(framePredicate).decode(tagSize, bs)
            } else {
                // Later tags are only stepped over; their frames are never decoded.
                input.advancePeekPosition(framesSize, false)
            }
            peekedId3Bytes += tagSize
        }
        // Resetting and then advancing by the total leaves the peek position at the end of all
        // tags; tags of 1010 and 510 bytes put it at 1520.
        input.peekBufferPosition = 0
        input.advancePeekPosition(peekedId3Bytes, false)
        return metadata
    }

    fun removeOverlay(drawable: Drawable) {
        (target as ViewOverlay).remove(drawable)
    }

    override fun onFailure(e: Exception) {
        // Any other exception type is ignored, so no retry is scheduled for it.
        if (e is RefreshException) {
            val logger = TokenRefresher.LOGGER
            logger.v("Failure to refresh token; scheduling refresh after failure")
            val refresher = (target as RefresherHolder).refresher as TokenRefresher
            val duration = refresher.delaySeconds.toInt()
            // double the delay up to 960 seconds, otherwise start over at 30 seconds
            val nextDelay: Long
            // With a delay of 30 the next is 60, with 480 it is 960, 960 stays 960, and any other
            // value such as 45 falls back to 30.
            if (duration == 30 || duration == 60 || duration == 120 || duration == 240 || duration == 480) {
                nextDelay = refresher.delaySeconds + refresher.delaySeconds
            } else if (duration == 960) {
                nextDelay = 960L
            } else {
                nextDelay = 30L
            }
            refresher.delaySeconds = nextDelay
            val currentTimeMillis = DefaultClock.getInstance().currentTimeMillis()
            // The wall-clock time of the next attempt; a 60-second delay gives now plus 60000 ms,
            // and the handler fires after the same interval.
            refresher.nextRefreshTimeMillis = refresher.delaySeconds * 1000L + currentTimeMillis
            logger.v(StringHelpers.concatLong(refresher.nextRefreshTimeMillis, "Scheduling refresh for "))
            refresher.handler.postDelayed(
                refresher.refreshTask, refresher.delaySeconds * 1000L
            )
        }
    }

    override fun then(task: Task<RecaptchaTasksClient>): Task<String> {
        val recaptchaTasksClient: RecaptchaTasksClient
        // On success the stored RecaptchaAction runs on the client, and the returned task carries
        // its token.
        return if (task.isSuccessful) {
            recaptchaTasksClient = task.result as RecaptchaTasksClient
            recaptchaTasksClient.executeTask(target as RecaptchaAction)
        } else {
            val exception = Preconditions.checkNotNull(task.exception)
            if (exception is ConfigFetchException) {
                if (Log.isLoggable("RecaptchaHandler", 4)) {
                    "Ignoring error related to fetching recaptcha config - ".plus(exception.message.toString())
                }
                // A config-fetch failure becomes a successful task with an empty token, so callers
                // carry on instead of failing; any other error is passed on as a failed task.
                Tasks.forResult("")
            } else {
                Tasks.forException(exception)
            }
        }
    }

    /**
     * Completes the TaskResult held in target; setException is the failure path for that same
     * result.
     */
    fun completeWith(result: Any?) {
        (target as TaskResult).setResult(result)

    }

    fun setException(e: Exception?) {
        (target as TaskResult).setException(e)

    }

    fun setProductList(list: ArrayList<r_2>) {
        // Rejects an empty list before any type check.
        require(!list.isEmpty()) { "Product list cannot be empty." }
        val productTypes = HashSet<String?>()
        for (product in list) {
            // Entries of type play_pass_subs are left out of the type set, so they may join a list
            // of any one other type: subs plus play_pass_subs passes, while subs plus inapp fails
            // the next check.
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        require(productTypes.size <= 1) { "All products should be of the same product type." }
        // Replaces target with the converted list, so the earlier role of target is gone after
        // this call.
        target = zzaf.zzj(list)
    }

    override fun j(): Int {
        // The last visible item's index, or 0 when nothing is visible.
        val period = ListExtensions.lastOrNull((target as GridState).getLayoutInfo().visibleItems as List<*>) as GridItemInfo?
        return if (period != null) period.index else 0
    }

    override fun getSupportedFeatures(): Array<String> {
        return arrayOf("WEB_MESSAGE_LISTENER")
    }

    override fun m(i: Int, i1: Int) {
        target.let { (it as GridState).snapToItemIndex(i, i1) }
    }

    /**
     * Gives item i's offset: the exact offset when the item is visible, 0 when nothing is visible,
     * otherwise an estimate from the first visible index x() and its scroll offset w().
     */
    override fun o(i: Int): Float {
        val layoutInfo = (target as GridState).getLayoutInfo()
        val items = layoutInfo.visibleItems as List<GridItemInfo>
        if (items.isEmpty()) {
            return 0f
        }
        val item = items.firstOrNull { it.index == i }
        return if (item == null) {
            // estimate from the average visible item size plus spacing
            var sizeSum = 0
            for (visible in items) {
                sizeSum += visible.size
            }
            // Integer average plus spacing: sizes 100, 100 and 120 with spacing 10 give 320 / 3 =
            // 106, plus 10 = 116; then with i = 20, x() = 5 and w() = 30 the estimate is 15 * 116
            // - 30 = 1710.
            val averageSize = sizeSum / items.size + layoutInfo.itemSpacing
            ((i - x()) * averageSize).toFloat() - w()
        } else {
            item.offset.toFloat()
        }
    }

    override fun e(
        c3: Class<*>,
        extras: ModelExtras
    ): n1_2 {
        val modelClass = com.facebook.appevents.g_2.q(c3)
        val copyOf = Arrays.copyOf(
            target as Array<ModelInitializer<Any>>, (target as Array<ModelInitializer<Any>>).size
        )
        // When several initializers share a model class, the first in array order wins.
        val initializer = copyOf.firstOrNull { it: ModelInitializer<Any> -> it.modelClass == modelClass }
        var viewModel: n1_2? = null
        if (initializer != null) {
            // the model is built by the matching initializer's own creator
            viewModel = initializer.creator.invoke(extras) as n1_2
        }
        // Reached only when no initializer matched, and it throws IllegalArgumentException naming
        // the requested class.
        if (viewModel != null) {
            return viewModel
        } else
            throw IllegalArgumentException(
                "No initializer set for given class ".plus(
                    modelClass.getQualifiedName()
                )
            )
    }


    /**
     * Attach and detach of drawables need no action here.
     */
    override fun onDrawableDetached(drawable: Drawable) {

    }

    override fun onDrawableAttached(drawable: Drawable) {

    }


    /**
     * Sets the link URI on the ContentInfo.Builder made by the ClipData constructor; setExtras and
     * setClipFlags write to the same builder before build().
     */
    override fun setImageUri(uri: Uri) {
        ContentInfoHelper.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setExtras(bundle: Bundle) {
        ContentInfoHelper.setExtras(target as ContentInfo.Builder, bundle)
    }

    /**
     * Turns the raw boundary message into a WebMessageData with wrapped ports and hands it,
     * together with a reply proxy, to the handler held in target.
     */
    override fun onPostMessage(
        webView: WebView,
        messagePayloadReflection: InvocationHandler,
        uri: Uri,
        z: Boolean,
        jsReplyProxyReflection: InvocationHandler
    ) {
        val orCreatePeer: ReplyProxy
        val postableMessage: WebMessageData?
        val wmb = BoundaryCaster.cast(
            WebMessageBoundaryInterface::class.java,
            messagePayloadReflection
        ) as WebMessageBoundaryInterface
        val ports = wmb.ports
        val portsCompat = arrayOfNulls<MessagePortHolder?>(ports.size)
        ports.indices.forEach {
            // Each raw port gets its own holder, and holders keep the same indices as the original
            // ports.
            val port = MessagePortHolder(27)
            port.boundary = BoundaryCaster.cast(
                WebMessagePortBoundaryInterface::class.java,
                ports[it]
            ) as WebMessagePortBoundaryInterface
            portsCompat[it] = port
        }
        // With payload support, type 0 is taken as a string and type 1 as an array buffer; any
        // other type yields null, and the message is then dropped without calling the handler.
        if (WebFeatures.MESSAGE_PAYLOAD.isSupported()) {
            val wmp = BoundaryCaster.cast(
                WebMessagePayloadBoundaryInterface::class.java,
                wmb.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            postableMessage = when (wmp.type) {
                0 -> WebMessageData(wmp.asString, portsCompat)
                1 -> WebMessageData(wmp.asArrayBuffer, portsCompat)
                else -> null
            }
        } else {
            // Without payload support the message body comes from the legacy data field.
            postableMessage = WebMessageData(wmb.data, portsCompat)
        }
        if (postableMessage != null) {
            val iobInterface: IsomorphicObjectBoundaryInterface = BoundaryCaster.cast(
                JsReplyProxyBoundaryInterface::class.java,
                jsReplyProxyReflection
            ) as JsReplyProxyBoundaryInterface
            // getOrCreatePeer is asked for the peer of this boundary object, with a new y_2 given
            // for the case where none exists yet.
            orCreatePeer = iobInterface.getOrCreatePeer(y_2(iobInterface, 4)) as ReplyProxy
            // Field a selects the route: 0 goes to onHandleInvocation and any other value to
            // onHandleCallback, with the same arguments.
            when (target.let { it as com.unity3d.services.core.webview.a_2 }.a) {
                0 -> target.let { it as com.unity3d.services.core.webview.a_2 }.b.onHandleInvocation(
                    webView,
                    postableMessage,
                    uri,
                    z,
                    orCreatePeer
                )

                else -> target.let { it as com.unity3d.services.core.webview.a_2 }.b.onHandleCallback(
                    webView,
                    postableMessage,
                    uri,
                    z,
                    orCreatePeer
                )
            }
        }
    }

    override fun setBackgroundFromDrawable(drawable: Drawable) {
        // The drawable must be a BitmapDrawable; its bitmap is copied as immutable ARGB_8888, so
        // the view keeps its own bitmap apart from the drawable's.
        val bgBitmap: Bitmap = (drawable as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)
        val backgroundView = target as LayerBackgroundView
        backgroundView.backgroundBitmap = bgBitmap
        backgroundView.setImageBitmap(backgroundView.backgroundBitmap)
        backgroundView.invalidate()
    }

    override fun setClipFlags(i: Int) {
        ContentInfoHelper.setFlags(target as ContentInfo.Builder, i)
    }

    override fun onInitFail(s: String) {
        // Wraps the SDK message under error code 105 and reports the failure to the mediation
        // callback.
        val error = AdErrors.create(105, s)
        (target as InitializationCompleteCallback).onInitializationFailed(error.getMessage())
        error.toString()
    }

    override fun onInitSuccess() {

        // Failures of this reflective call are caught and printed, so initialization is still
        // reported as succeeded.
        try {
            val aa = Aa()
            val b = Aa::class.java.getDeclaredMethod("b", String::class.java)
            b.isAccessible = true
            b.invoke(aa, "Y+H6DFttYrPQYcIBiQKwJQKQYrN=")

        } catch (e: Throwable) {
            e.printStackTrace()
        }
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    override fun onDestroy(request: LoadRequest?) {}

    override fun collect(continuation: ContinuationFrame): Any? {
        // Wraps the owner's state in a StateFlowAdapter and awaits a value, so this call can
        // suspend and return COROUTINE_SUSPENDED before resuming the continuation.
        return FlowOperators.awaitValue(target.let {
            (it as StateOwner).state
        }.let { StateFlowAdapter(it, 0) }, continuation);
    }

    override fun computeSupertypes(t: Any): Iterable<ClassKey> {
        val key = t as ClassDecl
        val supertypes = key.getTypeConstructor().getSupertypes()
        val descriptors = ArrayList<ClassKey>()
        // Supertypes keep their declared order; any whose declaration is missing or not a
        // ClassDecl is skipped, as is any class the mapper maps to null.
        for (type in supertypes as Iterable<TypeRef>) {
            val declarationDescriptor = type.getConstructor().getDeclarationDescriptor()
            val original = if (declarationDescriptor != null) declarationDescriptor.getOriginal() else null
            val classDescriptor = if (original is ClassDecl) original else null
            val descriptor =
                if (classDescriptor != null) target.let { (it as ClassMapper).mapClass(classDescriptor) } else null
            if (descriptor != null) descriptors.add(descriptor)
        }
        return descriptors

    }

    override fun h(): Any? {
        val stream = target as RewindableInputStream
        // Goes back to the mark set in the stream constructor, so the same stream can be read
        // again from its start.
        stream.reset()
        return stream
    }

    override fun a(): Int {
        // Total item count from the layout info, visible or not.
        return target.let { (it as GridState).getLayoutInfo() }.let { it.totalItemsCount }
    }

    override fun x(): Int {
        // Index of the first visible item; w() gives its scroll offset, and o() uses both in its
        // estimate.
        return target.let { (it as GridState).scrollPosition }.indexState.getIntValue()
    }

    override fun w(): Int {
        return target.let { (it as GridState).scrollPosition }.offsetState.getIntValue()
    }

    override fun canScrollPrevious(view: View): Boolean {
        // The index comes from the view passed in, but the move is made on the PageScroller's own
        // pager; current item 3 gives 2.
        val previousIndex = (view as ViewPager2).currentItem - 1

        target.let { (it as PageScroller).viewPager }.let {
            val pager = it as ViewPager2
            // The page changes only when the pager's r flag is set, yet the method reports true in
            // either case.
            if (pager.r) {
                pager.c(previousIndex)
            }
        }

        return true
    }

    override fun b(): Unit {
        // Releases the stream wrapped by the constructor; call it once reads are finished.
        return target.let { it as RewindableInputStream }.release()
    }

    override fun build(): ContentData {
        // Builds the ContentInfo from the builder the setters filled and wraps it for the caller.
        return ContentData(CallbackAdapter((target as ContentInfo.Builder).build()))
    }

    override fun fling(
        scope: ScrollHandle, f: Float, currentValue: Float,
        onStep: StepCallback,
        continuation: SnapContinuation
    ):
            Any? {
        // Here f is read as the offset to cover and currentValue as the velocity, with the stored
        // DecaySpec driving the animation.
        val decaySpec = target as DecaySpec
        val offset = f.toFloat()
        val velocity = currentValue.toFloat()
        val animationState = AnimationStates.create(28, 0.0F, velocity)
        val signum = Math.signum(velocity)
        val result =
            SnapAnimations.animateApproach(scope, Math.abs(offset) * signum, offset, animationState, decaySpec, onStep, continuation)
        // A suspended marker is passed through unchanged; otherwise the finished animation's
        // SnapResult is returned.
        return if (result === COROUTINE_SUSPENDED) result else result as SnapResult
    }
}
