/*
 * Passes all three arguments unchanged to repositoryScope.processImages and returns its result.
 */
package ixvelio.app.remove.screen.aihair

import yq.c0_2

internal suspend fun AiHairViewModel.processImages(
    selfie: c0_2,
    reference: c0_2,
    styleId: c0_2
) = repositoryScope.processImages(selfie, reference, styleId)
