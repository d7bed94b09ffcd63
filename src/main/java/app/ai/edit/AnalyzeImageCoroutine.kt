/*
 * Saves the bitmap as a PNG and uploads it with the device language to the recommendations
 * endpoint. It then reads the streamed reply line by line and parses each non-blank line into tool
 * groups. Each non-empty batch is emitted as an InProgressState and added to a running list. The
 * full list is then emitted once as a ToolGroupsResult. A failure before streaming emits one
 * ToolError and ends the flow. Any other Exception becomes a ToolError in the catch.
 */
package app.ai.edit

import android.graphics.Bitmap
import app.epoxy.base.CharsetHolder
import app.epoxy.base.StringUtils
import app.image.AppConfig
import app.image.BitmapUtils
import logging.ErrorLogger
import app.upload.ButtonHelpers
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import ixvelio.app.remove.network.model.ToolGroupResponse

fun AssistantResponseParser.analyzeImage(bitmap: Bitmap): Flow<AssistantResponseState> =
    flow {
        run {
            val outputPath = BitmapUtils.saveBitmapAsPng(imageUtils, bitmap)
            // If saving fails, outputPath is null, so the flow emits one ToolError and returns
            // before any network call.
            val imagePart = outputPath?.let { ButtonHelpers.createFilePart(File(it), "input_image") }
                ?: return@flow emit(ToolError("Error saving image"))

            val language = Locale.getDefault().language
            val type = AppConfig.toolGroupListType()
            val response = api.fetchRecommendations(imagePart, language)

            if (!response.isSuccessful) {
                return@flow emit(ToolError("Error analyzing image: ${response.message()}"))
            }

            val body = response.body() ?: return@flow emit(ToolError("No response body"))
            val allGroups = mutableListOf<ToolGroup>()

            // Each non-blank line of the streamed body is parsed and emitted on its own
            body.byteStream().bufferedReader(CharsetHolder.charset).use { reader ->
                generateSequence(reader::readLine)
                    .filter { !StringUtils.isBlank(it) }
                    .forEach { line ->
                        val groups = try {
                            // A line that fails to parse is logged and skipped, so one bad line
                            // does not end the stream.
                            parseToolGroups(line, type)
                        } catch (e: Exception) {
                            ErrorLogger.log(e)
                            null
                        }
                        if (!groups.isNullOrEmpty()) {
                            allGroups.addAll(groups)
                            emit(InProgressState(groups))
                        }
                    }
            }

            // This is emitted after the reader closes, even when no line produced groups, in which
            // case the list is empty.
            emit(ToolGroupsResult(allGroups))
        }
    }.catch { e ->
        if (e !is Exception) throw e
        // Only Exceptions reach this point; other Throwables, such as Errors, were rethrown above.
        ErrorLogger.log(e)
        emit(ToolError(e.message ?: "Unknown error"))
    }
