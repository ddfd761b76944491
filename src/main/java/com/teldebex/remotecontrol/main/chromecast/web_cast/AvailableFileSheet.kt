/*
 * Bottom sheet listing one row per entry of a YoutubeVideoModel's path list, each showing the
 * model's title plus that entry's quality and MIME type. Tapping a row sends its position to the
 * ClickQualityInterface set through setListener. The model can be swapped at any time; rows read
 * it when they bind, and the sheet's view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.teldebex.remotecontrol.main.chromecast.web_cast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.teldebex.remotecontrol.databinding.AvailableFileBottomsheetBinding
import com.teldebex.remotecontrol.databinding.ItemFileSheetBinding
import com.teldebex.remotecontrol.model.chromecast.YoutubeVideoModel
import com.teldebex.remotecontrol.utils.singleClick

class AvailableFileSheet : SuperBottomSheetFragment() {
    private var videoModel = YoutubeVideoModel()
    private var qualityListener: ClickQualityInterface? = null
    private var binding: AvailableFileBottomsheetBinding? = null

    /**
     * binding is null before the view is created and after it is destroyed, so the refresh is
     * skipped then and the adapter reads the new model when it next binds.
     */
    fun setYoutubeVideoModel(model: YoutubeVideoModel) {
        videoModel = model
        binding?.listView?.adapter?.notifyDataSetChanged()
    }

    fun setListener(listener: ClickQualityInterface) {
        qualityListener = listener
    }

    /**
     * isAdded guards both calls, so hiding a sheet that is not shown does nothing and showing one
     * already added does not add it twice.
     */
    fun hide() {
        if (isAdded) {
            // Allows dismissal even after the host's state has been saved, where a plain dismiss
            // would throw.
            dismissAllowingStateLoss()
        }
    }

    fun showDialog(fragmentManager: FragmentManager) {
        if (!isAdded) {
            show(fragmentManager, "AvailableFileSheet")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = AvailableFileBottomsheetBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.listView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.listView.adapter = FileAdapter()
        binding.btnClose.singleClick {
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    /**
     * Dropped so the fragment holds no views after they are destroyed; setYoutubeVideoModel then
     * skips its refresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The sheet opens fully expanded, as tall as its content, with rounded corners of 20.
     */
    override fun isSheetAlwaysExpanded(): Boolean = true

    override fun getExpandedHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getCornerRadius(): Float = 20f

    class FileHolder(val binding: ItemFileSheetBinding) : RecyclerView.ViewHolder(binding.root)

    inner class FileAdapter : RecyclerView.Adapter<FileHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileHolder =
            FileHolder(ItemFileSheetBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: FileHolder, position: Int) {
            holder.binding.txtTitle.text = videoModel.title
            // quality and mimeType must have an entry at every index of path, since the row count
            // comes from path; a quality entry 720 shows as 720p.
            holder.binding.txtQuality.text = videoModel.quality[position] + "p"
            holder.binding.txtMimeType.text = videoModel.mimeType[position]
            // position is the one bound here; notifyDataSetChanged rebinds every row, so a new
            // model refreshes each row's position too.
            holder.binding.root.singleClick {
                qualityListener?.onClickQuality(position)
            }
        }

        override fun getItemCount(): Int = videoModel.path.size
    }
}
