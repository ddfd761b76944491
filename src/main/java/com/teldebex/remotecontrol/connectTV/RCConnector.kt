/*
 * Holds one shared TV connection and picks a transport for each device. Samsung models use a TLS
 * WebSocket on port 8002. Models with deviceInfo use ConnectionManager, and all others use a
 * Connect SDK ConnectableDevice listener. Every path writes the shared state field and then passes
 * it to listener, so callers see a single RCConnectorState stream whatever the transport.
 * setPairingSecret and sendCommand read the device and connector that connect stored, and quit
 * clears them.
 */
package com.teldebex.remotecontrol.connectTV

import android.content.Context
import android.util.Log
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.command.ServiceCommandError
import com.teldebex.remotecontrol.connectTV.androidtv.ConnectionManager
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import dev.gustavoavila.websocketclient.WebSocketClient
import org.json.JSONObject
import java.net.URI
import java.net.URISyntaxException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

object RCConnector {
    /**
     * Set by connect and read by setPairingSecret and sendCommand. Only quit clears it, so it
     * still points at the last attempted device after a failure.
     */
    var device: DeviceModel? = null
    private var connector: ConnectionManager? = null
    /**
     * Kept so that a later connect can remove it from the model's ConnectableDevice before adding
     * a new one, which stops state callbacks from arriving twice.
     */
    private var deviceListener: ConnectableDeviceListener? = null

    // samsung socket connection
    var webSocketClient: WebSocketClient? = null

    var isCast: Boolean = false
    var isCastYoutube: Boolean = false


    // comunication
    var listener: RCConnectorInterface? = null

    /**
     * The last state passed to listener. It starts at NONE and each transport callback overwrites
     * it. The Connect SDK path reads it to drop repeated ready and pairing events.
     */
    var state: RCConnectorState = RCConnectorState.NONE

    /**
     * connect calls this lazily whenever connector is null, for example after quit.
     */
    fun init() {
        connector = ConnectionManager()
        connector?.init()
    }

    /**
     * Releases both transports and forgets the device. state is left unchanged and listener is not
     * notified, so the last reported state stands until the next connect.
     */
    fun quit() {
        Log.e("RCConnector :", "quit")
        connector?.quit()
        connector = null
        device = null
        webSocketClient?.close()
        webSocketClient = null
    }

    /**
     * Closes only the Samsung socket and leaves connector and device as they are.
     */
    fun quitConnectSamSung() {
        webSocketClient?.close()
        webSocketClient = null
    }

