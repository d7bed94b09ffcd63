/*
 * Defers a call to one of many targets by holding three untyped arguments and an integer selector,
 * then casting and forwarding them when run. The arguments are fixed at construction, so the
 * instance can be posted to any executor or handler. When it runs, each branch casts first, second
 * and third to the exact types its target expects. A mismatch between kind and the stored argument
 * types shows up only at run time, as an exception from the failing cast. Several branches do more
 * than forward: the login branches catch exceptions, the player branch updates tracker state and
 * one network branch checks for cancellation.
 */
package app.background

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.compose.foundation.lazy.layout.j1_2
import app.ads.AdLoadCallback
import app.callbacks.EventCollector
import app.collect.ImmutableItemList
import app.collect.ItemCollection
import app.dispatch2.SessionEventDispatcher
import app.dispatch2.SessionEventListener
import app.dispatch2.TaggedHolder
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import app.load.LoadData
import app.network.ApiResponse
import app.network.ResponseCallback
import app.network.ServiceCall
import app.perf.AppState
import app.player.TimelinePeriod
import app.relay.EventRelay
import app.source.PeriodId
import app.source.SourceEventListener
import app.tracking.PeriodQueueTracker
import app.transport.MetricTransport
import app.util2.PlayerComponent
import app.util2.PlayerCore
import app.util2.PlayerImpl
import com.facebook.FacebookRequestError
import com.facebook.l_2
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.facebook.r_2
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.PerfMetric
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.d2_2
import com.inmobi.media.d8_2
import com.inmobi.media.f2_2
import com.inmobi.media.gc_2
import com.inmobi.media.h6_2
import com.inmobi.media.ja_2
import com.inmobi.media.la_2
import com.inmobi.media.p5_2
import com.inmobi.media.v1_2
import com.inmobi.media.v7_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.downloader.g_2
import com.vungle.ads.internal.downloader.h_2
import com.vungle.ads.internal.load.c_2
import com.vungle.ads.internal.load.d_2
import com.vungle.ads.internal.network.e_2
import java.io.IOException
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

