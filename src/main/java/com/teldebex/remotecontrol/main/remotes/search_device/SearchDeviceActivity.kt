/*
 * Finds TVs and cast receivers on the local network, lists them, connects to the one the user
 * taps, and moves on once the connection settles. The layout, list and ads are set up in onCreate,
 * and discovery starts 300 ms later. setUpDiscovery attaches the connection-state observer before
 * the permission checks, which end in startDiscovery and a 35 s not-found timer. A tap shows a
 * loading dialog and asks the view model to connect. State changes then hide dialogs, show a
 * pairing prompt or PIN entry, and either return RESULT_OK to a cast screen or open the
 * add-to-room screen.
 */
package com.teldebex.remotecontrol.main.remotes.search_device

import android.Manifest.permission
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blogspot.atifsoftwares.animatoolib.Animatoo.animateSlideRight
import com.connectsdk.service.DeviceService
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.MainActivity
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.connectTV.DeviceModel
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.databinding.ActivitySearchDeviceBinding
import com.teldebex.remotecontrol.main.chromecast.cast_audio.LoadAudioCastActivity
import com.teldebex.remotecontrol.main.chromecast.cast_image.view.LoadImageCastActivity
import com.teldebex.remotecontrol.main.chromecast.cast_video.LoadVideoCastActivity
import com.teldebex.remotecontrol.main.chromecast.tiktok_cast.CastTiktokActivity
import com.teldebex.remotecontrol.main.chromecast.youtube_cast.CastYoutubeActivity
import com.teldebex.remotecontrol.main.dialog.DialogRequestInterface
import com.teldebex.remotecontrol.main.dialog.LoadingDialog
import com.teldebex.remotecontrol.main.dialog.RequestDialog
import com.teldebex.remotecontrol.main.remotes.remote.addRoom.AddDeviceToRoomActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCManager
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.model.remote.TvWifi
import com.teldebex.remotecontrol.utils.WrapContentLinearLayoutManager
import com.samsung.multiscreen.Service
import java.io.Serializable

class SearchDeviceActivity : BaseActivity() {
    /**
     * Device from the last list tap, kept so the CONNECTED and FAILED branches can report its
     * friendly name to analytics.
     */
    var deviceItem: DeviceModel? = null
    private lateinit var viewModel: SearchDeviceViewModel
    private lateinit var binding: ActivitySearchDeviceBinding
    private lateinit var adapter: SearchDeviceAdapter
    /**
     * PIN entry dialog, built anew each time PAIRING_REQUIRED arrives for a non FIRST_SCREEN
     * pairing type.
     */
    var pairingCodeDialog: AlertDialog? = null
    /**
     * On-screen pairing prompt; it is hidden on most connection states and by its own cancel
     * button.
     */
    var requestDialog: RequestDialog? = null
    /**
     * Created fresh on each device tap; other branches only hide it, through safe calls, so they
     * do nothing before the first tap.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Samsung service of the most recently tapped device, assigned even when connect throws.
     */
    var mService: Service? = null
    /**
     * Bluetooth scan permission launcher, registered in onCreate. A grant starts discovery and a
     * refusal shows an alert.
     */
    private var requestPermissions: ActivityResultLauncher<String>? = null

