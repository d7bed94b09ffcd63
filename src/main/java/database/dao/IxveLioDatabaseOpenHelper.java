package database.dao;

import b8.d_2;

import fj.m_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import n8.b_2;

import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl;

import u7.a_2;

import w7.r_2;

import y7.e_2;

public final class IxveLioDatabaseOpenHelper extends r_2 {
    public final IxveLioDatabase_Impl database;

    public IxveLioDatabaseOpenHelper(IxveLioDatabase_Impl database_Impl) {
        super(3);
        this.database = database_Impl;
    }

    @Override
    public void a(d_2 supportSQLiteDatabase) {
        supportSQLiteDatabase.e("CREATE TABLE IF NOT EXISTS `EnhanceVideoTask` (`taskId` TEXT NOT NULL, `upload_signed_url` TEXT, `local_path` TEXT, `download_signed_url` TEXT, `progress` INTEGER NOT NULL, `quality` TEXT, `created_at` INTEGER, `upload_video_at` INTEGER, `upload_video_uuid` TEXT, `ai_completed_at` INTEGER, `status` TEXT, PRIMARY KEY(`taskId`))");
        supportSQLiteDatabase.e("CREATE TABLE IF NOT EXISTS `LUTItem` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `lut_url` TEXT NOT NULL, `name` TEXT NOT NULL, `premium` INTEGER NOT NULL, `thumbnail_url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        supportSQLiteDatabase.e("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportSQLiteDatabase.e("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '74ed94b23b8fc1a496da7ac71591d31a')");
    }

    @Override
    public void b(d_2 supportSQLiteDatabase) {
        supportSQLiteDatabase.e("DROP TABLE IF EXISTS `EnhanceVideoTask`");
        supportSQLiteDatabase.e("DROP TABLE IF EXISTS `LUTItem`");
        ArrayList arrayList = this.database.g;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // only checks that each callback is non-null
                ((b_2) it.next()).getClass();
            }
        }
    }

    @Override
    public void c(d_2 supportSQLiteDatabase) {
        ArrayList arrayList = this.database.g;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // only checks that each callback is non-null
                ((b_2) it.next()).getClass();
            }
        }
    }

    @Override
    public void e(d_2 supportSQLiteDatabase) {
        m_2.j(supportSQLiteDatabase);
    }

    @Override
    public void d(d_2 supportSQLiteDatabase) {
        IxveLioDatabase_Impl ixveLioDatabase_Impl = this.database;
        ixveLioDatabase_Impl.a = supportSQLiteDatabase;
        ixveLioDatabase_Impl.k(supportSQLiteDatabase);
        ArrayList arrayList = this.database.g;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((b_2) it.next()).a(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public a_2 f(d_2 supportSQLiteDatabase) {
        HashMap hashMap = new HashMap(11);
        hashMap.put("taskId", new y7.a_2(1, "taskId", "TEXT", null, true, 1));
        hashMap.put("upload_signed_url", new y7.a_2(0, "upload_signed_url", "TEXT", null, false, 1));
        hashMap.put("local_path", new y7.a_2(0, "local_path", "TEXT", null, false, 1));
        hashMap.put("download_signed_url", new y7.a_2(0, "download_signed_url", "TEXT", null, false, 1));
        hashMap.put("progress", new y7.a_2(0, "progress", "INTEGER", null, true, 1));
        hashMap.put("quality", new y7.a_2(0, "quality", "TEXT", null, false, 1));
        hashMap.put("created_at", new y7.a_2(0, "created_at", "INTEGER", null, false, 1));
        hashMap.put("upload_video_at", new y7.a_2(0, "upload_video_at", "INTEGER", null, false, 1));
        hashMap.put("upload_video_uuid", new y7.a_2(0, "upload_video_uuid", "TEXT", null, false, 1));
        hashMap.put("ai_completed_at", new y7.a_2(0, "ai_completed_at", "INTEGER", null, false, 1));
        hashMap.put("status", new y7.a_2(0, "status", "TEXT", null, false, 1));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        e_2 tableInfo = new e_2("EnhanceVideoTask", hashMap, hashSet, hashSet2);
        e_2 read = e_2.a(supportSQLiteDatabase, "EnhanceVideoTask");
        if (!tableInfo.equals(read)) {
            return new a_2(false, "EnhanceVideoTask(ixvelio.app.remove.network.model.EnhanceVideoTask).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap hashMap2 = new HashMap(6);
        hashMap2.put("id", new y7.a_2(1, "id", "TEXT", null, true, 1));
        hashMap2.put("category", new y7.a_2(0, "category", "TEXT", null, true, 1));
        hashMap2.put("lut_url", new y7.a_2(0, "lut_url", "TEXT", null, true, 1));
        hashMap2.put("name", new y7.a_2(0, "name", "TEXT", null, true, 1));
        hashMap2.put("premium", new y7.a_2(0, "premium", "INTEGER", null, true, 1));
        hashMap2.put("thumbnail_url", new y7.a_2(0, "thumbnail_url", "TEXT", null, true, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        e_2 tableInfo2 = new e_2("LUTItem", hashMap2, hashSet3, hashSet4);
        e_2 read2 = e_2.a(supportSQLiteDatabase, "LUTItem");
        if (tableInfo2.equals(read2)) {
            return new a_2(true, null);
        }
        return new a_2(false, "LUTItem(ixvelio.app.remove.network.model.LUTItem).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
    }
}
