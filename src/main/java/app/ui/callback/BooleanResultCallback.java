/*
 * Callback that takes a title string and a cancelable flag and returns nothing.
 */
package app.ui.callback;

public interface BooleanResultCallback {
    void showTitle(String withTitle, boolean cancelable);
}
