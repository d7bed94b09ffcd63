package json

import com.google.gson.Gson

/** The JSON converter BillingPlan reads a sku's original JSON with: the app's Gson. */
typealias JsonConverter = Gson
