package app.assistant

/** The assistant's tool under the package InProgress names: the domain one. */
typealias AssistantTool = ixvelio.app.remove.domain.model.AssistantTool
