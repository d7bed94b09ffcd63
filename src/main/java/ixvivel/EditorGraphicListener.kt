package ixvivel

import ixvelio.app.remove.network.model.LUTItem

/** A pick in the filter menu: the filter (null: none) and its position in the list (-1: none). */
typealias EditorGraphicListener = (LUTItem?, Int) -> Unit
