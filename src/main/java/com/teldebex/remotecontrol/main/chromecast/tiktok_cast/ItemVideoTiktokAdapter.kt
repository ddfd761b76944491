/*
 * Turns a TiktokModel's URL list into rows for the file sheet, one row per URL. Each row shows the
 * fixed label "video" and the URL text, and a tap reports the row's position to the listener.
 * setContent swaps in a new model and redraws every row.
 */
package com.teldebex.remotecontrol.main.chromecast.tiktok_cast

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.databinding.ItemFileSheetBinding
import com.teldebex.remotecontrol.main.remotes.choose_device.ClickInterface
import com.teldebex.remotecontrol.model.chromecast.TiktokModel
import com.teldebex.remotecontrol.utils.singleClick

class ItemVideoTiktokAdapter constructor(
    var tiktokModel: TiktokModel,
    val listener: ClickInterface
) :
    RecyclerView.Adapter<ItemVideoTiktokAdapter.FileHolder>() {

    fun setContent(value: TiktokModel) {
        tiktokModel = value
        // The whole list is redrawn, because the old and new models are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileHolder {
        val binding =
            ItemFileSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: FileHolder, position: Int) {
        holder.binding.root.singleClick {
            // The click handler keeps the position from bind time, and that position is what the
            // listener receives.
            listener.onClickItem(position)
        }

        holder.binding.txtQuality.text = "video"
        // The index stays within the list, because getItemCount returns url.size.
        holder.binding.txtTitle.text = tiktokModel.url.get(position)
    }

    override fun getItemCount(): Int {
        return tiktokModel.url.size
    }

    class FileHolder(val binding: ItemFileSheetBinding, val parent: ViewGroup) :
        RecyclerView.ViewHolder(binding.root)
}
