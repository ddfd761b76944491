/*
 * Carries a name and a list of ImageModel items through an Android Parcel. writeToParcel writes
 * the name, then the item count, then each image as a nested Parcelable. createFromParcel reads
 * them back in that order and uses the count to know how many images to pull.
 */
package com.teldebex.remotecontrol.model.chromecast

import android.os.Parcel
import android.os.Parcelable

open class AlbumModel(
    var name: String = "",
    var images: ArrayList<ImageModel> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The count lets the reader loop exactly size times; an empty list writes only 0 and reads
        // back as an empty list.
        parcel.writeInt(images.size)
        images.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AlbumModel> {
        override fun createFromParcel(parcel: Parcel): AlbumModel {
            val name = parcel.readString()
            val size = parcel.readInt()
            val itemList = ArrayList<ImageModel>()
            for (i in 0 until size) {
                // writeParcelable records the nested class name, so the reader needs a class
                // loader to resolve ImageModel.
                itemList.add(
                    parcel.readParcelable<ImageModel>(
                        AlbumModel::class.java.classLoader
                    )!!
                )
            }
            return AlbumModel(name!!, itemList)
        }

        override fun newArray(size: Int): Array<AlbumModel?> = arrayOfNulls(size)
    }
}
