/*
 * Shows a settings list that mixes header rows and item rows, chosen per position by
 * SettingsModel.isHeader. getItemViewType returns the position, so onCreateViewHolder reads
 * items[viewType] to decide which kind to inflate. The list starts empty and is replaced as a
 * whole through setContent. Item rows show a name, an icon and an optional switch. The row at
 * position 1 is tied to AppPreference.floating_remote, and taps on other rows go to onClickItem.
 * Callbacks are dropped while listener is null.
 */
package com.teldebex.remotecontrol.main.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.databinding.SettingsHeaderItemBinding
import com.teldebex.remotecontrol.databinding.SettingsItemBinding
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.model.SettingsModel
import com.teldebex.remotecontrol.utils.singleClick

class SettingsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Nullable, so a click made before it is set reaches no one.
     */
    var listener: SettingsAdapterInterface? = null
    var items: ArrayList<SettingsModel> = ArrayList()

    class SettingsItemViewHolder(val binding: SettingsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SettingsHeaderViewHolder(val binding: SettingsHeaderItemBinding) :

        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (items[viewType].isHeader) {
            true -> {
                val binding = SettingsHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingsHeaderViewHolder(binding)
            }

            else -> {
                val binding = SettingsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)


                SettingsItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = items[position]
        when (holder) {
            is SettingsItemViewHolder -> {
                holder.binding.apply {
                    txtTitle.text = model.name
                    imgIcon.setImageResource(model.icon)
                    // INVISIBLE, unlike GONE, keeps the switch's space in the layout.
                    swView.visibility = if (model.isShowSwitch) View.VISIBLE else View.INVISIBLE
                    // Only position 1 loads its checked state from the preference.
                    if (position == 1) swView.isChecked = AppPreference.floating_remote

                    this.root.singleClick {
                        // Tapping row 1 itself does nothing, so only its switch acts.
                        if (position != 1) listener?.onClickItem(model)
                    }

                    swView.singleClick {
                        // Stores the switch's new checked state first, then reports the stored
                        // value to the listener.
                        AppPreference.floating_remote = swView.isChecked
                        listener?.onFloatingRemote(AppPreference.floating_remote)
                    }

                }
            }

            is SettingsHeaderViewHolder -> {
                holder.binding.apply {
                    lbTitle.text = model.name
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * Swaps the list reference and redraws every row.
     */
    fun setContent(value: ArrayList<SettingsModel>) {
        this.items = value
        notifyDataSetChanged()
    }

    /**
     * Each position is its own view type, so position 2 inflates from items[2].
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
