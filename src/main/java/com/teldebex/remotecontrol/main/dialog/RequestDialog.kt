/*
 * Shows a non-cancelable, untitled pairing dialog whose layout comes from view binding and whose
 * cancel button forwards clicks to listener. The dialog never dismisses itself, so whoever handles
 * onClickCancel must call hide. showParing uses the same allowShow guard as LoadingDialog.
 */
package com.teldebex.remotecontrol.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.PairingDialogLayoutBinding

class RequestDialog : DialogFragment() {

    private var binding: PairingDialogLayoutBinding? = null

    private var viewLottie: LottieAnimationView? = null

    /**
     * Assign before the user can press cancel; while it is null, clicks are dropped.
     */
    var listener : DialogRequestInterface ?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCancelable(false)

        // attachToParent is false because the DialogFragment adds the returned root itself.
        this.binding = PairingDialogLayoutBinding.inflate(inflater, container, false)
        this.binding?.btnCancel?.setOnClickListener {
            listener?.onClickCancel()
        }
        return this.binding?.root
    }

    companion object {
        fun newInstance() = RequestDialog()
    }

    fun showParing(fragmentManager: FragmentManager) {
        if (allowShow(fragmentManager)) {
            show(fragmentManager, "")
        }
    }

    /**
     * Refuses to show when already added, when a dialog exists, or when the manager is destroyed
     * or has saved its state.
     */
    private fun allowShow(fragmentManager: FragmentManager): Boolean {
        return !isAdded && !fragmentManager.isDestroyed && !fragmentManager.isStateSaved && dialog == null
    }

    fun hide(){
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
