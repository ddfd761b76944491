/*
 * Runs the launch screen. It seeds default rooms, shows the splash image, and fades in the icon
 * and title. Once remote config has loaded, it initializes ads and, half a second later, queries
 * Google Play billing. The billing result is written to AppPreference.isPurchased, and router()
 * then opens MainActivity, or shows an open-app ad followed by MainActivity or IAPActivity. The
 * billing field is assigned only in checkSubscription, so getInfo and router run only after its
 * initialization callback.
 */
package com.teldebex.remotecontrol.splash

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.PurchaseInfo
import com.anjlab.android.iab.v3.PurchaseState
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.MainActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.config.Config
import com.teldebex.remotecontrol.databinding.ActivitySplashBinding
import com.teldebex.remotecontrol.main.iap.IAPActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomListDB
import com.teldebex.remotecontrol.utils.fadeVisibility
import oneweek.scandocument.utils.UIApplicationUtils
import java.util.Locale

class SplashActivity : BaseActivity() {
    private lateinit var binding: ActivitySplashBinding
    /**
     * Stays unassigned when the Play billing service is unavailable, which is why onDestroy checks
     * isInitialized before releasing it.
     */
    private lateinit var billing: BillingProcessor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking("SPLASH")
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs on every launch, before the config request, but inserts only into an empty room
        // list.
        addRoomDefault()
        // Ads are configured before billing is checked because router() may show an open-app ad
        // through adsManager.
        RcRemoteConfig.get(this) {
            configAds()
            Handler(Looper.getMainLooper()).postDelayed({
                checkSubscription()
            }, 500)
        }

        Glide.with(binding.splash).load(R.drawable.imv_splash).into(binding.splash)

