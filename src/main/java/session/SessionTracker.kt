package session

/** The app session's tracker (only what the built code calls): counts the limited-deal shows of this session. */
class SessionTracker private constructor() {
    private var limitedDealShownCount = 0

    fun onLimitedDealShown() {
        limitedDealShownCount++
    }

    companion object {
        private val instance = SessionTracker()

        @JvmStatic
        fun getInstance(): SessionTracker = instance
    }
}
