/*
 * Passes the image and token straight to apiService.enhanceImage.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import yq.c0_2

internal suspend fun BaseBackgroundViewModel.fetchTemplate(image: c0_2, token: c0_2) = apiService.enhanceImage(image, token)
