/*
 * Abstract model step that sits between BaseLayoutModel and BaseItemModel and adds no members.
 */
package app.epoxy.base;

public abstract class BaseCardModel extends BaseLayoutModel {

}
