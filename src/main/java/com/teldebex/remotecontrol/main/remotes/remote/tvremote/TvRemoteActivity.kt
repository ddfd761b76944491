/*
 * Runs the TV remote screen: each on-screen button sends its key both through an LgTvManager and
 * through sendCommandKey, which gets the matching Android, per-remote and Tizen key codes. When a
 * Wi-Fi TV is set, the activity shows a loading dialog, goes through a Bluetooth-scan permission
 * step, and then starts discovery and connection through DeviceRemoteViewModel. States from
 * viewModel.stateConnection drive the dialogs, the alerts and the hand-off of the connected device
 * to lgTvManager. Discovery starts 2 s after the permission step and is checked 36 s later, and an
 * empty result offers a retry that repeats the cycle. onResume reconnects after a disconnect,
 * onStop closes a Samsung link, and onDestroy clears pending tasks and resets RCConnector.
 */
package com.teldebex.remotecontrol.main.remotes.remote.tvremote

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.connectsdk.service.DeviceService
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.connectTV.tizen.TizenKey
import com.teldebex.remotecontrol.databinding.ActivityTvRemoteBinding
import com.teldebex.remotecontrol.main.dialog.LoadingDialog
import com.teldebex.remotecontrol.main.remotes.remote.DeviceRemoteViewModel
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCRating
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.manager.remoteTV.LgTvManager
import com.teldebex.remotecontrol.utils.fadeVisibility
import com.teldebex.remotecontrol.utils.safeSetOnClickListener
import com.teldebex.remotecontrol.utils.singleClick
import com.teldebex.remotecontrol.utils.toUpperString

class TvRemoteActivity : BaseActivity() {

    /**
     * Lateinit, assigned first in onCreate; every view is configured through it before
     * setContentView attaches its root at the end of onCreate.
     */
    private lateinit var binding: ActivityTvRemoteBinding
    /**
     * Null until setUpDiscover creates one, and replaced on every setUpDiscover call, so all hide
     * calls go through the safe-call operator.
     */
    var loadingDialog: LoadingDialog? = null
    private lateinit var viewModel: DeviceRemoteViewModel
    /**
     * Every key button calls a method on this manager; rcConnector sets its tv from RCConnector's
     * current device.
     */
    val lgTvManager = LgTvManager()
    /**
     * Copied into each new loading dialog's title; bind resets it before the Wi-Fi setup runs.
     */
    var titleProgress = "Connecting..."
    var pairingCodeDialog: AlertDialog? = null
    /**
     * Main-looper handler that holds the 2 s discovery start and the 36 s timeout check; onDestroy
     * removes all of its callbacks so neither runs after the activity is gone.
     */
    private val handler = Handler(Looper.getMainLooper())

    override var SCREEN_NAME: String = "TV_REMOTE"

    /**
     * Order matters: setUpLayout reads intent data before the title and buttons use it,
     * rcConnector picks up an already-connected device, and bind then starts the Wi-Fi flow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTvRemoteBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[DeviceRemoteViewModel::class.java]
        // The rating prompt opens only when neither flag is set; showRating sets
        // showRatingOpenFirstRemote, so later openings of this screen skip it.
        if (!AppPreference.isShowedRating) {
            if (!AppPreference.showRatingOpenFirstRemote) {
                if (!this.isFinishing) {
                    isActivityActive = true
                    showRating()
                }
            }
        }
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        initAds()
        setUpLayout()
        rcConnector()
        bind()
        showBanner()
        setContentView(binding.root)
    }

    /**
     * Sends system back through back so it passes the same purchase and ad check as btnBack.
     */
    override fun onBackPressed() {
        back()
    }

    /**
     * Purchased users finish at once with a slide-right animation; for everyone else, finish and
     * the animation are passed as the trailing lambda of showFull, along with the remote-config
     * start and loop values.
     */
    fun back() {
        if (AppPreference.isPurchased) {
            finish()
            Animatoo.animateSlideRight(this)
        } else {
            showFull(
                start = RcRemoteConfig.tools.full_back_remote_start,
                loop = RcRemoteConfig.tools.full_back_remote_loop,
                name = "full_back_video_start",
                placement = SCREEN_NAME,
            ) {
                finish()
                Animatoo.animateSlideRight(this)
            }
        }
    }

