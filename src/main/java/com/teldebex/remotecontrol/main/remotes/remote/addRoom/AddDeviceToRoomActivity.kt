/*
 * Lets the user file a device remote under a room: it lists stored rooms in a flexbox grid, lets
 * the user pick or create one, then copies the current brand or network TV, with its key codes,
 * into a RoomDB record. Picking a room through the RoomInterface callbacks sets nameRoom, which
 * gates the choose button. Choosing opens a device-name prompt, then a rewarded-ad dialog. Only
 * after both does goToMainActivity save the record and leave the screen. A banner ad and a
 * one-time tap target on the choose button are shown around this flow.
 */
package com.teldebex.remotecontrol.main.remotes.remote.addRoom

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.ads.RewardStatus
import com.teldebex.remotecontrol.databinding.AddDeviceToRoomActivityBinding
import com.teldebex.remotecontrol.main.remotes.RoomInterface
import com.teldebex.remotecontrol.main.remotes.choose_device.ChooseDeviceActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCRating
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomDB
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomListDB
import com.teldebex.remotecontrol.utils.setTextColorRes
import com.teldebex.remotecontrol.utils.singleClick

class AddDeviceToRoomActivity : BaseActivity(), RoomInterface {
    /**
     * Reused as the analytics screen name, the banner placement and the rewarded-ad placement.
     */
    override var SCREEN_NAME: String = "ADD_DEVICE_TO_ROOM"

    private lateinit var binding: AddDeviceToRoomActivityBinding
    private lateinit var adapter: AddDeviceToRoomAdapter
    /**
     * Selected room. The empty string means nothing is selected, and the choose button refuses to
     * proceed while it is empty.
     */
    var nameRoom: String = ""
    /**
     * Default text for the device-name prompt, filled in setupView from the brand name or the
     * network TV's friendly name.
     */
    var name: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        binding = AddDeviceToRoomActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initAds runs before showBanner, which goes through adsManager. setupView must run before
        // onBind because the adapter is created there and onBind uses it; swapping them throws on
        // the uninitialized lateinit.
        initAds()
        showBanner()
        setupView()
        onBind()

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun setupView() {
        // Called before brand and tvWifi are read below. When both are set, the friendlyName
        // assignment runs last and wins as the default name.
        getDataPushFromIntent()
        brand?.let {
            name = it.name
        }

        tvWifi?.let {
            name = it.friendlyName
        }

        adapter = AddDeviceToRoomAdapter(this)

        // Room chips are laid out in rows, starting from the start edge.
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START

        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = adapter
        binding.btnBack.singleClick {
            finish()
            Animatoo.animateSlideRight(this)
        }
        binding.btnChoose.singleClick {
            if (nameRoom != "") {
                onClickChoose()
            } else {
                showToast("you have not selected a room")
            }
        }
    }

