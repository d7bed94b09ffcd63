package app.ai.edit

import androidx.core.app.q0

/** The request a tool was built from. */
internal val q0.request: Any get() = a
