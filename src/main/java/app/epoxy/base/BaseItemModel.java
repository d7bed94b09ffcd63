/*
 * Abstract model type at the bottom of this chain; it extends BaseCardModel without adding
 * members.
 */
package app.epoxy.base;

public abstract class BaseItemModel extends BaseCardModel {

}
