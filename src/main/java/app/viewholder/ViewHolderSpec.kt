package app.viewholder

/**
 * What a lazily inflated view's binder returns once the view is bound (CollageColorLambda, kind 0:
 * the collage screen's edit-frame guide); [kind] names the view it stands for. Written from that
 * caller, which uses nothing but the constructor.
 */
class ViewHolderSpec(@JvmField val kind: Int)
