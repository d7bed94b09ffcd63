/*
 * Puts several unrelated composable screen fragments behind one callable object. The integer kind
 * picks a branch, and the two untyped slots first and second carry that branch's state and
 * callbacks, which invoke casts back to concrete types. Callers build an instance with the values
 * for one branch, then invoke it with an optional scope value that only the two login branches
 * read as content padding.
 */
package app.remove.dispatch

import app.model.Album
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import category.CategoryChip
import components.AppButton
import login.ContentSection
import onboarding.SuperEraseDialogContent
import palette.Palette
import picker.PickerUiState
import picker.SelectedCountTab
import settings.SettingsUiState
import settingsui.SettingSwitchRow
import ixvelio.app.remove.R

/**
 * Each kind reads first and second differently. A value of the wrong type fails only at
 * composition, with a ClassCastException from the cast in invoke.
 */
class ScreenLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) {
    /**
     * The argument order is swapped: the state goes into first and the view model into second,
     * which is what branch 1 casts.
     */
    constructor(viewModel: LoginViewModel, uiState: MutableState<UiState>) : this(1, uiState, viewModel)

    /**
     * For kinds 0 and 1, scope must be a PaddingValues. The other branches ignore it.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val innerPadding = scope as PaddingValues
                val context = LocalContext.current
                val viewModel = second as LoginViewModel
                // Each callback is remembered with the view model and context as keys. The same
                // lambda instance is reused across recompositions until either key changes. The
                // context is captured because the sign-in calls take it.
                val onEmail: () -> Unit = remember(viewModel, context) {
                    { viewModel.signInWithEmail(context) }
                }
                val onGoogle: () -> Unit = remember(viewModel, context) {
                    { viewModel.signInWithGoogle(context) }
                }
                val onLink: () -> Unit = remember(viewModel, context) {
                    { viewModel.handleEmailLink(context) }
                }
                ContentSection(
                    onBack = first as () -> Unit,
                    onEmail = onEmail,
                    onGoogle = onGoogle,
                    onLink = onLink,
                    modifier = Modifier.padding(innerPadding),
                )
            }

            1 -> {
                val innerPadding = scope as PaddingValues
                // Reading value during composition subscribes this branch to the MutableState, so
                // storing a new UiState recomposes it.
                val uiState = (first as MutableState<UiState>).value
                val viewModel = second as LoginViewModel
                // The only key is the view model, since sending the link needs no context.
                val onSendEmail: (String) -> Unit = remember(viewModel) {
                    { email: String -> viewModel.sendSignInLink(email) }
                }
                kotlin.jvm.internal.l_2.b(uiState, onSendEmail, Modifier.padding(innerPadding))
            }

            2 -> {
                val selectedAlbumId = first as String?
                val onCategorySelected = second as (String?) -> Unit
                CategoryChip(
                    title = stringResource(R.string.anime_category_all),
                    isSelected = selectedAlbumId.isNullOrBlank(),
                    onClick = onCategorySelected,
                )
                androidx.compose.foundation.layout.Spacer(Modifier.padding(start = 8.dp))
            }

            3 -> {
                val selectedAlbum = first as Album
                val album = second as Album
                // The weight depends on equals between the selected album and this one, not on
                // identity.
                val fontWeight = if (selectedAlbum == album) v2.y_2.d else v2.y_2.b
                Text(
                    text = album.name,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                    fontWeight = fontWeight,
                    style = MaterialTheme.typography.labelLarge,
                )
            }

            4 -> {
                val pickerUiState = first as PickerUiState
                val onAlbumSelected = second as (Album) -> Unit
                SelectedCountTab(
                    pickerUiState.selectedAlbum,
                    pickerUiState.albums,
                    onAlbumSelected,
                    null,
                )
            }

            5 -> {
                val onTry = first as () -> Unit
                val onClose = second as () -> Unit
                // From top to bottom: the illustration with a close button over its top-end
                // corner, the title, the body, and a full-width try button. Both callbacks come
                // from the slots.
                Column(modifier = Modifier.fillMaxWidth()) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        Image(
                            painter = painterResource(R.drawable.super_erase_onboarding_dialog),
                            contentDescription = null,
                            modifier = Modifier.padding(8.dp),
                        )
                        Surface(
                            onClick = onClose,
                            modifier = Modifier.align(Alignment.TopEnd),
                            shape = CircleShape,
                            color = Color.Black.copy(alpha = 0.4f),
                            content = SuperEraseDialogContent.closeButton,
                        )
                    }
                    androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.popup_new_feature_super_erase_title),
                        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                        color = Palette.text,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.popup_new_feature_super_erase_body),
                        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                        color = Palette.text,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    AppButton(
                        onClick = onTry,
                        modifier = Modifier.padding(16.dp).fillMaxWidth().height(56.dp),
                        shape = RoundedCornerShape(30),
                        colors = ButtonDefaults.buttonColors(containerColor = Palette.accent),
                        content = SuperEraseDialogContent.tryButton,
                    )
                }
            }

            else -> {
                // Any kind not matched above, such as 6 or a negative value, lands here. It
                // renders the super erase switch row bound to isVelvaVelEnabled, with second as
                // the toggle callback.
                SettingSwitchRow(
                    stringResource(R.string.setting_label_super_erase),
                    (first as SettingsUiState).isVelvaVelEnabled,
                    second as (Boolean) -> Unit,
                    null,
                )
            }
        }
    }
}
