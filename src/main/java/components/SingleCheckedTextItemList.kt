package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

/** One line of a card's feature list: a check mark, then [text]. */
@Composable
fun SingleCheckedTextItemList(text: String, modifier: Modifier?) {
    Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.cb_selected), null, Modifier.size(16.dp))
        Text(text, Modifier.padding(start = 6.dp), style = MaterialTheme.typography.bodySmall)
    }
}
