/*
 * Shows a bottom sheet listing the video entries of a TiktokModel passed in through fragment
 * arguments, and hands the position of a tapped row to an outside listener. newInstance stores the
 * model in a Bundle. onCreateView builds the adapter first, then readBundle replaces the model and
 * pushes it into the adapter, so the adapter must exist before readBundle runs. The sheet always
 * opens expanded at content height with rounded corners.
 */
package com.teldebex.remotecontrol.main.chromecast.tiktok_cast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.andrefrsousa.superbottomsheet.SuperBottomSheetFragment
import com.teldebex.remotecontrol.databinding.AvailableFileBottomsheetBinding
import com.teldebex.remotecontrol.main.chromecast.web_cast.ClickQualityInterface
import com.teldebex.remotecontrol.main.remotes.choose_device.ClickInterface
import com.teldebex.remotecontrol.model.chromecast.TiktokModel
import com.teldebex.remotecontrol.utils.singleClick

class AvailableVideoTiktokBottomSheet : SuperBottomSheetFragment() {
    companion object {
        /**
         * The model is stored under the key "TiktokModel", the same key readBundle reads back, so
         * both strings must match.
         */
        fun newInstance(tiktokModel: TiktokModel): AvailableVideoTiktokBottomSheet {
            val bundle = Bundle().apply {
                putParcelable("TiktokModel", tiktokModel)
            }
            return AvailableVideoTiktokBottomSheet().apply {
                arguments = bundle
            }
        }
    }

    var tiktokModel: TiktokModel = TiktokModel()
    private lateinit var binding: AvailableFileBottomsheetBinding
    private lateinit var adapter: ItemVideoTiktokAdapter
    /**
     * The host sets this; while it is null, taps on rows do nothing.
     */
    var listener: ClickQualityInterface? = null

    private fun readBundle(bundle: Bundle?) {
        bundle?.let { args ->
            tiktokModel = args.getParcelable<TiktokModel>("TiktokModel")!!
            adapter.setContent(tiktokModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = AvailableFileBottomsheetBinding.inflate(inflater, container, false)
        // The adapter starts with the default empty model; the real content arrives through
        // setContent when readBundle runs next.
        adapter = ItemVideoTiktokAdapter(tiktokModel, object : ClickInterface {
            override fun onClickItem(position: Int) {
                listener?.onClickQuality(position)
            }
        })
        readBundle(arguments)
        binding.listView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.listView.adapter = adapter

        binding.btnClose.singleClick {
            // Dismissal waits until the fragment is resumed, and allowing state loss keeps it from
            // failing if state was already saved.
            lifecycleScope.launchWhenResumed {
                dismissAllowingStateLoss()
            }
        }
        return binding.root
    }

    override fun isSheetAlwaysExpanded(): Boolean {
        return true
    }

    override fun getExpandedHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getCornerRadius(): Float {
        return 20f
    }
}
