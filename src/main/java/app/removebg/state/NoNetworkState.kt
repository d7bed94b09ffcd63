package app.removebg.state

/** The action needs the network and none is available. */
object NoNetworkState : ExportState2()
