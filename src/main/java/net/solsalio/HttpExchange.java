/*
 * Declares one HTTP exchange on a Connection: sending request headers and a sized body sink,
 * flushing and finishing the request, reading response headers, length and body source, and
 * cancelling.
 */
package net.solsalio;

import connection.Connection;

import io.Sink;
import io.Source;

import net.RawResponse;
import net.Request;
import net.ResponseHeaders;

public interface HttpExchange {

    Connection getConnection();

    Sink createRequestBody(Request request, long contentLength);

    void writeRequestHeaders(Request request);

    void flushRequest();

    void finishRequest();

    ResponseHeaders readResponseHeaders(boolean expectContinue);

    long contentLength(RawResponse response);

    Source openResponseBody(RawResponse response);

    void cancel();
}
