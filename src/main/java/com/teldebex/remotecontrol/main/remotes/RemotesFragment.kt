/*
 * Shows the user's saved remotes as a horizontal list of rooms above a vertical list of devices,
 * and handles taps that filter, open, rename, move, delete or shortcut a device. Device rows come
 * from DataBaseManager.findRoom for a room name, and setRoom refills both the roomDB field and the
 * device adapter. A Realm change listener reruns setRoom on every database change, so edits made
 * on other screens show up here. Non-purchased users see an upgrade button, a banner and
 * full-screen ads, and are sent to the purchase screen once two remotes exist. The coach-mark hint
 * for opening a remote falls back to the add-remote hint.
 */
package com.teldebex.remotecontrol.main.remotes

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.MainActivity
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.common.BaseFragment
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.databinding.RemotesFragmentBinding
import com.teldebex.remotecontrol.main.remotes.choose_device.ChooseDeviceActivity
import com.teldebex.remotecontrol.main.remotes.dialogChangeRoom.DialogChangeRoomActivity
import com.teldebex.remotecontrol.main.remotes.remote.acRemote.AcRemoteActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCRating
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomDB
import com.teldebex.remotecontrol.utils.singleClick
import com.teldebex.remotecontrol.utils.WrapContentLinearLayoutManager
import io.realm.Realm
import io.realm.RealmChangeListener

class RemotesFragment : BaseFragment(), RoomInterface, RemoteDeviceInterface {

    private lateinit var binding: RemotesFragmentBinding
    private lateinit var viewModel: RemotesViewModel
    /**
     * Assigned only in registerRealmListener, and read again in onDestroy, so registration must
     * have happened before the fragment is destroyed.
     */
    private lateinit var realmListener: RealmChangeListener<Realm>
    private lateinit var adapterRoom: RoomAdapter

    /**
     * Holds the same rows, in the same order, as the device adapter, so index 0 is the first
     * device on screen; showTargetClickRemote opens that entry.
     */
    val roomDB: ArrayList<RoomDB> = arrayListOf()