    /**
     * Passed to analytics and to the banner loader as the screen identifier.
     */
    override var SCREEN_NAME: String = "SEARCH_DEVICE"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        binding = ActivitySearchDeviceBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(SearchDeviceViewModel::class.java)
        setContentView(binding.root)
        // The Activity Result API requires registration before the activity reaches STARTED, which
        // is why this happens in onCreate and not when the permission is needed.
        requestPermissions =  registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                if (isGranted) {
                    startDiscovery()
                } else {
                    showAlert("Please go to App Infor→App permission→Nearby devices and click Allow to scanning devices!","CANCEL","",SearchDeviceActivityBluetoothPermissionDeniedAlertCancel)
                }
            }
        initAds()
        showBanner()
        setUpLayout()
        observe()
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // here, so the animation and discovery setup run on the UI thread 300 ms later.
        Handler().postDelayed({
            binding.animationView.playAnimation()
            setUpDiscovery()
        }, 300)
    }
    override fun onStop() {
        super.onStop()
    }
    override fun onDestroy() {
        super.onDestroy()
        if (requestPermissions != null){
            requestPermissions = null
        }
        // Ends the discovery begun by startDiscovery, whichever permission path started it.
        viewModel.stopDiscovery()
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onBackPressed() {
        back()
    }

    /**
     * Cast screens other than Chromecast get special handling: if connected, this screen just
     * closes, otherwise the matching cast screen is restarted. For example, isCast with type
     * "video" while not connected starts LoadVideoCastActivity with CLEAR_TOP|NEW_TASK. An empty
     * type or "chromeCast" takes the plain path.
     */
    fun back(){
        if (RCConnector.isCast && RCManager.isTypeCast != "chromeCast" && RCManager.isTypeCast != ""){
            Log.e("typeCast :",RCManager.isTypeCast)
            if (RCConnector.state == RCConnectorState.CONNECTED){
                finish()
                animateSlideRight(this)
            } else {
                val backIntent =
                    Intent(applicationContext, checkScreenToBack()::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                startActivity(backIntent)
                finish()
                animateSlideRight(this)
            }
        } else {
            finish()
            animateSlideRight(this)
            // When opened from the splash screen there is nothing underneath, so MainActivity is
            // started and finishAffinity clears the rest of the task.
            if (intent.getBooleanExtra("isFromSplash", false) == true) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finishAffinity()
            }
        }
    }

    /**
     * Maps the cast type to a screen; only the returned object's class is used to build the back
     * intent. Any type not listed, apart from the cases back() filters out first, falls to
     * CastTiktokActivity.
     */
    fun checkScreenToBack(): Activity {
        when (RCManager.isTypeCast){
            "youtube"-> {
                return CastYoutubeActivity()
            }
            "video"-> {
                return LoadVideoCastActivity()
            }
            "audio"-> {
                return LoadAudioCastActivity()
            }
            "photo"-> {
                return LoadImageCastActivity()
            }
            else -> {
                return CastTiktokActivity()
            }
        }
    }

    fun setUpLayout(){
        binding.btnBack.setOnClickListener {
            back()
        }
        // The list stays invisible until the first non-empty device list arrives, leaving the
        // searching view in front.
        binding.listView.visibility = View.INVISIBLE
        setUpListView()
    }
    /**
     * Empty device lists are ignored, so the searching or not-found view stays in place. LiveData
     * calls observers on the main thread, so runOnUiThread runs its block at once.
     */
    fun observe(){
        viewModel.devices.observe(this,{
            runOnUiThread {
                if (it.size > 0){
                    adapter.setContent(it)
                    binding.listView.visibility = View.VISIBLE
                    binding.viewSearching.visibility = View.INVISIBLE
                }
            }
        })
    }

    /**
     * The callback handed to setUpDiscover switches the UI to the not-found state. The state
     * observer is attached before checkPermissionBlutooth starts discovery, so no early connection
     * state is missed.
     */
    fun setUpDiscovery(){
        viewModel.setUpDiscover(this){
            binding.animationView.visibility = View.GONE
            binding.imvNotFound.visibility = View.VISIBLE
            binding.lbStatus.text = "Device not found"
        }
        viewModel.stateConnection.observe(this,{
            runOnUiThread {
                when (it){
                    RCConnectorState.NONE->{
                        binding.listView.visibility = View.INVISIBLE
                        binding.viewSearching.visibility = View.VISIBLE
                    }
                    RCConnectorState.CONNECTING->{
                        Log.e("RCConnectorState","CONNECTING")
                        // Hide any open dialogs if the connection attempt hangs
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (viewModel.stateConnection.value == RCConnectorState.CONNECTING) {
                                loadingDialog?.hide()
                                requestDialog?.hide()
                            }
                        }, 60000)
                    }
                    RCConnectorState.PAIRING_REQUIRED->{
                        loadingDialog?.hide()
                        requestDialog?.hide()
                        // FIRST_SCREEN pairing is confirmed on the TV, so only the prompt is
                        // shown; every other pairing type asks for a PIN typed here.
                        if (viewModel.pairingType === DeviceService.PairingType.FIRST_SCREEN) {
                            Toast.makeText(this,"Pairing ...",Toast.LENGTH_LONG).show()
                            showDialogParing()
                        } else {
                            showAndroidPairingCode()
                        }
                    }
                    RCConnectorState.CONNECTED->{
                        RCAnalytics.connectToDeviceSuccess(deviceItem?.friendlyName)
                        tvConnected = true
                        Toast.makeText(this,"Connected",Toast.LENGTH_LONG).show()
                        loadingDialog?.hide()
                        requestDialog?.hide()
                        Log.e("CAST",RCConnector.isCast.toString())
                        Log.e("CAST",RCConnector.isCastYoutube.toString())
                        // Cast flows were started for a result, so RESULT_OK goes back to the
                        // caller. Plain remote connections open the room screen instead, and this
                        // activity is not finished in that case.
                        if (RCConnector.isCast || RCConnector.isCastYoutube) {
                            setResult(RESULT_OK)
                            finish()
                            animateSlideRight(this)
                        } else gotoRemote()

                    }
                    // On failure the list is shown again so another device can be chosen.
                    RCConnectorState.FAILED->{
                        tvConnected = false
                        RCAnalytics.connectToDeviceFail(deviceItem?.friendlyName)
                        binding.listView.visibility = View.VISIBLE
                        binding.animationView.visibility = View.INVISIBLE
                        loadingDialog?.hide()
                        requestDialog?.hide()
                    }
                    RCConnectorState.DISCONNECTED->{
                        tvConnected = false
                        binding.listView.visibility = View.VISIBLE
                        binding.animationView.visibility = View.INVISIBLE
                        loadingDialog?.hide()
                        requestDialog?.hide()
                        showToast("DISCONNECTED")
                    }
                    RCConnectorState.DENY->{
                        loadingDialog?.hide()
                        requestDialog?.hide()
                        showAlertDenyConnect()
                    }
                    RCConnectorState.TIMEOUT->{
                        loadingDialog?.hide()
                        requestDialog?.hide()
                        showAlert("You closed the connection! Please try again !","CANCEL","",SearchDeviceActivityTimeoutAlertCancel)
                    }
                    else ->{

                    }
                }
            }
        })
        checkPermissionBlutooth()
    }

    private fun setUpListView() {
        // Vertical list with no reversed layout.
        binding.listView.layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        adapter = SearchDeviceAdapter()
        binding.listView.adapter = adapter
        // deviceItem is set before connect so that analytics fired from state changes carry this
        // device's name. Samsung devices show the pairing prompt at once unless the
        // showParingSamSung preference is set. An exception from connect is reported as a failed
        // connection and shown in a toast.
        adapter.listender = object : ListDeviceAdapterInterface {
            override fun onClickDeviceItem(device: DeviceModel) {
                Log.e("onClickDeviceItem :", " " + device.ip + device.port)
                loadingDialog = LoadingDialog()
                loadingDialog?.showLoadingSearchDevice(supportFragmentManager)
                RCAnalytics.searchOnClickedDevice(device.friendlyName,RCConnector.isCast.toString())
                try {
                    deviceItem = device
                    viewModel.connect(this@SearchDeviceActivity, device)
                    if (device.isSamSung() && !AppPreference.showParingSamSung){
                        showDialogParing()
                    }
                } catch (e: Exception) {
                    RCAnalytics.connectToDeviceFail(device.friendlyName)
                    showToast("Connect error:" + e)
                }
                mService = device.serviceSamsung
            }
        }
    }
    /**
     * The input type accepts letters and digits, and the AllCaps filter turns typed letters into
     * upper case before the pin is sent. The dialog cannot be dismissed except by its buttons.
     */
    private fun showAndroidPairingCode() {
        val input = EditText(this)
        input.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        input.filters = arrayOf(InputFilter.AllCaps())
        input.requestFocus()
        pairingCodeDialog = AlertDialog.Builder(this).setTitle("Enter pin").setView(input).setCancelable(false)
            .setPositiveButton("enter") { dialog: DialogInterface?, which: Int ->
                val enteredPin = input.text.toString().trim()
                // A blank or whitespace-only pin closes the dialog without calling pairing.
                if (enteredPin.length > 0) viewModel.pairing(enteredPin)
            }
            .setNegativeButton("cancel") { dialog: DialogInterface?, which: Int ->
                loadingDialog?.hide()
            }.create()
        pairingCodeDialog?.show()
    }
    /**
     * Copies the connected device from RCConnector into a serializable TvWifi for the room screen.
     * serviceName is "samsung", then "androidtv", and any other device is labelled "webos". If no
     * device is held, the screen opens without the extra.
     */
    private fun gotoRemote(){
        val intent = Intent(this, AddDeviceToRoomActivity::class.java)
        val device = RCConnector.device
        if (device != null) {
            val tvWifi = TvWifi()
            tvWifi.ip = device.ip
            tvWifi.idTV = device.idTV
            tvWifi.isSamSung = device.isSamSung()
            tvWifi.friendlyName = device.friendlyName
            tvWifi.modelName = device.modelName
            if (device.isSamSung()) {
                tvWifi.serviceName = "samsung"
            } else if (device.isAndroidTv()) {
                tvWifi.serviceName = "androidtv"
            } else tvWifi.serviceName = "webos"
            intent.putExtra("tvWifi", tvWifi as Serializable)
        }
        startActivity(intent)
    }
    fun showAlertDenyConnect(){
        showAlert("On your TV. Please go to Settings→  General→External Device Manager→Device Connection Manager→Device List and allow connect to your tv.","CANCEL","",SearchDeviceActivityConnectionDeniedAlertCancel)
    }

    /**
     * Started with each discovery run. After 35 s it shows not-found only when the device list
     * exists and is empty; a null list leaves the UI unchanged.
     */
    fun timeOut(){
        Handler(Looper.getMainLooper()).postDelayed({
            val list =  viewModel.devices.value
            if (list != null){
                if (list.size == 0){
                    binding.animationView.visibility = View.GONE
                    binding.imvNotFound.visibility = View.VISIBLE
                    binding.lbStatus.text = "Device not found"
                    RCAnalytics.discoverDevicesTimeOut("time_out")
                }
            }
        }, 35000 )

    }

    fun checkPermissionBlutooth(){
        // BLUETOOTH_SCAN only exists from Android 12 (API 31), so on older versions the check
        // reports denied and discovery starts without a request. From API 31 the launcher asks,
        // and its callback decides what happens next.
        if (ContextCompat.checkSelfPermission(this, permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Log.e("android","12")
                requestPermissions?.launch(
                    permission.BLUETOOTH_SCAN)
            } else {
                Log.e("android","not 12")
                startDiscovery()
            }
        } else startDiscovery()

    }

    fun startDiscovery(){
        // Remote mode needs the microphone first; cast mode starts discovery directly. Both paths
        // start the not-found timer.
        if (!RCConnector.isCast){
            checkAudioRecord {
                viewModel.startDiscovery(this)
                timeOut()
            }
        } else {
            viewModel.startDiscovery(this)
            timeOut()
        }

    }
    /**
     * Permissions before API 23 are granted at install, so the callback runs at once. Otherwise
     * the callback runs immediately if RECORD_AUDIO is held. If not, the request (code 9) is shown
     * and the callback runs 4.5 s later whatever the user answered, because no result handler is
     * used for it.
     */
    fun checkAudioRecord(callback: () -> Unit){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                callback()
            } else {
                requestPermissions(arrayOf(permission.RECORD_AUDIO), 9)
                // Continue after a delay whether or not the permission was granted
                Handler(Looper.getMainLooper()).postDelayed({
                    callback()
                }, 4500)
            }
        } else {
            callback()
        }
    }

    private fun showBanner() {
        // Buyers never see the banner. Others see it only when the remote config value
        // banner_search is 1.
        val isSubscribed = AppPreference.isPurchased
        if (isSubscribed) {
            binding.adsView.visibility = View.GONE
        } else {
            if (RcRemoteConfig.tools.banner_search == 1){
                adsManager?.showBannerWithCollapsibleAdmob(this, SCREEN_NAME, binding.adsView, object : AdsManagerBannerInterface {
                    // The loader hands back a View, which is added to the container before the
                    // container is made visible; a null banner leaves it as it was.
                    override fun bannerDidLoaded(banner: Any?) {
                        if (banner != null) {
                            binding.adsView.addView(banner as View)
                            binding.adsView.visibility = View.VISIBLE
                        }
                    }
                    override fun hiddenBanner() {
                        binding.adsView.visibility = View.GONE
                    }
                })
            } else { binding.adsView.visibility = View.GONE }
        }
    }
    /**
     * Each call replaces requestDialog with a new prompt. Cancel only hides the two dialogs; this
     * code does not stop the connection attempt.
     */
    fun showDialogParing() {
        requestDialog = RequestDialog()
        requestDialog?.showParing(supportFragmentManager)
        requestDialog?.listener = object : DialogRequestInterface {
            override fun onClickCancel() {
                loadingDialog?.hide()
                requestDialog?.hide()
            }
        }
    }
}