    /**
     * Reports CONNECTING before choosing a transport. Each branch then maps its transport's events
     * onto state. For example, a Samsung model calls connectTizen, where an open socket reports
     * nothing; CONNECTED comes only when the TV sends a message that holds a data object.
     */
    fun connect(context: Context, model: DeviceModel) {
        if (connector == null) {
            init()
        }
        device = model
        state = RCConnectorState.CONNECTING
        listener?.onRCConnectorChangedState(state)
        Log.e("connect :", device!!.isSamSung.toString())
        Log.e("connect :", device!!.ip.toString())
        if (model.isSamSung) {
            connectTizen(model.ip, {
                //paring
                AppPreference.showParingSamSung = true
                state = RCConnectorState.CONNECTED
                listener?.onRCConnectorChangedState(state)
            }, {
                //connect
                if (!it) {
                    state = RCConnectorState.FAILED
                    listener?.onRCConnectorChangedState(state)
                }
            })

        } else {
            // If deviceInfo is missing, or connector is null, control falls through to the Connect
            // SDK path below.
            val deviceInfo = model.deviceInfo
            if (deviceInfo != null) {
                RCAnalytics.connectToDevice("androidTV")
                connector?.connect(context, deviceInfo)
                if (connector != null) {
                    // In argument order, the five lambdas set FAILED, CONNECTING, CONNECTED,
                    // DISCONNECTED and PAIRING_REQUIRED.
                    connector!!.setConnectionListener(
                        {
                            state = RCConnectorState.FAILED
                            listener?.onRCConnectorChangedState(state)
                        }, {
                            state = RCConnectorState.CONNECTING
                            listener?.onRCConnectorChangedState(state)
                        }, {
                            state = RCConnectorState.CONNECTED
                            listener?.onRCConnectorChangedState(state)
                        }, {
                            state = RCConnectorState.DISCONNECTED
                            listener?.onRCConnectorChangedState(state)
                        }, {
                            state = RCConnectorState.PAIRING_REQUIRED
                            listener?.onRCConnectorChangedState(state)
                        })
                    // Returning here keeps the Connect SDK path from also running for this device.
                    return
                }
            }
            RCAnalytics.connectToDevice("webosTV")
            deviceListener?.let { model.connectableDevice?.removeListener(it) }
            model.connectableDevice?.addListener(object :
                ConnectableDeviceListener {
                override fun onDeviceReady(device: ConnectableDevice?) {
                    Log.e("CONNECT", "onDeviceReady")
                    // A repeated ready event does not notify listener a second time.
                    if (state != RCConnectorState.CONNECTED) {
                        state = RCConnectorState.CONNECTED
                        listener?.onRCConnectorChangedState(state)
                    } else {
                        Log.e("CONNECT", "onDeviceReady")
                    }
                }

                override fun onDeviceDisconnected(device: ConnectableDevice?) {
                    Log.e("CONNECT", "onDeviceDisconnected")
                    state = RCConnectorState.DISCONNECTED
                    listener?.onRCConnectorChangedState(state)
                }

                override fun onPairingRequired(
                    device: ConnectableDevice?,
                    service: DeviceService?,
                    pairingType: DeviceService.PairingType?
                ) {
                    Log.e("CONNECT", "onPairingRequired")
                    // Repeated pairing requests are dropped so listener is asked once. pairingType
                    // is passed on so it can tell which kind of pairing the TV wants.
                    if (state == RCConnectorState.PAIRING_REQUIRED) return
                    state = RCConnectorState.PAIRING_REQUIRED
                    listener?.onRCConnectorChangedState(state, pairingType)
                }

                override fun onCapabilityUpdated(
                    device: ConnectableDevice?,
                    added: MutableList<String>?,
                    removed: MutableList<String>?
                ) {
                    Log.e("CONNECT", "onCapabilityUpdated")
                }

                override fun onConnectionFailed(
                    device: ConnectableDevice?,
                    error: ServiceCommandError?
                ) {
                    Log.e("CONNECT", "onConnectionFailed")
                    state = RCConnectorState.FAILED
                    listener?.onRCConnectorChangedState(state)
                }
            }.also { deviceListener = it })

            // connect() runs only for a device that exists and is not connected. An already
            // connected device, or a model with no ConnectableDevice, is reported CONNECTED at
            // once.
            if (model.connectableDevice != null && model.connectableDevice!!.isConnected() == false) {
                Log.e("CONNECT", "connectable device connect() false")
                model.connectableDevice?.connect()
            } else {
                Log.e("CONNECT", "connectable device connect() true")
                state = RCConnectorState.CONNECTED
                listener?.onRCConnectorChangedState(state)

            }
        }
    }

    /**
     * Sends the key through ConnectionManager when both deviceInfo and connector exist, and
     * otherwise through the ConnectableDevice. Nothing happens when device is null.
     */
    fun setPairingSecret(secret: String) {
        if (device != null) {
            if (device!!.deviceInfo != null) {
                if (connector != null) {
                    connector!!.setPairingSecret(secret)
                    return
                }
            }
            if (device!!.connectableDevice != null) {
                device!!.connectableDevice!!.sendPairingKey(secret)
            }
        }
    }

