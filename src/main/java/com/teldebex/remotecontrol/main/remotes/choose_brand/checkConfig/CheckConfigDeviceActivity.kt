/*
 * Lets the user find a working infrared code set for a chosen TV or AC brand by trying each
 * fetched configuration in turn. setUpView fills the titles from the brand, asks the view model
 * for the configuration list and wires the buttons, and onBind reacts to the reported on/off state
 * and to the list once it arrives. The user first says whether the device is on, then sends power
 * or volume-up from the current RemoteKey, then answers Yes to save it or No to try the next one.
 * The index field is shared by the navigation buttons, the send methods and sizeRemote.
 */
package com.teldebex.remotecontrol.main.remotes.choose_brand.checkConfig

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blure.complexview.ComplexView
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.CheckConfigDeviceActivityBinding
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.model.remote.RemoteKey
import com.teldebex.remotecontrol.utils.singleClick
import com.teldebex.remotecontrol.utils.toUpperString

class CheckConfigDeviceActivity : BaseActivity() {
    /**
     * Position in remotes of the configuration under test; the guards in the click handlers keep
     * it between 0 and remotes.size - 1.
     */
    var index = 0
    private lateinit var viewModel: CheckConfigDeviceViewModel
    /**
     * Empty until the view model's key list arrives, and while it is empty clickBtnPower and
     * clickVol send nothing.
     */
    var remotes = ArrayList<RemoteKey>()
    private lateinit var binding: CheckConfigDeviceActivityBinding
    override var SCREEN_NAME: String = "CHECK_CONFIG"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        binding = CheckConfigDeviceActivityBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[CheckConfigDeviceViewModel::class.java]
        setContentView(binding.root)
        setUpView()
        onBind()

    }

    fun setUpView() {
        getBrandFromIntent()
        Log.e("brand :", brand?.device.toString())
        Log.e("brand :", brand?.name.toString())
        Log.e("brand :", brand?.id.toString())
        // Only the exact value "tv" counts as a TV, and every other device value, null included,
        // is labelled AC.
        if (brand?.device == "tv") {
            binding.title.text = "Add ${brand?.name?.toUpperString()} TV"
            binding.subTitle.text = "Is your ${brand?.name?.toUpperString()} TV on?"
            binding.titleBottom.text = "Is your ${brand?.name?.toUpperString()} TV on?"
        } else {
            binding.title.text = "Add ${brand?.name?.toUpperString()} AC"
            binding.subTitle.text = "Is your ${brand?.name?.toUpperString()} AC on?"
            binding.titleBottom.text = "Is your ${brand?.name?.toUpperString()} AC on?"
        }
        binding.imvDevice.setBackgroundResource(if (brand?.device == "tv") R.drawable.tv else R.drawable.ac)
        // The trailing lambda only shows a connection toast, and when it runs is decided inside
        // the view model.
        viewModel.getData(brand?.device!!.toUpperCase(), brand?.name!!.toUpperCase()) {
            showLongToast("Please check your internet connection !")
        }
        binding.btnBackSearch.singleClick {
            finish()
        }
        binding.btnOn.singleClick {
            clickBtnOn()
        }
        binding.btnOff.singleClick {
            clickBtnOff()
        }
        binding.btnPower.singleClick {
            clickBtnPower()
        }
        binding.btnVol.singleClick {
            clickVol()
        }
        binding.btnNext.singleClick {
            // The range 0 until size - 1 leaves out the last slot, so with 3 remotes index moves
            // 0→1→2 and then stops, and with none the range is empty and nothing happens.
            if (index in 0 until remotes.size - 1) {
                index += 1
                binding.text2.text = sizeRemote
            }
        }
        binding.btnBack.singleClick {

            // Steps back only while index is above 0, so index never goes below zero.
            if (index > 0 && index < remotes.size) {
                index -= 1
                binding.text2.text = sizeRemote
            }
        }

    }

    fun onBind() {
        // Runs each time the user reports the device as on or off, hiding the question and answer
        // panels and showing the test panel.
        viewModel.tvIsOn.observe(this) { isOn ->
            binding.viewQuestion.visibility = View.INVISIBLE
            binding.viewBottom.visibility = View.INVISIBLE
            if (checkDevice()) {
                binding.text1.text =
                    "Point the remote at TIVI and tap the button. Make sure TIVI responds."
            } else {
                binding.text1.text =
                    "Point the remote at AC and tap the button. Make sure AC responds."
            }
            // Only a TV reported as on gets the volume-up test, and an AC or a TV reported as off
            // gets the power test.
            if (isOn) {
                if (checkDevice()) {
                    binding.bgPower.visibility = View.INVISIBLE
                    binding.bgVol.visibility = View.VISIBLE
                    binding.lbPower.text = "VOl+"
                } else {
                    binding.bgPower.visibility = View.VISIBLE
                    binding.bgVol.visibility = View.INVISIBLE
                    binding.lbPower.text = "Power"
                }
            } else {
                binding.bgPower.visibility = View.VISIBLE
                binding.bgVol.visibility = View.INVISIBLE
                binding.lbPower.text = "Power"
            }


            binding.viewCheckConfig.visibility = View.VISIBLE
            // Shown after the panel is visible so the hint can point at the button that was just
            // made visible.
            showTargetView()
        }

        viewModel.key?.observe(this) {
            // The spinner is hidden even when a null list arrives, but the question panels only
            // appear for a non-null list.
            binding.loadingIndicator.visibility = View.INVISIBLE
            it?.let {
                remotes = it
                binding.text2.text = sizeRemote
                binding.viewBottom.visibility = View.VISIBLE
                binding.viewQuestion.visibility = View.VISIBLE
            }

        }
    }

    /**
     * With index 1 and 3 remotes this reads "Checking available configurations: 2/3", and with an
     * empty list the counter is left off.
     */
    val sizeRemote: String
        get() = if (remotes.size > 0)
            "Checking available configurations: ${index + 1}/${remotes.size}"
        else
            "Checking available configurations"

    fun clickBtnPower() {
        if (remotes.isNotEmpty()) {

            if (checkDevice()) {
                RCAnalytics.remotesOnClickedAddDeviceCheckingAvailableButton("tv",
                    remotes[index].fragment.toString(), "Power")
                sendIRWithFrequency(remotes[index].power)

            } else {
                // For an AC the code sent depends on the reported state: reported on sends
                // power_off and reported off sends power_on.
                if (viewModel.tvIsOn.value == true) {
                    RCAnalytics.remotesOnClickedAddDeviceCheckingAvailableButton("ac",
                        remotes[index].fragment.toString(), "PowerOff")
                    Log.e("clickBtnPower", "off")
                    sendIRWithFrequency(remotes[index].power_off)
                } else {
                    RCAnalytics.remotesOnClickedAddDeviceCheckingAvailableButton("ac",
                        remotes[index].fragment.toString(), "PowerOn")
                    Log.e("clickBtnPower", "on")
                    sendIRWithFrequency(remotes[index].power_on)
                }

            }
            // Changing the labels to Yes and No switches clickBtnOn and clickBtnOff from the
            // on/off question to answering whether the code worked.
            binding.lbOff.text = "No"
            binding.lbOn.text = "Yes"
            binding.titleBottom.text = "Does device turn on/off?"
            binding.viewBottom.visibility = View.VISIBLE

        }
    }

    fun clickVol() {
        if (remotes.isNotEmpty()) {

            // An AC has no volume test, so nothing is sent or shown.
            if (checkDevice()) {
                sendIRWithFrequency(remotes[index].volume_up)
                binding.lbOff.text = "No"
                binding.lbOn.text = "Yes"
                binding.titleBottom.text = "Does the volume go up?"
                binding.viewBottom.visibility = View.VISIBLE

            } else {
                Log.e("clickVol", "off")

            }

        }
    }

    fun clickBtnOff() {
        // The handler's action depends on the label text: "Off" answers the on/off question and
        // "No" rejects the current configuration.
        if (binding.lbOff.text == "Off") {
            viewModel.tvIsOn.value = false
        } else if (binding.lbOff.text == "No") {
            // On the last configuration there is no next one, so the panel is hidden and a
            // not-supported toast is shown instead of moving on.
            if (index in 0 until remotes.size - 1) {
                index += 1
                binding.text2.text = sizeRemote
                binding.viewBottom.visibility = View.INVISIBLE

            } else {
                binding.viewBottom.visibility = View.INVISIBLE
                showLongToast("Sorry! This device no support!")
            }
        } else {
            Log.e("clickBtnOff :", "clickBtnOff2")
        }
    }

    fun clickBtnOn() {
        if (binding.lbOn.text == "On") {
            RCAnalytics.remotesOnClickedAddDeviceStatusButton("on")
            viewModel.tvIsOn.value = true
        } else if (binding.lbOn.text == "Yes") {
            // Reached only after a send, which needs a non-empty list, so remotes[index] exists
            // here.
            remoteKey = remotes[index]
            // Stores the opposite of the reported state, for example "off" when the device was
            // reported on.
            if (viewModel.tvIsOn.value == true) {
                remoteKey?.setPower = "off"
            } else {
                remoteKey?.setPower = "on"
            }
            addToRoom()


        } else {
            Log.e("clickBtnOn :", "clickBtnOn2")

        }
    }

    fun checkDevice(): Boolean {
        // Same "tv" check as in setUpView, and it decides the wording, the button shown and the IR
        // code chosen everywhere.
        return if (brand?.device == "tv") {
            true
        } else {
            false
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        ir = null
    }

    fun showTargetView() {
        var title = "Press Power"
        // The hint text follows the same branches as the observer: a TV reported as on gets the
        // volume wording and all other cases get the power wording.
        val subTitle: String = if (checkDevice()) {
            if (viewModel.tvIsOn.value == true) {
                title = "Press Volume Up"
                "If your tv volume is up, then please select \"Yes\" to add the device"
            } else {
                "If your tv power is on/off, then please select \"Yes\" to add the device"
            }
        } else {
            "If your ac power is on/off, then please select \"Yes\" to add the device"
        }

        // The hint is shown only until its target is first tapped, and that tap stores the flag
        // and runs the same test as pressing the highlighted button.
        if (AppPreference.targetButtonCheckConfig == false) {
            tapTarGetView(
                checkFocusTargetView(),
                title,
                subTitle,
                100,
                {
                    AppPreference.targetButtonCheckConfig = true
                    if (checkDevice()) {

                        if (viewModel.tvIsOn.value == true) {
                            clickVol()
                        } else {
                            clickBtnPower()

                        }
                    } else {
                        clickBtnPower()

                    }
                },
                {}
            )
        }

    }

    /**
     * Returns the same background that the tvIsOn observer made visible, so the hint always
     * targets the button on screen.
     */
    fun checkFocusTargetView(): ComplexView {
        return if (checkDevice()) {
            if (viewModel.tvIsOn.value == true) {
                binding.bgVol
            } else {
                binding.bgPower
            }
        } else {
            binding.bgPower
        }
    }

}
