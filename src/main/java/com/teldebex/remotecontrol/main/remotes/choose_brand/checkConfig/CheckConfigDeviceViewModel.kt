/*
 * Fetches the remote key list for a device type and brand and publishes it in key. getData's first
 * block calls the repository and turns exceptions into either null or an error response. The
 * second block sorts that result. A success with data sets the keys. Any other response sets key
 * to null. Only a null result calls noInternet.
 */
package com.teldebex.remotecontrol.main.remotes.choose_brand.checkConfig

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.teldebex.remotecontrol.model.remote.RemoteKey
import com.teldebex.remotecontrol.network.BaseResponse
import com.teldebex.remotecontrol.network.FTRepository
import com.teldebex.remotecontrol.network.RCApi
import com.teldebex.remotecontrol.utils.BaseViewModel
import com.teldebex.remotecontrol.utils.Coroutines

class CheckConfigDeviceViewModel (private val repository: FTRepository = FTRepository(RCApi.invoke())
) : BaseViewModel() {

    var tvIsOn: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Nullable, so every write below uses ?.; if a caller sets key to null, results are dropped
     * without notice.
     */
    var key: MutableLiveData<ArrayList<RemoteKey>>? = MutableLiveData()

    fun getData(device: String, brand: String, noInternet: () -> Unit) {
        setJob(
            Coroutines.ioToMainThread({
                try {
                    repository.getControl(device, brand)
                } catch (e: Exception) {
                    // A failed host lookup means there is no connection
                    if (e.localizedMessage?.contains("No address associated with hostname", true) == true) null
                    else BaseResponse<ArrayList<RemoteKey>>(1, e.localizedMessage, null)
                }
            }, {
                if (it != null) {
                    // A caught exception other than a lookup failure arrives as code 1 with its
                    // own message, so it reaches the else branch and clears key.
                    if (it.message == "success") {
                        // Unlike the brand view model, a success without data clears key instead
                        // of calling noInternet, so observers must read null as no keys.
                        if (it.data != null) {
                            key?.value = it.data!!
                        } else {
                            key?.value = null
                            Log.e("key :", "null")
                        }
                    } else {
                        key?.value = null
                        Log.e("key :", "null 2")
                    }
                } else {
                    Log.e("key :", "null 3")
                    noInternet.invoke()
                }
            })
        )
    }

}
