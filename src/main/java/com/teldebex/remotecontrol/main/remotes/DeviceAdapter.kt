/*
 * Fills a RecyclerView with one row per RoomDB, showing the device name, the room name and a
 * device image. Rows pass user actions to a RemoteDeviceInterface listener. Tapping the row calls
 * onClickRoom. The more button opens a popup menu whose choices go to the rename, change-room,
 * shortcut or delete callbacks. The whole list is swapped at once through notifyDataChange, which
 * redraws every row.
 */
package com.teldebex.remotecontrol.main.remotes

import android.annotation.SuppressLint
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.RemoteDeviceItemBinding
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomDB
import com.teldebex.remotecontrol.utils.singleClick
import com.teldebex.remotecontrol.utils.toUpperString

class DeviceAdapter(val listener: RemoteDeviceInterface) :
    RecyclerView.Adapter<DeviceAdapter.DeviceHolder>() {

    /**
     * notifyDataChange stores the caller's list here without copying it, so later changes to that
     * list show up the next time rows are bound.
     */
    var room = ArrayList<RoomDB>()

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChange(rooms: ArrayList<RoomDB>) {
        room = rooms
        notifyDataSetChanged()
    }

    /**
     * Keeps the parent so the popup menu can be built from its context.
     */
    class DeviceHolder(val binding: RemoteDeviceItemBinding, val parent: ViewGroup) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("WrongConstant")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val binding = RemoteDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val db: RoomDB = room[position]

        // When deviceName is null the text is set to null and the label shows nothing.
        holder.binding.txtNameTV.text = db.deviceName?.toUpperString()
        holder.binding.txtNameRoom.text = db.nameRoom.toUpperString()
        holder.binding.imvDevice.setImageResource(db.getDrawableDevice())

        // Handlers are attached again on every bind so they capture this row's current db.
        holder.binding.roomItem.singleClick {
            listener.onClickRoom(db)
        }

        holder.binding.btnMore.singleClick {
            val menu = PopupMenu(holder.parent.context, holder.binding.btnMore)
            // setForceShowIcon only exists from API 29 (Q), which is why it is guarded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                menu.setForceShowIcon(true)
            }
            val inflater = menu.menuInflater
            inflater.inflate(R.menu.remote_more_menu, menu.menu)

            menu.gravity = Gravity.END
            // Group dividers only exist from API 28 (P).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                menu.menu.setGroupDividerEnabled(true)
            }
            // Any item other than the three named ids goes to onClickDelete. Returning true marks
            // the click as handled.
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.btnRename -> listener.onClickRename(db)
                    R.id.btnChangeroom -> listener.onClickChangeRoom(db)
                    R.id.btnShortcut -> listener.onCLickShortCut(db)
                    else -> listener.onClickDelete(db)
                }
                true
            }
            menu.show()
        }
    }

    override fun getItemCount(): Int {
        return room.size
    }
}
