/*
 * Shows video thumbnails in a RecyclerView and mixes native ad rows in among them. Callers pass
 * the list through setContent and the loaded ad through setAds. Both rebuild the list through
 * addAdsItemObject, which strips old ad placeholders and inserts a placeholder VideoModel with
 * isAds set after every number videos. getItemViewType maps placeholders to view type 0 and videos
 * to 1, so onCreateViewHolder and onBindViewHolder pick the ad holder or the video holder. Clicks
 * report the index within the ad-free list, worked out by getPositionNoAds.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_video

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.ItemNativeAdsVideoBinding
import com.teldebex.remotecontrol.databinding.VideoThumbItemBinding
import com.teldebex.remotecontrol.main.remotes.choose_device.ClickInterface
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.model.chromecast.VideoModel
import com.teldebex.remotecontrol.utils.minute
import com.teldebex.remotecontrol.utils.singleClick

import java.io.File
import java.util.Locale

class ItemVideoAdapter(var videos: ArrayList<VideoModel> = arrayListOf(),
                       val listener: ClickInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One ad shared by every ad row; while it is null, setContent shows the list without inserting
     * ad placeholders.
     */
    var nativeAds: NativeAd? = null

    class ItemVideoHolder(val binding: VideoThumbItemBinding, val parent: ViewGroup) :
        RecyclerView.ViewHolder(binding.root)

    class NativeAdsHolder(val binding: ItemNativeAdsVideoBinding, val parent: ViewGroup) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * number is how many videos sit between ads; with no ad loaded, the list is shown exactly as
     * given.
     */
    fun setContent(value: ArrayList<VideoModel>, number: Int) {
        videos = value
        if (nativeAds != null) {
            addAdsItemObject(number)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * The rows are rebuilt even when ad is null; addAdsItemObject then strips the placeholders and
     * inserts none.
     */
    fun setAds(ad: NativeAd?, number: Int) {
        nativeAds = ad
        addAdsItemObject(number)
    }

    override fun getItemViewType(position: Int): Int {
        return when (videos[position].isAds) {
            false -> 1
            true -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return NativeAdsHolder(ItemNativeAdsVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent)
        }
        return ItemVideoHolder(VideoThumbItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ItemVideoHolder) { //video
            holder.binding.root.singleClick {
                // position counts ad rows too, so it is converted to an index among videos only
                // before it reaches the listener.
                listener.onClickItem(getPositionNoAds(position))
            }
            // Decodes the file at no more than 500 by 500 pixels and shows the placeholder
            // drawable until it loads.
            Glide.with(holder.parent.context)
                .setDefaultRequestOptions(
                    RequestOptions().placeholder(R.drawable.img_video_thumb_mediaplayer)
                )
                .load(File(videos[position].path)).override(500, 500).into(holder.binding.imageView)

            holder.binding.txtDuration.text = minute(videos[position].duration)

            holder.binding.txtName.text = videos[position].title
            holder.binding.txtType.text = videos[position].mimeType

        } else if (holder is NativeAdsHolder) {
            addAds(holder)
        }
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    private fun addAdsItemObject(number: Int) {
        val sizeNoAds = videos.count { !it.isAds }
        // With no real videos the list is not rebuilt, so only notifyDataSetChanged runs.
        if (sizeNoAds > 0) {
            val videosNoAds = arrayListOf<VideoModel>()
            for (videoNoAds in videos) {
                if (!videoNoAds.isAds) {
                    videosNoAds.add(videoNoAds)
                }
            }
            // Dropping earlier placeholders first keeps repeated calls from stacking extra ads.
            videos = ArrayList(videosNoAds)

            val allowShow = RcRemoteConfig.ads.native.allowShow()
            // Ads are inserted only when there are more videos than the spacing, so a list of
            // exactly number videos gets none.
            if (number > 0 && sizeNoAds > number && allowShow && nativeAds != null) {
                // One ad per full group of number videos, less one when the groups divide evenly,
                // so no ad lands last: 9 videos with number 3 give 2 ads, and 10 videos give 3.
                var count = sizeNoAds / number
                if (sizeNoAds % number == 0) {
                    count -= 1
                }
                for (index in 0 until count) {
                    // Each earlier insert shifts later slots by one, so index is added to the
                    // group offset: with number 3, ads go to 3, 7 and 11, giving v0 v1 v2 A v3 v4
                    // v5 A v6 v7 v8 A v9.
                    videos.add(index + (index + 1) * number, VideoModel(isAds = true))
                }
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Subtracts the ad rows at or before index: in the list above, index 5 has one ad before it
     * and maps to video 4. A negative index comes back unchanged, and an empty list gives 0.
     */
    private fun getPositionNoAds(index: Int): Int {
        if (videos.size == 0) {
            return 0
        }
        var positionNoAds = index
        if (index >= 0) {
            var count = 0
            var position = 0
            while (true) {
                if (videos[position].isAds) {
                    count += 1
                }
                if (position == index) {
                    positionNoAds = index - count
                    break
                }
                position++
            }
        }
        return positionNoAds
    }

    private fun addAds(holder: NativeAdsHolder){
        // Each part of the ad is registered with nativeView only when it is present. Missing parts
        // are hidden: the icon card and rating bar use GONE so they take no space, and the others
        // use INVISIBLE so the layout keeps its size.
        nativeAds?.let { ad ->
            if (ad.mediaContent != null) {
                holder.binding.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

                ad.mediaContent?.let { mediaContent ->
                    holder.binding.mediaView.mediaContent = mediaContent
                }

                holder.binding.nativeView.mediaView = holder.binding.mediaView
            } else {
                holder.binding.mediaView.visibility = View.INVISIBLE
            }

            if (ad.body != null) {
                holder.binding.nativeView.bodyView = holder.binding.body
                holder.binding.body.text = ad.body
            } else {
                holder.binding.body.visibility = View.INVISIBLE
            }

            if (ad.headline != null) {
                holder.binding.lbName.text = ad.headline
                holder.binding.nativeView.headlineView = holder.binding.headline
            } else {
                holder.binding.lbName.visibility = View.INVISIBLE
            }

            if (ad.icon != null) {
                holder.binding.nativeView.iconView = holder.binding.icon
                holder.binding.icon.setImageDrawable(ad.icon!!.drawable)
            } else {
                holder.binding.cardIcon.visibility = View.GONE
            }

            if (ad.callToAction != null) {
                holder.binding.nativeView.callToActionView = holder.binding.nativeView
                holder.binding.nativeView.callToActionView = holder.binding.btnInstall
                holder.binding.cta.text = ad.callToAction?.uppercase(Locale.getDefault())
            }
            if (ad.starRating != null) {
                holder.binding.ratingBar.visibility = View.VISIBLE
                holder.binding.nativeView.starRatingView = holder.binding.ratingBar
                holder.binding.ratingBar.rating = ad.starRating!!.toFloat()
            } else {
                holder.binding.ratingBar.visibility = View.GONE
            }
            // Runs after every asset view has been assigned, so the native ad view is bound to the
            // views set above.
            holder.binding.nativeView.setNativeAd(ad)
        }
    }
}
