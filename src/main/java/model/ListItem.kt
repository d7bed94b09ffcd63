package model

/** An item of a lazy list, keyed by its [id] (SwitchFunction opcodes 12 and 16). */
data class ListItem(val id: String)
