/*
 * Abstract model type that extends BaseEpoxyModel without adding any members.
 */
package app.epoxy.base;

public abstract class BaseLayoutModel extends BaseEpoxyModel {
}
