/*
 * Waits 500 ms and then expands the sheet; as a suspend function it must run inside a coroutine.
 */
package app.norvitra.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class)
suspend fun expandSheetEffect(sheetState: SheetState) {
    delay(500L)
    sheetState.expand()
}
