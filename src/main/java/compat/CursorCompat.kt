package compat

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import androidx.annotation.RequiresApi

/** A content query by a Bundle of query arguments (offset, limit, sort, selection), API 26 and up. */
object CursorCompat {
    @JvmStatic
    @RequiresApi(26)
    fun query(resolver: ContentResolver, uri: Uri, projection: Array<String>?, queryArgs: Bundle?): Cursor? =
        resolver.query(uri, projection, queryArgs, null)
}
