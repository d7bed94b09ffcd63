package qualedor

/** Media kind the restoration screen works on (its two tabs). */
enum class RestorationTab {
    IMAGE,
    VIDEO
}
