package app.home

/** The premium plan popup, queued on first launch when the start asks for it. */
object PremiumBanner : HomeUiState2()

/** The AI assistant onboarding popup, shown once when the assistant tool is on. */
object AccessibilityHelper : HomeUiState2()

/** The super-erase onboarding popup, shown once. */
object EditBackgroundViewModel : HomeUiState2()
