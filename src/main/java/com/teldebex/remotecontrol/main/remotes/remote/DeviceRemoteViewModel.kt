/*
 * Finds the TV saved in tvWifi on the local network, connects to it through RCConnector and
 * publishes the connection state to observers. setUpDiscover must run before startDiscovery,
 * because it attaches the discovery listener and initialises RCConnector. The listener accepts the
 * first discovered device that matches the saved TV and is an Android, LG or Samsung model. It
 * stores that device in devices and deviceModel, saves a changed IP and starts the connection.
 * RCConnector state changes then come back through its listener into stateConnection and
 * pairingType, which the UI reads for pairing.
 */
package com.teldebex.remotecontrol.main.remotes.remote

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.connectsdk.service.DeviceService
import com.teldebex.remotecontrol.connectTV.DeviceModel
import com.teldebex.remotecontrol.connectTV.DiscoverManager
import com.teldebex.remotecontrol.connectTV.DiscoverManagerInterface
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorInterface
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.model.remote.TvWifi
import com.teldebex.remotecontrol.network.FTRepository
import com.teldebex.remotecontrol.network.RCApi
import com.teldebex.remotecontrol.utils.BaseViewModel
import kotlinx.coroutines.launch

class DeviceRemoteViewModel(private val repository: FTRepository =
                            FTRepository(RCApi())
): BaseViewModel() {

    private var discoverer : DiscoverManager = DiscoverManager()
    var tvWifi : TvWifi? = null
    var deviceModel : DeviceModel? = null
    var stateConnection = MutableLiveData(RCConnectorState.NONE)
    var pairingType : DeviceService.PairingType? = null
    var devices = MutableLiveData(arrayListOf<DeviceModel>())
    var disconnect = false

    fun stopDiscovery(){
        discoverer.stopDiscovery()
    }

    fun setUpDiscover(context: Context,
                      onDiscoverWifiFailed : () ->Unit,
                      onDiscoverConnectSdkFailed : () ->Unit){
        discoverer.setUpDiscover(context)
        // Each call replaces the previous listener, so only the callbacks from the latest
        // setUpDiscover are invoked.
        discoverer.listener = object : DiscoverManagerInterface {
            override fun onDeviceFound(model: DeviceModel) {

                // Matching by idTV as well as IP lets a TV that got a new address still be
                // recognised.
                if(tvWifi?.ip == model.ip || tvWifi?.idTV == model.idTV){
                    if(model.isAndroidTv() || model.isLgTV() || model.isSamSung()){
                        Log.e("onDeviceFound :" , "twifi ip :" + tvWifi?.ip)
                        Log.e("onDeviceFound :" , "ip :" + model.ip)
                        devices.value?.run {
                            // Only the first matching device is accepted; later matches are
                            // ignored while the list stays non-empty, which avoids starting a
                            // second connection.
                            if(this.size == 0){
                                this.add(model)
                                // If the device matched by id but reports a different IP, the
                                // stored record is updated so the next lookup by IP succeeds.
                                if(tvWifi?.ip != model.ip) {
                                    DataBaseManager.updateIP(model.ip, tvWifi?.id)
                                }
                                connect(context,model)
                                deviceModel = model
                            }
                        }
                    }
                }

            }

            override fun onDiscoverConnectSdkFailed() {
                onDiscoverConnectSdkFailed.invoke()
                Log.e("MAIN", "onDiscoverConnectSdkFailed")
            }

            override fun onDeviceLost(model: DeviceModel) {

            }

            override fun onDiscoverWifiFailed() {
                onDiscoverWifiFailed.invoke()
                Log.e("MAIN", "onDiscoverWifiFailed")
            }
        }
        RCConnector.init()
        RCConnector.listener = object : RCConnectorInterface {
            override fun onRCConnectorChangedState(state: RCConnectorState,
                                                   pairingType: DeviceService.PairingType?) {
                // Runs on viewModelScope so the LiveData value is set from the main thread;
                // pairingType is stored even when the state itself did not change.
                viewModelScope.launch {
                    this@DeviceRemoteViewModel.pairingType = pairingType
                    // Skips repeated states so observers are not notified twice for the same
                    // value.
                    if(state != stateConnection.value){
                        Log.e("ViewModel", "onRCConnectorChangedState")
                        stateConnection.value = state
                    }
                }
            }
        }
    }

    fun startDiscovery(context: Context){
        // For example, serviceName "androidtv" uses Android TV discovery and "samsung" uses
        // Samsung discovery; any other value, including a null tvWifi, falls back to Connect SDK
        // discovery.
        if(tvWifi?.serviceName == "androidtv"){
            discoverer.startDiscoveryByAndroidTV()
        }else{
            if(tvWifi?.serviceName == "samsung"){
                discoverer.startDiscoverBySamsungTv(context)
            }else{
                discoverer.startDiscoverByConnectSDK()
            }

        }
    }

    fun connect(context: Context, device : DeviceModel){
        RCConnector.connect(context,device)
    }

    fun connectToTizen(ip: String){
        RCConnector.connectTizen(ip, {
        }, {
        })
    }

    /**
     * Sends the code the user entered for the pairing step that was announced through pairingType.
     */
    fun pairing(secret : String){
        RCConnector.setPairingSecret(secret)
    }

    fun quitConnection(){
        RCConnector.quit()
    }


}
