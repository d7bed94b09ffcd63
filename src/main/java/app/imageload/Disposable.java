/*
 * Contract for objects that can be disposed through one no-argument method.
 */
package app.imageload;

public interface Disposable {
    void dispose();
}
