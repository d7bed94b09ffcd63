package app.epoxy.base;

/** Root of the Epoxy base models (BaseEpoxyModel, BaseLayoutModel, BaseCardModel, BaseItemModel); it has no members. Written from its subclass. */
public abstract class ModelSelectionState {
}
