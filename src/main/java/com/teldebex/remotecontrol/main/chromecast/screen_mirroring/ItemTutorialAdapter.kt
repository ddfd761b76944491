/*
 * Supplies a fixed four-page tutorial to a RecyclerView. The constructor fills two parallel lists,
 * one of drawable IDs and one of captions, and each bound position shows the image and the caption
 * at the same index.
 */
package com.teldebex.remotecontrol.main.chromecast.screen_mirroring

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.TutorialItemBinding

class ItemTutorialAdapter : RecyclerView.Adapter<ItemTutorialAdapter.TutorialHolder>() {

    class TutorialHolder(val binding: TutorialItemBinding, val parent: ViewGroup) : RecyclerView.ViewHolder(binding.root)

    var tutorialImages = ArrayList<Int>()

    var tutorialDes = ArrayList<String>()

    /**
     * Both lists are filled in the same order, so position 0 pairs the first image with the first
     * caption, and so on through position 3.
     */
    init {
        tutorialImages.add(R.drawable.ic_tutorial_1)
        tutorialImages.add(R.drawable.ic_tutorial_2)
        tutorialImages.add(R.drawable.ic_tutorial_3)
        tutorialImages.add(R.drawable.ic_tutorial_4)

        tutorialDes.add("TV and Phone must be connected to the same wi-fi network.")
        tutorialDes.add("Enable Cast Display on Your TV")
        tutorialDes.add("Enable Wireless Display & Choose Your TV")
        tutorialDes.add("Successfully Connect")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorialHolder {
        val binding =
            TutorialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TutorialHolder(binding, parent)
    }

    /**
     * The count comes from the captions alone, so tutorialImages must hold at least as many
     * entries as tutorialDes, or onBindViewHolder indexes past its end.
     */
    override fun getItemCount(): Int {
        return tutorialDes.size
    }

    override fun onBindViewHolder(holder: TutorialHolder, position: Int) {
        holder.binding.imageView.setImageResource(tutorialImages.get(position))
        holder.binding.txtDescription.text = tutorialDes.get(position)
    }
}
