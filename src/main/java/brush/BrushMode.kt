package brush

/** The background-removal brush under the name the removebg views import. */
typealias BrushMode = app.removebg.ui.BrushMode
