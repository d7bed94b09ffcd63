/*
 * Immutable state for saving images: up to four variant URIs and a print template URI, all null
 * until set, plus format fields and a flag for the saved message. Changes are made through copy,
 * as withShowSavedMessage does.
 */
package app.passport.ui

import android.net.Uri

import common.ensureSynced

data class SaveImageUiState(
    val isProUser: Boolean = ensureSynced(),
    val savedImageVariant1: Uri? = null,
    val savedImageVariant2: Uri? = null,
    val savedImageVariant3: Uri? = null,
    val savedImageVariant4: Uri? = null,
    val savedImagePrintTemplate: Uri? = null,
    val showSavedMessage: Boolean = false,
    val ratio: String? = null,
    val dpi: String? = null,
    val extension: String? = "JPEG",
    val size: String? = null
) {
    fun withShowSavedMessage(show: Boolean): SaveImageUiState {
        return copy(showSavedMessage = show)
    }

    override fun toString(): String =
        "UiState(isProUser=$isProUser, savedImageVariant1=$savedImageVariant1, " +
            "savedImageVariant2=$savedImageVariant2, savedImageVariant3=$savedImageVariant3, " +
            "savedImageVariant4=$savedImageVariant4, savedImagePrintTemplate=$savedImagePrintTemplate, " +
            "showSavedMessage=$showSavedMessage, ratio=$ratio, dpi=$dpi, extension=$extension, size=$size)"
}
