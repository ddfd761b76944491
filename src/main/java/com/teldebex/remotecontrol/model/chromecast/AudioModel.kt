/*
 * Describes one audio item: an image string, a numeric id, title, artist, duration, path, MIME
 * type and an isAds flag. It converts the item to and from an Android Parcel. Fields are written
 * in constructor order and read back by position into the constructor. The write order in
 * writeToParcel and the argument order in createFromParcel must therefore change together.
 */
package com.teldebex.remotecontrol.model.chromecast

import android.os.Parcel
import android.os.Parcelable

open class AudioModel(
    var image: String = "",
    var id: Long = 0,
    var title: String = "",
    var artist: String = "",
    var duration: Int = 0,
    var path: String = "",
    var mimeType: String = "",
    val isAds: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        // id is a Long, so it uses writeLong and readLong; mixing these with the Int calls would
        // shift every later field.
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(artist)
        parcel.writeInt(duration)
        parcel.writeString(path)
        parcel.writeString(mimeType)
        parcel.writeInt(if (isAds) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AudioModel> {
        override fun createFromParcel(parcel: Parcel): AudioModel {
            // Each string is read with !!, so a null string in the parcel throws
            // NullPointerException instead of building a partial object.
            return AudioModel(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AudioModel?> {
            return arrayOfNulls<AudioModel>(size)
        }
    }
}
