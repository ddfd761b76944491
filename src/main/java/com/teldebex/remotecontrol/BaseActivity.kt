/*
 * Base activity that the remote screens share, giving them helpers for dialogs, toasts and the
 * soft keyboard, for sending remote commands, for home-screen shortcuts, and for ads or in-app
 * purchase. Commands go out either as infrared through ConsumerIrManager or over the network
 * through RCConnector. The brand, tvWifi and remoteKey fields choose between the two, and
 * getDataPushFromIntent fills them from intent extras or from a stored room, so it should run
 * before sendCommandKey. All dialog helpers write to the same builder and alertDialog fields, so
 * only the newest dialog can be reached later. Ads appear only after initAds has created
 * adsManager; until then showFull and the watch-ads dialog fall back to running their callbacks at
 * once.
 */
package com.teldebex.remotecontrol

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Typeface
import android.graphics.drawable.Icon
import android.hardware.ConsumerIrManager
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.teldebex.remotecontrol.ads.AdsFullInterface
import com.teldebex.remotecontrol.ads.AdsManager
import com.teldebex.remotecontrol.ads.RewardStatus
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.tizen.TizenCommand
import com.teldebex.remotecontrol.connectTV.tizen.TizenKey
import com.teldebex.remotecontrol.connectTV.tizen.TizenParams
import com.teldebex.remotecontrol.databinding.PopupRenameBinding
import com.teldebex.remotecontrol.main.iap.IAPActivity
import com.teldebex.remotecontrol.main.remotes.remote.IRCommand
import com.teldebex.remotecontrol.main.remotes.remote.acReceiver.AcReciverActivity
import com.teldebex.remotecontrol.main.remotes.remote.acRemote.AcRemoteActivity
import com.teldebex.remotecontrol.main.remotes.remote.addRoom.AddDeviceToRoomActivity
import com.teldebex.remotecontrol.main.remotes.remote.fanRemote.FanRemoteActivity
import com.teldebex.remotecontrol.main.remotes.remote.tvremote.TvRemoteActivity
import com.teldebex.remotecontrol.main.settings.popup.DialogWatchAdsFragment
import com.teldebex.remotecontrol.main.settings.popup.DialogWatchAdsInterface
import com.teldebex.remotecontrol.main.settings.popup.DialogWatchAdsType
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomDB
import com.teldebex.remotecontrol.model.remote.Brand
import com.teldebex.remotecontrol.model.remote.RemoteKey
import com.teldebex.remotecontrol.model.remote.TvWifi
import com.teldebex.remotecontrol.utils.setTextColorRes
import com.teldebex.remotecontrol.utils.singleClick
import com.teldebex.remotecontrol.utils.toUpperString
import com.teldebex.remotecontrol.utils.vibrate
import java.util.Locale

open class BaseActivity : AppCompatActivity() {
    /**
     * Defaults to the runtime class name and is the default ad placement for showDialogWatchAds
     * and showFull, so subclasses can override it to report a stable placement.
     */
    open var SCREEN_NAME: String = this::class.java.name

    //TODO Variable
    var isActivityActive = false
    /**
     * Shared by showAlert, showPopUp and showAlertRemote; each call replaces it, so
     * dismissShowAlert closes only the most recently shown dialog.
     */
    var alertDialog: AlertDialog? = null
    var builder: AlertDialog.Builder? = null
    /**
     * Filled lazily by checkIR; sendIR uses it without looking it up, so when checkIR has not run
     * yet the transmit call is skipped by the safe call.
     */
    var ir: ConsumerIrManager? = null
    /**
     * When non-null, sendCommandKey takes the infrared path; when null, it takes the network path.
     */
    var brand: Brand? = null
    var tvWifi: TvWifi? = null
    var remoteKey: RemoteKey? = null
    var tvConnected = false
    /**
     * Set by getDataPushFromIntent and passed to analytics in sendCommandKey; a tvWifi name
     * overwrites a remoteKey fragment because it is assigned second.
     */
    var nameDevice = ""
    /**
     * Stays null until initAds runs with remote config loaded.
     */
    var adsManager: AdsManager? = null
    var shortcut_room_id: String? = null
    /**
     * Reentrancy flag for showFull: it is true while a full-screen ad or its callback is pending,
     * so a second call made in that time returns without doing anything.
     */
    var allowPushIntent = false
    /**
     * Kept so that onDestroy can unregister the pin-shortcut receiver if its broadcast never
     * arrives.
     */
    private var shortcutReceiver: BroadcastReceiver? = null

