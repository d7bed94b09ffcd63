/*
 * Calls api.fetchUserInfo with the token prefixed by "Bearer ".
 */
package app.image

internal suspend fun HeadersViewModel.bearerTokenRequest(token: String) =
    api.fetchUserInfo("Bearer $token")
