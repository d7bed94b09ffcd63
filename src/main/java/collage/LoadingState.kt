package collage

import app.collage.SuccessState

/** The collage templates' state while they load (LayoutMenuView shows its loading row); written from its caller. */
object LoadingState : SuccessState()
