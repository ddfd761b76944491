/*
 * Shows a grid of square photo thumbnails from a flat list of images, each loaded from its file
 * path. setContent replaces the list and refreshes every cell. Each bind reads images at the bound
 * position, and a tap sends that position back through the listener, so the caller must look up
 * the index in the same list it passed in.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_image.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.ImageThumbItemBinding
import com.teldebex.remotecontrol.main.remotes.choose_device.ClickInterface
import com.teldebex.remotecontrol.model.chromecast.ImageModel
import com.teldebex.remotecontrol.utils.singleClick

import java.io.File

class ItemImageAdapter(
    var images: ArrayList<ImageModel> = ArrayList(),
    val listener: ClickInterface
) : RecyclerView.Adapter<ItemImageAdapter.ItemImageHolder>() {

    fun setContent(value: ArrayList<ImageModel>) {
        images = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemImageHolder {
        return ItemImageHolder(
            ImageThumbItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent
        )
    }

    override fun onBindViewHolder(holder: ItemImageHolder, position: Int) {
        // Sets the height to the last measured width, then requestLayout applies it, which gives a
        // square cell.
        holder.binding.imageView.layoutParams.height = holder.binding.imageView.measuredWidth
        holder.binding.imageView.requestLayout()
        // Glide shows the placeholder drawable until the file loads at the requested 500 by 500
        // pixel size.
        Glide.with(holder.parent.context)
            .setDefaultRequestOptions(
                RequestOptions().placeholder(
                    R.drawable.icon_thumb_load_image
                )
            )
            .load(File(images[position].path)).override(500, 500).into(holder.binding.imageView)
        holder.binding.root.singleClick {
            listener.onClickItem(position)
        }
    }

    override fun getItemCount(): Int = images.size

    class ItemImageHolder(val binding: ImageThumbItemBinding, val parent: ViewGroup) :
        RecyclerView.ViewHolder(binding.root)
}
