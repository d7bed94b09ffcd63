/*
 * Logs each OkHttp call event by name through ErrorLogger, tracing a call from callStart through
 * proxy selection, DNS, connect, TLS, headers and bodies to connectionReleased and callEnd, plus
 * cache and failure events. Two events also drive timing: callStart and responseBodyStart read the
 * request's RequestTag and, when one is attached, notify it as a TimingCallback. Connection
 * failures log the IOException itself rather than a fixed message. The listener keeps no state of
 * its own.
 */
package app.di3

import okhttp3.internal.connection.RealCall
import enhance.TimingCallback
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Response as RawResponse
import okhttp3.Request
import okhttp3.Protocol
import integrity.RequestTag
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import logging.ErrorLogger

class LoggingEventListener : EventListener() {
    /**
     * Fires when a request that may only be answered from the cache cannot be served that way;
     * only the event name is logged, not the response.
     */
    override fun satisfactionFailure(
        call: Call,
        response: RawResponse
    ) {
        ErrorLogger.log("Request satisfactionFailure")
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        ErrorLogger.log("Request secureConnectEnd")
    }

    override fun secureConnectStart(call: Call) {
        ErrorLogger.log("Request secureConnectStart")
    }

    /**
     * The super call reaches EventListener's default body, which does nothing, so adding or
     * removing super calls in these overrides does not change behavior.
     */
    override fun cacheConditionalHit(call: Call, cachedResponse: RawResponse) {
        super.cacheConditionalHit(call, cachedResponse)
        ErrorLogger.log("Request cacheConditionalHit")
    }

    override fun cacheHit(call: Call, response: RawResponse) {
        ErrorLogger.log("Request cacheHit")
    }

    override fun cacheMiss(call: Call) {
        ErrorLogger.log("Request cacheMiss")
    }

    override fun callEnd(call: Call) {
        ErrorLogger.log("Request callEnd")
    }

    /**
     * Only the event name is logged here; the exception e is not passed to the logger, unlike
     * connectFailed below.
     */
    override fun callFailed(call: Call, e: IOException) {
        ErrorLogger.log("Request callFailed")
    }

    /**
     * The RequestTag tag is read from the request, and a request without one gives null, so the
     * safe call skips the timing hook. A tag that is present must also implement TimingCallback,
     * because the cast to TimingCallback? throws ClassCastException for any other type.
     */
    override fun callStart(call: Call) {
        (RequestTag::class.java.cast(call.request().tag(RequestTag::class.java)) as TimingCallback?)?.onCallStart()
        ErrorLogger.log("Request callStart")
    }

    override fun canceled(call: Call) {
        ErrorLogger.log("Request canceled")
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        ErrorLogger.log("Request connectEnd")
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        e: IOException
    ) {
        // Passes the IOException to logError so the cause of this route's failure reaches the log;
        // OkHttp may still try another route after this event.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, e)
        ErrorLogger.logError(e)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        ErrorLogger.log("Request connectStart")
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        ErrorLogger.log("Request connectionAcquired")
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
        ErrorLogger.log("Request connectionReleased")
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        ErrorLogger.log("Request dnsEnd")
    }

    override fun dnsStart(call: Call, domainName: String) {
        ErrorLogger.log("Request dnsStart")
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        super.proxySelectEnd(call, url, proxies)
        ErrorLogger.log("Request proxySelectEnd")
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        super.proxySelectStart(call, url)
        ErrorLogger.log("Request proxySelectStart")
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        ErrorLogger.log("Request requestBodyEnd")
    }

    override fun requestBodyStart(call: Call) {
        ErrorLogger.log("Request requestBodyStart")
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        super.requestFailed(call, ioe)
        ErrorLogger.log("Request requestFailed")
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        ErrorLogger.log("Request requestHeadersEnd")
    }

    override fun requestHeadersStart(call: Call) {
        ErrorLogger.log("Request requestHeadersStart")
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        ErrorLogger.log("Request responseBodyEnd")
    }

    /**
     * Uses the same timing hook as callStart, here marking when the response body begins. The call
     * is first cast to RealCall, so this method expects the call object OkHttp itself creates; any
     * other Call implementation would fail that cast.
     */
    override fun responseBodyStart(call: Call) {
        (RequestTag::class.java.cast((call as RealCall).request().tag(RequestTag::class.java)) as TimingCallback?)?.onResponseBodyStart()
        ErrorLogger.log("Request responseBodyStart")
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        super.responseFailed(call, ioe)
        ErrorLogger.log("Request responseFailed")
    }

    override fun responseHeadersEnd(call: Call, response: RawResponse) {
        ErrorLogger.log("Request responseHeadersEnd")
    }

    override fun responseHeadersStart(call: Call) {
        ErrorLogger.log("Request responseHeadersStart")
    }
}
