/*
 * Renders room entries as tappable chips, each showing the upper-cased name, with a tick and
 * background chosen by its selected flag. A tap marks that entry selected, clears the flag on
 * every other entry, redraws the whole list and reports the name to the listener. After any tap,
 * only the tapped entry is selected. The selection state lives on the RoomListDB objects
 * themselves, so it is shared with whoever supplied the list.
 */
package com.teldebex.remotecontrol.main.remotes.dialogChangeRoom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.AddDeviceToRoomItemBinding
import com.teldebex.remotecontrol.main.remotes.RoomInterface
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomListDB
import com.teldebex.remotecontrol.utils.singleClick
import com.teldebex.remotecontrol.utils.toUpperString

class DialogChangeRoomAdapter(val listener: RoomInterface) : RecyclerView.Adapter<DialogChangeRoomAdapter.AddDeviceToRoomViewHolder>() {

    /**
     * notifyDataChange stores the caller's list reference rather than a copy, so selection changes
     * are visible to that caller.
     */
    var room: ArrayList<RoomListDB> = arrayListOf()

    fun notifyDataChange(rooms: ArrayList<RoomListDB>){
        room = rooms
        notifyDataSetChanged()
    }

    class AddDeviceToRoomViewHolder(val binding: AddDeviceToRoomItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddDeviceToRoomViewHolder {
        val binding = AddDeviceToRoomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddDeviceToRoomViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddDeviceToRoomViewHolder, position: Int) {
        val db = room[position]

        holder.binding.lbTitle.text = db.nameRoom.toUpperString()
        // Both branches set the tick and background, so a recycled holder never keeps the previous
        // row's look.
        if(db.selected) {
            selectedButton(holder)
        } else{
            unSelectedButton(holder)
        }

        holder.binding.root.singleClick {
            db.selected = true
            // Rebinding every row also refreshes the position that this lambda captured at bind
            // time.
            reloadViewButton(position)
            listener.selectRoom(db.nameRoom)
        }
    }

    override fun getItemCount(): Int {
        return room.size
    }

    fun selectedButton(holder: AddDeviceToRoomViewHolder){
        holder.binding.icTick.visibility = View.VISIBLE
        holder.binding.root.setBackgroundResource(R.drawable.bg_toogle_button_checked)
    }

    fun unSelectedButton(holder: AddDeviceToRoomViewHolder){
        holder.binding.icTick.visibility = View.GONE
        holder.binding.root.setBackgroundResource(R.drawable.bg_toogle_button_not_checked)
    }

    fun reloadViewButton(currentPosition: Int){
        // With three rooms and a tap on index 1, indexes 0 and 2 become false. Index 1 keeps the
        // true set by the click handler.
        room.forEachIndexed { index, roomListDB ->
            if (index != currentPosition) roomListDB.selected = false
        }
        notifyDataSetChanged()
    }
}
