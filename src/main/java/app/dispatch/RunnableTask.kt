/*
 * Runs one small deferred action chosen by an integer kind, so that a single Runnable type can be
 * posted for many unrelated callbacks. Each constructor fixes kind, target and payload up front.
 * run() switches on kind, casts target and payload to the types that branch expects, and makes the
 * calls for it. The branches cover Firebase token refresh, activity lifecycle and reflective stop
 * calls, swipe delivery for a RecyclerView list, coroutine and future completion, billing-client
 * fallbacks, loader and work dispatch, and stream event forwarding. If kind does not match the
 * objects passed in, the casts throw ClassCastException when the task runs.
 */
package app.dispatch

import android.app.Activity
import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.h0_2
import androidx.recyclerview.widget.m0_2
import androidx.work.Worker
import app.binding.CommonDialogBinding
import app.browser.SessionCallbackHolder
import app.callbacks.ValueConsumer
import app.concurrent.AsyncResult
import app.editor.ItemSwipeAction
import app.events.Event
import app.execution.WorkerRunner
import app.firebase.AppRegistry
import app.fonts.FontLoadCallback
import app.frames.Frame
import app.futures.CancelledState
import app.futures.ResultFuture
import app.loading.LoaderTask
import app.processing.EventProcessor
import app.receivers.UpdateReceiver
import app.reporting.MathUtil
import app.rpc.CloseEvent
import app.rpc.HeaderBlock
import app.scheduling.DelayedTracker
import app.support.Checks
import app.support.JobSpec
import app.tracking.ActivityTracker
import app.transition.ValueWrapper
import app.transport.CallTracker
import app.transport.ChannelState
import app.transport.EditBackgroundViewModel
import app.transport.EventForwarder
import app.transport.StreamEvents
import app.transport.StreamHandler
import app.updates.Update
import app.util.WrapperAdapter
import com.android.billingclient.api.a0_2
import com.android.billingclient.api.a_2
import com.android.billingclient.api.b_2
import com.android.billingclient.api.c0_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.f_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.play_billing.zzaf
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.protobuf.b4_2
import com.inmobi.media.e3_2
import gq.d1_2
import gq.m_2
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuItemImageViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuItemTextViewModel

/**
 * Runnable that performs one of several small deferred actions, selected by [kind].
 */
class RunnableTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    /**
     * Takes payload before target and maps them onto the primary constructor in its own order; the
     * Boolean only selects this overload and is not stored.
     */
    constructor(kind: Int, payload: Any?, target: Any?, swapped: Boolean) : this(kind, target, payload)

    /**
     * Builds kind 0. appName becomes target after Preconditions.checkNotEmpty, which throws for a
     * null or empty name, and the refresher is kept as payload.
     */
    constructor(refresher: AdjustListener, appName: String) : this(0, Preconditions.checkNotEmpty(appName), refresher)

    /**
     * Builds kind 4 with the animation as target and the helper as payload; direction is not
     * stored.
     */
    constructor(helper: m0_2, animation: h0_2, direction: Int) : this(4, animation, helper)

    override fun run() {
        // Each branch returns explicitly. Any kind outside 0 to 28, including a negative one,
        // falls to the else branch, which forwards target as a Frame.
        when (kind) {
            0 -> {
                // target holds the app name given to the kind 0 constructor; it is looked up
                // through AppRegistry to pick the FirebaseAuth instance.
                val auth = FirebaseAuth.getInstance(AppRegistry.get(target as String))
                val firebaseUser: FirebaseUser? = auth.f
                // When auth.f is null the branch does nothing and no refresh is started.
                if (firebaseUser != null) {
                    val task: Task<*> = auth.e(firebaseUser, true)
                    AdjustListener.logger.v("Token refreshing started")
                    // Only a failure listener is attached, and it wraps this same runnable; no
                    // success listener is added here.
                    task.addOnFailureListener(WrapperAdapter(this))
                }
                return
            }
            1 -> {
                (target as androidx.core.app.g_2).a = payload
                return
            }
            2 -> {
                (target as Application).unregisterActivityLifecycleCallbacks(payload as androidx.core.app.g_2)
                return
            }
            3 -> {
                // Stop the activity reflectively; only an "Unable to stop" failure is rethrown
                val failure = try {
                    // When h_2.d is non-null it is invoked with an extra reason string; otherwise
                    // h_2.e is invoked with three arguments.
                    val performStop = androidx.core.app.h_2.d
                    if (performStop != null) {
                        performStop.invoke(target, payload, false, "AppCompat recreation")
                    } else {
                        androidx.core.app.h_2.e.invoke(target, payload, false)
                    }
                    return
                } catch (e: RuntimeException) {
                    e
                } catch (e: Throwable) {
                    // Throwables that are not RuntimeExceptions are swallowed and the branch ends.
                    return
                }
                // The class must be exactly RuntimeException, so subclasses are swallowed even
                // with a matching message. For example, RuntimeException("Unable to stop
                // activity") is rethrown, but one saying "Unable to pause" is not.
                if (failure.javaClass == RuntimeException::class.java &&
                    failure.message?.startsWith("Unable to stop") == true
                ) {
                    throw failure
                }
                return
            }
            4 -> {
                // payload is the helper and target the pending animation, matching the kind 4
                // constructor.
                val helper = payload as m0_2
                val recyclerView = helper.r
                // A null or detached list drops the request without posting again, which ends the
                // retry loop.
                if (recyclerView != null && recyclerView.isAttachedToWindow) {
                    val animation = target as h0_2
                    // When animation.k is set the branch stops without posting again.
                    if (!animation.k) {
                        val viewHolder = animation.e
                        // Position -1 means the holder no longer has an adapter position, so the
                        // swipe is dropped without a retry.
                        if (viewHolder.absoluteAdapterPosition != -1) {
                            val itemAnimator = helper.r.itemAnimator
                            // While itemAnimator.f() returns true, the swipe is deferred to the
                            // repost below.
                            if (itemAnimator == null || !itemAnimator.f()) {
                                val animations = helper.p
                                val size = animations.size
                                var index = 0
                                // The swipe is delivered only once every recover animation has ended
                                while (index < size && (animations.get(index) as h0_2).l) {
                                    index++
                                }
                                // index reaches size only when every entry in helper.p has l set;
                                // with an empty list this holds at once.
                                if (index >= size) {
                                    val callback = helper.m
                                    // The holder must be an epoxy holder; its a() is called before
                                    // the model is read from b.
                                    val epoxyHolder = viewHolder as com.airbnb.epoxy.m0_2
                                    epoxyHolder.a()
                                    val model = epoxyHolder.b
                                    epoxyHolder.getAdapterPosition()
                                    // A model the callback rejects throws rather than being
                                    // ignored, and the message names the model's class.
                                    if (!callback.i(model)) {
                                        throw IllegalStateException("A model was swiped that is not a valid target: ${model.javaClass}")
                                    }
                                    // Only callback.g equal to 1 routes to the editor menu; any
                                    // other value returns without action.
                                    when (callback.g) {
                                        1 -> {
                                            val binding = callback.h as CommonDialogBinding
                                            val isImageItem = model is EditorMainMenuItemImageViewModel
                                            val onSwipe = binding.onSwipe as ItemSwipeAction
                                            // Image items and text items each pass their own item
                                            // to the same onSwipe action; any other model type is
                                            // ignored.
                                            if (isImageItem) {
                                                val item: EditorMenuImageItem = (model as EditorMainMenuItemImageViewModel).item
                                                onSwipe.invoke(item)
                                                return
                                            }
                                            if (model is EditorMainMenuItemTextViewModel) {
                                                val item: EditorMenuTextItem = model.item
                                                onSwipe.invoke(item)
                                            }
                                            return
                                        }
                                        else -> return
                                    }
                                }
                            }
                            // Reached when the animator is busy or an animation in helper.p has l
                            // unset. Posting this runnable again repeats the same checks on a
                            // later pass until they succeed or the list detaches.
                            helper.r.post(this)
                        }
                    }
                }
                return
            }
            5 -> {
                val continuation = target as m_2<Any?>
                try {
                    // AsyncResult.get() is called on this thread, and its value resumes the
                    // continuation.
                    continuation.resumeWith(Result.success((payload as AsyncResult<*>).get()))
                } catch (e: Throwable) {
                    // A wrapped failure is unwrapped to its cause, so an exception whose cause is
                    // an IOException resumes the continuation with the IOException itself.
                    val cause = e.cause ?: e
                    // Cancellation goes through continuation.l with the cause instead of resuming
                    // with a failure result.
                    if (e is CancellationException) {
                        continuation.l(cause)
                    } else {
                        continuation.resumeWith(Result.failure(cause))
                    }
                }
                return
            }
            6 -> {
                val future = target as ResultFuture<Any?>
                try {
                    // Any failure while reading foregroundInfo completes the future exceptionally
                    // instead of escaping run().
                    future.set((payload as Worker).foregroundInfo)
                } catch (e: Throwable) {
                    future.setException(e)
                }
                return
            }
            7 -> {
                // A null value in the wrapper means there is no callback to notify, and the
                // typeface is dropped.
                val fontCallback = (target as ValueWrapper).value as FontLoadCallback?
                if (fontCallback != null) {
                    fontCallback.onFontLoaded(payload as Typeface)
                }
                return
            }
            8 -> {
                (target as ValueConsumer<Any?>).accept(payload)
                return
            }
            9 -> {
                (target as RecyclerView).setTag(R.id.epoxy_touch_helper_selection_status, null)
                return
            }
            10 -> {
                val client = target as a_2
                val result = payload as f_2
                // When the receiver's field a is null, the result is only logged under the
                // BillingClient tag.
                if ((client.d.receiver as c0_2).a != null) {
                    (client.d.receiver as c0_2).a.p(result, null)
                } else {
                    c0_2.e
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager")
                }
                return
            }
            11 -> {
                // Kinds 11, 13, 14 and 15 share one shape: they log an entry built from fixed
                // codes and a0_2.m, then hand that same response code to the caller's listener
                // together with an empty or null result.
                val logger = (target as a_2).f
                val responseCode = a0_2.m
                logger.log(MathUtil.buildEntry(24, 3, responseCode))
                (payload as b_2).a(responseCode)
                return
            }
            12 -> {
                val future = target as Future<*>
                // Only a future that is still running is cancelled, with interruption; a finished
                // or already cancelled future leaves the fallback unrun.
                if (!future.isDone && !future.isCancelled) {
                    future.cancel(true)
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!")
                    // The optional fallback in payload runs on this thread after the cancel; a
                    // null payload skips it.
                    val payload = payload as Runnable?
                    if (payload != null) {
                        payload.run()
                    }
                }
                return
            }
            13 -> {
                val logger = (target as a_2).f
                val responseCode = a0_2.m
                logger.log(MathUtil.buildEntry(24, 8, responseCode))
                (payload as b_2).b(responseCode, null)
                return
            }
            14 -> {
                val logger = (target as a_2).f
                val responseCode = a0_2.m
                logger.log(MathUtil.buildEntry(24, 9, responseCode))
                (payload as c_2).b(responseCode, zzaf.zzk())
                return
            }
            15 -> {
                val logger = (target as a_2).f
                val responseCode = a0_2.m
                logger.log(MathUtil.buildEntry(24, 7, responseCode))
                (payload as c_2).a(responseCode, ArrayList())
                return
            }
            16 -> {
                (payload as ActivityTracker).listener.onActivity(target as Activity)
                return
            }
            17 -> {
                (payload as m_2<*>).D(target as d1_2)
                return
            }
            18 -> {
                val loadTask = payload as LoaderTask
                val reference: Any? = target
                // The cancelled flag decides which loader callback runs; either way the task state
                // is then set to 3.
                if (loadTask.cancelled.get()) {
                    loadTask.loader.dispatchOnCancelled(loadTask, reference)
                } else {
                    loadTask.loader.dispatchOnLoadComplete(loadTask, reference)
                }
                loadTask.state = 3
                return
            }
            19 -> {
                EventProcessor.process(payload as EventProcessor, target as Event)
                return
            }
            20 -> {
                val update = target as Update
                (payload as UpdateReceiver).onUpdate(update)
                return
            }
            21 -> {
                val runner = payload as WorkerRunner
                // If the result is already in a CancelledState, the worker is not started at all.
                if (runner.result.value !is CancelledState) {
                    try {
                        (target as ResultFuture<*>).get()
                        androidx.work.u_2.a()
                        WorkerRunner.tag
                        runner.spec.workerName
                        // The result is linked to the future returned by startWork, so it
                        // completes when the worker does.
                        runner.result.setFuture(runner.worker.startWork())
                    } catch (e: Throwable) {
                        runner.result.setException(e)
                    }
                }
                return
            }
            22 -> {
                androidx.work.u_2.a()
                DelayedTracker.tag
                // The single job spec is wrapped in an array so that it can be spread into the
                // varargs schedule call.
                val specs = arrayOf(target as JobSpec)
                (payload as DelayedTracker).scheduler.schedule(*specs)
                return
            }
            23 -> {
                ((payload as SessionCallbackHolder).callback as e3_2).onMessageChannelReady(target as Bundle?)
                return
            }
            24 -> {
                val listener = (payload as StreamHandler).listener
                val event = target as CloseEvent
                // The close event is split into its result and details, which are passed as two
                // separate arguments.
                listener.onClosed(event.result, event.details)
                return
            }
            25 -> {
                (payload as StreamEvents).delegate.onHeaders(target as HeaderBlock)
                return
            }
            26 -> {
                (payload as StreamEvents).delegate.onMessage(target as b4_2)
                return
            }
            27 -> {
                // This branch makes no other call; it only checks through Checks.checkState that
                // the channel's shutdown flag is set.
                Checks.checkState(
                    "Channel must have been shut down",
                    ((payload as EditBackgroundViewModel).channelRef.channel as ChannelState).shutdown.get()
                )
                return
            }
            28 -> {
                (payload as CallTracker).listener.onClose(target as CloseEvent)
                return
            }
            else -> {
                (payload as EventForwarder).delegate.onFrame(target as Frame)
                return
            }
        }
    }
}
