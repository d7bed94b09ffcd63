/*
 * Holds the Application and two fixed lists of MediaStore column names, one for media items and
 * one for buckets.
 */
package app.image;

import android.app.Application;

public final class MediaStoreQuery {
    public static final String[] mediaColumns = new String[]{
            "_id",
            "_display_name",
            "datetaken",
            "bucket_display_name",
            "mime_type"
    };
    public static final String[] bucketColumns = new String[]{"_id", "bucket_id", "bucket_display_name"};
    public final Application application;

    public MediaStoreQuery(Application application) {
        this.application = application;
    }
}
