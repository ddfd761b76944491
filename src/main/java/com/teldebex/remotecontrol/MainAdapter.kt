package com.teldebex.remotecontrol

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainAdapter(
    private val items: ArrayList<Fragment>,
    private val manager: FragmentManager,
    private val life: Lifecycle
) : FragmentStateAdapter(
    manager, life
) {

    /**
     * This must equal the size of items and the number of bottom tabs; positions above 3 fall to
     * items[3].
     */
    override fun getItemCount(): Int = 4

    // The pager asks again for a page it dropped, and each call needs a new fragment of that page's class
    override fun createFragment(position: Int): Fragment {
        // Each fragment class needs an accessible no-argument constructor, or newInstance throws.
        return when (position) {
            0 -> items[0]
            1 -> items[1]
            2 -> items[2]
            else -> items[3]
        }.javaClass.getDeclaredConstructor().newInstance()
    }
}
