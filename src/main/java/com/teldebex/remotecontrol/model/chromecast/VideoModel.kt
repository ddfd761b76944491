/*
 * Describes one video item: a thumbnail, an Int id, MIME type, title, duration, quality, path and
 * an isAds flag. It flattens the item into an Android Parcel. createFromParcel passes the values
 * by position to the constructor, in the order writeToParcel wrote them. Reordering either side
 * misassigns fields; swapping title and mimeType, for example, gives no error because both are
 * strings.
 */
package com.teldebex.remotecontrol.model.chromecast

import android.os.Parcel
import android.os.Parcelable

open class VideoModel(
    var thumb: String = "",
    var id: Int = 0,
    var mimeType: String = "",
    var title: String = "",
    var duration: Int = 0,
    var quality: String = "",
    var path: String = "",
    val isAds: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumb)
        // Unlike AudioModel, id here is an Int, so it is written with writeInt and read with
        // readInt.
        parcel.writeInt(id)
        parcel.writeString(mimeType)
        parcel.writeString(title)
        parcel.writeInt(duration)
        parcel.writeString(quality)
        parcel.writeString(path)
        // isAds is stored as 1 or 0 and decoded as true for any nonzero int.
        parcel.writeInt(if (isAds) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VideoModel> {
        override fun createFromParcel(parcel: Parcel): VideoModel {
            return VideoModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VideoModel?> {
            return arrayOfNulls<VideoModel>(size)
        }
    }
}
