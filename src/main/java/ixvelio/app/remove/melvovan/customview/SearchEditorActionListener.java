/*
 * Handles the keyboard's search action for a SearchView. It passes the current text to the view's
 * performSearch callback, drops focus, and passes the view to e_2.K. Other editor actions are left
 * to default handling.
 */
package ixvelio.app.remove.melvovan.customview;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    public final SearchView searchView;

    public SearchEditorActionListener(SearchView searchView)
    {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
    {
        // 3 is the IME "search" action
        if (actionId != 3)
        {
            // Returning false lets the system handle non-search actions.
            return false;
        }
        // performSearch may be null. Focus is still cleared and the event is still consumed.
        Function1 function1 = this.searchView.getPerformSearch();
        if (function1 != null)
        {
            function1.invoke(this.searchView.getText());
        }
        textView.clearFocus();
        com.bumptech.glide.e_2.K(this.searchView);
        // Consumes the search action so no further default handling runs.
        return true;
    }
}
