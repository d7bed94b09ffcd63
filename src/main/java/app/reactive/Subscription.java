/*
 * Declares a subscriber's handle for stopping delivery or requesting count more items.
 */
package app.reactive;

public interface Subscription {
    void cancel();

    void request(long count);
}
