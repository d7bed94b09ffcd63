package common

import app.async.AppUtils

/** Whether the user holds the paid grant (the app's premium state). */
fun isGranted(): Boolean = AppUtils.isPremium()
