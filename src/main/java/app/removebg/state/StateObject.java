/*
 * Eight distinct singleton markers. With no equals override, comparison is by identity, so each
 * constant equals only itself. The class holds no state, so instances differ only by which field
 * refers to them.
 */
package app.removebg.state;

public final class StateObject implements StateMarker {
    public static final StateObject FIRST = new StateObject();
    public static final StateObject SECOND = new StateObject();
    public static final StateObject THIRD = new StateObject();
    public static final StateObject FOURTH = new StateObject();
    public static final StateObject FIFTH = new StateObject();
    public static final StateObject SIXTH = new StateObject();
    public static final StateObject SEVENTH = new StateObject();
    public static final StateObject EIGHTH = new StateObject();
}
