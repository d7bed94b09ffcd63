package app.collage

/**
 * The collage screen's answer to the service tier dialog its save opens for free users
 * (MineBexEventHandler.onSaveClicked, kind 0): ActivityAction, whose kind 0 is the collage screen's.
 */
typealias RemoveBackgroundClickListener = ActivityAction
