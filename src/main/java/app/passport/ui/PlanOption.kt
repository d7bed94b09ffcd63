package app.passport.ui

/** The save options of the passport editor: PRO saves with the premium plan, FREE after watching an ad. */
enum class PlanOption {
    PRO,
    FREE
}
