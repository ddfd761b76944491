/*
 * Builds the casting menu screen: each button stores cast flags on RCConnector, sends an analytics
 * event and opens one cast activity. Most buttons pass their navigation as a callback to showFull,
 * along with remote-config start and loop values and a key name. The YouTube and TikTok buttons
 * instead branch on AppPreference.isPurchased and RcRemoteConfig.iap_cast_new, and may call
 * showIap. onCreateView must run first: it creates the binding that onResume, setUpView and
 * showBanner all use. The same two settings also decide, on each resume, whether the IAP button or
 * the pro badges are shown.
 */
package com.teldebex.remotecontrol.main.chromecast

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.MainActivity
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.common.BaseFragment
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.databinding.ChromecastFragmentBinding
import com.teldebex.remotecontrol.main.chromecast.cast_audio.LoadAudioCastActivity
import com.teldebex.remotecontrol.main.chromecast.cast_image.view.LoadImageCastActivity
import com.teldebex.remotecontrol.main.chromecast.cast_video.LoadVideoCastActivity
import com.teldebex.remotecontrol.main.chromecast.screen_mirroring.MirrorScreenActivity
import com.teldebex.remotecontrol.main.chromecast.tiktok_cast.CastTiktokActivity
import com.teldebex.remotecontrol.main.chromecast.youtube_cast.CastYoutubeActivity
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCManager
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.utils.singleClick

