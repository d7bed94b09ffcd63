package common

import app.async.AppUtils

/** True when the user holds a paid plan (see [AppUtils.ensureSynced]). */
fun ensureSynced(): Boolean = AppUtils.ensureSynced()
