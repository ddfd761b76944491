/*
 * A full-screen dialog offering to add a device by watching ads or by purchasing. Callers
 * configure the title, the text and whether the watch button shows through newInstance, which
 * fills plain fields that setUpView copies into the views when they are inflated. The watch and
 * purchase buttons dismiss and then notify the listener, while close only dismisses.
 */
package com.teldebex.remotecontrol.main.settings.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.FragmentDialogWatchAdsBinding
import com.teldebex.remotecontrol.utils.singleClick

class DialogWatchAdsFragment : DialogFragment() {

    var listener: DialogWatchAdsInterface? = null
    var type: DialogWatchAdsType = DialogWatchAdsType.NORMAL
    var isShowWatchAdsButton:Boolean = true
    /**
     * These defaults show only when the fields are not overwritten before the view is created.
     */
    var title: String = "Add device"
    var des: String = "Watch ads to add devices"

    private var binding: FragmentDialogWatchAdsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // The configured fields live only in memory, so an instance restored from saved state
        // closes itself rather than showing the defaults without a listener.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDialogWatchAdsBinding.inflate(inflater, container, false)
        setUpView()
        return binding?.root
    }

    private fun setUpView() {
        binding?.lbTitle?.text = title
        binding?.lbDes?.text = des

        binding?.btnPurchase?.setText(R.string.dialog_watch_ads_button_purchase_normal)
        // GONE removes the watch button from the layout, not just from view.
        binding?.btnWatch?.visibility = if (isShowWatchAdsButton) View.VISIBLE else View.GONE


        binding?.btnWatch?.singleClick {
            dismiss()
            listener?.onClickedWatchAds()
        }

        binding?.btnClose?.singleClick {
            dismiss()
        }

        binding?.btnPurchase?.singleClick {
            dismiss()
            listener?.onClickedPurchase()
        }
    }

    companion object {
        /**
         * Because type comes first and has a default while the others do not, callers must name
         * the later arguments to leave type out.
         */
        fun newInstance(type: DialogWatchAdsType = DialogWatchAdsType.NORMAL, isShowWatchAdsButton:Boolean, title: String, des: String): DialogWatchAdsFragment {
            val dialog =  DialogWatchAdsFragment()
            dialog.type = type
            dialog.isShowWatchAdsButton = isShowWatchAdsButton
            dialog.title = title
            dialog.des = des
            return dialog
        }
    }
}
