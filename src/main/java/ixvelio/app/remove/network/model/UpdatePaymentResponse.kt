package ixvelio.app.remove.network.model

import yi.JsonKeyName

data class UpdatePaymentResponse(
    @JsonKeyName("update_payment_method")
    val updateUrl: String?
)
