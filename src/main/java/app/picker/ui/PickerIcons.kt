/*
 * Holds five fixed icon bodies chosen by kind and exposes them as shared companion instances, so
 * callers can pass the same object wherever a close, expand, empty or small-close slot content is
 * needed. Each call first checks the low two change bits. When they equal 0b10 and the composer is
 * skipping, it skips the group instead of emitting anything.
 */
package app.picker.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

class PickerIcons(val kind: Int) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, realHash: Int) {
        // Kinds 0 and 2 emit the same close icon with the default tint, and kind 3 emits nothing.
        when (kind){
            0->{
                if ((realHash and 0b11) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                Icon(
                 painter = painterResource(R.drawable.ic_close),
                    contentDescription =null
                )



            }
            1->{
                if ((realHash and 0b11) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                Box(
                    contentAlignment = Alignment.Center,
                modifier = Modifier
                ) {
                    // The 12dp padding on the image enlarges the centered Box around the expand
                    // image.
                    Image(
                    painter = painterResource(R.drawable.ic_asset_picker_item_expand),
                        contentDescription =  null,
                        modifier = Modifier.padding(12.dp)
                )
                }



            }
            2->{
                if ((realHash and 0b11) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription =null
                )
            }
            3->{
                if ((realHash and 0b11) == 0b10 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

            }
            else->{
                // Any kind other than 0 to 3, including 4, reaches this branch and draws the small
                // close icon tinted white with 12dp padding.
                if ((realHash and 0b11) != 0b10 || !composer.skipping) {
                    Icon(
                        painter = painterResource(R.drawable.ic_asset_pick_close_small),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(12.dp),
                        tint = (Color.White)
                    )

                }else{
                    composer.skipToGroupEnd()
                }
            }
        }

    }

    /**
     * These are single shared objects with no equals override, so passing the same one again
     * compares equal by identity across recompositions.
     */
    companion object {
        val closeIconContent=PickerIcons(0)
        val expandIconContent=PickerIcons(1)
        val closeButtonContent=PickerIcons(2)
        val emptyContent=PickerIcons(3)
        val pickCloseSmallContent=PickerIcons(4)
    }

}