    /**
     * paring runs for each message with a data object. connect gets true when the socket opens and
     * false on any exception.
     */
    fun connectTizen(ip: String, paring: (() -> Unit), connect: ((Boolean) -> Unit)) {
        RCAnalytics.connectToDevice("TizenTV")
        var uri: URI
        try {
            var wsEndpoint = "wss://$ip:8002/api/v2/channels/samsung.remote.control?name=U21hcnQgRGV2aWNl"
            // A token saved from an earlier message is added to the query. onTextReceived writes a
            // new one whenever the TV sends it.
            if (AppPreference.tokenTizen != null) {
                wsEndpoint = "$wsEndpoint&token=${AppPreference.tokenTizen}"
            }
            Log.e("token :", if (AppPreference.tokenTizen != null) "set" else "null")
            // Only the part before the token is logged, so the token stays out of the log.
            Log.e("wsEndpoint ", wsEndpoint.substringBefore("&token="))
            uri = URI(wsEndpoint)

        } catch (e: URISyntaxException) {
            e.printStackTrace()
            // For a malformed URI, such as an ip that contains a space, listener is never told, so
            // state stays CONNECTING.
            return
        }
        webSocketClient = object : WebSocketClient(uri) {
            override fun onOpen() {
                connect.invoke(true)
                Log.e("websocket:", "onOpen")
            }

            override fun onTextReceived(message: String) {
                Log.e("websocket:", "onTextReceived")
                try {
                    // A message with no data object throws here and is treated as an event in the
                    // catch block. A message that has one counts as accepted pairing.
                    val json = JSONObject(message).getJSONObject("data")
                    paring.invoke()
                    if (json.has("token")) {
                        val token = json.getString("token")
                        AppPreference.tokenTizen = token
                        Log.e("TAG", "token received")
                    }
                } catch (e: Exception) {
                    // ms.channel.timeOut becomes TIMEOUT and ms.channel.unauthorized becomes DENY.
                    // Any other event is only logged.
                    val event = JSONObject(message).getString("event")
                    if (event == "ms.channel.timeOut") {
                        state = RCConnectorState.TIMEOUT
                        listener?.onRCConnectorChangedState(state)
                    } else if (event == "ms.channel.unauthorized") {
                        Log.e("SAMSUNG", "DENY")
                        state = RCConnectorState.DENY
                        listener?.onRCConnectorChangedState(state)
                    } else {

                        Log.e("SAMSUNG", "connect")
                    }
                }
            }

            override fun onBinaryReceived(data: ByteArray) {
                Log.e("websocket:", "onBinaryReceived")
            }

            override fun onPingReceived(data: ByteArray) {
                Log.e("websocket:", "onPingReceived")
            }

            override fun onPongReceived(data: ByteArray) {
                Log.e("websocket:", "onPongReceived")
            }

            override fun onException(e: Exception) {
                Log.e("websocket:", e.message.toString())
                println(e.message)

                connect.invoke(false)
            }

            override fun onCloseReceived() {
                Log.e("websocket:", "onCloseReceived")
            }
        }

        // the TV serves a self-signed certificate, so it is accepted as is
        val trustManager = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            }

            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(trustManager), null)
        webSocketClient!!.setSSLSocketFactory(sslContext.socketFactory)
        // Allows 15 s to open and 40 s between reads. With reconnection disabled, a dropped socket
        // reaches onException, and the connect(false) call there sets FAILED.
        webSocketClient!!.setConnectTimeout(15000)
        webSocketClient!!.setReadTimeout(40000)
        webSocketClient!!.disableAutomaticReconnection()
        webSocketClient!!.connect()
    }

    /**
     * Samsung devices run the Tizen callback. Devices with deviceInfo send keyCode and keyEvent
     * through connector, and if that throws, including when either argument is null, LG runs
     * instead. A null connector or a null device sends nothing and runs no callback.
     */
    fun sendCommand(keyCode: Int?, keyEvent: Int?, Tizen: (() -> Unit), LG: (() -> Unit)) {
        device?.apply {
            if (isSamSung) {
                Tizen.invoke()
            } else if (deviceInfo != null) {
                Log.e("tv","sony")
                try {
                    connector?.sendKey(keyCode!!, keyEvent!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    LG.invoke()
                }
            }
        }
    }
}
