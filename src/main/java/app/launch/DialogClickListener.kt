package app.launch

/** Splash outcome: the limited-deal offer is shown before home. */
object DialogClickListener : HomeStateBase()
