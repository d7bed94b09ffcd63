/*
 * Carries a message string with its port array. The byte-array constructor rejects a null array,
 * keeps the ports and leaves data null.
 */
package app.webview;

import java.util.Objects;

public final class Payload {

    public final String data;

    public final lu.f_2[] ports;

    public Payload(String data, lu.f_2[] ports) {
        this.data = data;
        this.ports = ports;
    }

    public Payload(byte[] rawData, lu.f_2[] ports) {
        Objects.requireNonNull(rawData);
        this.data = null;
        this.ports = ports;
    }
}
