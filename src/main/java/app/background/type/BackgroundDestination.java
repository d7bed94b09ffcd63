/*
 * Marker interface that adds nothing to NamedValue; BackgroundType implements it.
 */
package app.background.type;

public interface BackgroundDestination extends NamedValue {
}
