/*
 * Wraps the photo background list read from the JSON key "backgrounds"; the list may be null.
 */
package ixvelio.app.remove.data

import com.google.gson.annotations.SerializedName as b_2

data class BackgroundResponse(
    @field:b_2("backgrounds")
    val backgrounds: List<PhotoBackground>?
)
