/*
 * Feeds a ViewPager2 from a fixed list of fragments that the caller builds, returning the page at
 * each index instead of creating a new one; the page count equals the list size.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_image.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CastPhotoAdapter(
    private val items: ArrayList<Fragment>,
    private val manager: FragmentManager,
    private val life: Lifecycle
) : FragmentStateAdapter(manager, life) {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return items[position]
    }
}
