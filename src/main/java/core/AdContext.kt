package core

/** The app-wide context holder, [prefs.AdContext], under the package SubscriptionConfig imports it from. */
typealias AdContext = prefs.AdContext
