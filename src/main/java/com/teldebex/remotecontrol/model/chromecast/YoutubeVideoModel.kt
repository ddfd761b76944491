/*
 * Describes a video with a thumbnail, a string id, a title, a Long duration and three string lists
 * for MIME types, qualities and paths. It serializes the video to an Android Parcel. Single values
 * and lists are interleaved, and each writeStringList is matched by a createStringArrayList at the
 * same position on read. createFromParcel must therefore follow the exact sequence of
 * writeToParcel.
 */
package com.teldebex.remotecontrol.model.chromecast

import android.os.Parcel
import android.os.Parcelable

open class YoutubeVideoModel(
    var thumb: String = "",
    var id: String = "",
    var mimeType: ArrayList<String> = arrayListOf(),
    var title: String = "",
    var duration: Long = 0,
    var quality: ArrayList<String> = arrayListOf(),
    var path: ArrayList<String> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumb)
        parcel.writeString(id)
        // A string list is stored as its length followed by each element, so an empty list writes
        // only the length and reads back as an empty ArrayList.
        parcel.writeStringList(mimeType)
        parcel.writeString(title)
        // duration is a Long here, written with writeLong and read with readLong; using Int calls
        // would misalign the fields that follow.
        parcel.writeLong(duration)
        parcel.writeStringList(quality)
        parcel.writeStringList(path)
    }

    companion object CREATOR : Parcelable.Creator<YoutubeVideoModel> {
        override fun createFromParcel(parcel: Parcel): YoutubeVideoModel {
            return YoutubeVideoModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList() as ArrayList<String>,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.createStringArrayList() as ArrayList<String>,
                parcel.createStringArrayList() as ArrayList<String>
            )
        }

        override fun newArray(size: Int): Array<YoutubeVideoModel?> {
            return arrayOfNulls<YoutubeVideoModel>(size)
        }
    }
}
