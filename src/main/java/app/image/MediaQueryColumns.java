package app.image;

import android.app.Application;

public final class MediaQueryColumns {
    public static final String[] MEDIA_PROJECTION = {"_id", "_display_name", "datetaken", "bucket_display_name", "mime_type"};
    public static final String[] BUCKET_PROJECTION = {"_id", "bucket_id", "bucket_display_name"};
    /** The columns of a paged image query (EditorActionHandler): id, name, date taken, album, mime type. */
    public static final String[] PROJECTION = MEDIA_PROJECTION;
    public final Application application;

    public MediaQueryColumns(Application application) {
        this.application = application;
    }
}
