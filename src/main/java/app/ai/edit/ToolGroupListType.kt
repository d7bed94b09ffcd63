/*
 * Gson type token that keeps List<ToolGroupResponse> generic information at runtime.
 */
package app.ai.edit

import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.network.model.ToolGroupResponse

class ToolGroupListType: TypeToken<List<ToolGroupResponse>>()
