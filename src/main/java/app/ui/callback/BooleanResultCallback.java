package app.ui.callback;

public interface BooleanResultCallback {
    void onResult(String feedback, boolean success);
}
