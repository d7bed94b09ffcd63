/*
 * Serves the "media" authority from one in-memory SQLite table, files, so that code reading
 * MediaStore through a ContentResolver gets the rows a test puts there. insert tags each row with
 * a media_type taken from the URI's path, and returns the row's URI with its new _id appended.
 * Both query overloads meet in the Bundle form, which turns the URI, selection, sort and limit
 * arguments into one SQL query. openFile runs that same query for the row's _data and opens the
 * file read-only. install must come first, because the table exists only after onCreate has run.
 */
package ixvelio.app.remove.screen.picker

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The device's MediaStore as a test fills it: the "media" authority over one table of the rows a
 * test puts there (images and videos, as MediaStore's files table holds them); a row's content
 * URI opens the file its _data names.
 */
class DeviceMediaStore : ContentProvider() {
    /**
     * Set only in onCreate, so any insert or query before install's create() fails on an
     * uninitialized lateinit; rows live only as long as this provider instance.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path makes the database in memory, so each install starts with an empty table.
        db = SQLiteDatabase.create(null)
        // _id AUTOINCREMENT numbers rows 1, 2, 3 in insertion order, and that number becomes the
        // last segment of the URI that insert returns.
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, datetaken INTEGER," +
                " date_added INTEGER, bucket_id INTEGER, bucket_display_name TEXT, mime_type TEXT, _size INTEGER," +
                " duration INTEGER, media_type INTEGER, _data TEXT)"
        )
        return true
    }

    private fun mediaType(uri: Uri): Int? = when (uri.pathSegments.getOrNull(1)) {
        "images" -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        "video" -> MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
        else -> null
    }

    /**
     * Copies the caller's values before adding media_type, so the ContentValues passed in is left
     * as it was; e.g. the third row inserted under the images URI comes back as
     * .../images/media/3.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        mediaType(uri)?.let { row.put("media_type", it) }
        return ContentUris.withAppendedId(uri, db.insert("files", null, row))
    }

    /**
     * Packs the legacy arguments into the Bundle keys the other overload reads, so both forms
     * filter, sort and limit the same way; null arguments read back as null there.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        query(uri, projection, Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, args)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
        }, null)

    /**
     * WHERE joins up to three parts with AND: the media type from the path, _id when the last
     * segment is a number, and the caller's selection in parentheses so its ORs stay inside; e.g.
     * .../images/media/3 with "mime_type = ?" gives "media_type = 1 AND _id = 3 AND (mime_type =
     * ?)". With no parts, where is null and every row matches.
     */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor {
        val q = queryArgs ?: Bundle.EMPTY
        val where = listOfNotNull(
            mediaType(uri)?.let { "media_type = $it" },
            uri.lastPathSegment?.toLongOrNull()?.let { "_id = $it" },
            q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)?.let { "($it)" },
        ).joinToString(" AND ").ifEmpty { null }
        // An explicit SQL sort order wins; otherwise the sort columns are joined with ", ", each
        // suffixed DESC when the direction is descending. A missing direction reads as 0, which is
        // ascending, so ["date_added"] gives "date_added" and with descending gives "date_added
        // DESC".
        val sort = q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER)
            ?: q.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS)?.joinToString {
                val descending = q.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                if (descending) "$it DESC" else it
            }
        // The offset defaults to 0 through getInt, so a limit of 20 with no offset becomes "20
        // OFFSET 0".
        val limit = if (q.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
            "${q.getInt(ContentResolver.QUERY_ARG_LIMIT)} OFFSET ${q.getInt(ContentResolver.QUERY_ARG_OFFSET)}"
        } else null
        return db.query("files", projection, where, q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null, sort, limit)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // The URI must name an inserted row: its trailing id selects that row's _data path.
        val path = query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Reports no MIME type, and delete and update change no rows and return 0.
     */
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int = 0

    companion object {
        fun install(): DeviceMediaStore =
            Robolectric.buildContentProvider(DeviceMediaStore::class.java)
                .create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
                .get()

        /** A photo of [width] x [height] in [album], written as a PNG file and listed in the media store. */
        fun DeviceMediaStore.putPhoto(dir: File, album: String, name: String, width: Int, height: Int, added: Long): Uri {
            val file = File(dir, name)
            // A real blank PNG of the given size, so anything decoding the photo reads these exact
            // dimensions.
            ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file)
            // The images URI sets media_type to image through insert.
            return insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("_display_name", name); put("bucket_display_name", album); put("mime_type", "image/png")
                // date_added is in seconds and datetaken in milliseconds, so added = 300 stores
                // datetaken 300000.
                put("_size", file.length()); put("date_added", added); put("datetaken", added * 1000)
                put("_data", file.path)
            })
        }

        /** A video of [durationMs] in [album] (a file of a few bytes), listed in the media store. */
        fun DeviceMediaStore.putVideo(dir: File, album: String, name: String, durationMs: Long, added: Long): Uri {
            // The 16 zero bytes give the row a file and a nonzero _size, but no decodable video;
            // duration is stored exactly as given.
            val file = File(dir, name).apply { writeBytes(ByteArray(16)) }
            return insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("_display_name", name); put("bucket_display_name", album); put("mime_type", "video/mp4")
                put("_size", file.length()); put("date_added", added); put("datetaken", added * 1000)
                put("duration", durationMs); put("_data", file.path)
            })
        }
    }
}
