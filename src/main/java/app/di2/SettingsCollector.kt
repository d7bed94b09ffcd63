/*
 * Adapts values from several upstream flows before forwarding them to a downstream collector, with
 * the transformation chosen by id on every emit. Layout constraints become an image Size,
 * preference snapshots become a flag or a stored value, a JSON string becomes a SaveCounter, and a
 * DataStore state is unwrapped to its data or rethrown as its exception. Some branches drop values
 * instead of forwarding them, so downstream may see fewer items than upstream.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.di2

import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import coil.size.Dimension
import coil.size.Size
import kotlinx.coroutines.flow.FlowCollector
import settings.PreferenceKeys
import ixvelio.app.remove.data.SaveCounter

/** Shared collector for several flows; [id] selects how a value is transformed before it reaches [collector]. */
class SettingsCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val id: Int,
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    when (id) {
      0 -> {
        val constraints = value as Constraints
        // Zero constraints give no size, so nothing is emitted
        val size = if (constraints.isZero) {
          null
        } else {
          // Each axis is pixel-bounded only when finite; e.g. maxWidth 1080 with unbounded height
          // gives Size(Pixels(1080), Undefined).
          Size(
            if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
            if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined,
          )
        }
        if (size != null) collector.emit(size)
      }
      1 -> collector.emit((value as Preferences)[PreferenceKeys.flagKey] ?: false)
      // Both a missing and a false key yield false, the same result branch 3 reaches with == true.
      2 -> collector.emit((value as Preferences)[Preferences.Key<Boolean>("PRO_USER")] ?: false)
      3 -> collector.emit((value as Preferences)[Preferences.Key<Boolean>("PRO_USER")] == true)
      4 -> collector.emit((value as Preferences)[PreferenceKeys.flagKey] == true)
      // Unlike the flag branches, this forwards null when the key is absent.
      5 -> collector.emit((value as Preferences)[PreferenceKeys.valueKey])
      6 -> {
        val json = value as String?
        // Falls back to an empty counter when the stored JSON is missing or unreadable
        val counter = try {
          val parser = xi.d_2()
          requireNotNull(json)
          parser.b(SaveCounter::class.java, json) as SaveCounter
        } catch (e: Exception) {
          SaveCounter(0L, 0, 0)
        }
        collector.emit(counter)
      }
      7 -> if (value != null) collector.emit(value)
      else -> {
        // ReadException and Final states rethrow their stored exception inside collection rather
        // than emitting anything.
        val data = when (val state = value as androidx.datastore.core.State<*>) {
          is ReadException<*> -> throw state.readException
          is Final<*> -> throw state.finalException
          is Data<*> -> state.value
          else -> error(
            "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
          )
        }
        collector.emit(data)
      }
    }
  }
}
