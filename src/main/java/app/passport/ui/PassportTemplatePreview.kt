package app.passport.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.di2.AsyncImage
import ixvelio.app.remove.norvitra.data.PassportTemplate

/** The head of the preview card: the title row (PRO diamond when [isPro]), the format's sample and its size. */
@Composable
fun PassportTemplatePreview(template: PassportTemplate, isPro: Boolean) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        PassportHeader(isPro)
        AsyncImage(template.thumbnail, template.documentType, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp))
        Text(template.sizeText, color = Color.d)
    }
}
