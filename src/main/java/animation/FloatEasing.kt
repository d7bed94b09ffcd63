package animation

/** An easing curve of a float animation (transform: fraction -> eased fraction), Compose's Easing. */
typealias FloatEasing = androidx.compose.animation.core.Easing
