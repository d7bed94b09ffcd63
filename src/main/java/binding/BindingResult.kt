package binding

/** What binding a view of a given [kind] gives (SwitchFunction's native-ad view check: 16). */
class BindingResult(@JvmField val kind: Int)
