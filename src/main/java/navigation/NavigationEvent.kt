package navigation

/** An event a screen's fragment hands on to its activity (BaseActivity.handleNavigation). */
interface NavigationEvent
