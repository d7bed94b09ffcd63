/*
 * Wraps one untyped `value` object and, depending on which constructor built the instance, acts as
 * one of several unrelated helpers. The roles include a thread-safe JSON array, a JSON payload
 * stamped with a heartbeat time, a lock, a counter, SQLite table and index helpers, forwarders to
 * protobuf builders, list-update callbacks, editor toolbar handlers, an ad launch-response handler
 * and a gzip JSON uploader. Each method casts `value` to the type it needs, so calling a method
 * meant for another role throws ClassCastException. `kind` is fixed at construction and only
 * matters where one interface method serves several roles (`a`, `b`, `toString`). Nothing else is
 * shared between the roles.
 */
package app.misc

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.View
import android.webkit.WebResourceRequest
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import backgroundeditor.EditorCallback
import backgroundremoval.RemoveBackgroundViewModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode
import com.unity3d.services.core.preferences.Zi.trgWVBuZ
import dialogs.DialogHelper
import view.traversal.m2_2
import eraser.EraserStep
import gateway.v1.DiagnosticEventRequestOuterClass.DiagnosticEventRequest
import gateway.v1.NativeConfigurationOuterClass.DiagnosticEventsConfiguration
import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration
import gateway.v1.NativeConfigurationOuterClass.RequestPolicy
import gateway.v1.NativeConfigurationOuterClass.RequestRetryPolicy
import gateway.v1.NativeConfigurationOuterClass.RequestTimeoutPolicy
import n7.b2_2
import n7.k3_2
import n7.m3_2
import nl.t1_2
import nl.u1_2
import nl.w1_2
import objectremoval.RedoTask
import objectremoval.RemoveObjectCallback
import objectremoval.UndoTask
import org.json.JSONArray
import org.json.JSONException
import preview.PreviewDialogFragment
import ql.x1_2
import app.bridge.a2_2
import app.bridge.d2_2
import app.bridge.e2
import app.bridge.f2_2
import app.bridge.g2_2
import app.bridge.p1_2
import app.bridge.p3_2
import app.bridge.q1_2
import app.bridge.w2_2
import app.bridge.y2_2
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.slider.SnapSlider
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import toolbar.EditorActionListener
import toolbar.EditorToolbarListener
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.channels.FileChannel
import java.util.Date
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.Lock
import java.util.zip.GZIPOutputStream

