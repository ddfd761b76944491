/*
 * Loads images into an ImageView through Glide with a cross-fade, scoping each request to that
 * view.
 */
package com.teldebex.remotecontrol.utils

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * A null url starts no request, so the view keeps whatever it showed before.
 */
fun loadImage(image: ImageView, url: String?) {
        if (url != null) {
            Glide.with(image)
                .load(url).transition(DrawableTransitionOptions.withCrossFade())
                .into(image)
        }
}

fun loadImageBitMap(image: ImageView, bs: ByteArray) {
    Glide.with(image)
        .load(bs).transition(DrawableTransitionOptions.withCrossFade())
        .into(image)
}

/**
 * The placeholder resource is shown until the url finishes loading.
 */
fun loadImageWithPlaceholder(res: Int, image: ImageView, url: String) {
    Glide.with(image)
        .load(url).placeholder(res)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(image)
}
