/*
 * Declares an empty interface with no methods.
 */
package enhance;

public interface MarkerInterface {
}
