/*
 * Declares a Retrofit suspend call that posts a form-encoded "payload" field to
 * integrity-service/v1/verify and returns the raw Response holding a TokenResponse.
 */
package integrity

import ixvelio.app.remove.network.model.TokenResponse
import retrofit2.Response as r0
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.POST as o_2

interface IntegrityService {
    @e_2
    @o_2("integrity-service/v1/verify")
    suspend fun verify(@c_2("payload") payload: String?): r0<TokenResponse>
}
