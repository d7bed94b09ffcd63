/*
 * Gson model of a user record: nullable id and email plus two subscriber objects read from
 * separate JSON keys.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName as JsonKeyName

data class UserInfo(
    @JsonKeyName("user_id") val userId: String?,
    @JsonKeyName("email") val email: String?,
    @JsonKeyName("subscriber") val subscriber: Subscriber?,
    @JsonKeyName("subscriber_v2") val subscriberV2: SubscriberV2?,
)
