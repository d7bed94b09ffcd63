package items

/** The function a lazy list maps each item with (its key or content type), as the item lambdas cast it. */
typealias ItemMapper = (Any?) -> Any?
