/*
 * Marker interface with no methods; StateObject implements it.
 */
package app.removebg.state;

public interface StateMarker {
}
