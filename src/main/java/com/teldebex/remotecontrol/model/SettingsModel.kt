/*
 * Holds an index, a name, an icon number and two flags, and flattens them into an Android Parcel
 * so the object can pass between components. writeToParcel and createFromParcel must keep the same
 * field order, because values are read back by position.
 */
package com.teldebex.remotecontrol.model

import android.os.Parcel
import android.os.Parcelable

class SettingsModel(
    val index: Int = 0,
    val name: String,
    val isHeader: Boolean = false,
    val icon: Int = 0,
    val isShowSwitch: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(name)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero int
        // as true.
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeInt(icon)
        parcel.writeInt(if (isShowSwitch) 1 else 0)
    }

    /**
     * Naming the companion CREATOR gives the outer class the static CREATOR field that Android
     * looks up when it rebuilds the object.
     */
    companion object CREATOR : Parcelable.Creator<SettingsModel> {
        override fun createFromParcel(parcel: Parcel): SettingsModel {
            return SettingsModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SettingsModel?> = arrayOfNulls(size)
    }
}
