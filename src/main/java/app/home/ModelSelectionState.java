package app.home;

public final class ModelSelectionState {
}
