/*
 * Drives an air-conditioner remote screen: it keeps four positions (fan, swing, mode, temp) into
 * the remote's key tables and shows the matching labels. Each button press moves one position and
 * sends the value stored there through sendIRWithFrequency. setUpLayout calls
 * getDataPushFromIntent before anything reads remoteKey or brand, and setStatus restores the
 * positions from a saved comma string. back joins the positions with updateStatus and writes them
 * to DataBaseManager before finishing, in the same order setStatus later splits them. Banner and
 * rating prompts depend on AppPreference flags and RcRemoteConfig values.
 */
package com.teldebex.remotecontrol.main.remotes.remote.acRemote

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.google.android.gms.ads.nativead.NativeAd
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.databinding.AcRemoteActivityBinding
import com.teldebex.remotecontrol.main.dialog.LoadingDialog
import com.teldebex.remotecontrol.main.remotes.remote.DeviceRemoteViewModel
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCRating
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.utils.singleClick
import com.teldebex.remotecontrol.utils.toUpperString
import java.util.Locale

class AcRemoteActivity : BaseActivity() {
    override var SCREEN_NAME: String = "AC_REMOTE"
    private lateinit var binding: AcRemoteActivityBinding
    private var nativeAds: NativeAd? = null
    private var viewModel: DeviceRemoteViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView and before setUpLayout, whose listeners
        // and labels all go through it; showBanner comes last so the ad container already exists.
        binding = AcRemoteActivityBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[DeviceRemoteViewModel::class.java]
        setContentView(binding.root)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        initAds()
        setUpLayout()
        bind()
        showBanner()
    }

    override fun onBackPressed() {
        back()
    }

    fun updateStatus() {
        // The order fan, swing, mode, temp must match the indices setStatus reads back; for
        // example fan=1, swing=0, mode=2, temp=7 gives "1,0,2,7".
        status = "$fan,$swing,$mode,$temp"
        DataBaseManager.upDateStatusAC(brand?.name, status)
    }

    override fun onResume() {
        super.onResume()
        // The rating prompt is queued only while both flags are false; showRating later sets
        // showRatingOpenFirstRemote, so later resumes skip it.
        if (!AppPreference.isShowedRating) {
            if (!AppPreference.showRatingOpenFirstRemote) {
                isActivityActive = true
                showRating()
            }
        }
    }

    fun back() {
        // Purchasers save and close at once; otherwise the same save, finish and slide animation
        // are placed in the lambda handed to showFull.
        if (AppPreference.isPurchased) {
            updateStatus()
            finish()
            Animatoo.animateSlideRight(this)
        } else {
            showFull(
                RcRemoteConfig.tools.full_back_remote_start,
                RcRemoteConfig.tools.full_back_remote_loop,
                "full_back_video_start",
                SCREEN_NAME
            ) {
                updateStatus()
                finish()
                Animatoo.animateSlideRight(this)
            }
        }
    }

    fun bind() {
    }

    fun setStatus() {
        // A null saved value falls to the default-temperature branch, while an empty string leaves
        // every position at 0 and every label unchanged.
        val saveTemp = remoteKey?.saveTemp
        if (saveTemp != null) {
            if (saveTemp != "") {
                Log.e(
                    "save1 :",
                    saveTemp.toString()
                )
                // Saved state is stored as "fan,swing,mode,temp"
                val item = saveTemp.split(",") as ArrayList<String>
                fan = item[0].toInt()
                swing = item[1].toInt()
                mode = item[2].toInt()
                temp = item[3].toInt()
                // Each label is refreshed only when its table has entries, using the restored
                // position as the table index.
                if (remoteKey?.fan?.size() != 0) {
                    binding.lbFan.text =
                        "Fan: " + remoteKey?.fan?.keyAt(fan)?.toUpperString()
                }
                if (remoteKey?.swing?.size() != 0) {
                    binding.lbSwing.text =
                        "Swing: " + remoteKey?.swing?.keyAt(swing)?.toUpperString()
                }
                if (remoteKey?.mode?.size() != 0) {
                    val modeName = remoteKey?.mode?.keyAt(mode).toString()
                    // The key is lowercased because setIconMode compares against lowercase names
                    // only.
                    setIconMode(modeName.lowercase(Locale.getDefault()))
                    binding.lbMode.text =
                        remoteKey?.mode?.keyAt(mode).toString().toUpperString()
                }
                if (remoteKey?.temp?.size() != 0) {
                    binding.lbTemp.text =
                        "${remoteKey?.temp?.keyAt(temp)}\u2103"
                }
            }
        } else {
            Log.e("temp :", remoteKey?.temp?.size().toString())
            if (remoteKey?.temp?.size() != 0) {
                // With no saved state and more than six temperatures, the start position is five
                // below the size; for 15 entries temp becomes 10. With six or fewer, temp stays 0
                // and the label is not set.
                if (remoteKey?.temp?.size()!! > 6) {
                    temp = remoteKey?.temp?.size()!! - 5
                    binding.lbTemp.text =
                        "${remoteKey?.temp?.keyAt(temp)}\u2103"
                }
            }
        }
    }

    fun setUpLayout() {
        getDataPushFromIntent()
        brand?.let {
            binding.lbTitle.text = it.name.toUpperString()
        }
        setStatus()
        // A caller that passes roomAdded=true hides the add button for this screen.
        if (intent.getBooleanExtra("roomAdded", false)) {
            binding.btnAdd.visibility = View.INVISIBLE
        }

        binding.btnBack.setOnClickListener {
            back()
        }


        binding.btnPower.singleClick {
            // Only the exact value "on" switches to off; null or any other value switches to on.
            // Both the in-memory flag and the stored power state are updated.
            if (remoteKey?.setPower == "on") {
                remoteKey?.setPower = "off"
                sendIRWithFrequency(remoteKey?.power_off)
                DataBaseManager.updatePower(brand?.name, "off")
            } else {
                remoteKey?.setPower = "on"
                sendIRWithFrequency(remoteKey?.power_on)
                DataBaseManager.updatePower(brand?.name, "on")
            }
            RCAnalytics.remoteDevice("ac",nameDevice, "Power")
            Log.e("isPower :", remoteKey?.setPower.toString())
        }

        binding.btnMode.singleClick {
            if (remoteKey?.mode?.size() == 0) {
                showToast("Sorry! This option is not supporting with your AC")
            } else {
                // Mode wraps around: with 4 modes, a press at mode 3 raises it to 4, which equals
                // the size and resets it to 0. The new entry's key drives the label and icon, and
                // its value is sent.
                if (mode >= 0) {
                    if (mode <= remoteKey?.mode?.size()!! - 1) {
                        mode++
                        if (mode == remoteKey?.mode?.size()!!) mode =
                            0
                    }
                }
                val modeName = remoteKey?.mode?.keyAt(mode).toString()
                setIconMode(modeName.lowercase(Locale.getDefault()))
                binding.lbMode.text =
                    remoteKey?.mode?.keyAt(mode).toString().toUpperString()
                sendIRWithFrequency(remoteKey?.mode?.valueAt(mode))
                RCAnalytics.remoteDevice("ac",nameDevice, "Mode")
            }
        }


        binding.btnTempUp.singleClick {
            if (remoteKey?.temp?.size() == 0) {
                showToast("Sorry! This option is not supporting with your AC")
            } else {
                // Temperature does not wrap: with 15 entries, a press at temp 13 moves to 14, and
                // a press at 14 does nothing, so no label change, no send and no analytics event.
                if (temp >= 0) {
                    if (temp < remoteKey?.temp?.size()!! - 1) {
                        temp++
                        binding.lbTemp.text =
                            "${remoteKey?.temp?.keyAt(temp)}\u2103"
                        sendIRWithFrequency(remoteKey?.temp?.valueAt(temp))
                        RCAnalytics.remoteDevice("ac",nameDevice, "TempUp")
                    }
                }
            }
        }



        binding.btnTempDown.singleClick {
            if (remoteKey?.temp?.size() == 0) {
                showToast("Sorry! This option is not supporting with your AC")
            } else {
                // The lower bound is 0: a press at temp 0 is ignored. Otherwise the position drops
                // by one and the new entry is shown and sent.
                if (temp > 0) {
                    if (temp < remoteKey?.temp?.size()!!) {
                        temp--
                        binding.lbTemp.text =
                            "${remoteKey?.temp?.keyAt(temp)}\u2103"
                        sendIRWithFrequency(remoteKey?.temp?.valueAt(temp))
                        RCAnalytics.remoteDevice("ac",nameDevice, "TempDown")
                    }
                }
            }
        }



        binding.btnFan.singleClick {
            if (remoteKey?.fan?.size() == 0) {
                showToast("Sorry! This option is not supporting with your AC")
            } else {
                // Fan cycles like mode: with 3 speeds, 0→1→2→0.
                if (fan >= 0) {
                    if (fan <= remoteKey?.fan?.size()!! - 1) {
                        fan++
                        if (fan == remoteKey?.fan?.size()!!) fan = 0
                    }
                }
                binding.lbFan.text =
                    "Fan: " + remoteKey?.fan?.keyAt(fan)?.toUpperString()
                sendIRWithFrequency(remoteKey?.fan?.valueAt(fan))
                RCAnalytics.remoteDevice("ac",nameDevice, "Fan")
            }
        }

        binding.btnSwing.singleClick {
            if (remoteKey?.swing?.size() == 0) {
                showToast("Sorry! This option is not supporting with your AC")
            } else {
                // Swing cycles the same way, returning to 0 after its last entry.
                if (swing >= 0) {
                    if (swing <= remoteKey?.swing?.size()!! - 1) {
                        swing++
                        if (swing == remoteKey?.swing?.size()!!) swing = 0
                    }
                }
                binding.lbSwing.text =
                    "Swing: " + remoteKey?.swing?.keyAt(swing)?.toUpperString()
                sendIRWithFrequency(remoteKey?.swing?.valueAt(swing))
                RCAnalytics.remoteDevice("ac",nameDevice, "Swing")
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The loading dialog is dismissed so it does not outlive the activity; ir is then cleared.
        loadingDialog?.dismiss()
        ir = null
    }

    /**
     * Only "heat" and "auto" have their own icons; every other mode name, including unknown ones,
     * shows the cool icon.
     */
    fun setIconMode(mode: String) {
        if (mode == "heat") {
            binding.imvAc.setImageResource(R.drawable.mode_heat)
        } else if (mode == "auto") {
            binding.imvAc.setImageResource(R.drawable.mode_auto)
        } else {
            binding.imvAc.setImageResource(R.drawable.ic_mode_cool)
        }
    }

    var loadingDialog: LoadingDialog? = null
    /**
     * Each of these is a position into the matching remoteKey table rather than a physical
     * setting, and each starts at 0 until setStatus runs.
     */
    var fan = 0
    var swing = 0
    var mode = 0
    var temp = 0
    /**
     * Holds the last string built by updateStatus; it is not read back here.
     */
    var status: String = ""


    private fun showBanner() {
        if (AppPreference.isPurchased) {
            binding.adsView.visibility = View.GONE
            return
        }

        // The banner is requested only when native_detail_remote equals 1; any other value hides
        // the container, as does a purchase.
        if (RcRemoteConfig.tools.native_detail_remote == 1) {
            this.adsManager?.showBanner(
                this@AcRemoteActivity,
                SCREEN_NAME,
                binding.adsView,
                object : AdsManagerBannerInterface {
                    override fun bannerDidLoaded(ad: Any?) {
                        ad?.let {
                            (ad as View).let {
                                binding.adsView.addView(it)
                                binding.adsView.visibility = View.VISIBLE
                            }
                        }
                    }

                    override fun hiddenBanner() {
                        binding.adsView.visibility = View.GONE
                    }
                })

        } else {
            binding.adsView.visibility = View.GONE
        }
    }

    private fun showRating() {
        // After one second the flag is set before the rate view opens, so even if the view is
        // dismissed the prompt is not queued again on later resumes.
        binding.root.postDelayed({
            AppPreference.showRatingOpenFirstRemote = true
            RCRating.showRateView(this@AcRemoteActivity, AcRemoteActivityRatingDismissed)
        }, 1000)
    }
}
