/*
 * Runs one of many small jobs picked by the integer type, each job casting the shared payload to
 * the class it needs. The jobs fire ad event listeners, tear down web views and view hosts, flush
 * log batches, send controller messages, close a socket connection, wake a waiting thread and free
 * a GL texture. Type 5 posts a type 2 job for each plain web view it releases, and type 10
 * schedules its next run as an IndexedAction stored in its TaskHolder. A payload of the wrong
 * class for its type fails on the cast when run.
 */
package app.bridge

import android.opengl.GLES20
import app.retrofit.AdContext
import banners.BannerAdViews
import bannerviews.BannerAdViews2
import com.adcolony.sdk.AdColonyInterstitialActivity
import logging.Log2
import logs.LogConfig
import org.json.JSONException
import render.CollageViewModelHelper
import render.TextureHolder
import results.ResultUtils
import socket.Connection
import task.LogUploader
import app.util.timer.CountdownTimer
import java.io.IOException
import java.util.ArrayList

/**
 * payload is the object the chosen job acts on, and its class is fixed by type. type picks the job
 * in run, and any value outside 0 to 14 falls to the texture-deletion branch.
 */
class RunnableTask(
    @JvmField val payload: Any?,
    @JvmField val type: Int
) : Runnable {

    /**
     * Wraps a lambda as a type 1 job, which only invokes it.
     */
    constructor(runnable: Function0<*>) : this(runnable, 1)

    override fun run() {
        when(type) {
            0 -> {
                // The listener fires only when the current activity is not the interstitial
                // activity class; otherwise the job does nothing.
                if (AdContext.activity !is AdColonyInterstitialActivity) {
                    val view = payload as InterstitialAd
                    val listener = view.listener
                    if (listener != null) {
                        listener.onAdEvent(view)
                    }
                }
                return
            }

            1 -> {
                (payload as Function0<*>).invoke()
                return
            }

            2 -> {
                val layer = payload as EditState
                // The chrome client is detached and a DefaultPreferencesLambda client installed
                // before the cache, including disk files, is cleared, the child views are removed
                // and the page is set to about:blank.
                layer.setWebChromeClient(null)
                layer.setWebViewClient(DefaultPreferencesLambda(layer, 1))
                layer.clearCache(true)
                layer.removeAllViews()
                layer.loadUrl("about:blank")
                return
            }

            3 -> {
                (payload as WebModule).removeJavascriptInterface("NativeLayer")
                return
            }

            4 -> {
                val adView = payload as BannerView
                // The result is reported first, so the listener runs whether or not a context
                // exists; the log line is only added when there is none.
                adView.onRequestFinished(RequestResult.of(adView.zoneId))
                if (!AdContext.hasContext()) {
                    Log2.log("RequestNotFilled called for AdView due to a missing context. ", 0, 0, true)
                }
                return
            }

            5 -> {
                val host = payload as ViewHost
                // messageTypes and messageListeners are parallel lists walked by index i, so
                // messageTypes must be at least as long as messageListeners. Each listener is
                // removed from the router's list for its type under that map's lock, and a type
                // with no list is skipped.
                var i = 0
                while (true) {
                    if (i >= host.messageListeners.size) {
                        break
                    }
                    val str = host.messageTypes[i] as String
                    val m1Var = host.messageListeners[i] as MessageHandler
                    val router = AdContext.controller().getRouter()
                    synchronized(router.listeners) {
                        val list = router.listeners[str] as ArrayList<Any?>?
                        if (list != null) {
                            list.remove(m1Var)
                        }
                        i++
                    }
                }

                // Both lists are cleared only after the loop, because the loop reads them by
                // index.
                host.messageTypes.clear()
                host.messageListeners.clear()
                host.removeAllViews()

                host.boundView = null
                host.boundModel = null

                (host.webViews.values as Collection<EditState>).forEach { moduleinterface ->
                    when(moduleinterface) {
                        is MutableState -> {
                        }
                        is WebModule -> {
                            // A WebModule is removed from the controller's module map and from the
                            // router, each by its own id.
                            val controller = AdContext.controller()
                            controller.modules.remove(moduleinterface.getModuleId() as Int?)
                            val router = controller.router
                            router.removeModule(moduleinterface.getAdcModuleId())
                        }
                        else -> {
                            // The destroyed check makes sure a plain web view gets at most one
                            // type 2 teardown job, even if this runs again for it.
                            if(!moduleinterface.destroyed) {
                                moduleinterface.destroyed = true
                                ViewUtils.post(RunnableTask(moduleinterface, 2))
                            }
                        }
                    }
                }

                (host.videoViews.values as Collection<AdVideoView>).forEach { controller ->
                    controller.destroy()
                    controller.destroyed = true
                }

                host.videoViews.clear()
                host.imageViews.clear()
                host.webViews.clear()
                host.buttons.clear()
                host.viewIds.clear()
                host.textViews.clear()
                host.editTexts.clear()

                // Set last, once every map is empty, so the flag marks a host that no longer holds
                // any views.
                host.destroyed = true
                return
            }

            6 -> {
                MutableState.release(payload as MutableState)
                return
            }

            7 -> {
                (payload as ViewStateTask).refresh()
                return
            }

            8 -> {
                val logger = payload as Holder
                // Holding the holder's monitor keeps the batch from changing while it is built,
                // posted and cleared. The batch is cleared after a post and also on IOException or
                // JSONException, so a failed batch is dropped; any other exception leaves it in
                // place.
                synchronized(logger) {
                    try {
                        if ((logger.tertiary as ArrayList<*>).size > 0) {
                            val body = logger.buildLogPayload(logger.quinary as LogConfig, logger.tertiary as ArrayList<*>)
                            (logger.primary as LogUploader).postJson(body)
                            (logger.tertiary as ArrayList<*>).clear()
                        }
                    } catch (e: IOException) {
                        (logger.tertiary as ArrayList<*>).clear()
                    } catch (e: JSONException) {
                        (logger.tertiary as ArrayList<*>).clear()
                    }
                }
                return
            }

            9 -> {
                // The controller message carries type open_hook and the payload string as its
                // message.
                val jSONObject = JsonParams()
                ResultUtils.putString(jSONObject, "type", "open_hook")
                ResultUtils.putString(jSONObject, "message", payload as String?)
                AdMessage(0, "CustomMessage.controller_send", jSONObject).send()
                return
            }

            10 -> {
                // A heartbeat message goes out on every run. The next run is scheduled only while
                // the context is configured, so otherwise the chain ends here.
                val message = AdMessage("AdColony.heartbeat", 1)
                message.send()

                val holder = payload as TaskHolder

                if (AdContext.isConfigured()) {
                    val remainingTime = CountdownTimer(AdContext.controller().heartbeatConfig)
                    val action = IndexedAction(5, holder, remainingTime)
                    // Kept in holder.data so TaskHolder.stopHeartbeat can cancel the pending
                    // action. The delay is the remaining time of a CountdownTimer built from the
                    // controller's heartbeat config.
                    holder.data = action
                    ViewUtils.postDelayed(action, remainingTime.remainingMillis())
                }
                return
            }

            11 -> {
                // Flushes buffered bytes, then closes the sink and the socket
                val that = payload as Connection
                try {
                    val sink = that.sink
                    if (sink != null) {
                        val buffer = that.buffer
                        val size = buffer.size
                        if (size > 0L) {
                            sink.write(buffer, size)
                        }
                    }
                } catch (e: IOException) {
                    // Each of the three steps has its own try. A failure is reported to the
                    // listener and the later steps still run, so the socket is closed even when
                    // the flush or the sink close fails.
                    that.listener.onFailure(e)
                }
                val listener = that.listener
                try {
                    val sink = that.sink
                    if (sink != null) {
                        sink.close()
                    }
                } catch (e: IOException) {
                    listener.onFailure(e)
                }
                try {
                    val socket = that.socket
                    if (socket != null) {
                        socket.close()
                    }
                } catch (e: IOException) {
                    listener.onFailure(e)
                }
                return
            }

            12 -> {
                (payload as BannerAdViews).complete(null)
                return
            }

            13 -> {
                (payload as BannerAdViews2).complete(null)
                return
            }

            14 -> {
                // notify must be called while holding the gate's monitor or it throws
                // IllegalMonitorStateException. The gate is opened first so the woken thread finds
                // it open.
                synchronized((payload as CollageViewModelHelper).gate) {
                    (payload as CollageViewModelHelper).gate.open()
                    ((payload as CollageViewModelHelper).gate as Object).notify()
                }
                return
            }

            else -> {
                // glDeleteTextures takes a count and an array, so the single id goes into a
                // one-element array. After the call the holder's id is set to -1.
                val numArr = IntArray(1)
                val holder = payload as TextureHolder
                numArr[0] = holder.textureId
                GLES20.glDeleteTextures(1, numArr, 0)
                holder.textureId = -1
                return
            }
        }
    }
}
