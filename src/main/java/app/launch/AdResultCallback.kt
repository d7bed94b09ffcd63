package app.launch

/** Splash outcome: the first run, which goes on to the onboarding. */
object AdResultCallback : HomeStateBase()
