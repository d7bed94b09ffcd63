/*
 * Marker implementation of AdjustListener with no state and no members of its own.
 */
package app.codec;

public final class NullEntry implements AdjustListener {
}
