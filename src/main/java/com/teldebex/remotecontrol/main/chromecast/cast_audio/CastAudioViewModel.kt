/*
 * Loads audio files from the device media store into a list that a screen can observe.
 * observeAudio creates the LiveData on its first call and fills it through getAudio; later calls
 * return the same instance without querying again. getAudio walks the query cursor row by row,
 * builds one AudioModel per row, appends it to listAudio and publishes that list as the LiveData
 * value.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_audio

import android.content.Context
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldebex.remotecontrol.model.chromecast.AudioModel

class CastAudioViewModel() : ViewModel() {
    var audios: MutableLiveData<ArrayList<AudioModel>>? = null
    var listAudio: ArrayList<AudioModel> = arrayListOf()
    fun getAudioList(): ArrayList<AudioModel> {
        // Returns a new empty list when observeAudio has not run yet or no value has been set.
        return audios?.value ?: arrayListOf()
    }

    fun observeAudio(context: Context): MutableLiveData<ArrayList<AudioModel>>? {
        if (audios == null) {
            audios = MutableLiveData()
            getAudio(context)
        }
        return audios
    }

    /**
     * audios is null until observeAudio runs, so calling getAudio directly only fills listAudio.
     * Rows are appended to the existing listAudio.
     */
    fun getAudio(context: Context) {
        var audio: AudioModel
        val projection = arrayOf(
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.MIME_TYPE
        )
        // The single placeholder is bound to the MIME type the platform maps to the mp3 extension,
        // so only rows of that type are returned.
        val where = MediaStore.Images.Media.MIME_TYPE + "=?"
        val mime = MimeTypeMap.getSingleton()
        val guessedContentTypes =
            arrayOf(mime.getMimeTypeFromExtension("mp3"))

        // Newest files come first.
        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
        val cursor = context.contentResolver
            .query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                where,
                guessedContentTypes,
                sortOrder
            )
        if (cursor != null) {
            while (cursor.moveToNext()) {
                audio = AudioModel()
                audio.title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                // The column is in milliseconds; integer division gives whole seconds, e.g. 215999
                // becomes 215.
                audio.duration =
                    cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)) / 1000
                audio.path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                audio.mimeType =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE))
                // Artist and album id are set only when the column is not null; otherwise
                // AudioModel keeps its defaults.
                if (cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)) != null) {
                    audio.artist =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                }
                if (cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)) != null) {
                    // The album id stored as id is what ItemAudioAdapter appends to the album art
                    // URI.
                    audio.id =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                }
                listAudio.add(audio)
                // The same list object is set again after every row, so observers see it grow one
                // row at a time.
                audios?.value = listAudio
            }
            cursor.close()
        }
    }
}
