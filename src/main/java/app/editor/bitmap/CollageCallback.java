package app.editor.bitmap;

public interface CollageCallback {
    /** The canvas cleared its frame selection. */
    void onClearFrameSelection();
}
