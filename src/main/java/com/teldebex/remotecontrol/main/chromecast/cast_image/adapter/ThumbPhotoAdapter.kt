/*
 * Shows a strip of photo thumbnails in which a tap leaves only the tapped photo selected, marked
 * by a stroke of width 12 on its card. The tap sets selected on that ImageModel, clears it on all
 * the others through reloadViewButton, redraws every cell and then tells the listener the
 * position. The selection is stored in the ImageModel objects themselves, so anyone else holding
 * the list passed to setContent sees the same flags.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_image.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.ImageThumbnailItemBinding
import com.teldebex.remotecontrol.main.remotes.choose_device.ClickInterface
import com.teldebex.remotecontrol.model.chromecast.ImageModel
import com.teldebex.remotecontrol.utils.singleClick

import java.io.File

class ThumbPhotoAdapter(
    var photoList: ArrayList<ImageModel> = ArrayList(),
    val listener: ClickInterface
) : RecyclerView.Adapter<ThumbPhotoAdapter.ItemThumbHolder>() {

    fun setContent(value: ArrayList<ImageModel>) {
        photoList = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemThumbHolder {
        return ItemThumbHolder(
            ImageThumbnailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent
        )
    }

    override fun onBindViewHolder(holder: ItemThumbHolder, position: Int) {
        val manager = Glide.with(holder.parent.context).setDefaultRequestOptions(
            RequestOptions().placeholder(
                R.drawable.icon_thumb_load_image
            )
        )
        manager.load(File(photoList[position].path)).override(500, 500)
            .into(holder.binding.imageView)

        holder.binding.root.singleClick {
            photoList[position].selected = true
            reloadViewButton(position)
            listener.onClickItem(position)
        }
        // The stroke is set in both branches because a recycled holder keeps the width from its
        // previous item. For example, a holder that last showed a selected item at 12 would
        // otherwise keep its border.
        if (photoList[position].selected.not()) {
            holder.binding.root.strokeWidth = 0
        } else {
            holder.binding.root.strokeWidth = 12
        }
    }

    override fun getItemCount(): Int = photoList.size

    class ItemThumbHolder(val binding: ImageThumbnailItemBinding, val parent: ViewGroup) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun reloadViewButton(currentPosition: Int) {
        photoList.forEachIndexed { index, imageModel ->
            if (index != currentPosition)
                imageModel.selected = false
        }
        notifyDataSetChanged()
    }
}
