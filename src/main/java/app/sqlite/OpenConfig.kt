/*
 * Immutable bundle of what is needed to open a SQLite database; context and name may be null.
 */
package app.sqlite

import android.content.Context
import database.OpenCallback

public class OpenConfig(
    @JvmField public val context: Context?,
    @JvmField public val name: String?,
    @JvmField public val callback: OpenCallback,
    @JvmField public val allowDataLoss: Boolean,
    @JvmField public val isInMemoryDatabase: Boolean,
)
