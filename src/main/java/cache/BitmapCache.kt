package cache

import app.image.BitmapUtils

/** The app-wide image store, over [bitmapUtils]. */
class BitmapCache(val bitmapUtils: BitmapUtils)