class ChromeCastFragment : BaseFragment() {
    private lateinit var viewModel: ChromeCastViewModel
    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChromecastFragmentBinding
    /**
     * Used both as the analytics screen name and as the screen label passed to the banner request.
     */
    override var SCREEN_NAME: String = "CASTING"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the same ViewModel instance survives configuration changes
        // while the fragment lives.
        viewModel = ViewModelProvider(this)[ChromeCastViewModel::class.java]
        binding = ChromecastFragmentBinding.inflate(layoutInflater)
        // Runs after inflation because the banner code writes into binding.adsView.
        showBanner()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Visibility is recomputed on every resume, so a purchase made on another screen takes
        // effect on return. For example, when not purchased and iap_cast_new is "1", btnIap is
        // hidden and the three pro badges are shown.
        if (AppPreference.isPurchased) {
            binding.btnIap.visibility = View.GONE
            binding.iconProVideo.visibility = View.GONE
            binding.iconProYoutube.visibility = View.GONE
            binding.iconProTiktok.visibility = View.GONE
        } else {
            // A value of "0" matches the branch where goToCastYoutube and goToCastTiktok pass
            // non-buyers to showFull rather than showIap, so no pro badges are shown here.
            if (RcRemoteConfig.iap_cast_new == "0") {
                binding.btnIap.visibility = View.VISIBLE
                binding.iconProVideo.visibility = View.GONE
                binding.iconProYoutube.visibility = View.GONE
                binding.iconProTiktok.visibility = View.GONE
            } else {
                binding.btnIap.visibility = View.GONE
                binding.iconProVideo.visibility = View.VISIBLE
                binding.iconProYoutube.visibility = View.VISIBLE
                binding.iconProTiktok.visibility = View.VISIBLE
            }
        }
    }

    override fun setUpView() {
        // Checks whether to show the one-time tap target on the photo button before the click
        // listeners are attached.
        showTargetCastPhoto()


        binding.btnCastPhoto.singleClick {
            goToCastPhoto()
        }
        binding.btnCastVideo.singleClick {
            goToCastVideo()
        }
        binding.btnCastAudio.singleClick {
            goToCastAudio()
        }
        binding.btnScreenMirror.singleClick {
            goToScreenMirror()
        }

        binding.btnCastYoutube.singleClick {
            goToCastYoutube()
        }

        binding.btnCastTiktok.singleClick {
            goToCastTiktok()
        }

        // This button sets the flags and navigates directly, without showFull or an analytics
        // call.
        binding.btnCastWeb.setOnClickListener {
            RCConnector.isCast = true
            RCConnector.isCastYoutube = false
            val intent = Intent(context, WebViewActivity::class.java)
            startActivity(intent)
            Animatoo.animateSlideLeft(requireContext())
        }
        // Records "chromeCast" as the cast type in RCManager before device search starts.
        binding.btnChromeCast.singleClick {
            RCAnalytics.chromeCastOnClickedSearchDevice()
            RCManager.isTypeCast = "chromeCast"
            RCConnector.isCast = true
            showFull(
                RcRemoteConfig.tools.full_click_search_cast_start,
                RcRemoteConfig.tools.full_click_search_cast_loop,
                "full_click_search_cast_start"
            ) {
                val intent = Intent(context, SearchDeviceActivity::class.java)
                // Opened for a result with request code 123, not with plain startActivity like the
                // other buttons.
                startActivityForResult(intent, 123)
                Animatoo.animateSlideLeft(context)
            }


        }
        binding.btnIap.singleClick {
            showIap()
        }
    }

    /**
     * The analytics event is sent straight away, while the cast flags are set only inside the
     * callback given to showFull, just before LoadImageCastActivity opens.
     */
    private fun goToCastPhoto() {
        RCAnalytics.chromeCastOnClickedPhoto()
        showFull(
            RcRemoteConfig.tools.full_click_photo_start,
            RcRemoteConfig.tools.full_click_photo_loop,
            "full_click_photo_start"
        ) {
            RCConnector.isCast = true
            RCConnector.isCastYoutube = false
            val intent = Intent(context, LoadImageCastActivity::class.java)
            startActivity(intent)
            Animatoo.animateSlideLeft(requireContext())
        }
    }

    /**
     * Same flow as goToCastPhoto, using the video config values and LoadVideoCastActivity.
     */
    private fun goToCastVideo() {
        RCAnalytics.chromeCastOnClickedVideo()
        showFull(
            RcRemoteConfig.tools.full_click_video_start,
            RcRemoteConfig.tools.full_click_video_loop,
            "full_click_video_start"
        ) {
            RCConnector.isCast = true
            RCConnector.isCastYoutube = false
            val intent = Intent(context, LoadVideoCastActivity::class.java)
            startActivity(intent)
            Animatoo.animateSlideLeft(requireContext())
        }
    }

    /**
     * Same flow as the photo path, except that isCastYoutube is set to true before
     * LoadAudioCastActivity opens.
     */
    private fun goToCastAudio() {
        RCAnalytics.chromeCastOnClickedAudio()
        showFull(
            RcRemoteConfig.tools.full_click_audio_start,
            RcRemoteConfig.tools.full_click_audio_loop,
            "full_click_audio_start"
        ) {
            RCConnector.isCast = true
            RCConnector.isCastYoutube = true
            val intent = Intent(context, LoadAudioCastActivity::class.java)
            startActivity(intent)
            Animatoo.animateSlideLeft(requireContext())
        }
    }

    /**
     * Unlike the other cast paths, this one leaves RCConnector.isCast and isCastYoutube as they
     * were.
     */
    private fun goToScreenMirror() {
        RCAnalytics.chromeCastOnClickedMirrorScreen()
        showFull(
            RcRemoteConfig.tools.full_click_mirror_screen_start,
            RcRemoteConfig.tools.full_click_mirror_screen_loop,
            "full_click_mirror_screen_start"
        ) {
            val intent = Intent(context, MirrorScreenActivity::class.java)
            startActivity(intent)
            Animatoo.animateSlideLeft(requireContext())
        }
    }

    /**
     * The flags are set before any branching, so they are already changed even when showIap is
     * called.
     */
    private fun goToCastYoutube() {
        RCAnalytics.chromeCastOnClickedYoutube()
        RCConnector.isCast = true
        RCConnector.isCastYoutube = true
        // Outcome table: a buyer always opens directly. A non-buyer goes through showFull when the
        // value is "0", and gets showIap for any other value.
        if (RcRemoteConfig.iap_cast_new == "0") {
            if (AppPreference.isPurchased) {
                val intent = Intent(context, CastYoutubeActivity::class.java)
                startActivity(intent)
                Animatoo.animateSlideLeft(requireContext())
            } else {
                Log.e("CastYoutube", "show quang cao full")
                showFull(
                    RcRemoteConfig.tools.full_click_youtube_start,
                    RcRemoteConfig.tools.full_click_youtube_loop,
                    "full_click_youtube_start"
                ) {
                    val intent = Intent(context, CastYoutubeActivity::class.java)
                    startActivity(intent)
                    Animatoo.animateSlideLeft(requireContext())
                }
            }
        } else {
            if (AppPreference.isPurchased) {
                val intent = Intent(context, CastYoutubeActivity::class.java)
                startActivity(intent)
                Animatoo.animateSlideLeft(requireContext())
            } else {
                showIap()
            }
        }
    }

    /**
     * Same decision table as goToCastYoutube, but isCastYoutube is set to false and
     * CastTiktokActivity is opened.
     */
    private fun goToCastTiktok() {
        RCAnalytics.chromeCastOnClickedTiktok()
        // Logs the current full_click_tiktok_start setting; string concatenation makes a null
        // value print as "null".
        Log.e(
            "full_click_tiktok_start",
            "" + RcRemoteConfig.tools.full_click_tiktok_start
        )
        RCConnector.isCast = true
        RCConnector.isCastYoutube = false
        // "0" routes non-buyers to showFull; any other value sends them to showIap.
        if (RcRemoteConfig.iap_cast_new == "0") {
            if (AppPreference.isPurchased) {
                val intent = Intent(context, CastTiktokActivity::class.java)
                startActivity(intent)
                Animatoo.animateSlideLeft(requireContext())
            } else {
                showFull(
                    RcRemoteConfig.tools.full_click_tiktok_start,
                    RcRemoteConfig.tools.full_click_tiktok_loop,
                    "full_click_tiktok_start"
                ) {
                    val intent = Intent(context, CastTiktokActivity::class.java)
                    startActivity(intent)
                    Animatoo.animateSlideLeft(requireContext())
                }
            }
        } else {
            if (AppPreference.isPurchased) {
                val intent = Intent(context, CastTiktokActivity::class.java)
                startActivity(intent)
                Animatoo.animateSlideLeft(requireContext())
            } else {
                showIap()
            }
        }
    }

    /**
     * The ad container is hidden for buyers and whenever native_chrome_cast is not 1. If the host
     * activity is not a BaseActivity, or its adsManager is null, no request is made and the
     * container keeps its layout visibility.
     */
    private fun showBanner() {
        if (AppPreference.isPurchased) {
            binding.adsView.visibility = View.GONE
        } else {
            if (RcRemoteConfig.tools.native_chrome_cast == 1) {
                // The "is" check makes the later cast to BaseActivity succeed.
                if (activity != null && activity is BaseActivity) {
                    val ads = (activity as BaseActivity).adsManager
                    ads?.showBannerChromecast(
                        requireActivity(),
                        SCREEN_NAME,
                        binding.adsView,
                        object : AdsManagerBannerInterface {
                            override fun bannerDidLoaded(ad: Any?) {
                                ad?.let {
                                    // The loaded ad object is cast to View and added to the
                                    // container; a null ad leaves the container unchanged.
                                    binding.adsView.addView(ad as View)
                                    binding.adsView.visibility = View.VISIBLE
                                }
                            }

                            // Called by the ads manager to hide the container, for example when no
                            // banner should be shown.
                            override fun hiddenBanner() {
                                binding.adsView.visibility = View.GONE
                            }
                        })
                }
            } else binding.adsView.visibility = View.GONE
        }
    }

    /**
     * Shows the photo-button tap target only while AppPreference.targetCastPhoto is false and the
     * host is a MainActivity. Tapping the target or dismissing it sets the flag to true, so this
     * method shows the target at most until one of those happens. Tapping the target also runs
     * goToCastPhoto.
     */
    fun showTargetCastPhoto() {
        if (!AppPreference.targetCastPhoto) {
            if (activity != null && activity is MainActivity) {
                (activity as MainActivity).tapTarGetView(
                    binding.btnCastPhoto,
                    "Cast Photo",
                    "You can cast photo to your TV",
                    100,
                    onTargetClick = {
                        AppPreference.targetCastPhoto = true
                        goToCastPhoto()
                    },
                    onTargetDismissed = {
                        AppPreference.targetCastPhoto = true
                    }
                )
            }
        }
    }
}