    /**
     * Builds one RoomDB for the selected room. For a brand, the lower-cased device type picks
     * which key set is copied: a device of "TV" becomes "tv" and takes the TV keys, while any
     * other value, such as "AC", takes the power, mode, fan, swing and temperature keys. With no
     * remoteKey, only name, type and brand_id are set. Each non-null source calls addRoom, so with
     * both brand and tvWifi set, the same RoomDB goes through the name prompt twice.
     */
    fun onClickChoose() {
        val room = RoomDB()
        room.nameRoom = this.nameRoom
        if (brand != null) {
            room.deviceName = brand!!.name
            room.deviceType = brand!!.device.toLowerCase()
            room.brand_id = brand!!.id
            if (remoteKey != null) {
                if (room.deviceType == "tv") {
                    room.power = remoteKey!!.power
                    room.input = remoteKey!!.input
                    room.mute = remoteKey!!.mute
                    room.volume_up = remoteKey!!.volume_up
                    room.volume_down = remoteKey!!.volume_down
                    room.menu = remoteKey!!.menu
                    room.channel_up = remoteKey!!.channel_up
                    room.channel_down = remoteKey!!.channel_down
                    room.home = remoteKey!!.home
                    room.enter = remoteKey!!.enter
                    room.navigate_down = remoteKey!!.navigate_down
                    room.navigate_up = remoteKey!!.navigate_up
                    room.navigate_left = remoteKey!!.navigate_left
                    room.navigate_right = remoteKey!!.navigate_right
                    room.back = remoteKey!!.back
                    room.red = remoteKey!!.red
                    room.green = remoteKey!!.green
                    room.yellow = remoteKey!!.yellow
                    room.blue = remoteKey!!.blue
                    room.num_0 = remoteKey!!.num_0
                    room.num_1 = remoteKey!!.num_1
                    room.num_2 = remoteKey!!.num_2
                    room.num_3 = remoteKey!!.num_3
                    room.num_4 = remoteKey!!.num_4
                    room.num_5 = remoteKey!!.num_5
                    room.num_6 = remoteKey!!.num_6
                    room.num_7 = remoteKey!!.num_7
                    room.num_8 = remoteKey!!.num_8
                    room.num_9 = remoteKey!!.num_9
                    room.fragment = remoteKey!!.fragment
                    room.ok = remoteKey!!.ok
                    room.exit = remoteKey!!.exit
                    room.num_return = remoteKey!!.num_return
                    room.select = remoteKey!!.select
                } else {
                    room.power_on = remoteKey!!.power_on
                    room.power_off = remoteKey!!.power_off
                    room.heat = remoteKey!!.heat
                    room.auto = remoteKey!!.auto
                    room.cool = remoteKey!!.cool
                    room.fan_medium = remoteKey!!.fan_medium
                    room.fan_high = remoteKey!!.fan_high
                    room.fan_auto = remoteKey!!.fan_auto
                    room.fan_low = remoteKey!!.fan_low
                    room.swing_auto = remoteKey!!.swing_auto
                    room.swing_up = remoteKey!!.swing_up
                    room.swing_down = remoteKey!!.swing_down
                    room.swing_middle = remoteKey!!.swing_middle
                    room.swing_1 = remoteKey!!.swing_1
                    room.swing_2 = remoteKey!!.swing_2
                    room.saveTemp = remoteKey!!.saveTemp
                    room.temp_16 = remoteKey!!.temp_16
                    room.temp_17 = remoteKey!!.temp_17
                    room.temp_18 = remoteKey!!.temp_18
                    room.temp_19 = remoteKey!!.temp_19
                    room.temp_20 = remoteKey!!.temp_20
                    room.temp_21 = remoteKey!!.temp_21
                    room.temp_22 = remoteKey!!.temp_22
                    room.temp_23 = remoteKey!!.temp_23
                    room.temp_24 = remoteKey!!.temp_24
                    room.temp_25 = remoteKey!!.temp_25
                    room.temp_26 = remoteKey!!.temp_26
                    room.temp_27 = remoteKey!!.temp_27
                    room.temp_28 = remoteKey!!.temp_28
                    room.temp_29 = remoteKey!!.temp_29
                    room.temp_30 = remoteKey!!.temp_30
                    room.setPower = remoteKey!!.setPower
                }
            }
            addRoom(room)
            Log.e("exit :", room.exit.toString())
        }

        tvWifi?.let {
            room.deviceName = it.friendlyName
            // Network TVs are always stored with type "tv" and keep serviceName, ip and idTV
            // instead of key codes.
            room.deviceType = "tv"
            room.serviceName = it.serviceName
            room.ip = it.ip
            room.idTV = it.idTV
            room.fragment = it.friendlyName
            addRoom(room)
        }
    }

    /**
     * Reloads the room list from the database and clears any selection, graying the choose button.
     * It runs on start and after a custom room is added, so a newly added room is never left
     * selected.
     */
    fun onBind() {
        adapter.notifyDataChange(DataBaseManager.getListRoom())
        nameRoom = ""
        binding.btnChoose.setTextColorRes(R.color.gray)
    }

    private fun showDialogAddRoom() {
        showPopUp(
            "Add Your Room",
            "",
            "ADD",
            "CANCEL"
        ) { empty, roomName ->
            if (empty) {
                showToast("This name room is not empty!")
            } else {
                // The callback's first argument flags an empty entry. A name is stored only when
                // checkExitListRoom reports no room with it. On a duplicate the dialog stays open,
                // because dismissShowAlert is called only on success.
                val item = RoomListDB()
                item.nameRoom = roomName
                if (!DataBaseManager.checkExitListRoom(roomName)) {
                    dismissShowAlert()
                    DataBaseManager.addListRoom(item)
                    showToast("Custom Room Success")
                    onBind()
                } else {
                    showToast("This room already exists")
                }
            }
        }
    }

