package app.dialog

/** The tooltips [TooltipPopup] shows; each has its own layout (REMOVAL: tool_tip_removal). */
enum class TooltipType {
    REMOVAL,
    ENHANCE_SLIDER,
    REFRESH_ANIME,
    SUPER_ERASE_ONBOARDING,
}
