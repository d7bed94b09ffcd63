package app.norvitra.ui.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.di2.AsyncImage
import ixvelio.app.remove.norvitra.data.PassportTemplate

/** A format card's thumbnail; [loading] is true until it is loaded or has failed. */
fun PassportThumbnailContent(
    template: PassportTemplate,
    loading: MutableState<Boolean>,
    selected: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    AsyncImage(
        model = template.thumbnail,
        contentDescription = template.documentType,
        modifier = Modifier.fillMaxWidth(),
        onLoading = { loading.value = true },
        onSuccess = { loading.value = false },
        onError = { loading.value = false },
    )
}
