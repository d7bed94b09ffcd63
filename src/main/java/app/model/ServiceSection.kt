package app.model

/**
 * Where a tool is shown on the home screen: TIER1 tools are the top cards, TIER2 tools the list
 * below them; NONE tools are not listed on the home screen.
 */
enum class ServiceSection {
    TIER1,
    TIER2,
    NONE,
}
