package callbacks

/** The layer views' import name of [app.editor.callbacks.TransformableLayer]. */
typealias PoolingContainerView = app.editor.callbacks.TransformableLayer
