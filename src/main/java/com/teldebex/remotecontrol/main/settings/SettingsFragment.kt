/*
 * Shows the settings screen as a vertical RecyclerView list fed by SettingsViewModel, and turns
 * taps on rows into rating, sharing, feedback, or opening a web page. onCreate fills the view
 * model, which publishes the rows through LiveData; bind() pushes each list it emits into the
 * adapter built in setUpView(). The adapter listener sends row taps by each model's index field
 * and sends the floating-remote switch to createFloatingWidget(). That method may launch the
 * system overlay-permission screen, and onActivityResult reads the answer under the same request
 * code. onResume starts a looping animation and shows or hides the banner, and onStop cancels the
 * animation.
 */
package com.teldebex.remotecontrol.main.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.common.BaseFragment
import com.teldebex.remotecontrol.databinding.SettingsFragmentBinding
import com.teldebex.remotecontrol.main.dialog.LoadingDialog
import com.teldebex.remotecontrol.main.settings.feedback.FeedbackFragment
import com.teldebex.remotecontrol.main.settings.feedback.FeedbackFragmentInterface
import com.teldebex.remotecontrol.main.settings.floating_remote.ChatHeadService
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCRating
import com.teldebex.remotecontrol.model.SettingsModel
import com.teldebex.remotecontrol.utils.ChromeUtil
import com.teldebex.remotecontrol.utils.singleClick

class SettingsFragment : BaseFragment() {

    lateinit var binding: SettingsFragmentBinding
    private lateinit var viewModel: SettingsViewModel
    lateinit var adapter: SettingsAdapter
    /**
     * Loaded in onCreate only when a context is attached, so it can stay null; the safe calls then
     * skip the repeat setup.
     */
    var anim: Animation? = null

    /**
     * Request code that ties the overlay-permission launch in createFloatingWidget to its branch
     * in onActivityResult.
     */
    private val CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084

    var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking("SETTINGS")
        // Scoped to this fragment, but createData runs on every onCreate and replaces whatever
        // list the model already held.
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        viewModel.createData()
        loadingDialog = LoadingDialog()
        if (context != null) {
            anim = AnimationUtils.loadAnimation(requireContext(), R.anim.banner_iap)
        }
        // Infinite restart makes the banner effect loop until onStop cancels it.
        anim?.repeatCount = Animation.INFINITE
        anim?.repeatMode = Animation.RESTART
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = SettingsFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume because onStop cancels the animation, so returning to the screen
        // restarts it.
        binding.imgEffect.startAnimation(anim)
        // Rechecked on every resume, so a purchase made elsewhere hides the banner when the user
        // comes back.
        if (AppPreference.isPurchased) {
            binding.bannerView.visibility = View.GONE
        } else {
            binding.bannerView.visibility = View.VISIBLE
        }
        binding.bannerView.singleClick {
            showIap()
        }
    }

    override fun onStop() {
        super.onStop()
        anim?.cancel()
    }

    override fun bind() {
        // The observer is tied to the view lifecycle and dropped when the view is destroyed;
        // adapter is lateinit, so setUpView must assign it before the first list arrives here.
        viewModel.items.observe(viewLifecycleOwner, Observer {
            it?.let {
                adapter.setContent(it)
            }
        })
    }

    override fun setUpView() {
        super.setUpView()
        adapter = SettingsAdapter()

        binding.listSetting.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.listSetting.adapter = adapter
        adapter.listener = object : SettingsAdapterInterface {
            override fun onClickItem(setting: SettingsModel) {
                RCAnalytics.settingsItemClicked(setting.name)
                // Matches the model's index field, not its position in the list; for example
                // "Rating and review" is the fourth row but has index 4, so it lands in the 4
                // branch. Header rows 0, 3 and 7 fall into the no-op branch, and the floating
                // switch (index 2) is handled by onFloatingRemote.
                when (setting.index) {
                    0, 1, 2, 3, 7 -> {
                        // do nothing
                    }
                    4 -> {
                        /**
                         * rating
                         */
                        activity?.let {
                            // The rating dialog needs a BaseActivity; under any other host the tap
                            // does nothing.
                            if (it is BaseActivity) {
                                RCRating.showDialog(it) {}
                            }
                        }
                    }
                    5 -> {
                        /**
                         * share app
                         */
                        shareApp()
                    }
                    6 -> {
                        /**
                         * feedback
                         */
                        showFeedback()
                    }
                    8 -> {
                        // terms
                        if (context != null) {
                            ChromeUtil.show(
                                requireContext(),
                                "http://app.example/terms-of-use.html"
                            )
                        }
                    }
                    else -> {
                        // privacy
                        if (context != null) {
                            // Reached for index 9 and for any index that no branch above matches.
                            ChromeUtil.show(
                                requireContext(),
                                "http://app.example/privacy.html"
                            )
                        }
                    }
                }
            }

            override fun onFloatingRemote(isChecked: Boolean) {
                RCAnalytics.settingsItemClicked("FloatingRemote")
                // Only switching on starts the permission flow; switching off does nothing here.
                if (isChecked) {
                    createFloatingWidget()
                }
            }

            override fun onSwitchNotification(setting: SettingsModel) {
                //do nothing
            }

        }
    }

    fun createFloatingWidget() {
        if (context != null) {
            // Below API 23 there is no runtime overlay check, so the feature is reported as active
            // straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(requireContext())) {
                    // Opens the system overlay settings for this package; the answer comes back in
                    // onActivityResult with code 2084.
                    startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:com.teldebex.remotecontrol")
                        ), CODE_DRAW_OVER_OTHER_APP_PERMISSION
                    )
                } else {
                    showToast("Floating remote activated")
                }
            } else {
                showToast("Floating remote activated")
            }
        }
    }

    private fun initializeView() {
        activity?.startService(
            Intent(
                requireContext(),
                ChatHeadService::class.java
            )
        )
        activity?.finish()
    }

    private fun showFeedback() {
        // Guarded so requireActivity() cannot throw when the fragment is detached.
        if (activity != null) {
            val fragment = FeedbackFragment()
            fragment.setListener(object : FeedbackFragmentInterface {
                override fun sentFeedbackSuccessfully() {
                    showToast("Your feedback has been sent !")
                }
            })
            // The tag lets the fragment manager identify the dialog while it is shown.
            fragment.show(requireActivity().supportFragmentManager, "FeedbackFragment")
        }
    }

    private fun shareApp() {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "My application name"
            )
            // trimIndent drops the blank first line, so the text begins "Let me recommend you this
            // application", then a blank line, then the store address.
            val shareMessage = ("\nLet me recommend you this application\n\n"
                    + "https://play.google.com/store/apps/details?id=ow.remote.control.chromecast.screen.mirroring").trimIndent()
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)

            // A chooser lets the user pick the target app; any exception on the way is logged
            // rather than thrown.
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
            Log.e(TAG, "error = ${e.localizedMessage}")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (context != null) {
            if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION) {
                if (resultCode == Activity.RESULT_OK) {
                    showToast("Floating remote activated")
                } else {
                    // A result other than OK is not trusted on its own; the permission is checked
                    // again so that a grant made in the settings screen still counts.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(
                            requireContext()
                        )
                    ) {
                        showToast("Floating remote activated")
                    } else {
                        //Permission is not available
                        AppPreference.floating_remote = false
                        // The stored preference is reset first, then the list is redrawn so the
                        // switch shows the off state.
                        adapter.notifyDataSetChanged()
                        showToast("Permission is not available")
                    }
                }
            }
        }
    }
}
