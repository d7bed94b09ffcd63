/*
 * Content for a pro value list. d receives a scope, an item index, a composer and change flags,
 * and renders one of five value items through AdjustmentUtil.valueItem, chosen by the index modulo
 * 5. Each item passes a drawable, a label and two colour arguments.
 */
package app.premium

import components.AdjustmentUtil
import jg.f1_2
import p1.p0
import p1.x_2
import ixvelio.app.remove.R
import androidx.compose.runtime.Composer

object ProValueItem : mn.r_2 {
  override fun d(
    scope: Any?,
    index: Any?,
    composer: Any?,
    changed: Any?
  ): Any? {
    val position = (index as Number).toInt()
    val currentComposer = composer as Composer
    var dirty = (changed as Number).toInt()
    // When the caller left the index's flag bits under 0x30 empty, the composer is asked whether
    // position changed: 32 if it did, 16 if not.
    if ((dirty and 0x30) == 0) {
      dirty = dirty or if (currentComposer.changed(position)) 32 else 16
    }
    // Skips, reusing earlier output, only when the masked flags equal 0x90 and the composer allows
    // skipping.
    if (((dirty and 0x91) == 0x90).not() || currentComposer.skipping.not()) {
      // Indices past 4 wrap, so index 7 shows the HD item. A negative index leaves a negative
      // remainder and falls to the empty else group.
      when (position % 5) {
        0 -> {
          // Each branch sits in its own replace group with a distinct key, so switching index
          // replaces the previous item's content instead of mixing with it.
          currentComposer.startReplaceGroup(580380330)
          AdjustmentUtil.valueItem(
            fj.m_2.w(R.drawable.ic_pro_value_unlimited_ai, currentComposer, 6),
            f1_2.I(R.string.premium_plan_pro_unlimited_ai, currentComposer),
            x_2.b(p0.d(4292867306L), 0.2f, 14),
            x_2.b(p0.d(4292867306L), 0.15f, 14),
            null, null, currentComposer, 3456, 48
          )
          currentComposer.endReplaceGroup()
        }

        1 -> {
          currentComposer.startReplaceGroup(580392454)
          // Unlike the others, this item uses a literal label and passes the ic_ai drawable as an
          // extra argument.
          AdjustmentUtil.valueItem(
            fj.m_2.w(R.drawable.ic_pro_value_super_eraser, currentComposer, 6),
            "Super Erase",
            x_2.b(p0.d(4288922623L), 0.2f, 14),
            x_2.b(p0.d(4288922623L), 0.15f, 14),
            null,
            fj.m_2.w(R.drawable.ic_ai, currentComposer, 6), currentComposer,
            3504, 16
          )
          currentComposer.endReplaceGroup()
        }

        2 -> {
          currentComposer.startReplaceGroup(580405408)
          AdjustmentUtil.valueItem(
            fj.m_2.w(R.drawable.ic_pro_value_hd, currentComposer, 6),
            f1_2.I(R.string.premium_plan_pro_best_quality, currentComposer),
            x_2.b(p0.d(4294947785L), 0.2f, 14),
            x_2.b(p0.d(4294947785L), 0.15f, 14),
            null, null, currentComposer, 3456, 48
          )
          currentComposer.endReplaceGroup()
        }

        3 -> {
          currentComposer.startReplaceGroup(580417182)
          AdjustmentUtil.valueItem(
            fj.m_2.w(R.drawable.ic_pro_value_no_ads, currentComposer, 6),
            f1_2.I(R.string.premium_plan_pro_no_ads, currentComposer),
            x_2.b(p0.d(4291931647L), 0.2f, 14),
            x_2.b(p0.d(4291931647L), 0.15f, 14),
            null, null, currentComposer, 3456, 48
          )
          currentComposer.endReplaceGroup()
        }

        4 -> {
          currentComposer.startReplaceGroup(580428904)
          AdjustmentUtil.valueItem(
            fj.m_2.w(R.drawable.ic_pro_no_watermakr_24dp, currentComposer, 6),
            f1_2.I(R.string.premium_plan_pro_no_watermark, currentComposer),
            x_2.b(p0.d(4259557926L), 0.15f, 14),
            x_2.b(p0.d(4259557939L), 0.2f, 14),
            null, null, currentComposer, 3456, 48
          )
          currentComposer.endReplaceGroup()
        }

        else -> {
          currentComposer.startReplaceGroup(813779963)
          currentComposer.endReplaceGroup()
        }
      }
    } else {
      currentComposer.skipToGroupEnd()
    }
    return zm.c0_2.a
  }

}
