package melvovan

import android.content.Context
import integrity.ApiService

/** The stock image source the insert-layer stock tab is built with. */
class StockRepository(val context: Context, val apiService: ApiService)
