/*
 * Empty abstract base type; it declares no fields or methods.
 */
package app.removebg.state;

public abstract class ExportState2 {
}
