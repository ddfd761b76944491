/*
 * Loads the device's audio, video and image entries from MediaStore into shared LiveData holders.
 * Each observe function calls a private query, which asks the external content URI for a fixed
 * projection sorted newest first by DATE_ADDED. The cursor goes to a reader that walks the rows
 * into model objects, closes the cursor and returns the list. That list is assigned to the
 * holder's value, and the holder is returned for observing. The get functions read the current
 * value without querying again. Audio and video are filtered to one MIME type each, and images are
 * not filtered.
 */
package com.teldebex.remotecontrol.manager

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import com.teldebex.remotecontrol.model.chromecast.AudioModel
import com.teldebex.remotecontrol.model.chromecast.ImageModel
import com.teldebex.remotecontrol.model.chromecast.VideoModel

object RCManager {
    var isTypeCast: String = ""
    /**
     * images holds the flat list of image rows; albums is filled only through setAlbumList, so its
     * content comes from the caller.
     */
    var images = MutableLiveData<ArrayList<ImageModel>>()
    var albums = MutableLiveData<ArrayList<ImageModel>>()
    var videos = MutableLiveData<ArrayList<VideoModel>>()
    var audios = MutableLiveData<ArrayList<AudioModel>>()

    /* ---------- Audio ---------- */
    fun observeAudio(context: Context): MutableLiveData<ArrayList<AudioModel>> {
        // The query runs synchronously on the calling thread and is stored through LiveData.value,
        // so this must be called on the main thread; observers of the returned holder also see
        // later reloads.
        queryAudio(context)
        return audios
    }

    /**
     * Returns the last loaded list, or a new empty list that is not stored back when nothing has
     * been loaded yet.
     */
    fun getAudioList(): ArrayList<AudioModel> = audios.value ?: arrayListOf()

    private fun queryAudio(context: Context?) {
        if (context == null) return
        val projection = arrayOf(MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media._ID, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.MIME_TYPE)
        val selectionMime = "mime_type=?"
        // Only rows whose mime_type equals the type the platform maps to the mp3 extension are
        // selected.
        val audioTypes = arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp3"))
        try {
            val cursor: Cursor? = context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selectionMime, audioTypes,
                MediaStore.Audio.Media.DATE_ADDED + " DESC"
            )
            cursor?.let {
                audios.value = getAudioCursor(it)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads every remaining row and closes the cursor when done, so the caller must not reuse it
     * afterwards.
     */
    private fun getAudioCursor(cursor: Cursor): ArrayList<AudioModel> {
        val audioList: ArrayList<AudioModel> = arrayListOf()
        while (cursor.moveToNext()) {
            val audioModel = AudioModel()
            // Errors are caught per row: a missing column, or a null title failing the non-null
            // String declaration, skips only that row and the loop goes on.
            try {
                val audioTitle: String =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                // The stored duration is in milliseconds and integer division turns it into whole
                // seconds, e.g. 215999 becomes 215.
                val audioDuration: Int =
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)) / 1000
                val audioPath =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                val audioMimeType =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
                audioModel.run {
                    title = audioTitle
                    duration = audioDuration
                    path = audioPath
                    mimeType = audioMimeType
                    // Artist and album id are assigned only when their column is non-null;
                    // otherwise the model keeps its defaults.
                    if (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)) != null) {
                        artist =
                            cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                    }
                    if (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)) != null) {
                        // The album id, not the track _ID, becomes the model's id.
                        id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))
                    }
                    audioList.add(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        cursor.close()
        return audioList
    }
    /* ---------- End Audio ---------- */

    /* ---------- Video ---------- */
    fun observeVideo(context: Context): MutableLiveData<ArrayList<VideoModel>> {
        queryVideo(context)
        return videos
    }

    fun getVideoList(): ArrayList<VideoModel> = videos.value ?: arrayListOf()

    private fun queryVideo(context: Context?) {
        if (context == null) return
        val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.ARTIST, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.MIME_TYPE)
        val selectionMime = "mime_type=?"
        // Filtered like audio, here to the single MIME type for the mp4 extension.
        val videoTypes = arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp4"))
        try {
            val cursor: Cursor? = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selectionMime, videoTypes,
                MediaStore.Video.Media.DATE_ADDED + " DESC"
            )
            cursor?.let {
                videos.value = getVideoCursor(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same walk as the audio reader without artist or id; rows that read cleanly are added, and
     * the others are logged and skipped.
     */
    private fun getVideoCursor(cursor: Cursor): ArrayList<VideoModel> {
        val videoList: ArrayList<VideoModel> = arrayListOf()
        while (cursor.moveToNext()) {
            val videoModel = VideoModel()
            try {
                val videoTitle: String =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE))
                val videoDuration: Int =
                    cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)) / 1000
                val videoMimeType =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
                val videoPath =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                videoModel.run {
                    title = videoTitle
                    path = videoPath
                    duration = videoDuration
                    mimeType = videoMimeType
                }
                videoList.add(videoModel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        cursor.close()
        return videoList
    }
    /* ---------- End Video ---------- */

    /* ---------- Image ---------- */
    fun getImagesList(): ArrayList<ImageModel> = images.value ?: arrayListOf()
    fun getAlbumList(): ArrayList<ImageModel> = albums.value ?: arrayListOf()
    fun setAlbumList(value: ArrayList<ImageModel>) {albums.value = value}

    fun observeImage(context: Context): MutableLiveData<ArrayList<ImageModel>> {
        queryImage(context)
        return images
    }

    private fun queryImage(context: Context?) {
        if (context == null) return
        // Only path and bucket name are read, with no selection, so every image in external
        // storage is returned, newest first.
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        try {
            val cursor: Cursor? = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )
            cursor?.let { images.value = getImageCursor(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the audio and video readers this one is public, and it closes the cursor it is given.
     */
    fun getImageCursor(cursor: Cursor): ArrayList<ImageModel> {
        val imageList: ArrayList<ImageModel> = arrayListOf()
        while (cursor.moveToNext()) {
            var imageModel = ImageModel()
            try {
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                // A null bucket name becomes an empty string, so the row is kept rather than
                // dropped.
                var name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) ?: ""
                imageModel.run {
                    this.path = path
                    bucketName = name
                }

                imageList.add(imageModel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        cursor.close()
        return imageList
    }
    /* ---------- End Image ---------- */
}
