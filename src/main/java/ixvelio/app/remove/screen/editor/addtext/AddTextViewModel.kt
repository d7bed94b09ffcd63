package ixvelio.app.remove.screen.editor.addtext

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R

class AddTextViewModel(
  private val savedStateHandle: SavedStateHandle
) : ViewModel() {
  companion object {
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


  private val styleState =
    MutableStateFlow(
      requireNotNull(savedStateHandle.get<EditorTextStyle>("text_style")).let(::UiState)
    )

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
}
