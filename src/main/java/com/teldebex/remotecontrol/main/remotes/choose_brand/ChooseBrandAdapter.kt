/*
 * Shows the brand list in a RecyclerView, one row per Brand with its name upper-cased, and passes
 * a tapped row's Brand to the listener. notifyDataChange swaps in a whole new list and redraws
 * every row. Because binding reads brands by position, assigning brands directly without notifying
 * leaves the rows stale.
 */
package com.teldebex.remotecontrol.main.remotes.choose_brand

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.databinding.ChooseBrandItemBinding
import com.teldebex.remotecontrol.model.remote.Brand
import com.teldebex.remotecontrol.utils.singleClick
import com.teldebex.remotecontrol.utils.toUpperString

class ChooseBrandAdapter(
    val listener: ChooseBrandInterFace
) : RecyclerView.Adapter<ChooseBrandAdapter.ChooseBrandHolder>() {

    var brands: ArrayList<Brand> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChange(brandList: ArrayList<Brand>) {
        // Stores the caller's list reference rather than a copy, so the caller's later edits to
        // that list show only after the next notify.
        brands = brandList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseBrandHolder {
        val binding = ChooseBrandItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ChooseBrandHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: ChooseBrandHolder, position: Int) {
        val item = brands[position]

        holder.binding.lbTitle.text = item.name.toUpperString()

        // The handler is set again on each bind and captures this position's item, so a recycled
        // holder reports its current brand.
        holder.binding.root.singleClick {
            listener.onCLickBrand(item)
        }
    }

    override fun getItemCount(): Int = brands.size

    class ChooseBrandHolder(
        val binding: ChooseBrandItemBinding, val parent: ViewGroup
    ) : RecyclerView.ViewHolder(binding.root)
}
