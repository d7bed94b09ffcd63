package database.dao;

import ixvelio.app.remove.network.model.EnhanceVideoTask;
import ixvelio.app.remove.network.model.LUTItem;

import v8.a_2;
import v8.k_2;
import v8.r_2;

import w7.j;
import w7.q_2;

public final class MultiInsertAdapter extends j {
    public final int kind;

    public MultiInsertAdapter(q_2 roomDatabase, int i2) {
        this.kind = i2;
        super(roomDatabase);
    }

    @Override
    public final void d(b8.j supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                LUTItem lUTItem = (LUTItem) obj;
                supportSQLiteStatement.l(1, lUTItem.getId());
                supportSQLiteStatement.l(2, lUTItem.getCategory());
                supportSQLiteStatement.l(3, lUTItem.getLutUrl());
                supportSQLiteStatement.l(4, lUTItem.getName());
                supportSQLiteStatement.o(5, lUTItem.getPremium() ? 1L : 0L);
                supportSQLiteStatement.l(6, lUTItem.getThumbnailUrl());
                return;
            case 1:
                EnhanceVideoTask enhanceVideoTask = (EnhanceVideoTask) obj;
                supportSQLiteStatement.l(1, enhanceVideoTask.getTaskId());
                if (enhanceVideoTask.getSignedUrl() == null) {
                    supportSQLiteStatement.N(2);
                } else {
                    supportSQLiteStatement.l(2, enhanceVideoTask.getSignedUrl());
                }
                if (enhanceVideoTask.getOriginPath() == null) {
                    supportSQLiteStatement.N(3);
                } else {
                    supportSQLiteStatement.l(3, enhanceVideoTask.getOriginPath());
                }
                if (enhanceVideoTask.getEnhancePath() == null) {
                    supportSQLiteStatement.N(4);
                } else {
                    supportSQLiteStatement.l(4, enhanceVideoTask.getEnhancePath());
                }
                supportSQLiteStatement.o(5, enhanceVideoTask.getProgress());
                if (enhanceVideoTask.getQuality() == null) {
                    supportSQLiteStatement.N(6);
                } else {
                    supportSQLiteStatement.l(6, enhanceVideoTask.getQuality());
                }
                if (enhanceVideoTask.getCreatedAt() == null) {
                    supportSQLiteStatement.N(7);
                } else {
                    supportSQLiteStatement.o(7, enhanceVideoTask.getCreatedAt().longValue());
                }
                if (enhanceVideoTask.getUploadedVideoAt() == null) {
                    supportSQLiteStatement.N(8);
                } else {
                    supportSQLiteStatement.o(8, enhanceVideoTask.getUploadedVideoAt().longValue());
                }
                if (enhanceVideoTask.getUploadedVideoLocalUUID() == null) {
                    supportSQLiteStatement.N(9);
                } else {
                    supportSQLiteStatement.l(9, enhanceVideoTask.getUploadedVideoLocalUUID());
                }
                if (enhanceVideoTask.getAiCompletedAt() == null) {
                    supportSQLiteStatement.N(10);
                } else {
                    supportSQLiteStatement.o(10, enhanceVideoTask.getAiCompletedAt().longValue());
                }
                if (enhanceVideoTask.getStatus() == null) {
                    supportSQLiteStatement.N(11);
                    return;
                } else {
                    supportSQLiteStatement.l(11, enhanceVideoTask.getStatus());
                    return;
                }
            case 2:
                a_2 workDependency = (a_2) obj;
                supportSQLiteStatement.l(1, workDependency.a);
                String str = workDependency.b;
                if (str == null) {
                    supportSQLiteStatement.N(2);
                    return;
                } else {
                    supportSQLiteStatement.l(2, str);
                    return;
                }
            case 3:
                k_2 workName = (k_2) obj;
                // binding this entity always fails with a NullPointerException
                throw null;
            default:
                r_2 workTag = (r_2) obj;
                String str2 = workTag.a;
                if (str2 == null) {
                    supportSQLiteStatement.N(1);
                } else {
                    supportSQLiteStatement.l(1, str2);
                }
                supportSQLiteStatement.l(2, workTag.b);
                return;
        }
    }

    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `LUTItem` (`id`,`category`,`lut_url`,`name`,`premium`,`thumbnail_url`) VALUES (?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `EnhanceVideoTask` (`taskId`,`upload_signed_url`,`local_path`,`download_signed_url`,`progress`,`quality`,`created_at`,`upload_video_at`,`upload_video_uuid`,`ai_completed_at`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
            case 3:
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            default:
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
        }
    }
}
