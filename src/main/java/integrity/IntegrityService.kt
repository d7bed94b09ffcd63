package integrity

import ixvelio.app.remove.network.model.TokenResponse
import xs.r0
import zs.c_2
import zs.e_2
import zs.o_2

interface IntegrityService {
    @e_2
    @o_2("integrity-service/v1/verify")
    suspend fun verify(@c_2("payload") payload: String): r0<TokenResponse>
}
