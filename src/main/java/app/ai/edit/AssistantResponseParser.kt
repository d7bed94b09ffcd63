/*
 * Turns a JSON array of tool groups into domain groups, linking each tool to a known service entry
 * by name. Gson parses the list, each group's tools are matched by comparing toolName with the
 * entry's service field, and only fully matched groups are kept.
 */
package app.ai.edit

import app.image.BitmapUtils
import ixvelio.app.remove.domain.model.AssistantTool
import ixvelio.app.remove.domain.model.ToolGroup as ToolGroupItem
import com.google.gson.Gson
import app.upload.ButtonHelpers
import integrity.ApiService
import ixvelio.app.remove.network.model.ToolGroupResponse
import app.model.SnapService as Service

class AssistantResponseParser(
    val api: ApiService,
    val cache: ToolFactory,
    val imageUtils: BitmapUtils
) {
    val gson: Gson by lazy { Gson() }

    fun parseToolGroups(json: String?, entries: List<Service>): List<ToolGroupItem> {
        return try {
            val type = ToolGroupListType().type
            val response: List<ToolGroupResponse> = gson.fromJson(json, type)
            val result = mutableListOf<ToolGroupItem>()
            for (item in response) {
                val tools = item.tools
                val nonNull = tools.map { toolResponse ->
                    val toolKey = toolResponse.toolName
                    // find returns the first entry with that name, so when entries hold duplicates
                    // the earliest one is used.
                    val entry = entries.find { it.service == toolKey }
                    entry?.let { AssistantTool(toolResponse.toolName, toolResponse.toolArgs, toolResponse.confidenceScore, it) }
                }
                // A group is kept only when it has tools and every tool matches a known entry
                val allNonNull = !nonNull.any { it == null }
                if (allNonNull && nonNull.isNotEmpty()) {
                    result.add(ToolGroupItem(item.description, nonNull.filterNotNull()))
                }
            }
            result
        } catch (ex: Exception) {
            throw ex
        }
    }
}
