package app.image

import app.network.safeApiCall
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.LUTItem

/**
 * The LUT filters: the stored rows when there are any, else the list fetched from the API, which
 * is then stored in their place (as InitialDataLoader and LoadTemplatesAction do it). A failed
 * fetch gives an empty list. Written from its caller (PickerViewModel).
 */
suspend fun MediaRepository.fetchLutFilters(): List<LUTItem> {
    val stored = dao.loadAll()
    if (stored.isNotEmpty()) {
        return stored
    }
    return when (val result = safeApiCall { api.fetchLutList() }) {
        is CustomResult.Success -> {
            dao.refresh()
            dao.save(result.data)
            result.data
        }
        is CustomResult.Error -> emptyList()
    }
}
