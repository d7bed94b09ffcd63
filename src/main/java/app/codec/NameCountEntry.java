/*
 * Immutable AdjustListener that pairs a name with an integer count, both set once by the
 * constructor.
 */
package app.codec;

public final class NameCountEntry implements AdjustListener {
    public final int count;
    public final String name;

    public NameCountEntry(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
