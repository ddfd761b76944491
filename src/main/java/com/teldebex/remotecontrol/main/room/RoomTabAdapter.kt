/*
 * Shows the rooms from DataBaseManager as RecyclerView rows and forwards taps on each room row to
 * the RoomInterface listener. getItemViewType returns the position, so onCreateViewHolder can read
 * the room at that position to pick the holder kind. Rooms marked as ads get a
 * NativeAdsViewHolder, and all others get a RoomHolder. onBindViewHolder fills a RoomHolder with
 * the uppercased name and the optional image bytes, then wires its three click targets.
 * notifyDataChange reloads the list and redraws every row.
 */
package com.teldebex.remotecontrol.main.room

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.databinding.RoomItemBinding
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomListDB
import com.teldebex.remotecontrol.utils.loadImageBitMap
import com.teldebex.remotecontrol.utils.singleClick
import com.teldebex.remotecontrol.utils.toUpperString

class RoomTabAdapter(val listener: RoomInterface, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled once at construction and replaced only by notifyDataChange.
     */
    var room: ArrayList<RoomListDB> = DataBaseManager.getListRoom()

    class RoomHolder(val binding: RoomItemBinding) : RecyclerView.ViewHolder(binding.root)
    class NativeAdsViewHolder(val binding: RoomItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Takes a fresh result from getListRoom and redraws all rows, since no per-item change
     * notifications are sent.
     */
    fun notifyDataChange() {
        room = DataBaseManager.getListRoom()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type is the item position, so the first item is always a room
        if (viewType == 0) {
            val binding = RoomItemBinding.inflate(inflater, parent, false)
            return RoomHolder(binding)
        } else {
            // viewType equals the position, so viewType 3 reads room[3], the row being created.
            val roomDB = room[viewType]
            Log.e("item : ", roomDB.nameRoom + " " + roomDB.isAds)
            // A row is a room only when isAds is false and its name is not exactly "ads"; either
            // one alone makes it an ad row.
            if (!roomDB.isAds && roomDB.nameRoom != "ads") {
                val binding = RoomItemBinding.inflate(inflater, parent, false)
                return RoomHolder(binding)
            } else {
                val binding = RoomItemBinding.inflate(inflater, parent, false)
                return NativeAdsViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return room.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val roomDB = room[position]
        when (holder) {
            is RoomHolder -> {
                holder.binding.txtRoom.text = roomDB.nameRoom.toUpperString()
                // With no image bytes, imgRoom is left as it is.
                if (roomDB.image != null) {
                    Log.e("byte :", roomDB.image!!.size.toString())
                    loadImageBitMap(holder.binding.imgRoom, roomDB.image!!)
                }

                holder.binding.btnMore.singleClick {
                    // The listener gets the whole room list along with the tapped room.
                    listener.onClickMore(holder.binding.btnMore, roomDB, room)
                }
                holder.binding.btnChoosePhoto.singleClick {
                    listener.onClickChoosePhoto(roomDB)
                }
                holder.itemView.singleClick {
                    // Only the room name is passed for a row tap.
                    listener.onClickRoomItem(roomDB.nameRoom)
                }
            }

            is NativeAdsViewHolder -> {

            }
        }
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
