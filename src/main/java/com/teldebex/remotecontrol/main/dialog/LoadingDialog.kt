/*
 * Shows a non-cancelable, untitled dialog holding a Lottie animation and one line of text, in four
 * variants: loading with fixed text, loading with the settable title, and success or error states
 * that dismiss themselves after a delay. Every show method first passes allowShow, so an instance
 * is shown only when not yet added, its dialog not created, and the fragment manager neither
 * destroyed nor past saving state. The animation and text are applied 200 ms after show, since
 * show commits asynchronously and the view fields are only filled in onViewCreated; if they are
 * still null then, the safe calls do nothing. hide dismisses only an added instance.
 */
package com.teldebex.remotecontrol.main.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.LoadingLayoutBinding

class LoadingDialog : DialogFragment() {

    private var _binding: LoadingLayoutBinding? = null

    /**
     * Both views stay null until onViewCreated runs, which is why every access to them uses a safe
     * call.
     */
    private var viewLottie : LottieAnimationView ?=null

    private var txtDescription : TextView ?=null

    /**
     * Read when the view is created and again by showLoadingSearchDevice, so it must be set before
     * showing.
     */
    var title : String = "Connecting..."

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.loading_layout, container)

        // The dialog already exists at this point, so back presses and outside touches cannot
        // close it; only hide or the timed dismissal can.
        dialog?.setCancelable(false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLottie = view.findViewById(R.id.viewLottie)
        txtDescription = view.findViewById(R.id.txtDescription)

        // For showLoading this text is shown first and then replaced 200 ms later.
        txtDescription?.text = title
    }

    companion object {
        fun newInstance() = LoadingDialog()
    }

    fun showLoading(fragmentManager: FragmentManager) {
        if (allowShow(fragmentManager)) {
            show(fragmentManager, "")

            Handler(Looper.getMainLooper()).postDelayed({
                viewLottie?.apply {
                    setAnimation(R.raw.ani_loading)
                    playAnimation()
                }
                txtDescription?.text = "Progressing..."
            }, 200)
        }

    }

    fun showLoadingSearchDevice(fragmentManager: FragmentManager){
        if (allowShow(fragmentManager)) {
            show(fragmentManager, "")

            Handler(Looper.getMainLooper()).postDelayed({
                viewLottie?.apply {
                    setAnimation(R.raw.ani_loading)
                    playAnimation()
                }
                txtDescription?.text = title
            }, 200)
        }
    }

    fun showSuccess(fragmentManager: FragmentManager,timeDelay: Long = 2500L){
        if (allowShow(fragmentManager)) {
            show(fragmentManager, "")


            Handler(Looper.getMainLooper()).postDelayed({
                viewLottie?.apply {
                    setAnimation(R.raw.ani_done)
                    playAnimation()
                }
                txtDescription?.text = ""
            }, 200)

            Handler(Looper.getMainLooper()).postDelayed({
                // Dismissal waits until the fragment is resumed, so a host that is paused when the
                // delay runs out still closes the dialog on return; with the default, the
                // animation starts at 200 ms and the dialog closes at 2500 ms after show.
                lifecycleScope.launchWhenResumed {
                    dismissAllowingStateLoss()
                }
            }, timeDelay)

        }
    }

    fun showError(fragmentManager: FragmentManager,timeDelay: Long = 2500L){
        if (allowShow(fragmentManager)) {
            show(fragmentManager, "")

            Handler(Looper.getMainLooper()).postDelayed({
                viewLottie?.apply {
                    setAnimation(R.raw.ani_error)
                    playAnimation()
                }
                txtDescription?.text = ""
            }, 200)

            Handler(Looper.getMainLooper()).postDelayed({
                lifecycleScope.launchWhenResumed {
                    dismissAllowingStateLoss()
                }
            }, timeDelay)

        }
    }

    private fun allowShow(fragmentManager: FragmentManager): Boolean {
        // Checking isStateSaved avoids the exception show would raise after onSaveInstanceState,
        // and the dialog check blocks a second show while a dialog from an earlier one still
        // exists.
        return !isAdded && !fragmentManager.isDestroyed && !fragmentManager.isStateSaved && dialog == null
    }

    fun hide(){
        // Skipping unadded instances makes hide harmless to call when nothing is showing.
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
