/*
 * Declares a source that accepts a Subscriber to deliver items to.
 */
package app.reactive;

import streams.Subscriber;

public interface Publisher {
    void subscribe(Subscriber subscriber);
}