/** Runs one of several deferred callbacks, chosen by [kind], with the captured arguments. */
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Runnable {
    /**
     * Only the login branches catch anything, so an exception from any other target propagates to
     * whatever thread runs this.
     */
    override fun run() {
        // Any kind outside 0 to 25, including a negative one, falls to the else branch and is
        // treated as an InMobi request status callback.
        when (kind) {
            // Kinds 0 to 5 forward the three arguments unchanged, in stored order, to static
            // targets in the InMobi media package.
            0 -> f2_2.b_2.a(first as d2_2, second as f2_2.b_2, third as Handler)
            1 -> gc_2.b(first as InMobiUnifiedIdInterface, second as JSONObject, third as Error)
            2 -> ja_2.a(first as ja_2, second as h6_2, third as JSONObject)
            3 -> p5_2.a(first as p5_2, second as la_2, third as Context)
            4 -> v1_2.a(first as View, second as Canvas, third as CountDownLatch)
            5 -> v7_2.a(first as v7_2, second as d8_2, third as ViewGroup)
            // The extras bundle may be null and is passed as is to both calls.
            6 -> {
                val handler = first as CustomTabLoginMethodHandler
                val req = second as LoginClient.Request
                val extras = third as Bundle?
                try {
                    // If m throws l_2, the call on the next line is skipped and z receives the
                    // exception with null extras instead.
                    handler.m(req, extras)
                    handler.z(req, extras, null)
                } catch (ex: l_2) {
                    handler.z(req, null, ex)
                }
            }
            // This branch has the same shape as kind 6, but success ends in D and two exception
            // types are handled separately.
            7 -> {
                val handler = first as NativeAppLoginMethodHandler
                val req = second as LoginClient.Request
                val extras = third as Bundle?
                try {
                    handler.m(req, extras)
                    handler.D(req, extras)
                } catch (ex: r_2) {
                    // An r_2 carries a FacebookRequestError in its a field; that error's d field,
                    // a() result and the string form of its b field become the last three
                    // arguments to z.
                    val fbErr: FacebookRequestError = ex.a
                    handler.z(
                        req,
                        fbErr.d,
                        fbErr.a(),
                        fbErr.b.toString()
                    )
                } catch (ex: l_2) {
                    // For l_2, only the exception message reaches z, with null in the other two
                    // optional positions.
                    handler.z(req, null, ex.message, null)
                }
            }
            // Kinds 8 to 10 forward Unity Ads state, where the message string, and for kind 10 the
            // callback, may be null.
            8 -> LoadOperationState.b(
                first as LoadOperationState,
                second as UnityAds.UnityAdsLoadError,
                third as String?
            )
            9 -> SdkProperties.a(
                first as IUnityAdsInitializationListener,
                second as UnityAds.UnityAdsInitializationError,
                third as String?
            )
            10 -> WebView.a(first as WebView, second as String?, third as ValueCallback<*>?)
            // Kinds 11 to 15 target Vungle internals, and the argument order differs per target;
            // for example, kind 12 passes the i_2 before the c_2 instance.
            11 -> h_2.a(
                first as h_2,
                second as com.vungle.ads.internal.downloader.i_2,
                third as g_2
            )
            12 -> c_2.c.b(
                first as com.vungle.ads.internal.downloader.i_2,
                second as c_2,
                third as com.vungle.ads.internal.downloader.a_2
            )
            // Kinds 13 and 14 reach the same holder, with the d_2 instance first in one and last
            // in the other, so the constructor arguments must follow that order.
            13 -> d_2.a.a(
                first as d_2,
                second as Throwable,
                third as AdLoadCallback
            )
            14 -> d_2.a.b(
                first as e_2,
                second as AdLoadCallback,
                third as d_2
            )
            // Here the String comes first and the target instance second, unlike most branches.
            15 -> com.vungle.ads.internal.util.i_2.a(
                first as String,
                second as com.vungle.ads.internal.util.i_2,
                third as Function1<*, *>
            )
            16 -> GaugeManager.a(
                first as GaugeManager,
                second as String,
                third as AppState
            )

            // The gauge metric is wrapped in a fresh PerfMetric builder, and the builder itself,
            // not a built message, goes to logMetric along with the app state.
            17 -> (first as MetricTransport).run {
                val builder = PerfMetric.newBuilder()
                builder.setGaugeMetric(second as GaugeMetric)
                logMetric(builder, third as AppState)
            }

            // Refreshes the tracked period queue and recomputes the current period when it is unknown.
            18 -> (first as PlayerComponent).run {
                // The collection is turned into a list once, and its first element becomes the
                // playing period.
                val periods = (second as ItemCollection).asList()
                val events = collector
                val player = events.player
                val tracker = events.queueTracker
                // The queue is replaced on every call, even when the list is empty.
                tracker.queue = ImmutableItemList.copyOf(periods)
                // With an empty list, the playing and reading periods keep their old values and
                // third is never read. With three periods, playing becomes the first of them and
                // reading becomes third, whether or not third is in the list.
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = periods.get(0) as PeriodId
                    tracker.readingPeriod = third as PeriodId
                }
                // The current period is recomputed only while it is unset, so an existing value
                // survives a queue change; the lookup uses the newly set queue and playing period.
                if ((tracker.currentPeriod as PeriodId?) == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as ImmutableItemList,
                        tracker.playingPeriod as PeriodId?,
                        tracker.period as TimelinePeriod?
                    )
                }
                // This runs last so the refresh sees the updated queue, periods and current
                // period.
                tracker.refresh((player as PlayerImpl).currentTimeline())
            }

            19 -> (first as EventRelay).run {
                // Kinds 19 and 20 reach the collector through the relay's owner and unpack an
                // Android Pair holding an Int and a PeriodId.
                val adapter = (owner as PlayerCore).collector as EventCollector
                // The Pair's type arguments are erased at run time, so this cast cannot check
                // them, and a wrong element type fails only when the fields are read.
                @Suppress("UNCHECKED_CAST")
                val state = second as Pair<Int, PeriodId>
                adapter.onMediaLoadData(state.first, state.second, third as LoadData)
            }

            20 -> (first as EventRelay).run {
                val adapter = (owner as PlayerCore).collector as EventCollector
                @Suppress("UNCHECKED_CAST")
                val state = second as Pair<Int, PeriodId>
                adapter.onSessionError(state.first, state.second, third as Exception)
            }

            // The index and period id come from the dispatcher's own fields, not from the
            // arguments, while the listener comes in as second.
            21 -> (first as SessionEventDispatcher).run {
                (second as SessionEventListener).onSessionError(index, periodId, third as Exception)
            }

            // Kinds 22 and 23 deliver a network result to a callback, with the call unwrapped from
            // a TaggedHolder.
            22 -> {
                val call = (first as TaggedHolder).value as ServiceCall
                val cb = second as ResponseCallback
                // A call that was canceled reports failure with an IOException even though a
                // response is present, and third is then never cast or used.
                if (call.delegate.isCanceled()) {
                    cb.onFailure(call, IOException("Canceled"))
                } else {
                    cb.onResponse(call, third as ApiResponse)
                }
            }

            // Failures are delivered unchanged, with no cancellation check.
            23 -> {
                val call = (first as TaggedHolder).value as ServiceCall
                val cb = second as ResponseCallback
                val error = third as Throwable
                cb.onFailure(call, error)
            }

            // The load event is sent with the b and c fields of the j1_2 receiver as its first two
            // values.
            24 -> (first as j1_2).run {
                (second as SourceEventListener).onMediaLoadData(b, c as PeriodId, third as LoadData)
            }

            // The two function objects are cast only by arity, so their parameter types stay
            // unchecked until they are invoked.
            25 -> com.inmobi.ads.controllers.a_2.a(
                first as com.inmobi.ads.controllers.a_2,
                second as Function0<*>,
                third as Function1<*, *>
            )
            else -> com.inmobi.ads.controllers.e_2.u(
                first as com.inmobi.ads.controllers.a_2,
                second as com.inmobi.ads.controllers.e_2,
                third as InMobiAdRequestStatus
            )
        }
    }
}
