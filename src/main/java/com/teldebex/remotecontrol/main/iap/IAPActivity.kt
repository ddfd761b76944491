/*
 * Runs a purchase screen that offers a weekly or monthly subscription and a one-time purchase
 * through Google Play billing. On creation it checks connectivity, then builds the
 * BillingProcessor and wires the buttons, or offers a retry dialog when offline. Once billing
 * reports it is initialized, getInfo checks owned subscriptions and requests the three product
 * listings, whose prices showPriceFromInfo writes into the labels. A completed purchase or an
 * active subscription sets AppPreference.isPurchased and leaves the screen, and the way it leaves
 * depends on the "actionFinish" intent extra.
 */
package com.teldebex.remotecontrol.main.iap

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.SkuDetails
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.MainActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.databinding.IapActivityBinding
import com.teldebex.remotecontrol.main.dialog.LoadingDialog
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.utils.ChromeUtil
import com.teldebex.remotecontrol.utils.singleClick

import oneweek.scandocument.utils.UIApplicationUtils

class IAPActivity : BaseActivity() {

    /**
     * Plan that Continue buys; starts as WEEK and changes only through the three plan buttons.
     */
    private var buttonSelected = TypeIAPSelect.WEEK

    /**
     * Only the value "dismiss" changes how the screen exits; any other value, including the
     * default, routes to gotoMain.
     */
    private var actionFinish = "gotoMain"

