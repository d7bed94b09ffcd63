package ixvelio.app.remove.screen.editor.assistant.view

/** The assistant's suggestion item view under the name the merged callback (kind 26) uses. */
typealias AssistantItemView = SuggestionToolItemView
