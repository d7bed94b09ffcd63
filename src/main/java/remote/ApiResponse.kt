package remote

import ixvelio.app.remove.network.model.EnhanceImageResponse
import retrofit2.Response

/** The answer of the enhance calls (ApiService.enhanceImageV2/enhanceImagePro) as their caller names it. */
typealias ApiResponse = Response<EnhanceImageResponse>
