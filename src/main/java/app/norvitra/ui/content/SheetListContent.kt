package app.norvitra.ui.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.norvitra.ui.ItemListContent

/** The pick sheet's list: the items that hold the search text [search], [selected] marked; a tap goes to [onClick]. */
fun SheetListContent(
    items: List<String>,
    search: MutableState<String>,
    onClick: (String) -> Unit,
    selected: String,
): LazyListScope.() -> Unit = {
    val shown = items.filter { it.contains(search.value.trim(), ignoreCase = true) }
    items(shown.size, itemContent = ItemListContent(shown, selected, onClick))
}
