package gesture

/** A background's transform (TransformInfo) under the name EditBackgroundView gives it. */
typealias DialogClickListener = TransformInfo
