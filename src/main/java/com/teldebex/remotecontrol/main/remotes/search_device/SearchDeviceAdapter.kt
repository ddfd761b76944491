/*
 * Recycler adapter that shows found devices, one row each with a name line and an address line. A
 * row tap is forwarded to an optional listener, and the whole list is swapped through setContent.
 */
package com.teldebex.remotecontrol.main.remotes.search_device

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldebex.remotecontrol.connectTV.DeviceModel
import com.teldebex.remotecontrol.databinding.SearchDeviceItemBinding
import com.teldebex.remotecontrol.utils.singleClick

class SearchDeviceAdapter : RecyclerView.Adapter<SearchDeviceAdapter.SearchDeviceViewHolder>() {
    var listender: ListDeviceAdapterInterface? = null
    var devices: ArrayList<DeviceModel> = arrayListOf()
    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show only after
     * another notify.
     */
    fun setContent(value: ArrayList<DeviceModel>) {
        devices = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchDeviceViewHolder {
        val binding = SearchDeviceItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return SearchDeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchDeviceViewHolder, position: Int) {
        val item = devices[position]
        holder.binding.apply {
            // Joins the name and the connected service names, using an empty string when the
            // device or its names are null, so "TV" with no connectable device shows as "TV " with
            // a trailing space.
            lbNameDevice.text = "${item.friendlyName} ${item.connectableDevice?.connectedServiceNames ?: ""}"
            lbIP.text = if (item.ip.contains("/")) item.ip.replace("/", "") else item.ip
            root.singleClick {
                // The listener is read at tap time, so it may be set after rows are bound; while
                // it is null, taps do nothing.
                listender?.onClickDeviceItem(item)
            }
        }
    }

    override fun getItemCount(): Int = devices.size

    class SearchDeviceViewHolder(val binding: SearchDeviceItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