        // This fade-in is timed from creation: it starts 1000 ms later and lasts 300 ms, whatever
        // the config or billing progress.
        Handler().postDelayed({
            binding.icSplash.fadeVisibility(View.VISIBLE, 300L)
            binding.title.fadeVisibility(View.VISIBLE, 300L)
        }, 1000)
    }

    override fun onResume() {
        super.onResume()
        UIApplicationUtils.transparentStatusBar(this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::billing.isInitialized) {
            billing.release()
        }
    }

    /**
     * Only the runtime class of the passed instance is used to build the intent. finishAffinity
     * closes this screen and the activities below it in the task, and the first-launch flag is
     * cleared only on this path.
     */
    fun goToActivity(activity: Activity, isFromSplash: Boolean) {
        Handler().postDelayed({
            val intent = Intent(this, activity::class.java)
            intent.putExtra("isFromSplash", isFromSplash)
            startActivity(intent)
            AppPreference.openAppFirstTime = false
            finishAffinity()
        }, 200)
    }

    /**
     * Whatever the logged flag says, this always proceeds to the purchase screen.
     */
    private fun showIapOrNot() {
        Log.e("TAG", "purchase " + AppPreference.isPurchased)
        goToIAP()
    }

    /**
     * The purchase screen starts at once, while the splash finishes 200 ms later with finish(),
     * leaving openAppFirstTime unchanged.
     */
    fun goToIAP() {
        startActivity(Intent(this, IAPActivity::class.java))
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 200)
    }

    fun gotoMain() {
        goToActivity(MainActivity(), false)
    }

    /**
     * Example: not purchased, full_open_app_loop = 2 and enable_iap = "1" lead to the open-app ad,
     * then IAPActivity from the ad callback. With full_open_app_loop = 0, the ad is skipped and
     * MainActivity opens.
     */
    private fun router() {
        if (AppPreference.isPurchased == false) {
            Log.e("IAP Splash", "no purchase")
            if (RcRemoteConfig.tools.full_open_app_loop == 0) {
                Log.e("IAP Splash", "showIapOrNot")
                gotoMain()
            } else {
                adsManager?.showOpenApp(this, "SPLASH") {
                    if (RcRemoteConfig.enable_iap == "0") {
                        gotoMain()
                    } else {
                        showIapOrNot()
                    }
                }
            }
        } else {
            gotoMain()
        }
    }

    fun addRoomDefault() {
        val listRoomDefault = arrayListOf(
            "meeting",
            "bedroom",
            "living room",
            "kitchen"
        )

        // Checking for an empty list keeps later launches from duplicating rooms; if the user
        // already has even one room, no defaults are added.
        if (DataBaseManager.getListRoom().size == 0) {
            for (room in listRoomDefault) {
                val roomDb = RoomListDB()
                roomDb.nameRoom = room
                DataBaseManager.addListRoom(roomDb)
            }
        }
    }

    private fun configAds() {
        MobileAds.initialize(this) {}
        // The listed IDs are registered as test devices, and the configuration is set before
        // initAds requests any ads.
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(
                listOf(
                    "8AA190BDC72408CD0FD0E594D22E96A7",
                    "8543B81E623FFC385AB667BB61865398",
                    "CFB2289C4432583CDFC9D999D003B9FA",
                    "2A2781C12F8DE545D35D480FB5D98A73",
                    "D41F9FF093E58F24A711FDC9A4E567F6",
                    "47985F3260BDCB23B8624F18F5A4820D",
                    "D17937D23E6FB2306CF73ED84463C763",
                    "5A864E98D3FFB92903C36BBF84EB02EB",
                    "16986CBD603A189B9C4F39095055C0A0",
                    "4DB3FF13E77A602CE3E1718567DA1900",
                    "F5BBDB74F6DE1DBE08EA8CB71EAF8C69",
                    "476D3803797FBE6FBC24BD3D0749F6E1",
                    "BF6B39870433EE567DF9AB363723B6DC",
                )
            ).build()
        MobileAds.setRequestConfiguration(configuration)
        initAds()
    }

    /**
     * The default locale's country code is lowercased before lookup, so "US" is matched as "us".
     */
    private fun checkRegionShowIap(): Boolean {
        val code = Locale.getDefault().country
        Log.e("TAG", "checkRegionShowIap code = $code")
        return Config.listOfCountriesShowIap.contains(code.lowercase())
    }

    /**
     * Same lowercase lookup as above, against the list of countries where open-app ads are not
     * shown.
     */
    private fun checkRegionNotShowOpenAds(): Boolean {
        val code = Locale.getDefault().country
        Log.e("TAG", "checkRegionNotShowOpenAds code = $code")
        return Config.listOfCountriesNotShowOpenAds.contains(code.lowercase())
    }

    private fun alertCHPlayError() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        // Retry reruns checkSubscription, which shows this dialog again if the service is still
        // unavailable.
        builder.setMessage("Error")?.setTitle("Play market not available!")?.setPositiveButton("Retry") { _, _ ->
            checkSubscription()
        }
        builder.create()
        builder.show()
    }

    private fun checkSubscription() {
        // When billing is unavailable, no navigation starts here; only the retry dialog appears.
        // The dialog is skipped for a finishing activity, which cannot host a window.
        if (!BillingProcessor.isIabServiceAvailable(this@SplashActivity)) {
            if (!isFinishing) {
                alertCHPlayError()
            }
            return
        }

        billing = BillingProcessor(this@SplashActivity, null, object : BillingProcessor.IBillingHandler {
            override fun onBillingInitialized() {
                // Routing continues only if the processor reports a connection; otherwise router()
                // is not reached from this callback.
                if (billing.isConnected) {
                    Log.e("IAP checkSubscription", "onBillingInitialized")
                    getInfo()
                }
            }

            override fun onProductPurchased(productId: String, details: PurchaseInfo?) {}
            override fun onPurchaseHistoryRestored() {}

            // Errors are only logged and do not trigger routing.
            override fun onBillingError(errorCode: Int, error: Throwable?) {
                Log.e("checkSubscription IAP onBillingError", "error = ${error?.localizedMessage}")
            }
        })


    }

    private fun getInfo() {
        // Resetting to false first means the onPurchasesError path routes as not purchased instead
        // of keeping a value from an earlier launch.
        AppPreference.isPurchased = false
        billing.loadOwnedPurchasesFromGoogleAsync(object : BillingProcessor.IPurchasesResponseListener {
            override fun onPurchasesSuccess() {
                Log.e("IAP Splash", "onPurchasesSuccess")
                // Subscriptions are filtered the same way as products below: an ID with missing
                // purchase info compares as not purchased.
                var list1 = billing.listOwnedSubscriptions()?.filter {
                    val data = billing.getSubscriptionPurchaseInfo(it)?.purchaseData
                    data?.purchaseState == PurchaseState.PurchasedSuccessfully
                }

                var list2 = billing.listOwnedProducts()?.filter {
                    val data = billing.getPurchaseInfo(it)?.purchaseData
                    data?.purchaseState == PurchaseState.PurchasedSuccessfully
                }

                Log.e("IAP SPlash", "list purchased = $list1 --- 2 = $list2")
                // Example: list1 = [] and list2 = ["x"] give true. Null lists count as empty.
                AppPreference.isPurchased = !list1.isNullOrEmpty() || !list2.isNullOrEmpty()
                router()
            }

            // Routing still happens on error, using the false set at the top of getInfo.
            override fun onPurchasesError() {
                Log.e("IAP Splash", "onPurchasesError")
                router()
            }
        })
    }
}
