/*
 * Supplies four fixed device tiles from parallel image and title lists indexed by position, and
 * forwards each tile's click position to the ClickInterface listener.
 */
package com.teldebex.remotecontrol.main.remotes.choose_device

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.ChooseDeviceItemBinding
import com.teldebex.remotecontrol.utils.singleClick

class ChooseDeviceAdapter(val listener: ClickInterface) :
    RecyclerView.Adapter<ChooseDeviceAdapter.ChooseDeviceHolder>() {
    val images = arrayListOf(
        R.drawable.ic_choose_tv,
        R.drawable.ic_choose_ac,
        R.drawable.ic_choose_fan,
        R.drawable.ic_choose_receiver
    )
    val titles = arrayListOf("TV","AC","Fan","A/V Receiver")
    class ChooseDeviceHolder(val binding: ChooseDeviceItemBinding, val parent: ViewGroup) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseDeviceHolder {
        val binding =
            ChooseDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChooseDeviceHolder(binding, parent)
    }

    override fun onBindViewHolder(
        holder: ChooseDeviceHolder,
        position: Int
    ) {
        holder.binding.imgDevice.setImageResource(images[position])
        holder.binding.txtTitle.text = titles[position]
        // Only tiles 0 and 1 are shown. The others are made INVISIBLE, which keeps their grid
        // slots.
        if(position != 0 && position != 1){
            holder.binding.root.visibility = View.INVISIBLE
        }
        // The click reports the position this holder was bound with.
        holder.binding.root.singleClick {
            listener.onClickItem(position)
        }

    }

    /**
     * The count comes from images, so titles must hold at least as many entries.
     */
    override fun getItemCount(): Int {
        return images.size
    }

}
