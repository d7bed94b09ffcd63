/*
 * Holds one shared, stateless instance created when the class loads.
 */
package app.holder;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
