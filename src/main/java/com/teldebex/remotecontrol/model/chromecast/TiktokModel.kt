/*
 * Pairs a thumbnail string with a list of URL strings and moves them through an Android Parcel.
 * The list is written with writeStringList and rebuilt with createStringArrayList, which creates a
 * new ArrayList.
 */
package com.teldebex.remotecontrol.model.chromecast

import android.os.Parcel
import android.os.Parcelable

open class TiktokModel(
    var thumb: String = "",
    var url: ArrayList<String> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumb)
        parcel.writeStringList(url);
    }

    companion object CREATOR : Parcelable.Creator<TiktokModel> {
        override fun createFromParcel(parcel: Parcel): TiktokModel {
            val thumb = parcel.readString()
            // The cast gives the constructor the ArrayList<String> type it expects.
            val url = parcel.createStringArrayList() as ArrayList<String>
            return TiktokModel(
                thumb!!,
                url
            )
        }

        override fun newArray(size: Int): Array<TiktokModel?> = arrayOfNulls(size)
    }
}
