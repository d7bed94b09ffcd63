package app.di2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.imageLoader

/** An image loaded from [model] (a URL) by the app's image loader: coil's AsyncImage, as the callers name it. */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?) =
    coil.compose.AsyncImage(model, contentDescription, LocalContext.current.imageLoader)
