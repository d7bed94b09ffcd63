package bindings

import android.view.View

/**
 * The looked-up views of a loading panel: its root, the placeholder shown while loading (first),
 * the refresh button, and the retry row shown when loading failed (second).
 */
class BindingHolder(val root: View, val first: View, val refresh: View, val second: View)
