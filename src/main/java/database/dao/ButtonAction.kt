package database.dao

import android.view.View
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import ixvelio.app.remove.network.model.LUTItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import ixvelio.app.remove.screen.editor.addtext.OutlineTextView

/**
 * The DAO of the LUTItem table (the stored filter list). IxveLioDatabase_Impl creates it and
 * hands it the database, the insertion adapter (kind 0) and the clearing statement (kind 0).
 */
class ButtonAction {
    /**
     * The view-holder role: a layout's root and three views looked up in it (for a text sticker:
     * the boundary, the image container and the text).
     */
    constructor(root: View, first: View, second: View, third: View) {
        this.root = root
        this.first = first
        this.second = second
        this.third = third
    }

    constructor()

    lateinit var root: View
    lateinit var first: View
    lateinit var second: View
    lateinit var third: View

    /** A text sticker's text view (the third view). */
    val text: OutlineTextView
        get() = third as OutlineTextView

    /** The photo guide sheet's close button, opt-out check box and Next button (the three views). */
    val closeButton: View
        get() = first

    val checkbox: View
        get() = second

    val nextButton: View
        get() = third

    /**
     * The lifecycle-bound collector role (LifecycleCallback kind 2): the flow collected while the
     * owner is started, the action run for each value, and the collecting job.
     */
    lateinit var flow: Flow<Any?>

    var action: Any? = null

    var collectJob: Job? = null

    @JvmField
    var __db: RoomDatabase? = null

    @JvmField
    var __insertionAdapterOfLUTItem: MultiInsertAdapter? = null

    @JvmField
    var __deletionAdapterOfLUTItem: SharedSQLiteStatement? = null

    suspend fun loadAll(): List<LUTItem> {
        val db = __db!!
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM LUTItem", 0)
        return CoroutinesRoom.execute(db, false, null) {
            val cursor = db.query(statement, null)
            try {
                val id = getColumnIndexOrThrow(cursor, "id")
                val category = getColumnIndexOrThrow(cursor, "category")
                val lutUrl = getColumnIndexOrThrow(cursor, "lut_url")
                val name = getColumnIndexOrThrow(cursor, "name")
                val premium = getColumnIndexOrThrow(cursor, "premium")
                val thumbnailUrl = getColumnIndexOrThrow(cursor, "thumbnail_url")
                val items = ArrayList<LUTItem>(cursor.count)
                while (cursor.moveToNext()) {
                    items.add(
                        LUTItem(
                            cursor.getString(id), cursor.getString(category), cursor.getString(lutUrl),
                            cursor.getString(name), cursor.getInt(premium) != 0, cursor.getString(thumbnailUrl)
                        )
                    )
                }
                items
            } finally {
                cursor.close()
                statement.release()
            }
        }
    }

    /** Clears the stored list before a fresh one is saved. */
    suspend fun refresh() {
        val db = __db!!
        val deletion = __deletionAdapterOfLUTItem!!
        CoroutinesRoom.execute(db, true) {
            val statement = deletion.acquire()
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deletion.release(statement)
            }
        }
    }

    suspend fun save(items: List<LUTItem>) {
        val db = __db!!
        val insertion = __insertionAdapterOfLUTItem!!
        CoroutinesRoom.execute(db, true) {
            db.beginTransaction()
            try {
                insertion.insert(items)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /** The dialog-button role (app.sheet.DialogClickListener kind 0): the callback run with the content. */
    @JvmField
    var callback: Any? = null

    @JvmField
    var content: Any? = null
}
