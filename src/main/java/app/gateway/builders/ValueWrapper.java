/*
 * Wraps one ItemCallback, fixed at construction in a final field.
 */
package app.gateway.builders;

public final class ValueWrapper {

    public final ItemCallback callback;

    public ValueWrapper(ItemCallback itemCallback) {
        this.callback = itemCallback;
    }
}
