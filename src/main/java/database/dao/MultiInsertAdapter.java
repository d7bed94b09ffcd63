/*
 * Binds one entity object to a compiled INSERT for Room's EntityInsertionAdapter, with kind
 * choosing both the SQL in createQuery and the matching branch in bind: 0 LUTItem, 1
 * EnhanceVideoTask, 2 Dependency, 3 WorkName, anything else WorkTag. The placeholder indices used
 * in bind follow the column order written in createQuery, so reordering columns in one method
 * needs the same change in the other. The app tables use INSERT OR REPLACE, so inserting an
 * existing primary key overwrites that row. The work tables use INSERT OR IGNORE and leave an
 * existing conflicting row untouched.
 */
package database.dao;

import ixvelio.app.remove.network.model.EnhanceVideoTask;
import ixvelio.app.remove.network.model.LUTItem;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Dependency;
import androidx.work.impl.model.WorkName;
import androidx.work.impl.model.WorkTag;

public final class MultiInsertAdapter extends EntityInsertionAdapter {
    /**
     * Read by both createQuery and bind, so one instance only ever inserts one entity type;
     * passing an object of another type to bind fails with ClassCastException.
     */
    public final int kind;

    public MultiInsertAdapter(RoomDatabase roomDatabase, int i2) {
        super(roomDatabase);
        this.kind = i2;
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                LUTItem lUTItem = (LUTItem) obj;
                supportSQLiteStatement.bindString(1, lUTItem.getId());
                supportSQLiteStatement.bindString(2, lUTItem.getCategory());
                supportSQLiteStatement.bindString(3, lUTItem.getLutUrl());
                supportSQLiteStatement.bindString(4, lUTItem.getName());
                // SQLite has no boolean type, so premium is written as 1 or 0, matching the
                // INTEGER NOT NULL column.
                supportSQLiteStatement.bindLong(5, lUTItem.getPremium() ? 1L : 0L);
                supportSQLiteStatement.bindString(6, lUTItem.getThumbnailUrl());
                return;
            case 1:
                EnhanceVideoTask enhanceVideoTask = (EnhanceVideoTask) obj;
                // Getter names differ from column names: getSignedUrl fills upload_signed_url,
                // getOriginPath fills local_path, getEnhancePath fills download_signed_url and
                // getUploadedVideoLocalUUID fills upload_video_uuid.
                supportSQLiteStatement.bindString(1, enhanceVideoTask.getTaskId());
                // Each nullable field is bound as SQL NULL when absent, the same nullability
                // EnhanceVideoTaskQuery checks with isNull when reading rows back.
                if (enhanceVideoTask.getSignedUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, enhanceVideoTask.getSignedUrl());
                }
                if (enhanceVideoTask.getOriginPath() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, enhanceVideoTask.getOriginPath());
                }
                if (enhanceVideoTask.getEnhancePath() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, enhanceVideoTask.getEnhancePath());
                }
                supportSQLiteStatement.bindLong(5, enhanceVideoTask.getProgress());
                if (enhanceVideoTask.getQuality() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, enhanceVideoTask.getQuality());
                }
                if (enhanceVideoTask.getCreatedAt() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    // Timestamps are unboxed to long only after the null check, which avoids a
                    // NullPointerException from longValue().
                    supportSQLiteStatement.bindLong(7, enhanceVideoTask.getCreatedAt().longValue());
                }
                if (enhanceVideoTask.getUploadedVideoAt() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindLong(8, enhanceVideoTask.getUploadedVideoAt().longValue());
                }
                if (enhanceVideoTask.getUploadedVideoLocalUUID() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, enhanceVideoTask.getUploadedVideoLocalUUID());
                }
                if (enhanceVideoTask.getAiCompletedAt() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, enhanceVideoTask.getAiCompletedAt().longValue());
                }
                if (enhanceVideoTask.getStatus() == null) {
                    supportSQLiteStatement.bindNull(11);
                    return;
                } else {
                    supportSQLiteStatement.bindString(11, enhanceVideoTask.getStatus());
                    return;
                }
            case 2:
                // prerequisite_id may be bound as NULL, while work_spec_id is always bound as a
                // string.
                Dependency workDependency = (Dependency) obj;
                supportSQLiteStatement.bindString(1, workDependency.getWorkSpecId());
                String str = workDependency.getPrerequisiteId();
                if (str == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                } else {
                    supportSQLiteStatement.bindString(2, str);
                    return;
                }
            case 3:
                WorkName workName = (WorkName) obj;
                // binding this entity always fails with a NullPointerException
                throw null;
            default:
                WorkTag workTag = (WorkTag) obj;
                // Here tag is placeholder 1 and work_spec_id placeholder 2, matching the column
                // order in the WorkTag insert.
                String str2 = workTag.getTag();
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str2);
                }
                supportSQLiteStatement.bindString(2, workTag.getWorkSpecId());
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `LUTItem` (`id`,`category`,`lut_url`,`name`,`premium`,`thumbnail_url`) VALUES (?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `EnhanceVideoTask` (`taskId`,`upload_signed_url`,`local_path`,`download_signed_url`,`progress`,`quality`,`created_at`,`upload_video_at`,`upload_video_uuid`,`ai_completed_at`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // OR IGNORE skips a row that would violate a key or uniqueness constraint instead
                // of failing the insert.
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
            case 3:
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            default:
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
        }
    }
}
