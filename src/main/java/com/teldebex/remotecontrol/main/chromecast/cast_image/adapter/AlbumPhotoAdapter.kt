/*
 * Shows one grid cell per photo album, pairing each entry in albums with a cover image from the
 * same index in pathList. setContent swaps both lists together and redraws every cell.
 * onBindViewHolder reads both lists at the bound position, but getItemCount counts only albums, so
 * pathList needs at least as many entries as albums. A tap on a cell passes that cell's position
 * to the listener given at construction.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_image.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.AlbumPhotoItemBinding
import com.teldebex.remotecontrol.main.remotes.choose_device.ClickInterface
import com.teldebex.remotecontrol.model.chromecast.ImageModel
import com.teldebex.remotecontrol.utils.singleClick

class AlbumPhotoAdapter(
    var albums: ArrayList<ImageModel> = ArrayList(),
    var pathList: ArrayList<ImageModel> = ArrayList(),
    val listener: ClickInterface
) : RecyclerView.Adapter<AlbumPhotoAdapter.ItemAlbumHolder>() {

    fun setContent(valueAlbum: ArrayList<ImageModel>, valuePath: ArrayList<ImageModel>){
        this.albums = valueAlbum
        this.pathList = valuePath
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumPhotoAdapter.ItemAlbumHolder {
        return ItemAlbumHolder(
            AlbumPhotoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ),
            parent
        )
    }

    override fun onBindViewHolder(holder: AlbumPhotoAdapter.ItemAlbumHolder, position: Int) {
        // Copies the image view's last measured width into its height so the cover is square; the
        // requestLayout call on the next line makes the new height take effect.
        holder.binding.imageView.layoutParams.height = holder.binding.imageView.measuredWidth
        holder.binding.imageView.requestLayout()
        // Glide shows the placeholder drawable until the cover at pathList[position].path loads,
        // and it asks for a 500 by 500 pixel size instead of the view's own size.
        Glide.with(holder.parent.context)
            .setDefaultRequestOptions(
                RequestOptions().placeholder(
                    R.drawable.icon_thumb_load_image
                )
            )
            .load(pathList[position].path).override(500, 500)
            .into(holder.binding.imageView)
        holder.binding.txtTitle.text = albums[position].bucketName
        // A TextView scrolls marquee text only while it is selected, so this lets a long bucket
        // name scroll if the layout uses marquee.
        holder.binding.txtTitle.isSelected = true
        holder.binding.txtCount.text = albums[position].size
        // The listener gets the position this cell was bound with.
        holder.binding.root.singleClick {
            listener.onClickItem(position)
        }
    }

    override fun getItemCount(): Int = albums.size

    class ItemAlbumHolder(val binding: AlbumPhotoItemBinding, val parent: ViewGroup) :
        RecyclerView.ViewHolder(binding.root)
}
