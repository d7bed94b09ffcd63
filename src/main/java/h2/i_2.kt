@file:Suppress("INVISIBLE_REFERENCE")

package h2

import androidx.compose.ui.node.ComposeUiNode

/** A layout node's setter of its composite key hash (ComposeUiNode.SetCompositeKeyHash), under its shrunk name. */
internal typealias i_2 = ComposeUiNode.(Int) -> Unit
