/*
 * Abstract link that inherits ModelSelectionState unchanged and adds nothing of its own.
 */
package app.epoxy.base;

public abstract class BaseEpoxyModel extends ModelSelectionState {
}
