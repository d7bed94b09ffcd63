/*
 * Abstract text source exposing its character sequence and an integer length.
 */
package app.webview;

public abstract class Label {
    public abstract CharSequence getText();
    public abstract int getLength();
}