    private lateinit var adapterDevice: DeviceAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
    }

    /**
     * Used both as the screen-tracking name in onCreate and as the banner placement name in
     * showBanner.
     */
    override var SCREEN_NAME: String = "REMOTES"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this)[RemotesViewModel::class.java]
        // Inflated without the container, so the parent view group passed in is not used.
        binding = RemotesFragmentBinding.inflate(layoutInflater)


        return binding.root
    }

    /**
     * Both adapters take this fragment as their callback, so room and device taps come back
     * through selectRoom and the onClick methods below.
     */
    override fun setUpView() {
        showBanner()
        adapterRoom = RoomAdapter(this)
        adapterDevice = DeviceAdapter(this)

        binding.listRoom.layoutManager =
            WrapContentLinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        binding.listRoom.adapter = adapterRoom

        binding.listDevice.layoutManager =
            WrapContentLinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        binding.listDevice.adapter = adapterDevice

        binding.btnAddRemote.singleClick {
            onClickAddRemote()
        }
        registerRealmListener()

        binding.iap.singleClick {

            RCAnalytics.remotesOnClickedUpgrade()
            showIap()
        }


    }

    fun onClickAddRemote() {
        RCAnalytics.remotesOnClickedAddRemoteButton()

        // Purchased users skip both the remote limit and the ad and go straight to the device
        // chooser.
        if (AppPreference.isPurchased) {
            val intent = Intent(this.context, ChooseDeviceActivity::class.java)
            startActivity(intent)
        } else {
            // Non-purchased users may keep at most two remotes
            val list = DataBaseManager.findRoom("all")
            // With 2 or more remotes the purchase screen opens. With 0 or 1, the chooser opens
            // only inside the lambda given to showFull, after the full-screen ad step.
            if (list.size >= 2) {
                showIap()
            } else {
                showFull(
                    RcRemoteConfig.tools.full_add_remote_start,
                    RcRemoteConfig.tools.full_add_remote_loop,
                    "full_add_remote_start"
                ) {
                    val intent = Intent(this.context, ChooseDeviceActivity::class.java)
                    startActivity(intent)
                }


            }
        }
        Log.e("TAG", "ADD REMOTE")
    }

    override fun bind() {
        adapterRoom.notifyDataChange(DataBaseManager.getListRoom())

        setRoom(DataBaseManager.nameRoom)

        // The value is reset to false before the hint is posted, so the observer call caused by
        // that reset is ignored. The hint runs 100 ms later instead of inside the observer
        // callback.
        RCRating.showCast.observe(this){
            if (it){
                RCRating.showCast.value = false
                Handler().postDelayed({
                    showTargetClickRemote()
                }, 100)
            }
        }



    }

    fun registerRealmListener() {
        // Fires on any Realm change. It reloads devices for DataBaseManager.nameRoom, not for the
        // room last picked in selectRoom, so a database change resets the device list to that
        // name. When no rooms remain, the room list is hidden and its adapter is left untouched.
        realmListener = RealmChangeListener<Realm> {
            setRoom(DataBaseManager.nameRoom)
            val size = DataBaseManager.getListRoom().size
            if (size != 0) {
                binding.listRoom.visibility = View.VISIBLE
                adapterRoom.notifyDataChange(DataBaseManager.getListRoom())

            } else {
                binding.listRoom.visibility = View.GONE
            }
        }
        DataBaseManager.realm.addChangeListener(realmListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shared Realm from calling a listener that refers to this fragment's views
        // after it is destroyed.
        DataBaseManager.realm.removeChangeListener(realmListener)

    }

    /**
     * Clearing roomDB first keeps it from piling up across calls. An empty result shows the
     * viewNotRemote placeholder, while INVISIBLE keeps its layout space when devices exist.
     */
    fun setRoom(name: String) {
        val list: ArrayList<RoomDB> = arrayListOf()
        roomDB.clear()
        for (room in DataBaseManager.findRoom(name)) {
            list.add(room)
            roomDB.add(room)
        }
        if (list.isEmpty()) {
            binding.viewNotRemote.visibility = View.VISIBLE
        } else {
            binding.viewNotRemote.visibility = View.INVISIBLE
        }
        adapterDevice.notifyDataChange(list)
    }

    override fun selectRoom(room: String) {
        RCAnalytics.remotesOnClickedRoom()

        setRoom(room)
    }

    override fun onCLickShortCut(room: RoomDB) {
        RCAnalytics.remotesOnClickedDeviceShortcut(
            device = room.deviceType.toString(),
            brand = room.fragment.toString()
        )
        (activity as MainActivity).addShortcuts(room)
    }

    override fun onClickChangeRoom(room: RoomDB) {
        RCAnalytics.remotesOnClickedDeviceChangeRoom()
        val intent = Intent(requireContext(), DialogChangeRoomActivity::class.java)
        // The device is identified to DialogChangeRoomActivity only by its id under the key
        // "idChangeRoom".
        intent.putExtra("idChangeRoom", room.id)
        startActivity(intent)
    }

    override fun onClickDelete(room: RoomDB) {
        RCAnalytics.remotesOnClickedDeviceDelete()
        // Nothing happens unless the user confirms. The shortcut is removed before the row is
        // deleted, and the deletion then fires the Realm listener, which refreshes both lists.
        showAlert("Are you sure want to delete this room ?", "DELETE", "CANCEL") {
            (activity as MainActivity).deleteShortCut(requireContext(), room)
            DataBaseManager.deleteRoom(room.id)
            showToast("Delete Device Success")
        }
    }

    override fun onClickRename(room: RoomDB) {
        RCAnalytics.remotesOnClickedDeviceRename()
        showDialogRenameDevice(room)
    }

    override fun onClickRoom(room: RoomDB) {
        clickDevice(room)
    }

    fun clickDevice(room: RoomDB) {
        RCAnalytics.remotesOnClickedDevice(
            device = room.deviceType.toString(),
            brand = room.fragment.toString()
        )
        // Both branches use the same ad placement and differ only in the target screen. "ac" goes
        // to AcRemoteActivity, and every other type is resolved through intentToActivity.
        if (room.deviceType.toString() == "ac") {
            showFull(
                RcRemoteConfig.tools.full_add_open_remote_start,
                RcRemoteConfig.tools.full_add_open_remote_loop,
                "full_add_open_remote_start"
            ) {
                (activity as MainActivity).pushToActivity(AcRemoteActivity(), room)
            }

        } else {
            showFull(
                RcRemoteConfig.tools.full_add_open_remote_start,
                RcRemoteConfig.tools.full_add_open_remote_loop,
                "full_add_open_remote_start"
            ) {
                (activity as MainActivity).pushToActivity((activity as MainActivity).intentToActivity(room.deviceType), room)
            }
        }
    }

    override fun customRoom() {

    }

    /**
     * The popup callback reports whether the input was empty, plus the text. Names are trimmed
     * before the duplicate check and before saving, so " TV " and "TV" count as the same name.
     */
    fun showDialogRenameDevice(room: RoomDB) {
        (activity as MainActivity).showPopUp(
            "Rename",
            "",
            "CHANGE",
            "CANCEL"
        ) { empty, nameDevice ->
            if (empty) {
                showToast("This name is not empty!")
            } else {
                if (DataBaseManager.checkExitNameRoomItem(nameDevice.trim())) {
                    showToast("This name already exists")
                } else {
                    (activity as MainActivity).dismissShowAlert()
                    DataBaseManager.renameRoom(nameDevice.trim(), room.id)

                    showToast("Rename device success")
                    // The home-screen shortcut is updated only when one already exists for this
                    // device id.
                    if((activity as MainActivity).checkAvailableShortCut(room.id)){
                        (activity as MainActivity).updateShortcuts(
                            this.requireContext(),
                            room
                        )
                    }

                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setIAPAddRemote()

        // Both cast flags are cleared each time this screen returns to the foreground.
        RCConnector.isCast = false
        RCConnector.isCastYoutube = false

    }

    /**
     * Worked cases: flag unset and exactly one remote gives the open-remote hint. Flag unset with
     * 0 or 2+ remotes, or flag already set, falls through to showTargetAddRemote, which shows only
     * if its own flag is unset.
     */
    fun showTargetClickRemote() {
        if (!AppPreference.targetClickRemote) {
            val list = DataBaseManager.findRoom("all")

            // The "open remote" hint is only shown while exactly one remote exists
            if (list.size == 1) {
                if (activity != null && activity is MainActivity) {
                    (activity as MainActivity).tapTarGetView(
                        view = binding.viewList,
                        title = "Open remote",
                        des = "You can control the device in your home",
                        radius = 100,
                        onTargetClick = {
                            AppPreference.targetClickRemote = true
                            if (roomDB.size != 0) {
                                // roomDB may be empty if the device list has not been filled, so
                                // the first device is opened only when one exists.
                                clickDevice(roomDB[0])
                            }

                        },
                        onTargetDismissed = RemotesFragmentClickRemoteTargetDismissed
                    );
                }
            }else{
                showTargetAddRemote()
            }
        } else {
            showTargetAddRemote()
        }

    }

    fun showTargetAddRemote() {
        if (!AppPreference.targetAddRemote) {
            if (activity != null && activity is MainActivity) {
                (activity as MainActivity).tapTarGetView(
                    view = binding.btnAddRemote,
                    title = "Add remote",
                    des = "You can add different remotes",
                    radius = 100,
                    onTargetClick = {
                        AppPreference.targetAddRemote = true
                        onClickAddRemote()
                    },
                    onTargetDismissed = RemotesFragmentAddRemoteTargetDismissed

                );
            }


        }
    }

    /**
     * For non-purchased users only the upgrade button is revealed; the banner's visibility is left
     * to showBanner and its callbacks.
     */
    fun setIAPAddRemote() {
        val isPurchase = (AppPreference.isPurchased)
        if (isPurchase) {
            binding.iap.visibility = View.GONE
            binding.adsView.visibility = View.GONE

        } else {
            binding.iap.visibility = View.VISIBLE

        }
    }


    private fun showBanner() {
        Log.e("remote:", "showBanner")

        val isPurchase = (AppPreference.isPurchased)
        if (isPurchase) {
            binding.adsView.visibility = View.GONE
        } else {
            if (RcRemoteConfig.tools.banner_home == 1) {
                // The banner is requested only when the user has not purchased, banner_home is
                // exactly 1 and the host is a BaseActivity. If adsManager is null, nothing loads
                // and adsView keeps its current visibility.
                if (activity != null && activity is BaseActivity) {

                    (activity as BaseActivity).adsManager?.showBannerWithCollapsibleAdmob(
                        requireActivity(),
                        SCREEN_NAME,
                        binding.adsView,
                        object : AdsManagerBannerInterface {
                            override fun bannerDidLoaded(ad: Any?) {
                                // A null ad is ignored; otherwise the loaded view is added into
                                // adsView before the container is shown.
                                if (ad != null) {
                                    binding.adsView.addView((ad as View))
                                    binding.adsView.visibility = View.VISIBLE
                                }
                            }

                            // Collapses the banner area when the ad manager asks for it to be
                            // hidden.
                            override fun hiddenBanner() {
                                binding.adsView.visibility = View.GONE
                            }
                        })
                }
            } else {
                binding.adsView.visibility = View.GONE
            }
        }
    }
}
