/*
 * Shows each photo at full size in a list, loading it from the file path stored in its ImageModel.
 * setContent replaces the whole list and redraws every item. No click handling or placeholder is
 * set, so a cell stays blank until Glide finishes loading.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_image.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.teldebex.remotecontrol.databinding.ItemImageFullBinding
import com.teldebex.remotecontrol.model.chromecast.ImageModel

import java.io.File

class FullPhotoAdapter(
    var photoList: ArrayList<ImageModel> = ArrayList(),
) : RecyclerView.Adapter<FullPhotoAdapter.ItemFullHolder>() {

    fun setContent(value: ArrayList<ImageModel>) {
        photoList = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemFullHolder {
        return ItemFullHolder(
            ItemImageFullBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent
        )
    }

    override fun onBindViewHolder(holder: ItemFullHolder, position: Int) {
        val manager = Glide.with(holder.parent.context)
        // There is no size override here, so Glide sizes the loaded image to the image view's own
        // dimensions.
        manager.load(File(photoList[position].path)).into(holder.binding.imageView)
    }

    override fun getItemCount(): Int = photoList.size

    class ItemFullHolder(val binding: ItemImageFullBinding, val parent: ViewGroup) :
        RecyclerView.ViewHolder(binding.root)
}
