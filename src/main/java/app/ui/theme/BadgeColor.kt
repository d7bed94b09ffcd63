package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The background of a card's badge (e.g. a passport format's "NEW"). */
val BadgeColor = Color(0xFFE8453C)
