/*
 * Shows the brands for the device type named in the launching intent, lets the user narrow them
 * with a search bar, and sends a tapped brand on to the config-check screen. onCreate builds the
 * view binding and view model, then setUpView wires the list and controls before bind starts
 * loading, so the brand observer always finds the adapter ready. The view model's brand LiveData
 * holds the full list; the adapter only shows the full list or a filtered copy of it. A banner ad
 * is requested only for users who have not purchased and when a remote-config flag allows it.
 */
package com.teldebex.remotecontrol.main.remotes.choose_brand

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.databinding.ActivityChooseBrandBinding
import com.teldebex.remotecontrol.main.remotes.choose_brand.checkConfig.CheckConfigDeviceActivity
import com.teldebex.remotecontrol.main.remotes.remote.acReceiver.AcReciverActivity
import com.teldebex.remotecontrol.main.remotes.remote.acRemote.AcRemoteActivity
import com.teldebex.remotecontrol.main.remotes.remote.fanRemote.FanRemoteActivity
import com.teldebex.remotecontrol.main.remotes.remote.tvremote.TvRemoteActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.model.remote.Brand
import com.teldebex.remotecontrol.utils.fadeVisibility
import com.teldebex.remotecontrol.utils.singleClick
import java.io.Serializable

class ChooseBrandActivity : BaseActivity(), ChooseBrandInterFace {
    /**
     * Used both as the analytics screen name and as the screen key passed to the banner request.
     */
    override var SCREEN_NAME: String = "CHOOSE_BRAND"
    private lateinit var viewModel: ChooseBrandViewModel
    private lateinit var binding: ActivityChooseBrandBinding
    private lateinit var adapter: ChooseBrandAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
        binding = ActivityChooseBrandBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[ChooseBrandViewModel::class.java]
        setContentView(binding.root)
        // setUpView must run before bind, because the brand observer calls the lateinit adapter
        // that setUpView creates.
        setUpView()
        bind()
        initAds()
        showBanner()
    }

    override fun onResume() {
        super.onResume()
    }

    fun setUpView() {
        // A missing extra becomes the string "null", which matches no branch in onCLickBrand and
        // so takes the tv path.
        viewModel.device = intent.getStringExtra("device").toString()
        adapter = ChooseBrandAdapter(this)
        binding.listBrand.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        binding.listBrand.adapter = adapter
        // Opening search fades the header out and the search view in, then focuses the field and
        // raises the keyboard.
        binding.btnSearch.singleClick {
            RCAnalytics.remotesOnClickedChooseBrandSearch()
            openSearch()
            showFocus()
        }
        binding.btnBackSearch.singleClick {
            RCAnalytics.remotesChooseBrandSearchCancelClicked()
            hiddenFocus()
            closeSearch()
        }
        // Clearing the text fires afterTextChanged with an empty string, which restores the full
        // list.
        binding.imgSearch.singleClick {
            binding.searchBar.setText("")
        }
        binding.btnBack.singleClick {
            finish()
            Animatoo.animateSlideRight(this)
        }

        binding.searchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Runs on every edit; trimming makes whitespace-only input count as empty.
                filter(s.toString().trim())
            }
        })

    }

    fun bind() {
        // On no connection, the callback hides the spinner and shows a toast.
        viewModel.getData(noInternet = {
            binding.progressBar.visibility = View.INVISIBLE
            showToast("Please check your internet connection !")
        })
        // The spinner is hidden even when the value is null; a non-null update replaces the shown
        // list with the full list, whatever text is in the search bar.
        viewModel.brand.observe(this) {
            binding.progressBar.visibility = View.INVISIBLE
            if (it != null) {
                adapter.notifyDataChange(it)
            }
        }
    }

    private fun openSearch() {
        // The header fades out in 300 ms while the search view fades in over 800 ms, so the two
        // overlap briefly.
        binding.viewHeader.fadeVisibility(View.INVISIBLE, 300)
        binding.viewSearch.fadeVisibility(View.VISIBLE, 800)
    }

    private fun closeSearch() {
        binding.viewSearch.fadeVisibility(View.INVISIBLE, 400)
        binding.viewHeader.fadeVisibility(View.VISIBLE, 800)
    }

    /**
     * Filters by case-insensitive substring, e.g. "sam" matches "Samsung". Before any data arrives
     * the value is null and typing has no effect. Only non-empty keys are sent to analytics.
     */
    private fun filter(name: String) {
        val listData = viewModel.brand.value
        if (listData != null) {
            if (name != "") {
                RCAnalytics.remotesChooseBrandSearchKey(name)
                val newData =
                    listData.filter { it.name.lowercase().contains(name.lowercase()) } as ArrayList

                adapter.notifyDataChange(newData)
            } else {
                adapter.notifyDataChange(listData)
            }
        }
    }



    fun showFocus() {
        binding.searchBar.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.searchBar, 0)
    }

    fun hiddenFocus() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // If nothing has focus, the token passed is null.
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    /**
     * Dispatches on the device string from the intent. Only the ac and default tv branches log a
     * click event.
     */
    override fun onCLickBrand(brand: Brand) {
        when (viewModel.device) {
            "ac" -> {
                RCAnalytics.remotesOnClickedChooseBrandItem("ac", brand.name)
                pushToActivity(AcRemoteActivity(), brand)
            }
            "receiver" -> {
                pushToActivity(AcReciverActivity(), brand)
            }
            "fan" -> {
                pushToActivity(FanRemoteActivity(), brand)
            }
            else -> {
                RCAnalytics.remotesOnClickedChooseBrandItem("tv", brand.name)
                pushToActivity(TvRemoteActivity(), brand)
            }
        }
    }

    // Every brand goes through the config check screen; device is not used here
    fun pushToActivity(device: Activity, brand: Brand) {
        val intent = Intent(this, CheckConfigDeviceActivity::class.java)
        // The chosen brand is passed to the next screen under the "brand" key.
        intent.putExtra("brand", brand as Serializable)
        startActivity(intent)
    }
    private fun showBanner() {
        // Purchasers never see the banner; the container is simply hidden.
        val isPurchase = AppPreference.isPurchased
        if (isPurchase) {
            binding.adsView.visibility = View.GONE
        } else {
            // The banner is requested only when this remote-config flag equals 1; any other value
            // hides the container.
            if (RcRemoteConfig.tools.banner_choose_ir == 1) {
                Log.e("banner : " ,RcRemoteConfig.tools.banner_search.toString())
                adsManager?.showBanner(
                    this,  SCREEN_NAME, binding.adsView,
                    object : AdsManagerBannerInterface {
                        override fun bannerDidLoaded(ad: Any?) {
                            // A null ad leaves the container's visibility as it was; a non-null
                            // one is added as a child view and shown.
                            if (ad != null) {
                                binding.adsView.addView(ad as View)
                                binding.adsView.visibility = View.VISIBLE
                                Log.e("banner : " ,"!= null")
                            }
                        }

                        override fun hiddenBanner() {
                            Log.e("banner : " ,"hiddenBanner")
                            binding.adsView.visibility = View.GONE
                        }
                    })
            } else {
                binding.adsView.visibility = View.GONE

            }

        }
    }
}
