/*
 * Shows audio files in a RecyclerView and can place native ad rows between them. Ads are
 * AudioModel entries flagged isAds inside audioList itself, so item count and view type come
 * straight from that list. setContent and setAds both lead to addAdsItemObject, which removes old
 * ad entries and reinserts them at a fixed spacing when an ad is loaded and remote config allows
 * it. Clicks on audio rows reach the listener with the position translated to an index that counts
 * only audio rows.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_audio

import android.content.ContentUris
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.AudioThumbItemBinding
import com.teldebex.remotecontrol.databinding.ItemNativeAdsVideoBinding
import com.teldebex.remotecontrol.main.remotes.choose_device.ClickInterface
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.model.chromecast.AudioModel
import com.teldebex.remotecontrol.utils.minute
import com.teldebex.remotecontrol.utils.singleClick
import java.util.Locale

class ItemAudioAdapter(var audioList: ArrayList<AudioModel>, val listener: ClickInterface) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Bound into every ad row. While it is null, setContent skips ad insertion.
     */
    var nativeAds: NativeAd? = null

    /**
     * indexAds is the number of audio rows between ads. It is not stored, so each call must pass
     * it.
     */
    fun setContent(value: ArrayList<AudioModel>, indexAds: Int) {
        this.audioList = value
        if (nativeAds != null) {
            addAdsItemObject(indexAds)
        } else {
            notifyDataSetChanged()
        }
    }

    fun setAds(ad: NativeAd?, indexAds: Int) {
        nativeAds = ad
        addAdsItemObject(indexAds)
    }

    override fun getItemViewType(position: Int): Int {
        // 0 marks an ad row and 1 an audio row. onCreateViewHolder maps these values to holders.
        return if (audioList[position].isAds) 0 else 1
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                NativeAdsHolder(
                    ItemNativeAdsVideoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), parent
                )
            }
            1 -> {
                ItemAudioHolder(
                    AudioThumbItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), parent
                )
            }

            else -> {
                ItemAudioHolder(
                    AudioThumbItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), parent
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemAudioHolder) {
            val sArtworkUri = Uri.parse("content://media/external/audio/albumart")
            val uri = ContentUris.withAppendedId(sArtworkUri, audioList[position].id)
            Glide.with(holder.parent.context).setDefaultRequestOptions(
                RequestOptions().placeholder(
                    R.drawable.img_audio_thumb_mediaplayer
                )
            )
                .load(uri).override(500, 500)
                .into(holder.binding.imageView)

            holder.binding.txtName.text = audioList[position].title
            holder.binding.txtArtist.text = audioList[position].artist
            holder.binding.txtDuration.text = minute(audioList[position].duration.toLong())
            // position is captured at bind time and converted to an index that counts only audio
            // rows.
            holder.binding.root.singleClick {
                listener.onClickItem(getPositionNoAds(position))
            }
        } else if (holder is NativeAdsHolder) {
            addAds(holder)
        }
    }

    override fun getItemCount(): Int {
        return audioList.size
    }

    private fun addAdsItemObject(indexAds: Int) {
        val count = audioList.count { !it.isAds }
        if (count > 0) {
            // Filtering builds a new list, so repeated calls never stack ads, and the inserts
            // below go into this copy, not into the list passed to setContent. When there are no
            // audio rows, the list is left untouched.
            audioList =
                ArrayList(audioList.filter {
                    !it.isAds
                })
            // indexAds must be at least 1 and below the audio count. Otherwise, or when config
            // forbids ads or none is loaded, the list stays ad-free.
            if (indexAds in 1 until count && RcRemoteConfig.ads.native.allowShow() && nativeAds != null) {
                // This places an ad after every indexAds audio rows, but never as the last row.
                // Example with count 10 and indexAds 3: length is 3, and inserts go to 3, 7 and
                // 11, leaving 1 audio row at the end. With count 9, length drops to 2, because a
                // third ad would trail the last item.
                var length = count / indexAds
                if (count % indexAds == 0) {
                    length -= 1
                }
                for (i in 0 until length) {
                    audioList.add(
                        i + indexAds * (i + 1),
                        AudioModel(isAds = true)
                    )
                }
            }
        }
        notifyDataSetChanged()
    }

    private fun addAds(holder: NativeAdsHolder) {
        // Each asset that is present is shown and registered with the NativeAdView, and each
        // missing asset hides its view. setNativeAd runs last, after the asset views are
        // registered.
        nativeAds?.let {
            if (it.mediaContent != null) {
                holder.binding.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                it.mediaContent?.let { mediaContent -> holder.binding.mediaView.setMediaContent(mediaContent) }
                holder.binding.nativeView.mediaView = holder.binding.mediaView
            } else {
                holder.binding.mediaView.visibility = View.INVISIBLE
            }
            if (it.body != null) {
                holder.binding.nativeView.bodyView = holder.binding.body
                holder.binding.body.text = it.body
            } else {
                holder.binding.body.visibility = View.INVISIBLE
            }
            if (it.headline != null) {
                holder.binding.lbName.text = it.headline
                holder.binding.nativeView.headlineView = holder.binding.headline
            } else {
                holder.binding.lbName.visibility = View.INVISIBLE
            }
            if (it.icon != null) {
                holder.binding.nativeView.iconView = holder.binding.icon
                holder.binding.icon.setImageDrawable(it.icon!!.drawable)
            } else {
                holder.binding.cardIcon.visibility = View.GONE
            }
            // There is no else branch, so the button keeps its layout visibility when the ad has
            // no call to action.
            if (it.callToAction != null) {
                holder.binding.nativeView.callToActionView = holder.binding.nativeView
                holder.binding.nativeView.callToActionView = holder.binding.btnInstall
                holder.binding.cta.text = it.callToAction?.uppercase(Locale.getDefault())
            }
            if (it.starRating != null) {
                holder.binding.ratingBar.visibility = View.VISIBLE
                holder.binding.nativeView.starRatingView = holder.binding.ratingBar
                holder.binding.ratingBar.rating = it.starRating!!.toFloat()
            } else {
                holder.binding.ratingBar.visibility = View.GONE
            }
            holder.binding.nativeView.setNativeAd(it)
        }
    }

    /**
     * Subtracts one for each ad row at or before index. With ads at 3 and 7, position 8 maps to 6.
     * An empty list gives 0, and a negative index is returned unchanged.
     */
    private fun getPositionNoAds(index: Int): Int {
        if (audioList.size == 0) return 0
        if (index < 0) return index
        var iAds = index
        for (i in 0..index) {
            if (audioList[i].isAds) {
                iAds--
            }
            if (i == index) break
        }

        return iAds
    }

    /**
     * The parent is kept so that binding can get a context for Glide.
     */
    class ItemAudioHolder(val binding: AudioThumbItemBinding, val parent: ViewGroup) :
        RecyclerView.ViewHolder(binding.root)

    class NativeAdsHolder(
        val binding: ItemNativeAdsVideoBinding,
        val parent: ViewGroup,
    ) :
        RecyclerView.ViewHolder(binding.root)
}