    val REQ_CODE_STORAGE_PERMMISION = 2
    val REQ_CODE_SHARE_RESULT = 1

    open fun hideKeyboard() {
        val inputMethodManager: InputMethodManager? =
            ContextCompat.getSystemService(this, InputMethodManager::class.java)
        // When no view has focus the token is null, and the hide request then has no window to act
        // on.
        inputMethodManager?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    /**
     * Caches the IR service on first use; returns false when the service is absent or the hardware
     * has no emitter.
     */
    fun checkIR(): Boolean {
        if (ir == null) {
            ir = getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager
        }
        return ir?.hasIrEmitter() == true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAnimation calls finish again, which has no further effect after super, and plays
        // the slide-right exit transition.
        finishAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here avoids leaking the receiver; clearing the field stops a second
        // unregister after the receiver has already removed itself.
        shortcutReceiver?.let { unregisterReceiver(it) }
        shortcutReceiver = null
    }

    fun finishAnimation() {
        this.finish()
        Animatoo.animateSlideRight(this)
    }

    open fun showToast(text: String) {
        val toast = Toast.makeText(this, text, Toast.LENGTH_SHORT)
        toast.show()
    }

    open fun showLongToast(text: String) {
        val toast = Toast.makeText(this, text, Toast.LENGTH_LONG)
        toast.show()
    }

    /**
     * The positive button runs callBack and the negative button only dismisses; nothing is shown
     * while the activity is finishing, so alertDialog keeps its earlier value in that case.
     */
    fun showAlert(
        message: String,
        positiveButton: String,
        negativeButton: String,
        callBack: () -> Unit
    ) {
        builder = AlertDialog.Builder(this)
        builder?.setTitle("")
        builder?.setMessage(message)?.setPositiveButton(positiveButton) { _, _ ->
            callBack()
        }
            ?.setNegativeButton(negativeButton) { dialog, id ->
                dialog.dismiss()

            }
        if (!this.isFinishing) {
            alertDialog = builder?.show()
        }
    }

    fun dismissShowAlert() {
        // Only dismisses a dialog that is still visible and only while the activity is alive.
        if (alertDialog != null && !this.isFinishing) {
            if (alertDialog!!.isShowing) {
                alertDialog!!.dismiss()
            }
        }
    }

    /**
     * Focuses the field and moves the caret to the end, then asks for the keyboard after 300 ms so
     * the view has time to attach to its window; any exception is printed and swallowed.
     */
    fun showSoftKeyboard(context: Context, editText: EditText) {
        try {
            editText.requestFocus()
            // move caret to end
            editText.setSelection(editText.text.length)

            // view.postDelayed is used to bring up keyboard
            editText.postDelayed(
                {
                    val inputMethodManager =
                        context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(editText, 0)
                },
                300
            )
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a rename dialog whose positive button does not close it automatically. onConfirm gets
     * the raw text and an empty flag, so "" gives (true, "") and "Lamp" gives (false, "Lamp"), and
     * the caller decides whether to dismiss.
     */
    fun showPopUp(
        title: String,
        name: String?,
        textPositive: String,
        textNegative: String,
        onConfirm: (isEmpty: Boolean, inputName: String) -> Unit
    ) {
        val dialogBinding = PopupRenameBinding.inflate(layoutInflater)
        dialogBinding.editTextName.editText?.setText(name, TextView.BufferType.EDITABLE)
        // The buttons get null listeners here; the positive one is wired after show, because
        // getButton returns a button only once the dialog has been created.
        builder = MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_App_MaterialAlertDialog)
            .setTitle(title)
            .setMessage(null)
            .setView(dialogBinding.root)
            .setPositiveButton(textPositive, null)
            .setNegativeButton(textNegative, null)

        dialogBinding.editTextName.editText?.let {
            showSoftKeyboard(this, it)
        }
        if (!this.isFinishing) {
            alertDialog = builder?.show()
        }
        // singleClick replaces the default listener, so tapping the button keeps the dialog open
        // and invokes onConfirm each time.
        alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.singleClick {
            val inputName = dialogBinding.editTextName.editText?.text.toString()
            onConfirm(inputName.isEmpty(), inputName)
        }
    }

    fun sendIR(key: String?) {
        // Rejects null, the literal text "null" and the empty string before handing the key to
        // IRCommand for its frequency and pattern.
        if (key != null && key != "null" && key != "") {
            val frequency = IRCommand(key).frequency
            val pattern = IRCommand(key).pattern
            Log.e("IR", "frequency:$frequency")
            Log.e("IR", "pattern:$pattern")
            ir?.transmit(frequency, pattern)
        } else {
            Log.e("key :", "null")
        }
    }

    /**
     * Vibrates on every call, even without an emitter. Input containing a comma is read as a raw
     * "frequency,pulse,pulse..." list; anything else is passed to sendIR as an encoded key.
     */
    fun sendIRWithFrequency(pat: String?) {
        Log.e("key :", pat.toString())
        vibrate(this)
        if (checkIR()) {
            if (pat != null && pat.contains(",") && pat != "") {
                // For example "38000,100,200" transmits at 38000 with the pattern [100, 200].
                convertToIntArray(pat) { frequency, pattern ->
                    Log.e("frequen", frequency.toString())
                    Log.e("patter", pattern.toString())
                    ir?.transmit(frequency, pattern)

                }
            } else {
                sendIR(pat)
            }
        } else {
            showToast("This Device has no support IR")
        }
    }

    /**
     * Splits on commas; the first entry becomes the frequency and is parsed untrimmed, so it must
     * contain no spaces. The rest are trimmed and parsed in order, and any non-numeric entry
     * throws NumberFormatException before callBack runs.
     */
    fun convertToIntArray(str: String, callBack: (Int, IntArray) -> Unit) {
        val list = str.split(",").toMutableList()
        val frequency = list[0].toInt()
        list.removeAt(0)
        val pattern = list.map { it.trim() }.map { it.toInt() }.toIntArray()
        callBack(frequency, pattern)
    }

    //TODO AlertDialog
    fun showAlertRemote(
        message: String,
        positiveButton: String,
        negativeButton: String,
        callBack: () -> Unit
    ) {
        // Works like showAlert, but also tints the positive button red once the dialog is visible.
        builder = AlertDialog.Builder(this)
        builder?.setTitle("")
        builder?.setMessage(message)?.setPositiveButton(positiveButton) { _, _ ->
            callBack()
        }
            ?.setNegativeButton(negativeButton) { dialog, _ ->
                dialog.dismiss()

            }

        if (!this.isFinishing) {
            alertDialog = builder?.show()
        }
        // The button exists only after show, so nothing is tinted if the activity was finishing
        // and the dialog was never shown.
        alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.let {
            it.setTextColorRes(R.color.red)
        }
    }

    //TODO Intent
    fun getBrandFromIntent() {
        // Leaves brand null when the extra is missing or of another type.
        brand = intent.getSerializableExtra("brand") as? Brand
    }

    fun getDataPushFromIntent() {
        // Reads all three plain extras first; a shortcut room found below then overrides brand or
        // tvWifi.
        brand = intent.getSerializableExtra("brand") as? Brand
        tvWifi = intent.getSerializableExtra("tvWifi") as? TvWifi
        remoteKey = intent.getSerializableExtra("remoteKey") as? RemoteKey

        shortcut_room_id = intent.getStringExtra("shortcut_room_id")
        // A room ID comes from a pinned shortcut built by addShortcuts; if the room no longer
        // exists the user is told, and the plain extras stay in effect.
        shortcut_room_id?.let { roomID ->
            val roomDatabase = DataBaseManager.findRoomByID(roomID)
            roomDatabase?.let { db ->
                if (db.ip == null) { // connect by ir
                    val _brand = Brand()
                    _brand.id = db.brand_id!!
                    _brand.device = db.deviceType!!
                    _brand.name = db.deviceName!!
                    brand = _brand
                    remoteKey = db.getRemoteKey()
                } else {//connect by wifi
                    val _wifi = TvWifi()
                    _wifi.id = db.id
                    _wifi.ip = db.ip
                    _wifi.friendlyName = db.deviceName
                    _wifi.serviceName = db.serviceName
                    _wifi.idTV = db.idTV
                    tvWifi = _wifi
                }
            } ?: kotlin.run {
                showToast("This device has been removed from your room list")
            }
        }
        // The tvWifi block runs second, so for a network device the friendly name wins.
        remoteKey?.let {
            nameDevice = it.fragment.toString()
        }
        tvWifi?.let {
            nameDevice = it.friendlyName.toString()
        }
    }

    //TODO Send Command
    fun sendCommandKey(
        nameButton: String,
        keyCode: Int?,
        onError: Unit?,
        key: String?,
        tizenKey: TizenKey?
    ) {

        // brand decides the transport; on the infrared path key is the IR code and keyCode and
        // tizenKey are not used.
        if (brand != null) { //IR
            sendIRWithFrequency(key)
        } else { //Wifi
            RCAnalytics.remoteDevice("tv", nameDevice, nameButton)
            vibrate(this)

            // Sends key down and then key up; the Tizen JSON command goes out only through the
            // down call's first callback.
            RCConnector.sendCommand(keyCode, KeyEvent.ACTION_DOWN, { sendTizenKey(tizenKey) }, { onError })
            RCConnector.sendCommand(keyCode, KeyEvent.ACTION_UP, {}, {})
        }

    }

    //TODO TizenToRemote
    fun sendTizenKey(key: TizenKey?) {
        // Wraps the key in TizenParams and TizenCommand, serialises the result to JSON with Gson
        // and sends it over RCConnector's websocket; nothing is sent when there is no socket.
        val params: TizenParams = TizenParams(key)
        val command: TizenCommand = TizenCommand(params)
        val stringKey: String = Gson().toJson(command)
        RCConnector.webSocketClient?.send(stringKey)
    }

    //TODO AddToRoom
    fun addToRoom() {
        val intent = Intent(this, AddDeviceToRoomActivity::class.java)
        // The infrared path starts the activity and returns only when both brand and remoteKey are
        // present; otherwise control falls through to the network device.
        brand?.let {
            intent.putExtra("brand", it)
            remoteKey?.let { key ->
                intent.putExtra("remoteKey", key)
                startActivity(intent)
                return
            }
        }
        // When no device is connected either, AddDeviceToRoomActivity starts with no device
        // extras.
        RCConnector.device?.let { _device ->
            val _tvWifi = TvWifi()
            with(_tvWifi) {
                ip = _device.ip
                idTV = _device.idTV
                isSamSung = _device.isSamSung
                friendlyName = _device.friendlyName
                modelName = _device.modelName
                // serviceName is chosen by priority: a Samsung device gives "samsung", else an
                // Android TV gives "androidtv", and any other device gives "webos".
                if (_device.isSamSung) {
                    serviceName = "samsung"
                } else if (_device.isAndroidTv) {
                    serviceName = "androidtv"
                } else {
                    serviceName = "webos"
                }
            }
            intent.putExtra("tvWifi", _tvWifi)
        }

        startActivity(intent)
    }

    //TODO Shortcut
    fun intentToActivity(deviceType: String?): Activity {
        // Callers use only the class of the returned instance as an intent target; "tv", "ac" and
        // "fan" map to their remotes, and any other value, including null, maps to
        // AcReciverActivity.
        return when (deviceType) {
            "tv" -> {
                Log.e("tv", "tv")
                TvRemoteActivity()
            }
            "ac" -> {
                AcRemoteActivity()
            }
            "fan" -> {
                FanRemoteActivity()
            }
            else -> {
                AcReciverActivity()
            }
        }
    }

    fun addShortcuts(room: RoomDB) {
        // Fan and unknown device types keep the round app icon.
        var icon = R.mipmap.ic_app_round
        when (room.deviceType) {
            "tv" -> icon = R.drawable.tv_shortcut
            "ac" -> icon = R.drawable.ac_shortcut
        }

        val context: Context = this
        val intent = Intent(
            Intent.ACTION_CREATE_SHORTCUT, null,
            context, intentToActivity(room.deviceType).javaClass
        )
        // The room ID travels in the shortcut intent so that getDataPushFromIntent can reload the
        // room when the shortcut is launched.
        intent.putExtra("shortcut_room_id", room.id)

        // From Android O the ShortcutManager pin API is used; older versions use the launcher
        // install broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Refuses to pin a room whose ID is already among the pinned shortcuts.
            if (!checkAvailableShortCut(room.id)) {
                val shortcutManager: ShortcutManager? =
                    ContextCompat.getSystemService(context, ShortcutManager::class.java)
                shortcutManager?.let {
                    if (it.isRequestPinShortcutSupported) {
                        val pinShortcutInfo =
                            ShortcutInfo.Builder(context, room.id)
                                .setShortLabel("${room.deviceName!!.toUpperString()}")
                                .setLongLabel("${room.deviceName!!.toUpperString()}")
                                .setIcon(Icon.createWithResource(context, icon))
                                .setIntent(intent)
                                .build()

                        val pinnedShortcutCallbackIntent =
                            Intent(Intent.ACTION_CREATE_SHORTCUT)

                        // The system fires this broadcast only after the user has confirmed the
                        // pin, and the receiver registered below picks it up; FLAG_IMMUTABLE keeps
                        // the PendingIntent unmodifiable.
                        val successCallback =
                            PendingIntent.getBroadcast(
                                context, /* request code */
                                99,
                                pinnedShortcutCallbackIntent, /* flags */
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )

                        // Shows the success toast once, then unregisters itself and clears the
                        // field so onDestroy does not unregister it again.
                        val receiver: BroadcastReceiver = object : BroadcastReceiver() {
                            override fun onReceive(context: Context, intent: Intent) {
                                showToast("Add shortcuts to home screen success!")
                                unregisterReceiver(this)
                                shortcutReceiver = null
                            }
                        }
                        registerReceiver(
                            receiver,
                            IntentFilter(Intent.ACTION_CREATE_SHORTCUT)
                        )
                        shortcutReceiver = receiver
                        // The returned intent is not used; the pin request below is what asks the
                        // launcher.
                        shortcutManager.createShortcutResultIntent(pinShortcutInfo)

                        it.requestPinShortcut(pinShortcutInfo, successCallback.intentSender)
                    } else {
                        showToast("Add shortcuts are not supported for your device!")
                    }
                }
            } else {
                showToast("Shortcut is already existing!")
            }


        } else {
            // Legacy launchers take the target intent, name and icon as extras and install the
            // shortcut from the broadcast.
            val addShortCutIntent =
                Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            addShortCutIntent.putExtra(
                Intent.EXTRA_SHORTCUT_INTENT,
                Intent(
                    context,
                    intentToActivity(room.deviceType).javaClass
                ).apply {
                    action = Intent.ACTION_MAIN

                    putExtra("shortcut_room_id", room.id)
                })
            addShortCutIntent.putExtra(
                Intent.EXTRA_SHORTCUT_NAME,
                "${room.deviceName!!.toUpperString()}"
            )
            addShortCutIntent.putExtra(
                Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(
                    context,
                    icon
                )
            )
            sendBroadcast(addShortCutIntent)
        }
    }

    /**
     * From Android O this disables the shortcut with the room's ID, so the pinned icon stays but
     * can no longer launch; older launchers get an uninstall broadcast matched by name and target
     * intent.
     */
    fun deleteShortCut(context: Context, room: RoomDB) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    val shortcutManager =
                        context.getSystemService(
                            ShortcutManager::class.java
                        ) as ShortcutManager
                    shortcutManager.disableShortcuts(
                        listOf(room.id))
                } else {
                    Log.d("shortcut01", "no support")
                }
            } catch (e: Exception) {
                Log.d("shortcut01", "" + e.message)
            }
        } else {
            // This intent carries no room ID, unlike the install intent, so the legacy launcher
            // matches the shortcut by target class and name.
            val removeShortCutIntent =
                Intent("com.android.launcher.action.UNINSTALL_SHORTCUT")
            removeShortCutIntent.putExtra(
                Intent.EXTRA_SHORTCUT_INTENT,
                Intent(
                    this,
                    intentToActivity(room.deviceType).javaClass
                ).apply {
                    action = Intent.ACTION_MAIN
                })
            removeShortCutIntent.putExtra(
                Intent.EXTRA_SHORTCUT_NAME,
                "${room.deviceName!!.toUpperString()}"
            )
            sendBroadcast(removeShortCutIntent)
        }
    }

    /**
     * Only the labels are refreshed, for example after a rename; the shortcut's icon and intent
     * stay as they were pinned.
     */
    fun updateShortcuts(context: Context, room: RoomDB) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val shortcutManager =
                    context.getSystemService(
                        ShortcutManager::class.java
                    ) as ShortcutManager
                val shortcut: ShortcutInfo = ShortcutInfo.Builder(context, room.id)
                    .setShortLabel("${room.deviceName!!.toUpperString()}")
                    .setLongLabel("${room.deviceName!!.toUpperString()}")
                    .build()

                // Exceptions from the shortcut service are logged and swallowed.
                shortcutManager.updateShortcuts(listOf(shortcut))
            } else {
                Log.e("shortcut01", "no support")
            }
        } catch (e: Exception) {
            Log.e("shortcut01", "" + e.message)
        }
    }

    /**
     * Compares IDs case-insensitively with the default locale, so "Room1" matches "room1".
     */
    fun checkAvailableShortCut(id: String): Boolean {
        val shortcutManager =
            ContextCompat.getSystemService(this,
                ShortcutManager::class.java
            )
        val shortcuts = shortcutManager?.pinnedShortcuts!!
        for (s in shortcuts) {
            Log.e("shortcutID", s.id)
            if (s.id.lowercase(Locale.getDefault()) == id.lowercase(Locale.getDefault())) return true
        }
        return false
    }

    /**
     * Opens the given remote screen for a stored room, marked with roomAdded, using the same
     * infrared or network mapping as getDataPushFromIntent.
     */
    fun pushToActivity(device: Activity, room: RoomDB) {
        val intent = Intent(this, device.javaClass)
        intent.putExtra("roomAdded", true)
        if (room.ip == null) { // connect by ir
            val _brand = Brand()
            _brand.id = room.brand_id!!
            _brand.name = room.deviceName!!
            _brand.device = room.deviceType!!
            intent.putExtra("brand", _brand)
            intent.putExtra("remoteKey", room.getRemoteKey())
        } else {//connect by wifi
            val _wifi = TvWifi()
            _wifi.id = room.id
            _wifi.ip = room.ip
            _wifi.idTV = room.idTV
            _wifi.friendlyName = room.deviceName
            _wifi.serviceName = room.serviceName
            intent.putExtra("tvWifi", _wifi)
        }
        startActivity(intent)
    }

    // TODO IAP
    fun showIap() {
        val intent = Intent(this, IAPActivity::class.java)
        // The extra tells IAPActivity that it is being shown over another screen.
        intent.putExtra("actionFinish", "dismiss")
        startActivity(intent)
        Animatoo.animateSlideLeft(this)
    }

    // TODO ADS
    fun showDialogWatchAds(
        title: String,
        des: String,
        type: DialogWatchAdsType = DialogWatchAdsType.NORMAL,
        placement: String = SCREEN_NAME,
        isShowWatchAdsButton: Boolean = true,
        callback: ((RewardStatus) -> Unit)
    ) {
        // Purchasers skip the dialog and are reported as EARNED at once.
        if (AppPreference.isPurchased) {
            callback(RewardStatus.EARNED)
            return
        }
        val dialog = DialogWatchAdsFragment()
        dialog.type = type
        dialog.title = title
        dialog.des = des
        dialog.isShowWatchAdsButton = isShowWatchAdsButton
        dialog.listener = object : DialogWatchAdsInterface {
            override fun onClickedPurchase() {
                RCAnalytics.popupWatchAdsPurchaseClicked()
                showIap()
            }

            override fun onClickedWatchAds() {
                RCAnalytics.popupWatchAdsWatchAdsClicked()
                Log.e("TAG", "onClickedWatchAds")
                // Without an ads manager the caller receives NOADS straight away, and no rewarded
                // ad is requested.
                if (adsManager == null) {
                    Toast.makeText(
                        this@BaseActivity,
                        "No Ads to show!",
                        Toast.LENGTH_LONG
                    ).show()
                    callback(RewardStatus.NOADS)
                } else {
                    // The reward status from the ads manager is passed to callback unchanged.
                    adsManager?.showReward(
                        this@BaseActivity, placement
                    ) { status -> callback(status) }
                }
            }

        }
        dialog.show(supportFragmentManager, "DialogWatchAdsFragment")
    }

    /**
     * When remote config is not loaded yet, fetches it and retries once with allowReload false, so
     * a second failure cannot start a fetch loop.
     */
    open fun initAds(allowReload: Boolean = true) {
        Log.e("TAG", "initAds isRemoteLoaded = ${RcRemoteConfig.isRemoteLoaded}")
        if (RcRemoteConfig.isRemoteLoaded) {
            adsManager = AdsManager()
            adsManager!!.preload(this)
        } else {
            if (allowReload) {
                RcRemoteConfig.get(this) { initAds(false) }
            }
        }
    }

    open fun showFull(
        start: Int, loop: Int, name: String,
        placement: String = SCREEN_NAME,
        callback: () -> Unit
    ) {
        // Returns at once while an earlier full-screen ad is still pending, so its callback is not
        // run twice.
        if (allowPushIntent) return
        allowPushIntent = true
        if (adsManager != null) {
            Log.e("FULL", "adsManger != null")
            adsManager!!.showFull(
                this,
                placement, start, loop, name,
                object : AdsFullInterface {
                    // The callback runs before the flag is cleared, so a showFull call made from
                    // inside the callback is still ignored.
                    override fun adsClosed() {
                        callback()
                        allowPushIntent = false
                    }
                }
            )
        } else {
            Log.e("FULL", "adsManger == null")
            // Without an ads manager the callback runs at once and the flag is reset straight
            // away.
            callback()
            allowPushIntent = false
        }
    }

    /**
     * Extension that lets any Activity request a full-screen ad, with placement as the first
     * parameter. A BaseActivity receiver delegates to the member showFull; any other activity just
     * runs callback.
     */
    open fun Activity.showFull(
        placement: String = SCREEN_NAME,
        start: Int, loop: Int, name: String,
        callback: () -> Unit
    ) {
        if (this is BaseActivity) {
            this.showFull(start, loop, name, placement, callback)
        } else {
            callback()
        }
    }

    /**
     * Highlights a view with a tap-target overlay using the app colors and the given radius in dp.
     * The two lambdas are forwarded to the listener, and onTargetDismissed is called without the
     * user-initiated flag.
     */
    fun tapTarGetView(
        view: View, title: String, des: String, radius: Int,
        onTargetClick: () -> Unit, onTargetDismissed: () -> Unit
    ) {
        TapTargetView.showFor(
            this,
            TapTarget.forView(view, title, des)
                .outerCircleColor(R.color.main_color) // Specify a color for the outer circle
                .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                .targetCircleColor(R.color.blur_btn_remote) // Specify a color for the target circle
                .titleTextSize(25)                  // Specify the size (in sp) of the title text
                .titleTypeface(Typeface.DEFAULT_BOLD)
                .titleTextColor(R.color.white)      // Specify the color of the title text
                .descriptionTextSize(17)            // Specify the size (in sp) of the description text
                .descriptionTextColor(R.color.white)  // Specify the color of the description text
                .textColor(R.color.white)            // Specify a color for both the title and description text
                .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                .dimColor(R.color.white)            // If set, will dim behind the view with 30% opacity of the given color
                .drawShadow(true)                   // Whether to draw a drop shadow or not
                .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                .tintTarget(false)                   // Whether to tint the target view's color
                .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)
                .targetRadius(radius),                  // Specify the target radius (in dp)
            object : TapTargetView.Listener() {
                override fun onTargetClick(view: TapTargetView) {
                    super.onTargetClick(view)
                    onTargetClick.invoke()
                }

                override fun onTargetDismissed(view: TapTargetView?, userInitiated: Boolean) {
                    onTargetDismissed.invoke()
                }
            }
        )
    }
}
