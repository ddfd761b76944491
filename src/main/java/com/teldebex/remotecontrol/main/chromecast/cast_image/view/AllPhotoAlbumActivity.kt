/*
 * Lists the photos of one album in a three-column grid. It also has a cast button that opens
 * device search, a back button, and an optional banner ad. The album is chosen by the
 * "bucket_name" extra. loadPhoto subscribes to RCManager's image stream, keeps the images whose
 * bucketName matches, then shows them and stores them through RCManager.setAlbumList. Tapping a
 * photo starts PreviewPhotoActivity with only the grid position and the type "album". In onCreate
 * the binding is inflated first, ads are initialised before showBanner uses adsManager, and the
 * content view is set last.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_image.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.connectTV.RCConnectorState
import com.teldebex.remotecontrol.databinding.AllAlbumPhotoActivityBinding
import com.teldebex.remotecontrol.main.chromecast.cast_image.adapter.ItemImageAdapter
import com.teldebex.remotecontrol.main.remotes.choose_device.ClickInterface
import com.teldebex.remotecontrol.main.remotes.search_device.SearchDeviceActivity
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RCManager
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.model.chromecast.ImageModel
import com.teldebex.remotecontrol.utils.singleClick

class AllPhotoAlbumActivity : BaseActivity() {
    private lateinit var binding: AllAlbumPhotoActivityBinding
    private lateinit var adapter: ItemImageAdapter
    var bucketName = ""
    var LOG_TAG = "AllPhotoAlbumActivity"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AllAlbumPhotoActivityBinding.inflate(layoutInflater)
        initAds()
        setUpView()
        showBanner()
        setContentView(binding.root)
    }


    fun setUpView(){
        // If the extra is missing, getStringExtra returns null, and toString() turns it into the
        // text "null". That text then becomes both the title and the filter key.
        bucketName = intent.getStringExtra("bucket_name").toString()
        binding.lbTitle.text = bucketName
        adapter = ItemImageAdapter(ArrayList(), object : ClickInterface {
            override fun onClickItem(position: Int) {
                gotoPreviewPhoto(position)
            }
        })
        // Three columns, against two in the album overview.
        binding.listView.layoutManager = GridLayoutManager(this, 3)
        binding.listView.adapter = adapter

        loadPhoto()

        binding.btnChromeCast.singleClick {
            RCAnalytics.castPhotoOnClickedSearchDevice()
            goToSearchDevice()
        }

        binding.btnBack.singleClick {
            actionBack()
        }
    }

    private fun loadPhoto(){
        // The observer is bound to this activity as its lifecycle owner.
        RCManager.observeImage(this)?.observe(this){
            if (it != null){
                if (adapter != null){
                    // Uses an exact string match. For example, with bucketName "A", images in
                    // buckets A, A, B give a list of two images.
                    val photosByBucket = it.filter { it.bucketName == bucketName }
                    val filteredPhotoList = ArrayList<ImageModel>(photosByBucket)
                    adapter.setContent(filteredPhotoList)
                    // The stored list is replaced on every emission. It has the same contents and
                    // order as the adapter, so a grid position also indexes the stored list.
                    RCManager.setAlbumList(filteredPhotoList)
                }            }
        }

    }

    /**
     * position is the tapped grid position. No image data goes into the intent, only the position
     * and the "album" type.
     */
    fun gotoPreviewPhoto(position: Int){
        val intent = Intent(this, PreviewPhotoActivity::class.java)
        intent.putExtra("current_position", position)
        intent.putExtra("type", "album")
        startActivity(intent)
        Animatoo.animateSlideLeft(this)
    }


    private fun goToSearchDevice() {
        val intentSearchDevice = Intent(this, SearchDeviceActivity::class.java)
        // Request code 123 is the value that onActivityResult checks.
        startActivityForResult(intentSearchDevice,
            123
        )
        Animatoo.animateSlideLeft(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only results for request 123 are examined. The inner branch is reached only when the result
     * is RESULT_OK and RCConnector reports CONNECTED.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123){
            if (resultCode == RESULT_OK) {
                if (RCConnector.state == RCConnectorState.CONNECTED) {
                }
            }
        }
    }

    /**
     * Purchased users never see the banner. For everyone else it is requested only when the remote
     * value banner_detail_album is 1, and any other value hides it.
     */
    private fun showBanner(){
        if (AppPreference.isPurchased) {
            binding.adsView.visibility = View.GONE
            return
        }

        val bannerPosition = RcRemoteConfig.tools.banner_detail_album
        if (bannerPosition == 1) {
            // If adsManager is null, no banner is requested and adsView keeps its current
            // visibility.
            adsManager?.showBanner(this, SCREEN_NAME, binding.adsView,object : AdsManagerBannerInterface {
                override fun bannerDidLoaded(ad: Any?) {
                    if (ad != null){
                        // The loaded ad object is cast to View and added as a child of adsView, so
                        // it must be a View.
                        val adView = ad as View
                        binding.adsView.addView(adView)
                        binding.adsView.visibility = View.VISIBLE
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

    /**
     * System back and btnBack both go through actionBack, so both close the screen with the
     * slide-right animation.
     */
    override fun onBackPressed() {
        actionBack()
    }

    private fun actionBack(){
        dismissActivity()
    }

    private fun dismissActivity(){
        // finish() is called before the animation, so the slide-right transition applies to this
        // activity's exit.
        finish()
        Animatoo.animateSlideRight(this)

    }

}
