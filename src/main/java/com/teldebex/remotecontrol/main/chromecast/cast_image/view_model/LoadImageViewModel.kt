/*
 * Exposes the shared image list held by RCManager as observable LiveData for the image screen.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_image.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldebex.remotecontrol.manager.RCManager
import com.teldebex.remotecontrol.model.chromecast.ImageModel

class LoadImageViewModel : ViewModel() {
    var images: MutableLiveData<ArrayList<ImageModel>> = RCManager.images
}
