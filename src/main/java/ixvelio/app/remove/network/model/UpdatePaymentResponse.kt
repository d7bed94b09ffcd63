/*
 * Gson model that reads the update_payment_method key into a nullable updateUrl.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class UpdatePaymentResponse(
    @JsonKeyName("update_payment_method")
    val updateUrl: String?
)
