/*
 * A full-screen dialog fragment that asks the user to rate, with two buttons that each close it
 * and report the choice. It can only be closed through those buttons. Callers set the listener
 * after newInstance and before showing it.
 */
package com.teldebex.remotecontrol.main.settings.popup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.FragmentDialogRateBinding
import com.teldebex.remotecontrol.utils.singleClick

class DialogRateFragment : DialogFragment() {

    var listener: DialogRateFragmentInterface? = null
    /**
     * Nullable because the view binding only exists once onCreateView has inflated it.
     */
    private var binding: FragmentDialogRateBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The anonymous Dialog is built with the fragment's theme, which setStyle in onCreate has
        // already set to FullScreenDialog.
        return object : Dialog(requireActivity(), theme) {
            // Back press is ignored so the dialog can only be closed via its buttons
            override fun onBackPressed() {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog, otherwise the dialog would be created with the
        // default theme.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDialogRateBinding.inflate(inflater, container, false)
        setUpView()
        return binding?.root
    }

    private fun setUpView() {
        // The dialog is dismissed before the listener runs, so the callback never sees it still
        // open; with no listener set, the click only closes it.
        binding?.btnRate?.singleClick {
            dismiss()
            listener?.onClickedRating()
        }

        binding?.btnLater?.singleClick {
            dismiss()
            listener?.onClickedDismiss()
        }
    }

    companion object {
        fun newInstance(): DialogRateFragment {
            return DialogRateFragment()
        }
    }
}
