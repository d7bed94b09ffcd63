package app.di2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImagePainter
import coil.imageLoader

/** [AsyncImage] with its layout, its error picture and its load callbacks (the passport cards'). */
@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    error: Painter? = null,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
) = coil.compose.AsyncImage(
    model = model,
    contentDescription = contentDescription,
    imageLoader = LocalContext.current.imageLoader,
    modifier = modifier,
    error = error,
    onLoading = onLoading,
    onSuccess = onSuccess,
    onError = onError,
)
