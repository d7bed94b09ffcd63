package app.remove.viewmodel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialog fragments that work on a view model: the fragment names its view
 * model, and [observeState] (the subclasses' hook to collect its state) runs once the view is
 * created. Written from its callers.
 */
abstract class BaseFragment : DialogFragment() {

    abstract fun getViewModel(): EditorViewModel

    open fun observeState() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
    }
}
