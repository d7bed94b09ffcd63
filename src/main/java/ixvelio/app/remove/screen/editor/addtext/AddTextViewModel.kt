/*
 * Holds the text style being edited on the add-text screen as a StateFlow of UiState, seeded once
 * from the "text_style" entry of the SavedStateHandle. Each setter replaces one field through
 * update and copy, so collectors of textStyle always see a whole new snapshot. The getters read
 * the current snapshot directly. fontsFlow offers a fixed list of font choices, and the companion
 * supplies preset colours as "#RRGGBB" strings.
 */
package ixvelio.app.remove.screen.editor.addtext

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R

class AddTextViewModel(
  private val savedStateHandle: SavedStateHandle
) : ViewModel() {
  companion object {
    @JvmStatic
    fun getPresetColors(): List<String> {
      return listOf(
        "#000000",
        "#FFFFFF",
        "#967BB6",
        "#9B4F96",
        "#DA70D6",
        "#FFC0CB",
        "#FFDAB9",

        // reds or oranges
        "#FF7F50",
        "#FFA07A",
        // yellow green
        "#FFD700",
        "#FFFF00",
        "#7FFF00",
        // green
        "#00FF00",
        "#008000",
        "#008080",
        // blue
        "#0000FF",
        "#4B0082",

        "#DDA0DD",

        "#FF0000",

        "#5E17EB"
      )
    }
  }


  /**
   * requireNotNull throws IllegalArgumentException when no style was stored under "text_style", so
   * the ViewModel cannot be built without one. This class only reads the handle, so edits made
   * here are not written back into it.
   */
  private val styleState =
    MutableStateFlow(
      requireNotNull(savedStateHandle.get<EditorTextStyle>("text_style")).let(::UiState)
    )

  /**
   * Emits one fixed list and then completes. stateIn holds emptyList() until that emission, starts
   * on the first collector, and stops the upstream 5 seconds after the last collector leaves. A
   * later restart emits the same list again.
   */
  val fontsFlow = flow {
    emit(
      listOf(
        TextStyleDefaults.defaultStyle,
        FontItem(
          font = R.font.plusjakartasans_semi_bold
        ),
        FontItem(
          font = R.font.plusjakartasans_regular
        ),

        FontItem(
          font = R.font.bungeeoutline_regular
        ),
        FontItem(
          font = R.font.bungeeshade_regular
        ),
        FontItem(
          font = R.font.cherrybombone_regular
        ),
        FontItem(
          font = R.font.icielalbra_lightitalic
        ),
        FontItem(
          font = R.font.foldit_variablefont_wght
        ),
        FontItem(
          font = R.font.robotomono_regular
        ),
        FontItem(
          font = R.font.greatvibes_regular
        ),
        FontItem(
          font = R.font.electrolize_regular
        ),
        FontItem(
          font = R.font.neonderthaw_regular
        ),
        FontItem(
          font = R.font.mansalva_regular
        ),
        FontItem(
          font = R.font.sedgwickave_regular
        ),
        FontItem(
          font = R.font.vt323_regular
        ),
        FontItem(
          font = R.font.poppinsvn_600,
        ),
        FontItem(
          font = R.font.svn_bestagrach
        ),
        FontItem(
          font = R.font.svn_canopee
        ),
        FontItem(
          font = R.font.svn_gotham_black_italic
        ),
        FontItem(
          font = R.font.svn_lostar
        ),
        FontItem(
          font = R.font.utm_aptima
        ),
        FontItem(
          font = R.font.svn_helga
        ),
        FontItem(
          font = R.font.svn_moon_earth
        ),
        FontItem(
          font = R.font.windsong_regular
        )
      )
    )
  }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

  fun setTextAlignment(textAlignment: TextAlignment) {
    // update retries the copy if another thread changed the value in between, so two setters
    // racing on different fields both keep their change. Every setter below relies on this.
    styleState.update {
      it.copy(
        textAlignment = textAlignment
      )
    }
  }

  fun setShadowColor(shadowColor: String) {
    styleState.update {
      it.copy(
        shadowColor = shadowColor
      )
    }
  }

  fun setStrokeColor(strokeColor: String) {
    styleState.update {
      it.copy(
        strokeColor = strokeColor
      )
    }
  }


  fun setTextColor(color: String) {
    styleState.update {
      it.copy(
        textColor = color
      )
    }
  }

  /** The style being edited. */
  val textStyle: StateFlow<UiState>
    get() = styleState

  fun setFont(font: FontItem) {
    // Only the font resource id is kept; the item's sample text and size are dropped.
    styleState.update { it.copy(selectedFont = font.font) }
  }

  fun setLetterSpacing(spacing: Float) {
    // toInt truncates toward zero, so 2.9f is stored as 2 and -1.5f as -1.
    styleState.update { it.copy(spacing = spacing.toInt()) }
  }

  fun setLineHeight(lineHeight: Int) {
    styleState.update { it.copy(lineHeight = lineHeight) }
  }

  fun setTextOpacity(opacity: Int) {
    // The value is widened without scaling or clamping, so 80 becomes 80.0f.
    styleState.update { it.copy(textOpacity = opacity.toFloat()) }
  }

  fun getTextFontBold(): Boolean = styleState.value.isBold

  fun setIsTextFontBold(bold: Boolean) {
    styleState.update { it.copy(isBold = bold) }
  }

  fun getTextFontIsItalic(): Boolean = styleState.value.isItalic

  fun setIsTextFontIsItalic(italic: Boolean) {
    styleState.update { it.copy(isItalic = italic) }
  }

  fun getTextFontEnableUnderLine(): Boolean = styleState.value.isUnderline

  fun setIsTextFontEnableUnderLine(underline: Boolean) {
    styleState.update { it.copy(isUnderline = underline) }
  }

  fun getTextFontEnableStrikeThruLine(): Boolean = styleState.value.isStrikeThrough

  fun setIsTextFontEnableStrikeThruLine(strikeThrough: Boolean) {
    styleState.update { it.copy(isStrikeThrough = strikeThrough) }
  }

  fun setStrokeOpacity(opacity: Int) {
    // Like the text opacity, the Int is stored as a Float as given, with no range check.
    styleState.update { it.copy(strokeOpacity = opacity.toFloat()) }
  }

  fun setStrokeWidth(width: Float) {
    styleState.update { it.copy(strokeSize = width) }
  }

  fun setShadowColorOpacity(opacity: Float) {
    styleState.update { it.copy(shadowOpacity = opacity) }
  }

  fun setShadowColorBlur(blur: Float) {
    styleState.update { it.copy(shadowBlur = blur) }
  }

  fun setShadowInnerOffsetAngle(angle: Float) {
    // The angle and distance are stored as given, with no normalising.
    styleState.update { it.copy(shadowAngle = angle) }
  }

  fun setShadowInnerOffsetRadius(distance: Float) {
    styleState.update { it.copy(shadowDistance = distance) }
  }
}