    private val binding by lazy {
        IapActivityBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only in setUpInApp, which runs only when setUp finds a network, so it can stay
     * uninitialized.
     */
    private lateinit var billing: BillingProcessor
    var loadingDialog: LoadingDialog? = null
    private var isReadyPurchase = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        loadingDialog = LoadingDialog()
        // A missing extra falls back to the same default as the field.
        actionFinish = intent.getStringExtra("actionFinish") ?: "gotoMain"
        setUp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards the offline case where setUpInApp never ran; release on an uninitialized lateinit
        // would throw.
        if (this::billing.isInitialized) {
            billing.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the spinner shown by Continue when the user returns from the Play purchase flow.
        loadingDialog?.hide()
        UIApplicationUtils.transparentStatusBar(this, true)
    }


    /**
     * super is not called, so back never simply pops this activity; it always goes through
     * dismissScreen.
     */
    override fun onBackPressed() {
        Log.e("IAP", "onBackPressed")
        dismissScreen()
    }

    private fun setUp() {

        // Billing and button wiring happen only after a network is found, so an offline start
        // leaves the buttons without handlers until RETRY succeeds.
        if (isOnline(this)) {
            setUpInApp()
            setUpView()
        } else {
            showAlertRetry()
        }

    }

    private fun setUpView() {
        binding.apply {

            btnClose.singleClick {
                RCAnalytics.iapCloseClicked()
                dismissScreen()
            }

            btnPrivacy.singleClick {
                RCAnalytics.iapPrivacyClicked()
                ChromeUtil.show(
                    this@IAPActivity,
                    "http://app-legal.example/privacy.html"
                )
            }

            btnTerms.singleClick {
                RCAnalytics.iapTermsClicked()
                ChromeUtil.show(
                    this@IAPActivity,
                    "http://app-legal.example/terms-of-use.html"
                )
            }

            btnMonth.singleClick {
                RCAnalytics.iapMonthClicked()
                buttonSelected = TypeIAPSelect.MONTH
                setUpUIButtons()
            }

            btnOne.singleClick {
                RCAnalytics.iapOneTimeClicked()
                buttonSelected = TypeIAPSelect.ONETIME
                setUpUIButtons()
            }

            btnWeek.singleClick {
                RCAnalytics.iapWeekClicked()
                buttonSelected = TypeIAPSelect.WEEK
                setUpUIButtons()
            }

            btnContinue.singleClick {
                // Connectivity is checked again at tap time, since it can drop after the screen
                // opened.
                if (isOnline(this@IAPActivity)) {
                    loadingDialog?.showLoading(supportFragmentManager)
                    // Weekly and monthly go through subscribe and the lifetime product through
                    // purchase; each plan logs its product id to analytics before launching the
                    // flow.
                    when (buttonSelected) {
                        TypeIAPSelect.WEEK -> {
                            RCAnalytics.iapContinueClicked("ow.remote.control.weekly")
                            billing.subscribe(this@IAPActivity, "ow.remote.control.weekly")
                        }

                        TypeIAPSelect.MONTH -> {
                            RCAnalytics.iapContinueClicked("ow.remote.control.monthly")
                            billing.subscribe(this@IAPActivity, "ow.remote.control.monthly")
                        }

                        TypeIAPSelect.ONETIME -> {
                            RCAnalytics.iapContinueClicked("ow.remote.control.1lifetime")
                            billing.purchase(this@IAPActivity, "ow.remote.control.1lifetime")
                        }
                    }
                } else {
                    Toast.makeText(
                        this@IAPActivity,
                        "No internet connection!",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            setUpUIButtons()

            // Posted 100 ms later on the main looper so the shake starts after the view is laid
            // out.
            Handler(Looper.getMainLooper()).postDelayed({
                val animShake =
                    AnimationUtils.loadAnimation(this@IAPActivity, R.anim.shake)
                btnContinue.startAnimation(animShake)
            }, 100)

            // Keep the content clear of the system gesture areas
            ViewCompat.setOnApplyWindowInsetsListener(container) { _, windowInsets ->
                val insets =
                    windowInsets.getInsets(WindowInsetsCompat.Type.systemGestures())
                // Margins come from the system gesture insets, so with a 48 px bottom gesture area
                // the container gets bottomMargin 48.
                container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = insets.top
                    bottomMargin = insets.bottom
                }
                // Returning CONSUMED stops these insets from reaching the container's children, so
                // they don't pad a second time.
                WindowInsetsCompat.CONSUMED

            }
        }
    }

    private fun showAlertRetry() {
        MaterialAlertDialogBuilder(
            this, R.style.ThemeOverlay_App_MaterialAlertDialog
        ).setTitle("Can't connect to Google Play")
            .setMessage("Please check your internet connection!")
            .setPositiveButton("RETRY") { dialog, which ->
                dialog.dismiss()
                // RETRY reruns the whole connectivity check, so it can show this dialog again.
                setUp()
            }.setNegativeButton(
                "DISMISS"
            ) { dialog, which ->
                dialog.dismiss()
                // DISMISS leaves the screen the same way a purchase does, through actionFinish.
                finishAction()
            }.show()
    }

    /**
     * Exactly one of the three indicators shows the selected icon, matching buttonSelected.
     */
    private fun setUpUIButtons() {
        binding.apply {
            when (buttonSelected) {
                TypeIAPSelect.WEEK -> {
                    imvSelectWeek.setImageResource(R.drawable.iap_ic_selected)
                    imvSelectMonth.setImageResource(R.drawable.iap_ic_unselected)
                    imvSelectOne.setImageResource(R.drawable.iap_ic_unselected)
                }

                TypeIAPSelect.MONTH -> {
                    imvSelectMonth.setImageResource(R.drawable.iap_ic_selected)
                    imvSelectWeek.setImageResource(R.drawable.iap_ic_unselected)
                    imvSelectOne.setImageResource(R.drawable.iap_ic_unselected)
                }

                TypeIAPSelect.ONETIME -> {
                    imvSelectOne.setImageResource(R.drawable.iap_ic_selected)
                    imvSelectMonth.setImageResource(R.drawable.iap_ic_unselected)
                    imvSelectWeek.setImageResource(R.drawable.iap_ic_unselected)
                }
            }
        }
    }

    private fun dismissScreen() {
        // finishAnimation comes from BaseActivity; every other actionFinish value opens
        // MainActivity.
        if (actionFinish == "dismiss") {
            finishAnimation()
        } else {
            gotoMain()
        }
    }

    private fun gotoMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity also finishes the activities below this one that share its affinity, so
        // MainActivity becomes the task's root.
        finishAffinity()
    }

    private fun animationCloseButton() {
        // Fades the close button from invisible to opaque over 2500 ms after a 2000 ms delay.
        val animation = AlphaAnimation(0f, 1f)
        animation.interpolator = AccelerateInterpolator()
        animation.duration = 2500
        animation.startOffset = 2000
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(animation)
        binding.btnClose.startAnimation(animationSet)

        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Pins alpha at 1 so the button stays visible once the animation ends.
                binding.btnClose.alpha = 1f
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }

    private fun setUpInApp() {
        billing = BillingProcessor(this, null, object : BillingProcessor.IBillingHandler {
            override fun onProductPurchased(productId: String, details: PurchaseInfo?) {
                Log.e("IAP", "onProductPurchased : productId = $productId")
                // Stores the purchased state before leaving, so later screens can read it.
                AppPreference.isPurchased = true
                RCAnalytics.iapBuyIapDone(productId, true)
                finishAction()
            }

            override fun onPurchaseHistoryRestored() {
                // Only logs the restored subscription ids; no state is changed here.
                billing.listOwnedSubscriptions().forEach {
                    Log.e("IAP", "onPurchaseHistoryRestored : sku = $it")
                }
            }

            override fun onBillingError(errorCode: Int, t: Throwable?) {
                Log.e("IAP onBillingError", "error = ${t?.localizedMessage}")
                // Uses only the throwable's message, logging the string "null" when there is none;
                // errorCode is not read.
                RCAnalytics.iapBuyIapFailed(t?.localizedMessage ?: "null")
                loadingDialog?.hide()
                showToast("Purchase failed, please try again")
            }

            override fun onBillingInitialized() {
                // Price and ownership requests are issued only when the processor reports a live
                // connection.
                if (billing.isConnected) {
                    Log.e("IAP", "onBillingInitialized")
                    isReadyPurchase = true
                    getInfo()
                }
            }

        })
    }


    private fun getInfo() {
        Log.e("IAP", "getInfor")

        // The ownership check and the three listing requests below are all asynchronous, so their
        // callbacks can arrive in any order.
        billing.loadOwnedPurchasesFromGoogleAsync(object : BillingProcessor.IPurchasesResponseListener {
            override fun onPurchasesError() {
                // Hides the spinner even if Continue was not pressed; hide is called without
                // checking whether it was shown.
                loadingDialog?.hide()
                Log.e("IAP", "onPurchasesError")
            }

            override fun onPurchasesSuccess() {
                // forEach is inline, so the return ends onPurchasesSuccess at the first active
                // subscription and finishAction runs at most once here.
                billing.listOwnedSubscriptions().forEach { sku ->
                    val isSub = billing.isSubscribed(sku)
                    if (isSub) {
                        Log.e("IAP", "sku = $sku == isSub = $isSub")
                        AppPreference.isPurchased = true
                        finishAction()
                        return
                    }
                }
            }
        })


        // Subscriptions and the one-time product are requested separately, because
        // BillingProcessor lists them through different calls.
        getSubDetail("ow.remote.control.weekly")
        getSubDetail("ow.remote.control.monthly")
        getOneTime()

    }

    /**
     * Asks for one subscription id; the response list goes to showPriceFromInfo, which picks the
     * label by productId.
     */
    private fun getSubDetail(id: String) {

        billing.getSubscriptionListingDetailsAsync(
            id, object : BillingProcessor.ISkuDetailsResponseListener {
                override fun onSkuDetailsResponse(products: MutableList<SkuDetails>?) {
                    Log.e("TAG", "onSkuDetailsResponse size  = ${products?.size}")
                    showPriceFromInfo(products)
                }

                override fun onSkuDetailsError(error: String?) {
                    Log.e("TAG", "$error")
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun showPriceFromInfo(products: MutableList<SkuDetails>?) {
        // A null list from a failed lookup updates nothing, so the labels keep their layout text.
        products?.forEach { skuDetails ->
            Log.e("TAG", "id = ${skuDetails.productId} -- price = $skuDetails")
            if (skuDetails.productId == "ow.remote.control.weekly") {
                binding.lbTitleWeek.text = "${skuDetails.priceText} / WEEK"
            }
            if (skuDetails.productId == "ow.remote.control.monthly") {
                binding.lbTitleMonth.text = "${skuDetails.priceText} / MONTH"
                // The monthly plan also fills the iap_button_month format string with the same
                // price text.
                binding.lbSubMonth.text =
                    String.format(getString(R.string.iap_button_month), skuDetails.priceText)
            }
            if (skuDetails.productId == "ow.remote.control.1lifetime") {
                binding.lbTitleOne.text = "${skuDetails.priceText}"
            }
        }

    }

    /**
     * Returns true only when the active network carries cellular, Wi-Fi or Ethernet transport; no
     * active network gives null capabilities and false. It does not check that the network
     * actually reaches the internet.
     */
    private fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                return true
            }
        }
        return false
    }

    /**
     * The lifetime product is looked up with getPurchaseListingDetailsAsync because it is bought
     * with purchase rather than subscribe.
     */
    private fun getOneTime() {
        billing.getPurchaseListingDetailsAsync(
            "ow.remote.control.1lifetime", object : BillingProcessor.ISkuDetailsResponseListener {
                override fun onSkuDetailsResponse(products: MutableList<SkuDetails>?) {
                    showPriceFromInfo(products)
                }

                override fun onSkuDetailsError(error: String?) {
                    Log.e("TAG", "$error")
                }
            })
    }

    /**
     * Shared exit for purchase success, an owned subscription and the DISMISS button; it delegates
     * entirely to dismissScreen.
     */
    private fun finishAction() {
        dismissScreen()
    }
}
