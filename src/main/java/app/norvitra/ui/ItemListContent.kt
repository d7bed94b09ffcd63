/*
 * Returns the item lambda for a lazy list: each index picks its string from items, shows it
 * through SelectableItem, marks it selected when it equals selectedItem, and adds a spacer after
 * it.
 */
package app.norvitra.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.SelectableItem

/**
 * Indexes must stay below items.size, and duplicate strings equal to selectedItem all show as
 * selected.
 */
fun ItemListContent(
    items: List<String>,
    selectedItem: String,
    onItemClick: (String) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { integer ->
    val item = items[integer]
    val isSelected = item == selectedItem
    SelectableItem(
        item = item,
        isSelected = isSelected,
        onClick = onItemClick,
    )
    androidx.compose.foundation.layout.Spacer(androidx.compose.foundation.layout.d_2.m(Modifier, 8.dp))
}
