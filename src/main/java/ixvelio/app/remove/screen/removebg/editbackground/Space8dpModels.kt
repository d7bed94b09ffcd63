package ixvelio.app.remove.screen.removebg.editbackground

/** The 8dp spacer's Epoxy model (generated from Space8dpView) under the name the filter menu uses. */
typealias Space8dpModel_ = Space8dpViewModel_
