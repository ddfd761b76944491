/*
 * Holds an observable image Uri that room screens can watch for changes.
 */
package com.teldebex.remotecontrol.main.room

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RoomViewModel : ViewModel() {
    var isChangeImage = MutableLiveData<Uri>()
}
