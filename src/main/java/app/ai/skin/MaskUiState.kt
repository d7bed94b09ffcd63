package app.ai.skin

/** The skin masks' state (LoadedMasks once made), as the screen's mask preview takes it. Written from its subclass. */
abstract class MaskUiState
