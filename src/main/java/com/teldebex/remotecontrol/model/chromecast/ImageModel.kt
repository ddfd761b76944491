/*
 * Holds one image entry: a path, an isAds flag, a mutable selected flag, a bucket name and a size
 * string. It serializes the entry to an Android Parcel. AlbumModel nests these entries inside its
 * own parcel, so any change to this layout also changes the album format.
 */
package com.teldebex.remotecontrol.model.chromecast

import android.os.Parcel
import android.os.Parcelable

open class ImageModel(
    var path: String = "",
    val isAds: Boolean = false,
    var selected: Boolean = false,
    var bucketName: String = "",
    var size: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        // The two booleans are written as consecutive ints, 1 or 0, so createFromParcel must read
        // isAds before selected to keep them apart.
        parcel.writeInt(if (isAds) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(bucketName)
        parcel.writeString(size)
    }

    companion object CREATOR : Parcelable.Creator<ImageModel> {
        override fun createFromParcel(parcel: Parcel): ImageModel {
            return ImageModel(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImageModel?> {
            return arrayOfNulls<ImageModel>(size)
        }
    }
}
