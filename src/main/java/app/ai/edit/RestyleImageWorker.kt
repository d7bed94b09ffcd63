/*
 * Restyles an image through a remote API. B0 moves to the IO dispatcher and returns
 * restoreBitmapUri's result. restyleImage chooses a style, sends the request through safeApiCall,
 * and either turns the returned output string into a Uri or rethrows the wrapped exception.
 */
package app.ai.edit

import android.net.Uri
import androidx.core.app.q0
import androidx.core.net.toUri
import app.image.BitmapUtils
import integrity.ApiService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult
import util.safeApiCall

class RestyleImageWorker(
    val imageSaver: BitmapUtils,
    val restyleApi: ApiService,
    params: Restyle
) : q0(params) {

    override suspend fun B0(): Uri? {
        return withContext(Dispatchers.IO) {
            restoreBitmapUri()
        }
    }

    suspend fun restyleImage(style: String,inputFile: File) : Uri? {
        // An empty style falls back to the first style offered by the server
        val targetStyle = if(style.isEmpty()) {
            fetchStyleId()
        } else {
            style
        }
        return when(val resultImg = safeApiCall { restyleRequest(restyleApi, inputFile, targetStyle) }) {
            is CustomResult.Success -> {
                // A missing outputImage gives a null Uri, not an error.
                resultImg.data.outputImage?.toUri()
            }
            is CustomResult.Error -> {
                throw resultImg.exception
            }
        }
    }

    suspend fun fetchStyleId() : String {
        val response = restyleApi.fetchRestyleEffects().body() ?: null
        // A missing body, missing styles or an empty list all give "", so an empty style can still
        // reach restyleRequest.
        return response?.styles?.firstOrNull()?.styleId ?: ""
    }
}
