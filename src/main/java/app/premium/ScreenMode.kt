package app.premium

/** How the premium page opens (passed by ordinal as the "screen_mode" extra). */
enum class ScreenMode {
    NORMAL,
    POPUP,
    LIMITED_DEAL,
    FORCE_PRO,
}
