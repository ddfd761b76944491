/*
 * Loads the brand list for the current device type from the repository and publishes it in brand.
 * getData's first block makes the request and turns exceptions into either null or an error
 * response. Its second block receives that value as it. A null value, or a success with no data,
 * calls noInternet. Any other message sets brand to null.
 */
package com.teldebex.remotecontrol.main.remotes.choose_brand

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.teldebex.remotecontrol.model.remote.Brand
import com.teldebex.remotecontrol.network.BaseResponse
import com.teldebex.remotecontrol.network.FTRepository
import com.teldebex.remotecontrol.network.RCApi
import com.teldebex.remotecontrol.utils.BaseViewModel
import com.teldebex.remotecontrol.utils.Coroutines

class ChooseBrandViewModel(
    private val repository: FTRepository = FTRepository(RCApi.invoke())
) : BaseViewModel() {

    var brand: MutableLiveData<ArrayList<Brand>> = MutableLiveData()
    /**
     * Read only when getData runs, so change it before calling getData.
     */
    var device: String = "tv"

    fun getData(noInternet: () -> Unit) {
        setJob(
            Coroutines.ioToMainThread({
                try {
                    repository.getBrand(device)
                } catch (e: Exception) {
                    // A failed host lookup means there is no connection
                    if (e.localizedMessage?.contains("No address associated with hostname", true) == true) null
                    else BaseResponse<ArrayList<Brand>>(1, e.localizedMessage, null)
                }
            }, {
                if (it != null) {
                    Log.e("api :", "code:" + it.code)
                    // Only the exact text "success" counts. For example, a caught non-lookup
                    // exception arrives as code 1 with the exception text as its message, so it
                    // lands in the else branch and clears brand.
                    if (it.message == "success") {
                        if (it.data != null) {
                            brand.value = it.data!!
                        } else noInternet.invoke()
                    } else {
                        Log.e("api :", "mess:" + it.message)
                        brand.value = null
                    }
                } else noInternet.invoke()
            })
        )
    }
}
