/*
 * Shows the devices saved under one room, in a vertical list, and handles each list action through
 * the RemoteDeviceInterface callbacks that the adapter calls: open, shortcut, move, rename and
 * delete. The room name comes from the "nameRoom" intent extra. setRoom fills the list by querying
 * DataBaseManager with that name and passing the result to the adapter. It runs on creation, on
 * every resume, and after each rename or delete, so the screen follows the database. setUpView
 * must run before bind, because setRoom needs the adapter. A banner is shown unless the user has
 * purchased or remote config turns it off.
 */
package com.teldebex.remotecontrol.main.room

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.databinding.DetailRoomActivityBinding
import com.teldebex.remotecontrol.main.remotes.DeviceAdapter
import com.teldebex.remotecontrol.main.remotes.RemoteDeviceInterface
import com.teldebex.remotecontrol.main.remotes.dialogChangeRoom.DialogChangeRoomActivity
import com.teldebex.remotecontrol.main.remotes.remote.acReceiver.AcReciverActivity
import com.teldebex.remotecontrol.main.remotes.remote.acRemote.AcRemoteActivity
import com.teldebex.remotecontrol.main.remotes.remote.fanRemote.FanRemoteActivity
import com.teldebex.remotecontrol.main.remotes.remote.tvremote.TvRemoteActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomDB
import com.teldebex.remotecontrol.utils.singleClick
import com.teldebex.remotecontrol.utils.toUpperString

class DetailRoomActivity : BaseActivity(), RemoteDeviceInterface {
    override var SCREEN_NAME: String = "DETAIL_ROOM"

    private lateinit var binding : DetailRoomActivityBinding
    lateinit var adapterDevice : DeviceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        binding = DetailRoomActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpView()
        bind()
        // Ads
        initAds()
        showBanner()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on resume picks up changes made on the screens this one opens, such as moving
        // a device to another room. On first start this repeats the load that bind has just done.
        setRoom(intent.getStringExtra("nameRoom").toString())
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUpView(){
        adapterDevice = DeviceAdapter(this)

        binding.listDevice.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.listDevice.adapter = adapterDevice
        binding.btnBack.singleClick {
            finish()
            Animatoo.animateSlideRight(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bind(){
        // If the extra is missing, getStringExtra gives null and Kotlin's toString turns it into
        // "null", so the lookup and the title use that literal text.
        setRoom(intent.getStringExtra("nameRoom").toString())
        binding.lbTitle.text = intent.getStringExtra("nameRoom").toString().toUpperString()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setRoom(name:String){
        // Copies the query results into a new ArrayList, which is the type the adapter is given.
        var listRoom : ArrayList<RoomDB> = arrayListOf()
        for (room in DataBaseManager.findRoom(name)){
            listRoom.add(room)
        }
        // An empty room shows the placeholder. INVISIBLE, rather than GONE, keeps the
        // placeholder's layout space when devices exist.
        if(listRoom.isEmpty()) binding.viewNotRemote.visibility = View.VISIBLE
        else binding.viewNotRemote.visibility = View.INVISIBLE

        adapterDevice.notifyDataChange(listRoom)
    }

    override fun onCLickShortCut(room: RoomDB) {
        // fragment can be null, which toString gives as "null", or empty. In that case deviceName
        // is reported as the brand instead.
        if(room.fragment.toString()=="null" || room.fragment.toString()==""){
            RCAnalytics.roomOnClickedDeviceShortcut(device = room.deviceType.toString(), brand = room.deviceName.toString())
        }else{
            RCAnalytics.roomOnClickedDeviceShortcut(device = room.deviceType.toString(), brand = room.fragment.toString())
        }
        addShortcuts(room)
    }

    override fun onClickChangeRoom(room: RoomDB) {
        RCAnalytics.roomOnClickedDeviceChangeRoom()
        startActivity(Intent(this,DialogChangeRoomActivity::class.java).apply {
            // Only the record id is passed on. When the dialog closes, onResume re-queries the
            // list.
            putExtra("idChangeRoom",room.id)
        })
    }

    override fun onClickDelete(room: RoomDB) {
        RCAnalytics.roomOnClickedDeviceDelete()
        // The record is deleted only in the confirm callback. After that the list is queried
        // again, so the removed item disappears.
        showAlert("Are you sure want to delete this room ?", "DELETE", "CANCEL") {
            DataBaseManager.deleteRoom(room.id)
            setRoom(intent.getStringExtra("nameRoom").toString())
            showToast("Delete Device Success")
        }
    }

    override fun onClickRename(room: RoomDB) {
        RCAnalytics.roomOnClickedDeviceRename()
        showDialogRenameDevice(room.id)
    }

    override fun onClickRoom(room: RoomDB) {
        RCAnalytics.roomOnClickedDevice(device = room.deviceType.toString(), brand = room.fragment.toString())
        // "fan" and "receiver" open their remote directly. "ac" and every other type, including a
        // null type seen as "null", go through showFull first, with the remote screen opened in
        // its callback.
        when(room.deviceType.toString()){
            "fan" -> pushToActivity(FanRemoteActivity(),room)
            "ac" -> showFull(RcRemoteConfig.tools.full_add_open_remote_start,RcRemoteConfig.tools.full_add_open_remote_loop,"full_add_open_remote_start2") { pushToActivity(AcRemoteActivity(), room) }
            "receiver" -> pushToActivity(AcReciverActivity(),room)
            else -> showFull(RcRemoteConfig.tools.full_add_open_remote_start,RcRemoteConfig.tools.full_add_open_remote_loop,"full_add_open_remote_start2") { pushToActivity(TvRemoteActivity(),room) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showDialogRenameDevice(id:String){

        // The dialog is dismissed only after a successful rename, so the user can edit and retry
        // after an error. The input is trimmed before the duplicate check and the rename, so "Tv "
        // clashes with "Tv".
        showPopUp("Rename","","CHANGE","CANCEL"){empty, inputValue->
            if(empty) {
                showToast("This name is not empty!")
            }else{
                if(!DataBaseManager.checkExitNameRoomItem(inputValue.trim())){
                    dismissShowAlert()
                    DataBaseManager.renameRoom(inputValue.trim(),id)
                    setRoom(intent.getStringExtra("nameRoom").toString())
                    showToast("Rename device success")
                }else showToast("This name already exists")

            }
        }
    }

    // Show Banner
    private fun showBanner(){
        // Purchased users never reach the ad request. For others, banner_detail_room must equal 1
        // before a banner is requested.
        if (AppPreference.isPurchased) {
            binding.adsView.visibility = View.GONE
            return
        }
        if (RcRemoteConfig.tools.banner_detail_room==1) {
            adsManager?.showBanner(this, SCREEN_NAME, binding.adsView, object : AdsManagerBannerInterface{
                override fun bannerDidLoaded(banner: Any?) {
                    // A null banner leaves the container unchanged. hiddenBanner collapses the
                    // container with GONE.
                    if (banner == null) return
                    binding.adsView.addView(banner as View)
                    binding.adsView.visibility = View.VISIBLE
                }

                override fun hiddenBanner() {
                    binding.adsView.visibility = View.GONE
                }
            })
        }else{
            binding.adsView.visibility = View.GONE
        }
    }
}
