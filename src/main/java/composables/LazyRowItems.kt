package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The items of a placeholder lazy row (SwitchFunction's 500-item row): one grey square each. */
object LazyRowItems {
    val itemContent: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        Box(Modifier.padding(4.dp).size(64.dp).background(Color(0xFFE0E0E0)))
    }
}
