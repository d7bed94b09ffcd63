package app.ui.popup;

/** What the loading overlay shows: DefaultLoading, IdleLoading, CancelableLoading, ProgressLoading. */
public interface LoadingState {
}
