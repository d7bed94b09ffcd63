package database

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** The SQLite open helper's callback under the name app.sqlite.OpenConfig uses. */
typealias OpenCallback = SupportSQLiteOpenHelper.Callback
