/*
 * Shows a dialog-style screen listing rooms in a wrapping flexbox layout so the user can move an
 * item, given by the "idChangeRoom" intent extra, into another room. Tapping a room in
 * DialogChangeRoomAdapter calls back selectRoom, which records the name both here and on
 * DataBaseManager. The Change button then passes that name and the id to
 * DataBaseManager.changeRoom and closes. setupView must run before bind, because bind uses the
 * adapter that setupView creates.
 */
package com.teldebex.remotecontrol.main.remotes.dialogChangeRoom

import android.os.Bundle
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.databinding.DialogChangeRoomActivityBinding
import com.teldebex.remotecontrol.main.remotes.RoomInterface
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.utils.singleClick

class DialogChangeRoomActivity : BaseActivity(), RoomInterface {

    override var SCREEN_NAME: String = "DIALOG_CHANGE_ROOM"

    private lateinit var binding: DialogChangeRoomActivityBinding
    private lateinit var adapter: DialogChangeRoomAdapter
    /**
     * Stays empty until selectRoom runs; the Change button reads empty as "no room chosen".
     */
    var nameRoom = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)

        binding = DialogChangeRoomActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFinishOnTouchOutside(true)
        setupView()
        bind()
    }

    fun setupView() {
        // If the extra is missing this is null, and the Change button then does nothing at all,
        // with no toast.
        val idChangeRoom = intent.getStringExtra("idChangeRoom")
        adapter = DialogChangeRoomAdapter(this)
        // ROW with FLEX_START lays the room chips left to right and wraps them onto further lines.
        val flexboxLayoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.listView.layoutManager = flexboxLayoutManager
        binding.listView.adapter = adapter
        binding.btnChange.singleClick {
            idChangeRoom?.let {
                // Only a non-empty name reaches the database; otherwise the dialog stays open with
                // a warning.
                if (nameRoom != ""){
                    DataBaseManager.changeRoom(nameRoom, it)
                    showToast("Success")
                    finish()
                }
                else{
                    showToast("You has no choose room")
                }
            }
        }
        binding.btnCancel.singleClick {
            finish()
        }
    }


    fun bind() {
        // Fills the list from the current rooms in DataBaseManager; adapter is lateinit, so this
        // needs setupView to have run first.
        adapter.notifyDataChange(DataBaseManager.getListRoom())
    }

    override fun selectRoom(room: String) {
        nameRoom = room
        // Also writes the choice to the shared DataBaseManager.nameRoom, even if the dialog is
        // later cancelled.
        DataBaseManager.nameRoom = room
    }

    override fun customRoom() {

    }

}
