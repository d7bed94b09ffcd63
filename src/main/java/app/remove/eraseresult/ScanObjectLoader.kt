/*
 * Reads a bundled JSON asset chosen by index and parses it into a ScanObjectResponse, returning
 * null when the asset cannot be read.
 */
package app.remove.eraseresult

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import ixvelio.app.remove.network.model.ScanObjectResponse

class ScanObjectLoader(
    private val context: EditorContext,
    private val index: Int
) {
    fun load(): ScanObjectResponse? {
        try {
            // Index 3, for example, opens response_scan_super_erase_3.json under
            // velvavel/response.
            context.context.assets.open("velvavel/response/response_scan_super_erase_$index.json")
                .let {
                    val reader = BufferedReader(InputStreamReader(it))
                    // Lines are joined with no separators, which removes only whitespace from the
                    // JSON; reader.use also closes the asset stream.
                    val jsonString = (StringBuilder()
                        .apply {
                            reader.use {
                                reader.lineSequence()
                                    .forEach { line -> append(line) }
                            }
                        })
                        .run { toString() }
                    return xi.d_2().b(ScanObjectResponse::class.java, jsonString)
                }
        } catch (e: IOException) {
            return null
        }
    }
}
