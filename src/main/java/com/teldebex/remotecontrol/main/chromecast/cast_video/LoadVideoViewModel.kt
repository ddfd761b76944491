/*
 * Loads the device's videos whose MIME type matches the one mapped from the "mp4" extension,
 * newest first, and publishes them through LiveData. observeVideo creates the LiveData holder on
 * its first call only and fills it at once with getVideo, so later calls return the same holder
 * without a second query. getVideo appends every row to the shared videos list and sets that same
 * list as the holder's value, and getVideoList reads whatever value the holder has.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_video

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldebex.remotecontrol.model.chromecast.VideoModel

class LoadVideoViewModel : ViewModel() {
    /**
     * Stays null until observeVideo runs; while it is null, getVideo's value updates do nothing
     * and getVideoList returns an empty list.
     */
    var videoModel: MutableLiveData<ArrayList<VideoModel>>? = null
    var videos = ArrayList<VideoModel>()
    fun observeVideo(context: Context): MutableLiveData<ArrayList<VideoModel>>? {

        if (videoModel == null) {
            videoModel = MutableLiveData<ArrayList<VideoModel>>()
            getVideo(context)
        }
        return videoModel
    }

    fun getVideo(context: Context) {
        val videoCursor: Cursor?
        val projection = arrayOf<String>(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.ARTIST,
            MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.MIME_TYPE
        )
        val mimeType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp4")
        val selectionArgs = arrayOf<String?>(mimeType)

        val sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC"
        val selection = MediaStore.Video.Media.MIME_TYPE + "=?"
        videoCursor =
            context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )


        if (videoCursor != null) {
            while (videoCursor.moveToNext()) {
                val videoModel = VideoModel()
                val videoTitle =
                    videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE))
                // DURATION comes in milliseconds, so a row of 125400 ends up as 125 after the
                // integer division below.
                val videoDuration =
                    videoCursor.getInt(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                val mimeType =
                    videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
                val videoPath =
                    videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))

                videoModel.title = (videoTitle)
                videoModel.path = (videoPath)
                // stored in seconds, the cursor gives milliseconds
                videoModel.duration = (videoDuration / 1000)
                videoModel.mimeType = (mimeType)
                videos.add(videoModel)
                // Sets the same list object after every row. LiveData allows this only on the main
                // thread, so observeVideo and getVideo must run there.
                this.videoModel?.value = videos
            }
            videoCursor.close()
        }
    }

    fun getVideoList(): ArrayList<VideoModel> {
        val models = videoModel?.value
        return models ?: ArrayList()
    }
}
