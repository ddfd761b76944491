/*
 * Shows room buttons in a RecyclerView, with an "all" entry added in front whenever the list is
 * not empty. The selected room is shared state kept in DataBaseManager.nameRoom. Each bind
 * compares the row's name with it to choose checked or unchecked styling. A tap writes the row's
 * name there, clears the flag on the other rows, redraws everything and reports the name to a
 * RoomInterface listener. Because the flag is worked out again on each bind,
 * DataBaseManager.nameRoom decides which row is highlighted.
 */
package com.teldebex.remotecontrol.main.remotes

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.RemoteRoomItemBinding
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomListDB
import com.teldebex.remotecontrol.utils.singleClick
import com.teldebex.remotecontrol.utils.toUpperString

class RoomAdapter(val listener: RoomInterface) :
    RecyclerView.Adapter<RoomAdapter.RoomHolder>() {

    var room = ArrayList<RoomListDB>()

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChange(rooms: ArrayList<RoomListDB>) {
        // Prepend an "all" entry when there are rooms
        val db = RoomListDB()
        db.nameRoom = "all"
        // The caller's list is changed in place: for example, [Kitchen] becomes [all, Kitchen],
        // while an empty list stays empty with no "all" row.
        if(rooms.size != 0) {
            rooms.add(0, db)
        }
        room = rooms
        notifyDataSetChanged()
    }

    class RoomHolder(val binding: RemoteRoomItemBinding, val parent: ViewGroup) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("WrongConstant")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomHolder {
        val binding = RemoteRoomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoomHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: RoomHolder, position: Int) {
        val db: RoomListDB = room[position]
        // This overwrites any flag set earlier, so highlighting always follows
        // DataBaseManager.nameRoom at bind time.
        db.selected = (db.nameRoom == DataBaseManager.nameRoom)

        holder.binding.txtRoom.text = db.nameRoom.toUpperString()

        if (db.selected) {
            checkedRoom(holder)
        } else {
            unCheckedRoom(holder)
        }

        holder.binding.root.singleClick {
            db.selected = true
            // This has to be written before reloadViewButton, because the redraw it triggers
            // decides each row's selection from this value.
            DataBaseManager.nameRoom =  db.nameRoom
            // The position used here is the one captured when the row was bound.
            reloadViewButton(position)
            listener.selectRoom(db.nameRoom)
        }
    }

    @SuppressLint("ResourceAsColor")
    fun checkedRoom(holder: RoomHolder) {
        holder.binding.rootView.setBackgroundResource(R.drawable.bg_remote_room_checked)
        holder.binding.txtRoom.setTextColor(Color.parseColor("#FFFFFF"))
    }

    @SuppressLint("ResourceAsColor")
    fun unCheckedRoom(holder: RoomHolder) {
        holder.binding.rootView.setBackgroundResource(R.drawable.bg_toogle_button_not_checked)
        holder.binding.txtRoom.setTextColor(Color.parseColor("#2566DC"))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun reloadViewButton(currentPosition: Int) {
        // Walks the rows by index so the row at currentPosition keeps its flag. For example, with
        // 3 rows and position 1, rows 0 and 2 are set to false.
        var i = 0
        for (db in room) {
            if (i != currentPosition) {
                db.selected = false
            }
            i++
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return room.size
    }

}
