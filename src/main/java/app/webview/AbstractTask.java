/*
 * Base type for a unit of work, exposing one abstract run method.
 */
package app.webview;

public abstract class AbstractTask {
    public abstract void run();
}
