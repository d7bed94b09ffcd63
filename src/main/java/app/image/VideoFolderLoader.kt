/*
 * Builds the video picker's folder list from MediaStore. The query returns videos newest first,
 * and RowMapper turns each cursor row into an item. Null items are dropped, and the rest are
 * grouped by bucket id into Album entries, ordered by the comparator given to toSortedMap. An
 * all-videos album is appended last.
 */
package app.image

import android.os.Build
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import android.webkit.MimeTypeMap
import mapping.RowMapper
import media.Album
import ixvelio.app.remove.R

class VideoFolderLoader(private val binding: MediaStoreQuery){
    //region load
    /**
     * 加载视频文件夹列表
     *
     * @return 视频文件夹列表
     */
    fun load(): List<Album> {
        // The appended all-videos entry sums the folder counts, so folders of 3 and 2 videos give
        // 5. It reuses the first sorted folder's cover.
        val application = binding.application
        // 创建游标
        val cursor = if (Build.VERSION.SDK_INT >= 29) {
            // From API 29 on, zero-size videos are also excluded. Both branches skip the TIFF MIME
            // type and sort newest first.
            application.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStoreQuery.projection, "${MediaStore.Video.Media.SIZE} > 0 AND ${MediaColumns.MIME_TYPE} != ?", arrayOf(
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: ""
                ), "${MediaStore.Video.Media.DATE_ADDED} DESC", null
            )
        } else {
            application.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStoreQuery.projection, "${MediaColumns.MIME_TYPE} != ?", arrayOf(
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: ""
                ), "${MediaStore.Video.Media.DATE_ADDED} DESC", null
            )
        }

        // 查询视频文件夹列表
        val albums = cursor?.use {
            // Rows are read until CursorRowSource returns null, and use closes the cursor
            // afterwards. groupBy keeps the newest-first order, so each album's cover is its
            // newest video.
            generateSequence(CursorRowSource(it, it, 1)).map(
                RowMapper(binding, 18) // 获取视频信息
            ).filterNotNull().toList().groupBy { item -> item.bucketId }
                .toSortedMap(cn.a_2(FolderOrder(1), 2)) // 排序
                .map { (k, v) ->
                    Album(
                        id = k,
                        album = k.ifEmpty { // 如果文件夹名为空，则显示为存储位置名称
                            application.getString(R.string.image_picker_section_storage)
                        },
                        cover = v.firstOrNull()?.uri,
                        count = v.size
                    )
                }.toList()
        } ?: emptyList()

        // 添加"所有视频"文件夹
        return albums + Album(
            id = "-1000L",
            album = application.getString(R.string.video_picker_section_all),
            cover = albums.firstOrNull()?.cover,
            count = albums.sumOf { it.count }
        )
    }

    //endregion
}
