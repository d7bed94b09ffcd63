package app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A small grey note under a card (e.g. the preview's "not for printing"). */
@Composable
fun NoteText(text: String, modifier: Modifier?) {
    Text(
        text,
        modifier ?: Modifier,
        color = Color.Black.copy(alpha = 0.4f),
        style = MaterialTheme.typography.bodySmall,
    )
}