    fun setUpLayout() {
        // Called before brand is read, so the title comes from the intent data.
        getDataPushFromIntent()
        brand?.let {
            Log.e("brand :", "id " + it.id)
            binding.lbTitle.text = it.name.toUpperString()
        }

        binding.btnBack.setOnClickListener {
            back()
        }

        // The view's selected flag is the toggle state: selected fades the menu out over 400 ms,
        // sets the keyboard background and fades the keyboard in over 800 ms; unselected reverses
        // this with a white background.
        binding.btnChangeTypeKeyboard.safeSetOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.viewMenu.fadeVisibility(View.GONE, 400)
                binding.root.setBackgroundResource(R.color.bg_viewKeyboard_remote)
                binding.viewKeyboard.fadeVisibility(View.VISIBLE, 800)
            } else {
                binding.viewKeyboard.fadeVisibility(View.GONE, 400)
                binding.root.setBackgroundResource(R.color.white)
                binding.viewMenu.fadeVisibility(View.VISIBLE, 400)
            }
        }

        // Every key button follows this pattern: the LgTvManager call, then sendCommandKey with a
        // label, the Android KeyEvent code, Unit, the remoteKey field (null when remoteKey is
        // null) and the TizenKey.
        binding.btnHome.singleClick {
            lgTvManager.keyHome()
            sendCommandKey("btnHome", KeyEvent.KEYCODE_HOME, Unit, remoteKey?.home, TizenKey.KEY_HOME)
        }

        binding.btnMenu.singleClick {
            lgTvManager.keyMenu()
            sendCommandKey("btnMenu", KeyEvent.KEYCODE_MENU, Unit, remoteKey?.menu, TizenKey.KEY_MENU)
        }

        binding.btnPower.singleClick {
            lgTvManager.keyPower()
            sendCommandKey("btnPower", KeyEvent.KEYCODE_POWER, Unit, remoteKey?.power, TizenKey.KEY_POWER)
        }

        binding.btnSource.singleClick {
            lgTvManager.keySource()
            sendCommandKey("btnSource", KeyEvent.KEYCODE_TV_INPUT, Unit, remoteKey?.input, TizenKey.KEY_SOURCE)
        }

        // Mute uses the view's selected flag as its state and flips it before sending, so the
        // first tap passes true to keyMute and the next tap passes false.
        binding.btnMute.safeSetOnClickListener {
            it.isSelected = !it.isSelected
            lgTvManager.keyMute(it.isSelected)
            sendCommandKey("btnMute", KeyEvent.KEYCODE_VOLUME_MUTE, Unit, remoteKey?.mute, TizenKey.KEY_MUTE)
        }

        binding.btnVolumnUp.singleClick {
            lgTvManager.keyVolumnUp()
            sendCommandKey("btnVolumnUp", KeyEvent.KEYCODE_VOLUME_UP, Unit, remoteKey?.volume_up, TizenKey.KEY_VOLUP)
        }

        binding.btnVolumnDown.singleClick {
            lgTvManager.keyVolumnDown()
            sendCommandKey("btnVolumnDown", KeyEvent.KEYCODE_VOLUME_DOWN, Unit, remoteKey?.volume_down, TizenKey.KEY_VOLDOWN)
        }

        binding.btnChanelUp.singleClick {
            lgTvManager.keyChUp()
            sendCommandKey("btnChanelUp", KeyEvent.KEYCODE_CHANNEL_UP, Unit, remoteKey?.channel_up, TizenKey.KEY_CHUP)
        }

        binding.btnChanelDown.singleClick {
            lgTvManager.keyChDown()
            sendCommandKey("btnChanelDown", KeyEvent.KEYCODE_CHANNEL_DOWN, Unit, remoteKey?.channel_down, TizenKey.KEY_CHDOWN)
        }

        binding.btnReturn.singleClick {
            lgTvManager.keyReturn()
            sendCommandKey("btnReturn", KeyEvent.KEYCODE_BACK, Unit, remoteKey?.back, TizenKey.KEY_RETURN)
        }

        binding.btnUp.singleClick {
            lgTvManager.keyUp()
            sendCommandKey("btnUp", KeyEvent.KEYCODE_DPAD_UP, Unit, remoteKey?.navigate_up, TizenKey.KEY_UP)
        }

        binding.btnDown.singleClick {
            lgTvManager.keyDown()
            sendCommandKey("btnDown", KeyEvent.KEYCODE_DPAD_DOWN, Unit, remoteKey?.navigate_down, TizenKey.KEY_DOWN)
        }

        binding.btnLeft.singleClick {
            lgTvManager.keyLeft()
            sendCommandKey("btnLeft", KeyEvent.KEYCODE_DPAD_LEFT, Unit, remoteKey?.navigate_left, TizenKey.KEY_LEFT)
        }

        binding.btnRight.singleClick {
            lgTvManager.keyRight()
            sendCommandKey("btnRight", KeyEvent.KEYCODE_DPAD_RIGHT, Unit, remoteKey?.navigate_right, TizenKey.KEY_RIGHT)
        }

        // The label and Android code use the Enter names, though the button is btnOK.
        binding.btnOK.singleClick {
            lgTvManager.keyOK()
            sendCommandKey("btnEnter", KeyEvent.KEYCODE_ENTER, Unit, remoteKey?.enter, TizenKey.KEY_ENTER)
        }

        binding.btn0.singleClick {
            lgTvManager.key0()
            sendCommandKey("btn0", KeyEvent.KEYCODE_0, Unit, remoteKey?.num_0, TizenKey.KEY_0)
        }

        binding.btn1.singleClick {
            lgTvManager.key1()
            sendCommandKey("btn1", KeyEvent.KEYCODE_1, Unit, remoteKey?.num_1, TizenKey.KEY_1)
        }

        binding.btn2.singleClick {
            lgTvManager.key2()
            sendCommandKey("btn2", KeyEvent.KEYCODE_2, Unit, remoteKey?.num_2, TizenKey.KEY_2)
        }

        binding.btn3.singleClick {
            lgTvManager.key3()
            sendCommandKey("btn3", KeyEvent.KEYCODE_3, Unit, remoteKey?.num_3, TizenKey.KEY_3)
        }

        binding.btn4.singleClick {
            lgTvManager.key4()
            sendCommandKey("btn4", KeyEvent.KEYCODE_4, Unit, remoteKey?.num_4, TizenKey.KEY_4)
        }

        binding.btn5.singleClick {
            lgTvManager.key5()
            sendCommandKey("btn5", KeyEvent.KEYCODE_5, Unit, remoteKey?.num_5, TizenKey.KEY_5)
        }

        binding.btn6.singleClick {
            lgTvManager.key6()
            sendCommandKey("btn6", KeyEvent.KEYCODE_6, Unit, remoteKey?.num_6, TizenKey.KEY_6)
        }

        binding.btn7.singleClick {
            lgTvManager.key7()
            sendCommandKey("btn7", KeyEvent.KEYCODE_7, Unit, remoteKey?.num_7, TizenKey.KEY_7)
        }

        binding.btn8.singleClick {
            lgTvManager.key8()
            sendCommandKey("btn8", KeyEvent.KEYCODE_8, Unit, remoteKey?.num_8, TizenKey.KEY_8)
        }

        binding.btn9.singleClick {
            lgTvManager.key9()
            sendCommandKey("btn9", KeyEvent.KEYCODE_9, Unit, remoteKey?.num_9, TizenKey.KEY_9)
        }

        binding.btnRed.singleClick {
            lgTvManager.keyRed()
            sendCommandKey("btnRed", KeyEvent.KEYCODE_PROG_RED, Unit, remoteKey?.red, TizenKey.KEY_RED)
        }

        binding.btnGreen.singleClick {
            lgTvManager.keyRed()
            sendCommandKey("btnGreen", KeyEvent.KEYCODE_PROG_GREEN, Unit, remoteKey?.green, TizenKey.KEY_GREEN)
        }

        binding.btnYellow.singleClick {
            lgTvManager.keyRed()
            sendCommandKey("btnYellow", KeyEvent.KEYCODE_PROG_YELLOW, Unit, remoteKey?.yellow, TizenKey.KEY_YELLOW)
        }

        binding.btnBlue.singleClick {
            lgTvManager.keyRed()
            sendCommandKey("btnBlue", KeyEvent.KEYCODE_PROG_BLUE, Unit, remoteKey?.blue, TizenKey.KEY_BLUE)
        }
    }

    /**
     * Declared as a property initializer so the launcher is registered while the activity is
     * created, before it starts. A grant starts discovery; a denial shows an alert with only a
     * CANCEL button.
     */
    private val requestBluetoothScanPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGrant ->
            if (isGrant) {
                startDiscovery()
            } else {
                showAlertRemote(
                    message = "Please go to App Infor -> App permission ->Nearby devices and click Allow to scanning devices!",
                    positiveButton = "CANCEL",
                    negativeButton = "",
                    TvRemoteActivityBluetoothPermissionDeniedAlertCancel,
                )
            }
        }

    /**
     * Removes pending handler tasks and any alert, stops discovery only when a Wi-Fi TV was set,
     * then quits RCConnector and puts its state back to NONE for the next session.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        dismissShowAlert()
        if (tvWifi != null) {
            viewModel.stopDiscovery()
        }
        ir = null
        RCConnector.quit()
        RCConnector.state = RCConnectorState.NONE
        Log.e("TAG", "onDestroy")
    }

    /**
     * Only a TV whose serviceName is "samsung" has its connection closed here; onResume reopens it
     * when no websocket client is left.
     */
    override fun onStop() {
        super.onStop()
        if (tvWifi != null) {
            if (tvWifi!!.serviceName == "samsung") {
                RCConnector.quitConnectSamSung()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // viewModel.disconnect is set by the DISCONNECTED state and cleared on CONNECTED, so
        // coming back to the screen after a drop reconnects to the last device model.
        if (viewModel.disconnect && !this.isFinishing) {
            viewModel.deviceModel?.let {
                RCAnalytics.reconnectDevice()
                viewModel.connect(this, it)
            }
        }

        // The Samsung reconnect runs only when no websocket client exists and a device model is
        // known; it returns early if the activity is finishing, and tvWifi.ip must be non-null
        // here.
        tvWifi?.let { tvWifi ->
            when (tvWifi.serviceName?.lowercase()) {
                "samsung" -> {
                    if (RCConnector.webSocketClient == null) {
                        viewModel.deviceModel?.let {
                            if (this.isFinishing) {
                                return
                            }
                            RCAnalytics.reconnectDeviceSamsung()
                            viewModel.connectToTizen(tvWifi.ip!!)
                        }
                    }
                }
            }
        }
    }

    fun bind() {
        // Reset so the loading dialog created by setUpDiscover shows the connecting title.
        titleProgress = "Connecting..."
        setUpWifiTv()
    }

    /**
     * Does nothing when tvWifi is null. Otherwise it creates the loading dialog, registers a
     * lifecycle-bound observer on the connection state and runs the permission step, which leads
     * to startDiscovery.
     */
    fun setUpWifiTv() {
        tvWifi?.let {
            setUpDiscover()
            viewModel.stateConnection.observe(this) {
                // LiveData observers already run on the main thread, so this block runs at once.
                runOnUiThread {
                    when (it) {
                        RCConnectorState.NONE -> {}
                        RCConnectorState.CONNECTING -> {
                            // The dialog is hidden 60 s after CONNECTING whatever state follows;
                            // this uses a new Handler, so onDestroy's removal of the shared
                            // handler's callbacks does not cancel it.
                            Handler(Looper.getMainLooper()).postDelayed({ loadingDialog?.hide() }, 60000)
                        }
                        RCConnectorState.PAIRING_REQUIRED -> {
                            // For FIRST_SCREEN pairing only a toast appears; any other pairing
                            // type opens the PIN dialog.
                            if (viewModel.pairingType == DeviceService.PairingType.FIRST_SCREEN) {
                                Toast.makeText(this, "Pairing ...", Toast.LENGTH_LONG).show()
                            } else {
                                showAndroidPairingCode()
                            }
                        }
                        // On CONNECTED, rcConnector hands the connected device to lgTvManager,
                        // discovery stops and the disconnect flag is cleared so onResume won't
                        // reconnect.
                        RCConnectorState.CONNECTED -> {
                            dismissShowAlert()
                            rcConnector()
                            loadingDialog?.hide()
                            if (tvWifi != null) {
                                viewModel.stopDiscovery()
                            }
                            viewModel.disconnect = false
                            Log.e("STATE", "CONNECTED")
                        }
                        RCConnectorState.FAILED -> {
                            loadingDialog?.hide()
                            Toast.makeText(this, "FAILED ...", Toast.LENGTH_LONG).show()
                        }
                        RCConnectorState.DISCONNECTED -> {
                            if (tvWifi != null) {
                                viewModel.stopDiscovery()
                            }
                            loadingDialog?.hide()
                            // Marks the drop so onResume reconnects when the user comes back.
                            viewModel.disconnect = true
                            Log.e("STATE", "DISCONNECTED")
                        }
                        RCConnectorState.DENY -> {
                            loadingDialog?.hide()
                            showAlertDenyConnect()
                        }
                        RCConnectorState.TIMEOUT -> {
                            loadingDialog?.hide()
                            showAlert(
                                message = "You closed the connection! Please try again !",
                                positiveButton = "CANCEL",
                                negativeButton = "",
                                TvRemoteActivityTimeoutAlertCancel,
                            )
                        }
                        else -> {
                            Log.e("stateConnection", "else")
                        }
                    }
                }
            }
            checkPermissionBlutooth()
        }
    }

    /**
     * The PIN field uses the visible-password type with an AllCaps filter, so typed letters are
     * upper-case, for example "a1b2" becomes "A1B2". The dialog cannot be cancelled by touch or
     * back, so the user must choose enter or cancel. Enter trims the input and sends nothing when
     * it is blank; cancel quits the connection.
     */
    private fun showAndroidPairingCode() {
        val input = EditText(this)
        input.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        input.filters = arrayOf(InputFilter.AllCaps())
        input.requestFocus()
        pairingCodeDialog = AlertDialog.Builder(this).setTitle("enter pin").setView(input)
            .setCancelable(false).setPositiveButton("enter") { _, _ ->
                val value = input.text.toString().trim()
                if (value.isNotEmpty()) {
                    viewModel.pairing(value)
                }
            }.setNegativeButton("cancel") { _, _ ->
                viewModel.quitConnection()
            }.create()
        pairingCodeDialog?.show()
    }

    /**
     * Does nothing when there is no current device or it has no connectable device; called from
     * onCreate and again on CONNECTED.
     */
    fun rcConnector() {
        RCConnector.device?.let { rcDevice ->
            rcDevice.connectableDevice?.let {
                run {
                    Log.e("setLG", "tv")
                    lgTvManager.tv = it
                }
            }
        }
    }

    /**
     * Each call replaces loadingDialog with a fresh one and gives tvWifi to the view model before
     * discovery is set up with the two failure identifiers.
     */
    fun setUpDiscover() {
        tvWifi?.let {
            Log.e("tvWifi :", "service " + it.serviceName)
            binding.lbTitle.text = it.friendlyName?.toUpperString()
            loadingDialog = null
            loadingDialog = LoadingDialog()
            loadingDialog?.title = titleProgress
            loadingDialog?.showLoadingSearchDevice(supportFragmentManager)
            viewModel.tvWifi = it
            viewModel.setUpDiscover(
                this@TvRemoteActivity,
                TvRemoteActivityDiscoverWifiFailed,
                TvRemoteActivityDiscoverConnectSdkFailed,
            )
        }
    }

    /**
     * TRY AGAIN restarts the whole cycle: a new loading dialog, discovery started at once without
     * the 2 s delay, and another 36 s timeout, so the alert can repeat on every empty search.
     */
    fun showAlertTimeOut() {
        showAlertRemote(
            message = "Please make sure that your TV\nand mobile phone are on the same wi-fi network or you haven't turned on the tv.",
            positiveButton = "TRY AGAIN",
            negativeButton = "CANCEL",
        ) {
            dismissShowAlert()
            setUpDiscover()
            viewModel.startDiscovery(this@TvRemoteActivity)
            timeOut()
        }
    }

    /**
     * After 36000 ms it reads viewModel.devices; a null value or at least one device does nothing.
     * Only an empty list hides the dialog, stops discovery and shows the retry alert. For example,
     * permission at 0 s starts discovery at 2 s and checks at 38 s.
     */
    fun timeOut() {
        if (tvWifi != null) {
            handler.postDelayed({
                val devices = viewModel.devices.value
                if (devices != null) {
                    if (devices.size == 0) {
                        // Hides only a dialog fragment that is attached to the activity.
                        if (loadingDialog?.isAdded == true) {
                            loadingDialog?.hide()
                        }
                        viewModel.stopDiscovery()
                        showAlertTimeOut()
                    }
                }
            }, 36000)
        }
    }

    /**
     * When the permission is missing, it is requested only on Android 12 (S) and later; older
     * versions and an existing grant go straight to startDiscovery.
     */
    fun checkPermissionBlutooth() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestBluetoothScanPermission.launch(Manifest.permission.BLUETOOTH_SCAN)
            } else {
                startDiscovery()
            }
        } else {
            startDiscovery()
        }
    }

    /**
     * Waits 2000 ms before starting discovery, then arms the timeout, so the 36 s check counts
     * from the start of discovery.
     */
    fun startDiscovery() {
        handler.postDelayed({
            viewModel.startDiscovery(this@TvRemoteActivity)
            timeOut()
        }, 2000)
    }

    /**
     * The ad view is hidden for purchased users and whenever the remote-config flag is not 1.
     * Otherwise it stays as the layout set it until a banner loads and is added and shown, or
     * hiddenBanner hides it.
     */
    private fun showBanner() {
        if (AppPreference.isPurchased) {
            binding.adsView.visibility = View.GONE
        } else {
            if (RcRemoteConfig.tools.native_detail_remote == 1) {
                adsManager?.showBanner(
                    this@TvRemoteActivity,
                    SCREEN_NAME,
                    binding.adsView,
                    object : AdsManagerBannerInterface {
                        override fun bannerDidLoaded(view: Any?) {
                            view?.let {
                                // The loaded banner arrives as Any and is cast to View before it
                                // is added.
                                binding.adsView.addView(it as View?)
                                binding.adsView.visibility = View.VISIBLE
                            }
                        }

                        override fun hiddenBanner() {
                            binding.adsView.visibility = View.GONE
                        }
                    },
                )
            } else {
                binding.adsView.visibility = View.GONE
            }
        }
    }

    /**
     * Shown for the DENY connection state.
     */
    fun showAlertDenyConnect() {
        showAlert(
            message = "On your TV. Please go to Settings→General→External Device Manager→Device Connection Manager→Device List and allow connect to your tv.",
            positiveButton = "CANCEL",
            negativeButton = "",
            TvRemoteActivityConnectionDeniedAlertCancel,
        )
    }

    private fun showRating() {
        // Posted 100 ms on the root view; the once-only flag is set before the rate view opens, so
        // it counts as shown even if the user leaves it.
        binding.root.postDelayed({
            AppPreference.showRatingOpenFirstRemote = true
            RCRating.showRateView(this, TvRemoteActivityRatingDismissed)
        }, 100)
    }
}
