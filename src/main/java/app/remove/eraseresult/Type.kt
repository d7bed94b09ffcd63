package app.remove.eraseresult

/** The new features the home introduces with an onboarding popup. */
enum class Type {
    PHOTO_COLLAGE,
    AI_SKIN,
    VIDEO_ENHANCER,
}