class AdjustMenuBinding : n7.u_2, n7.i0_2, op.d_2, org.chromium.net.c_2, EditorToolbarListener, e4.x_2, x1_2,
    EditorActionListener, w2_2, rp.n_2, androidx.recyclerview.widget.u0_2, qk.b_2 {

    // Selects which of the merged behaviours this instance provides.
    @JvmField
    val kind: Int

    /**
     * The object every method casts and works on. Its runtime type must match the method being
     * called, and the constructors are the only places that set it together with `kind`.
     */
    @JvmField
    var value: Any? = null

    /**
     * Kind 19 leaves `value` null and kind 20 starts an empty JSONArray. Every other kind gets an
     * AtomicLong, which is what `e()` increments; for example, `AdjustMenuBinding(20)` gives the
     * empty array that `storeAdsToRestore` fills.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {}
            20 -> {
                val array = JSONArray()
                value = array
            }
            else -> value = AtomicLong()
        }
    }

    /**
     * Stores `value` exactly as given; `marker` plays no part in the result.
     */
    constructor(kind: Int, value: Any?, marker: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * Same effect as the three-argument constructor, with `value` first.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Parses the text into the kind-20 array, so malformed JSON surfaces here as JSONException
     * rather than on a later read.
     */
    @Throws(JSONException::class)
    constructor(json: String) {
        kind = 20
        val array = JSONArray(json)
        value = array
    }

    /**
     * Kind 26 backs `lock()` and `unlock()`, which delegate straight to this lock.
     */
    constructor(lock: Lock) {
        kind = 26
        value = lock
    }

    constructor(array: JSONArray) {
        kind = 20
        value = array
    }

    /**
     * Kind 25 keeps the message's "payload" object, or a fresh empty one when the message is null.
     * It then writes the current time, formatted by `r9.x0_2.e`, under "heartbeatLastTimestamp";
     * `toString()` later serialises this object.
     */
    constructor(message: r9.y0_2?) {
        kind = 25
        val payload: r9.y0_2
        if (message != null) {
            payload = message.p("payload")
        } else {
            payload = r9.y0_2()
        }
        value = payload
        bc.n_2.h(payload, "heartbeatLastTimestamp", r9.x0_2.e.format(Date()))
    }

    /**
     * Only the slider is kept, as `value` with kind 2; the menu view and recycler view are not
     * stored.
     */
    constructor(menuView: AdjustMenuView, recyclerView: EpoxyRecyclerView, slider: SnapSlider) {
        kind = 2
        value = slider
    }

    /**
     * Scans the array linearly while holding its monitor. `getStringAt` takes the same monitor
     * again, which is allowed because JVM monitors are reentrant. The match uses `optString`, so a
     * numeric entry 5 matches the text "5".
     */
    fun containsString(text: String): Boolean {
        synchronized(value as JSONArray) {
            var found = false
            var index = 0
            while (index < (value as JSONArray).length()) {
                if (getStringAt(index) == text) {
                    found = true
                    break
                }
                index++
            }
            return found
        }
    }

    /**
     * Forwards `values` to `a` on the builder held in `value`.
     */
    fun addAllBatch(batch: DslList<*, *>, values: List<*>) {
        (value as nl.l0_2).a(values)
    }

    /**
     * Returns the current number of entries in the wrapped array.
     */
    fun size(): Int {
        return (value as JSONArray).length()
    }

    /**
     * Out-of-range indexes, and entries that org.json cannot convert to an int, raise
     * JSONException instead of yielding a default.
     */
    @Throws(JSONException::class)
    fun getIntAt(index: Int): Int {
        return (value as JSONArray).getInt(index)
    }

    /**
     * Redo prefers the view model's edit history and only falls back to the eraser's stroke stack
     * when that history has nothing to redo. A history redo logs an analytics event carrying the
     * session and image ids, then launches RedoTask in the view model's coroutine scope.
     */
    override fun onRedo() {
        val activity = value as RemoveObjectActivity
        if (!activity.getViewModel().editHistory.redoEntries.isEmpty()) {
            val viewModel = activity.getViewModel()
            val sessionId = viewModel.getSessionId()
            val imageId = viewModel.getImageId()
            Bundle()
            val params = Bundle()
            params.putString("session_id", sessionId)
            params.putString("image_id", imageId)
            wf.a_2.a().logEvent("REMOVE_OBJECT_CLICK_REDO", params)
            if (!viewModel.editHistory.redoEntries.isEmpty()) {
                gq.i0_2.x(viewModel.viewModelScope, null, null, RedoTask(viewModel, null), 3)
            }
            return
        }
        // Moves the most recent undone stroke back onto the undo stack, so `onUndo` can reverse it
        // again, and tells the step listener about that stroke's state.
        if (!activity.getBinding().eraserView.drawer.redoSteps.isEmpty()) {
            val drawer = activity.getBinding().eraserView.drawer
            val redoSteps = drawer.redoSteps
            if (!redoSteps.isEmpty()) {
                val step = redoSteps.pop() as EraserStep
                drawer.undoSteps.add(step)
                val listener = drawer.stepListener
                listener?.R(step.state)
            }
        }
    }

    /**
     * Appending under the array's monitor keeps concurrent scans such as `containsString` and
     * `getAllRows` from seeing the length change mid-loop.
     */
    fun addString(text: String) {
        synchronized(value as JSONArray) {
            (value as JSONArray).put(text)
        }
    }

    /**
     * For index name "idx_e", columns ["a", "b"] and table "events", this builds `CREATE INDEX
     * idx_e ON events(a, b)`. Names are joined in as given, without quoting.
     */
    fun createIndex(index: g2_2, tableName: String) {
        val columns = TextUtils.join(", ", index.b)
        val builder = StringBuilder("CREATE INDEX ")
        builder.append(index.a).append(" ON ").append(tableName).append("(")
        val sql = builder.append(columns).append(")").toString()
        (value as SQLiteDatabase).execSQL(sql)
    }

    /**
     * `optJSONObject` gives null for a missing index or a non-object entry. In that case an empty
     * row is returned, so callers always receive a row object.
     */
    fun getRow(index: Int): r9.y0_2 {
        val row: r9.y0_2
        synchronized(value as JSONArray) {
            val json = (value as JSONArray).optJSONObject(index)
            row = if (json != null) r9.y0_2(json) else r9.y0_2()
        }
        return row
    }

    /**
     * For table "events" with columns (id INTEGER, no default), (seen INTEGER, default true) and
     * (name TEXT, default "x"), this builds `CREATE TABLE events (id INTEGER, seen INTEGER DEFAULT
     * 1, name TEXT DEFAULT 'x')`. Booleans become 1 or 0, strings are wrapped in single quotes
     * without escaping, and any other default uses `toString()`.
     */
    fun createTable(table: e2) {
        val builder = StringBuilder("CREATE TABLE ")
        builder.append(table.b)
        builder.append(" (")
        var index = 0
        while (true) {
            val columns = table.f
            if (index >= columns.size) {
                break
            }
            val column = columns[index] as f2_2
            builder.append(column.a)
            builder.append(" ")
            builder.append(column.b)
            val defaultValue = column.c
            if (defaultValue != null) {
                val text = if (defaultValue is Boolean) {
                    if (defaultValue) "1" else "0"
                } else if (defaultValue is String) {
                    "'$defaultValue'"
                } else {
                    defaultValue.toString()
                }
                builder.append(" DEFAULT ")
                builder.append(text)
            }
            // Adds a separator only between columns, so the list never ends in a trailing comma.
            if (index < columns.size - 1) {
                builder.append(", ")
            }
            index++
        }
        val sql = builder.append(")").toString()
        (value as SQLiteDatabase).execSQL(sql)
    }

    /**
     * Intentionally does nothing for this toolbar action.
     */
    override fun onExtraAction() {}

    /**
     * Sizing and filling happen under a single hold of the monitor, so the result length matches
     * the number of entries read. Each element is a new row object from `getRow`, and a non-object
     * entry yields an empty row rather than null.
     */
    fun getAllRows(): Array<r9.y0_2?> {
        val rows: Array<r9.y0_2?>
        synchronized(value as JSONArray) {
            rows = arrayOfNulls((value as JSONArray).length())
            var index = 0
            while (index < (value as JSONArray).length()) {
                rows[index] = getRow(index)
                index++
            }
        }
        return rows
    }

    /**
     * `optString` returns an empty string for an out-of-range index instead of throwing.
     */
    fun getStringAt(index: Int): String {
        synchronized(value as JSONArray) {
            return (value as JSONArray).optString(index)
        }
    }

    /**
     * Like `getAllRows`, this takes a consistent snapshot of every entry's string form under one
     * lock.
     */
    fun toStringArray(): Array<String?> {
        val strings: Array<String?>
        synchronized(value as JSONArray) {
            strings = arrayOfNulls((value as JSONArray).length())
            var index = 0
            while (index < (value as JSONArray).length()) {
                strings[index] = getStringAt(index)
                index++
            }
        }
        return strings
    }

    /**
     * Reads every column of every row with `getString`, whatever its stored type. A query with no
     * rows gives an empty list. `migrateTable` and `getTableNames` build on this helper.
     */
    fun rawQueryRows(sql: String): ArrayList<Array<String?>> {
        val cursor = (value as SQLiteDatabase).rawQuery(sql, null)
        val rows = ArrayList<Array<String?>>()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                val columnCount = cursor.columnCount
                val row = arrayOfNulls<String>(columnCount)
                for (column in 0 until columnCount) {
                    row[column] = cursor.getString(column)
                }
                rows.add(row)
            } while (cursor.moveToNext())
        }
        cursor.close()
        return rows
    }

    // Rebuilds the table when its columns differ from the schema, otherwise only brings the indexes in line.
    fun migrateTable(table: e2) {
        val existingColumns = ArrayList<d2_2>()
        val tableName = table.b
        for (row in rawQueryRows("PRAGMA table_info($tableName)")) {
            val column: d2_2?
            if (row.size >= 5) {
                column = d2_2(row)
            } else {
                column = null
            }
            if (column != null) {
                existingColumns.add(column)
            }
        }
        // Each schema column is looked up by name, searching the live columns from the end. A name
        // match is recorded as kept even when its type or default differ, so its data is still
        // copied during a rebuild. The matched live column is then removed from the list. A column
        // that is missing, or whose definition differs, marks the schema as changed.
        val keptColumns = ArrayList<String>()
        var schemaChanged = false
        for (column in table.f as ArrayList<f2_2>) {
            var index = existingColumns.size - 1
            var matches: Boolean
            var found: Boolean
            while (true) {
                if (index < 0) {
                    matches = false
                    found = false
                    break
                }
                val existing = existingColumns[index]
                if (!Objects.equals(existing.a, column.a)) {
                    index--
                    continue
                }
                val name = column.a
                keptColumns.add(name)
                matches = Objects.equals(existing.a, name) && Objects.equals(existing.b, column.b) &&
                    Objects.equals(existing.c, column.c)
                existingColumns.removeAt(index)
                found = true
                break
            }
            if (!found || !matches) {
                schemaChanged = true
            }
        }
        // Any live column left unmatched exists only in the database, which also forces a rebuild.
        // For example, live (id, name, old) against schema (id, name) leaves "old", so the table
        // is rebuilt and only id and name are copied.
        val rebuild = if (existingColumns.size > 0) true else schemaChanged
        val db = value as SQLiteDatabase
        val indexes = table.g
        if (rebuild) {
            // Renaming first frees the original name for `createTable`. Rows are copied only for
            // kept columns, and the old table is then dropped. SQLite drops a table's indexes
            // along with it, so every schema index is recreated afterwards.
            db.execSQL("ALTER TABLE $tableName RENAME TO manager_tmp_table")
            createTable(table)
            val columnList = TextUtils.join(", ", keptColumns)
            db.execSQL("INSERT INTO $tableName ($columnList) SELECT $columnList FROM manager_tmp_table")
            db.execSQL("DROP TABLE manager_tmp_table")
            for (index in indexes as ArrayList<g2_2>) {
                createIndex(index, tableName)
            }
        } else {
            val indexRows = rawQueryRows("PRAGMA index_list($tableName)")
            val existingIndexes = ArrayList<String?>()
            for (row in indexRows) {
                if (row.size >= 3) {
                    existingIndexes.add(row[1])
                }
            }
            for (index in indexes as ArrayList<g2_2>) {
                val contains = existingIndexes.contains(index.a)
                val indexName = index.a
                if (contains) {
                    val indexInfo = rawQueryRows("PRAGMA index_info($indexName)")
                    val columns = index.b
                    var changed: Boolean
                    if (columns.size == indexInfo.size) {
                        changed = false
                        for (position in columns.indices) {
                            if (!Objects.equals(columns[position], indexInfo[position][2])) {
                                changed = true
                            }
                        }
                    } else {
                        changed = true
                    }
                    if (changed) {
                        db.execSQL("DROP INDEX $indexName")
                        createIndex(index, tableName)
                    }
                } else {
                    createIndex(index, tableName)
                }
                existingIndexes.remove(indexName)
            }
            for (name in existingIndexes) {
                db.execSQL("DROP INDEX $name")
            }
        }
    }

    /**
     * Wraps the builder's list in the protobuf Kotlin DSL list type.
     */
    @OptIn(OnlyForUseByGeneratedProtoCode::class)
    fun getBatch(): DslList<Any?, DslProxy> {
        val list = (value as nl.l0_2).b()
        return DslList(list)
    }

    /**
     * This and the following policy setters forward their argument to the builder held in `value`.
     * The cast succeeds only if the instance was built around that builder type.
     */
    fun putRequestPolicy(policy: RequestPolicy) {
        (value as t1_2).a(policy)
    }

    fun resetTimeoutPolicy() {
        (value as w1_2).b()
    }

    fun setDiagnosticEvents(configuration: DiagnosticEventsConfiguration) {
        (value as t1_2).b(configuration)
    }

    fun addRequestPolicy(policy: RequestPolicy) {
        (value as t1_2).c(policy)
    }

    fun applyRequestPolicy(policy: RequestPolicy) {
        (value as t1_2).d(policy)
    }

    fun appendRequestPolicy(policy: RequestPolicy) {
        (value as t1_2).e(policy)
    }

    /**
     * Acts only when the insets differ from the ones the layout already holds. It then stores them
     * and enables status-bar background drawing when `insets.d()` is positive. Drawing stays
     * enabled while there is either that background or a view background, so `onDraw` still runs.
     * `requestLayout` makes the children lay out against the new insets, and the same insets
     * object is returned.
     */
    override fun W(view: View, insets: m2_2): m2_2 {
        val layout = value as CoordinatorLayout
        if (!Objects.equals(layout.n, insets)) {
            layout.n = insets
            val drawStatusBarBackground = insets.d() > 0
            layout.o = drawStatusBarBackground
            layout.setWillNotDraw(!drawStatusBarBackground && layout.background == null)
            val impl = insets.a
            if (!impl.n()) {
                val childCount = layout.childCount
                for (index in 0 until childCount) {
                    val child = layout.getChildAt(index)
                    if (ViewCompat.getFitsSystemWindows(child) && (child.layoutParams as q3.d_2).a != null &&
                        impl.n()
                    ) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    fun clearTimeoutOverrides() {
        (value as w1_2).c()
    }

    fun addRequestPolicy(policy: RequestRetryPolicy) {
        (value as u1_2).a(policy)
    }

    fun addRequestPolicy(policy: RequestTimeoutPolicy) {
        (value as u1_2).b(policy)
    }

    /**
     * Routes by `kind`. Kind 3 forwards only when `count` is positive, while kind 5 forwards
     * unconditionally. Any other kind runs an `s9.b_2` action with operation code 1 while holding
     * the tracker's monitor; note that it receives (count, position), the reverse of `p`.
     */
    override fun a(position: Int, count: Int) {
        when (kind) {
            3 -> {
                if (count > 0) {
                    (value as n7.g_2).b.a(position, count)
                }
            }
            5 -> (value as n7.f_2).a.a(position, count)
            else -> {
                val tracker = value as s9.c_2
                val action = s9.b_2(tracker, count, position, 1)
                synchronized(tracker) {
                    action.invoke()
                }
            }
        }
    }

    fun clearRequestTimeouts() {
        (value as w1_2).d()
    }

    /**
     * Same routing as `a`, except that there is no kind-5 branch and the tracker path uses
     * operation code 3.
     */
    override fun b(position: Int, count: Int) {
        when (kind) {
            3 -> {
                if (count > 0) {
                    (value as n7.g_2).b.b(position, count)
                }
            }
            else -> {
                val tracker = value as s9.c_2
                val action = s9.b_2(tracker, count, position, 3)
                synchronized(tracker) {
                    action.invoke()
                }
            }
        }
    }

    /**
     * Takes the package name from the class id and walks that package's fragments, ignoring any
     * that are not `pp.c_2`. It returns the first non-null class data found and null when no
     * fragment has it.
     */
    override fun c(classId: bp.b_2): op.c_2? {
        val packageFqName = classId.g()
        for (fragment in hr.l_2.S(value as co.e0_2, packageFqName)) {
            if (fragment !is pp.c_2) {
                continue
            }
            val classData = fragment.i.c(classId) ?: continue
            return classData
        }
        return null
    }

    /**
     * The hint is passed on as the access argument only when it is a `k3_2`; otherwise null goes
     * in its place alongside the derived update.
     */
    override fun d(hint: m3_2) {
        val hintHandler = (value as b2_2).f
        val access = if (hint is k3_2) hint else null
        val update = e0.h_2(hint, 4)
        (hintHandler.b as ag.m_2).k(access, update)
    }

    /**
     * Counts one event on the AtomicLong that the single-argument constructor creates for non-JSON
     * kinds.
     */
    override fun e() {
        (value as AtomicLong).getAndAdd(1L)
    }

    /**
     * A failed task goes straight to `controller.g()`. On success the response is parsed and
     * stamped with the SDK version. The controller's URL, sha1 and status are then read, and any
     * queued work in `r9.k_2` is flushed. If reading those fields throws, the file whose path ends
     * with the first fixed suffix is deleted.
     */
    override fun f(task: y2_2, message: r9.c1_2?, headers: Map<*, *>?) {
        val controller = (value as p1_2).b
        if (task.n) {
            val response = bc.n_2.e(task.m, "Parsing launch response")
            controller.w()
            bc.n_2.h(response, "sdkVersion", "4.8.0")
            bc.n_2.I(response, (controller.h.b as String) + "026ae9c9824b3e483fa6c71fa88f57ae27816141")
            try {
                val controllerInfo = response.p("controller")
                controller.w = controllerInfo.s("url")
                controller.x = controllerInfo.s("sha1")
                controller.y = response.s("status")
                controller.p(response)
                val pending = r9.k_2.a
                val hasPending = synchronized(pending) {
                    pending.size != 0
                }
                if (hasPending) {
                    r9.k_2.a()
                }
            } catch (e: Exception) {
                try {
                    File((controller.h.b as String) + "026ae9c9824b3e483fa6c71fa88f57ae27816141").delete()
                } catch (ignored: Exception) {
                }
            }
            // A "disable" status, when `a2_2.F` is false, deletes the file with the second suffix,
            // logs and calls `r9.e_2.e()`. Execution then falls through to the shutdown check
            // below.
            if (controller.y == "disable" && !a2_2.F) {
                try {
                    File((controller.h.b as String) + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5").delete()
                } catch (ignored: Exception) {
                }
                v8.f_2.j().y()
                    .j("Launch server response with disabled status. Disabling AdColony until next launch.", 0, 1,
                        true)
                r9.e_2.e()
            } else {
                // A download is queued when both the URL and the status are non-empty, or whenever
                // `a2_2.F` is set. When `controller.F` is set and the previous response has the
                // same controller sha1, only the stored response is replaced and nothing is
                // downloaded.
                if (controller.w != "" && controller.y != "" || a2_2.F) {
                    if (controller.F) {
                        val previous = controller.t
                        if (previous != null &&
                            previous.p("controller").s("sha1") == response.p("controller").s("sha1")
                        ) {
                            controller.t = response
                            return
                        }
                        jk.a_2.n("Controller sha1 does not match, downloading new controller.", 0, 1, true)
                    }
                    val download = r9.y0_2()
                    bc.n_2.h(download, "url", controller.w)
                    bc.n_2.h(download, "filepath",
                        (controller.h.b as String) + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5")
                    controller.b.a(y2_2(r9.c1_2(0, "WebServices.download", download), q1_2(controller)))
                    controller.t = response
                    return
                }
                jk.a_2.n("Missing controller status or URL. Disabling AdColony until next launch.", 0, 0, true)
            }
            // Every path that reaches here without returning, whether a disabled or an incomplete
            // response, shuts the controller down through `q()` unless `controller.F` is set.
            if (!controller.F) {
                v8.f_2.j().y()
                    .j("Incomplete or disabled launch server response. Disabling AdColony until next launch.", 0, 0,
                        false)
                controller.q()
            }
        } else {
            controller.g()
        }
    }

    /**
     * A stat size of -1 means the descriptor is not a regular file. It is closed before throwing
     * so it does not leak. On success the channel comes from an auto-close stream, which closes
     * the descriptor when the stream is closed.
     */
    @Throws(IOException::class)
    override fun g(): FileChannel {
        val descriptor = value as ParcelFileDescriptor
        if (descriptor.statSize == -1L) {
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }

    /**
     * Builds from the held builder and casts the result to the expected message type.
     */
    fun buildDiagnosticEvent(): DiagnosticEventRequest {
        return (value as nl.l0_2).build() as DiagnosticEventRequest
    }

    fun buildNativeConfiguration(): NativeConfiguration {
        return (value as t1_2).build() as NativeConfiguration
    }

    /**
     * Logs the back click with the session id before handing over to the activity's normal back
     * handling.
     */
    override fun onBack() {
        val activity = value as RemoveObjectActivity
        val sessionId = activity.getSessionId()
        Bundle()
        val params = Bundle()
        params.putString("session_id", sessionId)
        wf.a_2.a().logEvent("REMOVE_OBJECT_CLICK_BACK", params)
        activity.onBackPressed()
    }

    /**
     * Casts the built message to RequestPolicy; the held builder must produce that type.
     */
    fun buildRequestPolicy(): RequestPolicy {
        return (value as u1_2).build() as RequestPolicy
    }

    fun buildTimeoutPolicy(): RequestTimeoutPolicy {
        return (value as w1_2).build() as RequestTimeoutPolicy
    }

    /**
     * Valid only for kind-26 instances; it must be paired with `unlock()` on the same instance.
     */
    override fun lock() {
        (value as Lock).lock()
    }

    /**
     * Lists tables from `sqlite_master` in name order, then removes the internal ones. The loop
     * runs backwards so `removeAt` never shifts entries that have not been checked yet. For
     * example, [android_metadata, events, sqlite_sequence] becomes [events].
     */
    fun getTableNames(): ArrayList<String> {
        val cursor = (value as SQLiteDatabase)
            .rawQuery("SELECT name FROM sqlite_master  WHERE type='table' ORDER BY name", null)
        val names = ArrayList<String>()
        if (cursor != null && cursor.moveToFirst()) {
            do {
                names.add(cursor.getString(0))
            } while (cursor.moveToNext())
        }
        cursor.close()
        for (index in names.size - 1 downTo 0) {
            val name = names[index]
            if (name.startsWith("android_") || name.startsWith("sqlite_")) {
                names.removeAt(index)
            }
        }
        return names
    }

    /**
     * Forwards a change notification with a null payload, and only for positive counts.
     */
    override fun n(position: Int, count: Int) {
        if (count > 0) {
            (value as n7.g_2).b.p(position, count, null)
        }
    }

    /**
     * Undo runs in the reverse priority of redo: eraser strokes are undone first, and the view
     * model's history only when no strokes remain. The event name comes from the constant
     * `trgWVBuZ.GKPJvzyUo`. Any running job is cancelled before the new UndoTask starts, and the
     * new job is stored so the next undo can cancel it.
     */
    override fun onUndo() {
        val activity = value as RemoveObjectActivity
        if (!activity.getBinding().eraserView.drawer.undoSteps.isEmpty()) {
            val drawer = activity.getBinding().eraserView.drawer
            val undoSteps = drawer.undoSteps
            if (!undoSteps.isEmpty()) {
                // Moving the popped stroke onto the redo stack lets `onRedo` restore it later.
                val step = undoSteps.pop() as EraserStep
                drawer.redoSteps.add(step)
                val listener = drawer.stepListener
                listener?.R(step.state)
            }
        } else if (activity.getViewModel().editHistory.canUndo()) {
            val viewModel = activity.getViewModel()
            val sessionId = viewModel.getSessionId()
            val imageId = viewModel.getImageId()
            Bundle()
            val eventName = trgWVBuZ.GKPJvzyUo
            val params = Bundle()
            params.putString("session_id", sessionId)
            params.putString("image_id", imageId)
            wf.a_2.a().logEvent(eventName, params)
            if (viewModel.editHistory.canUndo()) {
                val job = viewModel.activeJob
                job?.c(null)
                viewModel.activeJob = gq.i0_2.x(viewModel.viewModelScope, null, null, UndoTask(viewModel, null), 3)
            }
        }
    }

    /**
     * Records the loaded ad, `request.b`, in the map held by `request.d`, keyed by the `a` of
     * `request.c`.
     */
    override fun onAdLoaded() {
        val request = value as b4.j
        (request.d as sk.a_2).b.put((request.c as qk.c_2).a, request.b as tk.e_2)
    }

    /**
     * Tracker update with operation code 0. Unlike `a` and `b`, the action receives (position,
     * count) in that order.
     */
    override fun p(position: Int, count: Int, payload: Any?) {
        val tracker = value as s9.c_2
        val action = s9.b_2(tracker, position, count, 0)
        synchronized(tracker) {
            action.invoke()
        }
    }

    /**
     * Returns the wrapped array itself, so changes made through it skip the locking used by the
     * other methods.
     */
    fun getJsonArray(): JSONArray {
        return value as JSONArray
    }

    /**
     * Runs only while the module is not yet initialised. It collects every registered ad whose
     * state is not 4, 5 or 6 and writes each one's session, ad, zone and request ids, with an
     * empty ad id when it is null. The entries are stored under "ads_to_restore"; for example, ads
     * in states 1, 4 and 6 give a single entry.
     */
    fun storeAdsToRestore() {
        val adView = value as a2_2
        if (!adView.moduleInitialized) {
            val adsToRestore = AdjustMenuBinding(20)
            val registry = v8.f_2.j().r()
            val pendingAds = ArrayList<r9.o_2>()
            for (ad in (registry.d as ConcurrentHashMap<*, *>).values) {
                val state = (ad as r9.o_2).l
                if (state != 4 && state != 5 && state != 6) {
                    pendingAds.add(ad)
                }
            }
            for (ad in pendingAds) {
                val entry = r9.y0_2()
                bc.n_2.h(entry, "ad_session_id", ad.g)
                var adId = ad.h
                if (adId == null) {
                    adId = ""
                }
                bc.n_2.h(entry, "ad_id", adId)
                bc.n_2.h(entry, "zone_id", ad.i)
                bc.n_2.h(entry, "ad_request_id", ad.k)
                adsToRestore.addJson(entry)
            }
            bc.n_2.i(adView.info, "ads_to_restore", adsToRestore)
        }
    }

    // Sends the body gzip-compressed as JSON; on failure closes whatever was opened and rethrows.
    @Throws(IOException::class)
    fun postJson(body: String) {
        // `dataStreamClosed` records whether the normal path already closed the data stream, so
        // the error path does not close it a second time.
        var connection: HttpURLConnection? = null
        var gzipStream: OutputStream? = null
        var dataStream: DataOutputStream? = null
        var dataStreamClosed = false
        try {
            connection = FirebasePerfUrlConnection.instrument((value as URL).openConnection()) as HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Encoding", "gzip")
            connection.setRequestProperty("Content-Type", "application/json")
            connection.doInput = true
            connection.doOutput = true
            gzipStream = GZIPOutputStream(connection.outputStream)
            dataStream = DataOutputStream(gzipStream)
            // Closing the data stream also closes the gzip stream beneath it, which writes the
            // gzip trailer before the response is requested.
            dataStream.write(body.toByteArray(r9.d1_2.a))
            dataStream.close()
            dataStreamClosed = true
            // Reading the response code makes the connection send the request and wait for the
            // reply. The response body itself is never read.
            connection.responseCode
        } catch (e: Throwable) {
            if (dataStream != null && !dataStreamClosed) {
                dataStream.close()
            }
            gzipStream?.close()
            if (connection != null) {
                if (connection.inputStream != null) {
                    connection.inputStream.close()
                }
                connection.disconnect()
            }
            throw e
        }
        gzipStream!!.close()
        if (connection!!.inputStream != null) {
            connection.inputStream.close()
        }
        connection.disconnect()
    }

    /**
     * Tracker update with operation code 2, receiving the source and target positions in that
     * order.
     */
    override fun t(fromPosition: Int, toPosition: Int) {
        val tracker = value as s9.c_2
        val action = s9.b_2(tracker, fromPosition, toPosition, 2)
        synchronized(tracker) {
            action.invoke()
        }
    }

    /**
     * Kind 20 serialises the array while holding its monitor, kind 25 serialises the heartbeat
     * payload, and every other kind uses the default object string.
     */
    override fun toString(): String {
        when (kind) {
            20 -> synchronized(value as JSONArray) {
                return (value as JSONArray).toString()
            }
            25 -> return (value as r9.y0_2).toString()
            else -> return super.toString()
        }
    }

    /**
     * Intentionally does nothing for this toolbar action.
     */
    override fun onSecondaryAction() {}

    override fun unlock() {
        (value as Lock).unlock()
    }

    /**
     * Appends the object wrapped inside the row, `json.a`, rather than the row itself, under the
     * array's monitor.
     */
    fun addJson(json: r9.y0_2) {
        synchronized(value as JSONArray) {
            (value as JSONArray).put(json.a)
        }
    }

    /**
     * Tells the background-removal editor fragment to refresh its view.
     */
    override fun refreshEditor() {
        (value as RemoveBackgroundMainEditorFragment).refresh()
    }

    /**
     * When the view model asks for a preview, a preview dialog tagged with service
     * "editor_preview" and media type "photo" is shown through the child fragment manager.
     * Otherwise the result is exported directly through an EditorCallback of kind 4. That branch
     * requires the fragment's view binding to exist.
     */
    override fun showPreviewDialog() {
        val fragment = value as RemoveBackgroundMainEditorFragment
        if (((fragment.viewModelDelegate as zm.i_2<*>).value as RemoveBackgroundViewModel).shouldShowPreview()) {
            val childFragmentManager = fragment.childFragmentManager
            val dialog = PreviewDialogFragment()
            dialog.arguments = com.bumptech.glide.c_2.h(
                kotlin.Pair("service", "editor_preview"),
                kotlin.Pair("media_type", "photo")
            )
            dialog.show(childFragmentManager, null)
        } else {
            val binding = fragment.binding!!
            val callback = EditorCallback(fragment, 4)
            (binding.editorView as RemoveBackgroundEditorView).exportResult(callback)
        }
    }

    /**
     * The click is always logged. A confirmation dialog, with its own launch event, appears only
     * when there is something to undo. The return value is read again after the dialog is shown
     * and reports whether undo is currently possible.
     */
    override fun onRevert(): Boolean {
        val activity = value as RemoveObjectActivity
        val sessionId = activity.getSessionId()
        Bundle()
        val params = Bundle()
        params.putString("session_id", sessionId)
        wf.a_2.a().logEvent("REMOVE_OBJECT_CLICK_REVERT", params)
        if (activity.getViewModel().editHistory.canUndo()) {
            val popupSessionId = activity.getSessionId()
            Bundle()
            val popupParams = Bundle()
            popupParams.putString("session_id", popupSessionId)
            wf.a_2.a().logEvent("POPUP_REVERT_LAUNCH", popupParams)
            val title = activity.getString(R.string.popup_revert_title)
            val bodyText = activity.getString(R.string.popup_revert_body)
            val buttonText = activity.getString(R.string.popup_revert_button)
            DialogHelper.showConfirmDialog(activity, title, bodyText, buttonText, RemoveObjectCallback(activity, 5),
                RemoveObjectCallback(activity, 6), 4)
        }
        return activity.getViewModel().editHistory.canUndo()
    }

    /**
     * Intercepts only main-frame navigations once the module is initialised, returning true so the
     * WebView does not load them itself; anything else returns false. The stored redirect URL
     * takes precedence over the request URL. The URI is opened with ACTION_VIEW, and a
     * "WebView.redirect_detected" message is sent on the parent container's id, or 0 when there is
     * no parent.
     */
    fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        val webView = value as r9.o0_2
        val moduleInitialized = webView.moduleInitialized
        val defaultContainerId = 0
        if (moduleInitialized && request != null && request.isForMainFrame) {
            val redirectUrl = r9.o0_2.p(webView)
            var uri: Uri?
            if (redirectUrl == null) {
                uri = null
            } else {
                uri = Uri.parse(redirectUrl)
            }
            if (uri == null) {
                uri = request.url
            }
            if (uri != null) {
                p3_2.i(Intent("android.intent.action.VIEW", uri), false)
                val message = r9.y0_2()
                bc.n_2.h(message, "url", uri.toString())
                bc.n_2.h(message, "ad_session_id", webView.adSessionId)
                val parentContainer = webView.parentContainer
                r9.c1_2(if (parentContainer != null) parentContainer.k else defaultContainerId,
                    "WebView.redirect_detected", message).b()
                v8.f_2.j().a()
                val adSessionId = webView.adSessionId
                qj.a_2.l(adSessionId)
                qj.a_2.p(webView.adSessionId)
            } else {
                // Without any URI the event is only logged, and the method still returns true, so
                // the navigation stays blocked.
                jk.a_2.n("" + kotlin.jvm.internal.m_2.m(webView.k(),
                    "shouldOverrideUrlLoading called with null request url, with ad id: "), 0, 0, true)
            }
            return true
        }
        return false
    }
}
