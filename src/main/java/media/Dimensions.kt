package media

import util.dpToPx

/** The value in density-independent pixels, as pixels of the system display. */
val Float.px: Int
    get() = dpToPx(this)
