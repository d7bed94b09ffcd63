/*
 * Supplies two shared content blocks for the premium page's buttons. invoke takes a scope, a
 * composer and change flags. The type set at construction picks the string resource: terms and
 * policy for 0, restore purchase for any other value. Both branches pass identical arguments to
 * m4_2.b apart from that string.
 */
package app.premium

import jg.f1_2
import ixvelio.app.remove.R
import t0.m4_2
import t0.t4_2
import t0.u4_2
import androidx.compose.runtime.Composer

class ButtonContent(@JvmField val type: Int) : mn.q_2 {
  override fun invoke(
    buttonScope: Any?, composer: Any?, changed: Any?
  ): Any? {
    val currentComposer = composer as Composer
    val dirty = (changed as Number).toInt()
    when (type) {
      0 -> {
        // The body runs unless the change flags masked with 0x11 equal 16 and the composer allows
        // skipping. In that case skipToGroupEnd keeps what was emitted before.
        if (((dirty and 0x11) == 16).not() || currentComposer.skipping.not()) {
          m4_2.b(
            f1_2.I(R.string.premium_plan_terms_and_policy, currentComposer),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            2,
            false,
            1,
            0,
            null,
            (currentComposer.consume(u4_2.a) as t4_2).n,
            currentComposer,
            0,
            3120,
            55294
          )
        } else {
          currentComposer.skipToGroupEnd()
        }
      }

      else -> {
        // Any type other than 0 lands here, so ButtonContent(5) also shows the restore text.
        if (((dirty and 0x11) == 16).not() || currentComposer.skipping.not()) {
          m4_2.b(
            f1_2.I(R.string.premium_plan_restore_purchase, currentComposer),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            2,
            false,
            1,
            0,
            null,
            (currentComposer.consume(u4_2.a) as t4_2).n,
            currentComposer,
            0,
            3120,
            55294
          )
        } else {
          currentComposer.skipToGroupEnd()
        }
      }
    }
    return zm.c0_2.a
  }

  /**
   * Fixed instances: TERMS_BUTTON takes the terms branch and RESTORE_BUTTON the restore branch.
   */
  companion object {
    @JvmField
    val TERMS_BUTTON: ButtonContent = ButtonContent(0)

    @JvmField
    val RESTORE_BUTTON: ButtonContent = ButtonContent(1)
  }
}
