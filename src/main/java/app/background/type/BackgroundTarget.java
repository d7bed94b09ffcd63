/*
 * Extends NamedValue with nothing more; BackgroundType implements it with its sibling interfaces.
 */
package app.background.type;

public interface BackgroundTarget extends NamedValue {
}
