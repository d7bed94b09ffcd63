/*
 * Declares callbacks for a changed search query and for clearing the search.
 */
package ixvelio.app.remove.melvovan.customview;

// --- Listener interface ---

public interface OnSearchListener {

    void onQueryChanged(String str);

    void onCleared();
}
