package ixvelio.app.remove.melvovan.screen.backgroundgeneration

/**
 * The start of the screen's generation, as BackgroundGenerationActivity.onCreate launches it in
 * the view model's scope: GenerationStartLambda, the same suspend block under the name it has there.
 */
typealias TemplateFetchBlock = GenerationStartLambda
