/*
 * Returns the body of a modal sheet: an input field above a lazy list, both tied to the same value
 * state. Typing writes the new text straight into value, and SheetListContent receives that same
 * holder along with items, callback and text.
 */
package app.norvitra.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.norvitra.ui.content.SheetListContent
import app.ui.helpers.ComposeHelpers.InputField

@OptIn(ExperimentalMaterial3Api::class)
fun ModalSheetContent(
    state: SheetState,
    items: List<String>,
    callback: (String) -> Unit,
    text: String,
    value: MutableState<String>,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = com.facebook.appevents.g_2.w(Modifier.padding(horizontal = 16.dp)),
    ) {
        InputField(
            value = value.value,
            sheetState = state,
            onValueChange = remember { { newValue: String -> value.value = newValue } },
        )

        // The list content is rebuilt only when items, callback or text change; edits to value
        // keep the same builder because the holder itself stays the same.
        LazyColumn(
            content = remember(items, callback, text) { SheetListContent(items, value, callback, text) },
        )
    }
}