    /**
     * Adapter callback: colors the choose button and records the room, then may show the tap
     * target.
     */
    override fun selectRoom(room: String) {
        binding.btnChoose.setTextColorRes(R.color.main_color)
        nameRoom = room
        setTargetView()
    }

    override fun customRoom() {
        showDialogAddRoom()
    }

    fun addRoom(room: RoomDB) {
        editNameDevice(room)
    }

    private fun editNameDevice(room: RoomDB) {
        // The prompt starts with name as its text. A non-empty name not already used by a stored
        // room item leads to the rewarded-ad dialog. Every reward status except DISMISS proceeds
        // to save.
        showPopUp("Your Device Name", name, "DONE", "CANCEL") { empty, deviceName ->
            if (empty) {
                showToast("This name is not empty!")
            } else {
                if (!DataBaseManager.checkExitNameRoomItem(deviceName)) {
                    showDialogWatchAds(
                        "Add device",
                        "Watch ads to add devices",
                        placement = SCREEN_NAME
                    ) {
                        if (it != RewardStatus.DISMISS) {
                            goToMainActivity(room, deviceName)
                        }
                    }
                } else {
                    showToast("This name already exists")
                }
            }
        }
    }

    /**
     * Saves the record and then opens ChooseDeviceActivity. The first post waits 400 ms before
     * closing the dialog and writing the RoomDB with the typed name. The nested post waits 500 ms
     * more, so navigation happens about 900 ms after the ad dialog returns. Handler() binds to the
     * calling thread's looper, here the main thread.
     */
    fun goToMainActivity(room: RoomDB, deviceName: String) {
        Handler().postDelayed({
            dismissShowAlert()
            room.deviceName = deviceName
            DataBaseManager.addRoom(room)
            RCRating.showRateWhenAddRemote = true
            // The cast target is flagged for showing only while AppPreference.targetCast is false.
            if (!AppPreference.targetCast) {
                RcRemoteConfig.isShowTargetCast = true
            }
            Handler().postDelayed({
                val intent = Intent(applicationContext, ChooseDeviceActivity::class.java)
                // CLEAR_TOP closes any activities above an existing ChooseDeviceActivity in the
                // task. This activity also finishes itself right after starting it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
                RCRating.finishAddDeviceToRoom.value = true
                RCRating.showCast.value = true
                showToast("Add Room Success")
                RCAnalytics.remotesAddDeviceToRoomSuccess()
            }, 500)
        }, 400)
    }

    /**
     * Purchased users never see the banner. Otherwise it is requested only when the remote config
     * switch equals 1, and the container stays hidden until an ad arrives.
     */
    private fun showBanner() {
        if (AppPreference.isPurchased) {
            binding.adsView.visibility = View.GONE
        } else {
            if (RcRemoteConfig.tools.banner_add_device_to_room == 1) {
                adsManager?.showBanner(
                    this,
                    SCREEN_NAME,
                    binding.adsView,
                    object : AdsManagerBannerInterface {
                        override fun bannerDidLoaded(ad: Any?) {
                            ad?.let {
                                // The loaded ad object is cast to View and attached. A null ad
                                // leaves the container as it was.
                                binding.adsView.addView(ad as View)
                                binding.adsView.visibility = View.VISIBLE
                            }
                        }

                        override fun hiddenBanner() {
                            binding.adsView.visibility = View.GONE
                        }

                    })
            } else {
                binding.adsView.visibility = View.GONE
            }
        }
    }

    /**
     * Shown only while AppPreference.targetChoose is false. Tapping the highlighted choose button
     * runs onClickChoose directly, with no empty-room check, because selectRoom has just set
     * nameRoom.
     */
    fun setTargetView() {
        if (!AppPreference.targetChoose) {
            tapTarGetView(
                binding.btnChoose,
                "Press Add",
                "Device will be saved to home page",
                80,
                {
                    onClickChoose()
                },
                AddDeviceToRoomActivityChooseTargetDismissed
            )
        }
    }
}
