/*
 * Shows the device's images in a three-column grid once storage or media read permission is
 * granted, and opens PreviewPhotoActivity for a tapped image. setUpView checks permission first.
 * If it is already granted, loadImages starts observing the image list from RCManager straight
 * away. Otherwise onRequestPermissionsResult either loads the images or shows the empty state.
 * Each emitted list fills the adapter, and checkEmpty then switches between the empty view and the
 * grid and may show a one-time tap-target hint whose seen flag lives in AppPreference.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_image.view

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.common.BaseFragment
import com.teldebex.remotecontrol.databinding.AllphotoFragmentBinding
import com.teldebex.remotecontrol.main.chromecast.cast_image.adapter.ItemImageAdapter
import com.teldebex.remotecontrol.main.chromecast.cast_image.view_model.LoadImageViewModel
import com.teldebex.remotecontrol.main.remotes.choose_device.ClickInterface
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCManager

class AllPhotoFragment : BaseFragment() {
    private lateinit var binding: AllphotoFragmentBinding
    private lateinit var adapter: ItemImageAdapter
    private lateinit var viewModel: LoadImageViewModel

    val LOG_TAG: String = "AllPhotoFragment"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(LoadImageViewModel::class.java)
    }

    override fun onCreateView
                (inflater: LayoutInflater,
                 container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every later method reads binding, so it has to be assigned before they run.
        binding = AllphotoFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setUpView() {
        checkStoragePermission()

        // The adapter starts with an empty list and gets its contents only from the observer in
        // loadImages; a tapped item's index goes straight to gotoPreviewPhoto.
        adapter =  ItemImageAdapter(arrayListOf(), object: ClickInterface{
            override fun onClickItem(idx: Int) {
                gotoPreviewPhoto(idx)
            }
        })

        binding.listImage.layoutManager = GridLayoutManager(requireContext(),3)
        binding.listImage.adapter = adapter

    }

    /**
     * Passes the tapped index under current_position and the fixed type allPhoto, then runs the
     * slide-left transition after startActivity.
     */
    fun gotoPreviewPhoto(pos : Int){
        val intent = Intent(requireContext(), PreviewPhotoActivity::class.java)
        intent.putExtra("current_position", pos)
        intent.putExtra("type", "allPhoto")
        startActivity(intent)
        Animatoo.animateSlideLeft(requireContext())
    }

    private fun checkEmpty(){
        // Reads the list held by RCManager, not the adapter. With zero images, viewEmpty becomes
        // VISIBLE and the grid becomes INVISIBLE, so the grid keeps its layout space.
        if(RCManager.getImagesList().isEmpty() ||
            RCManager.getImagesList().size == 0
        ){
            binding.viewEmpty.visibility = View.VISIBLE
            binding.listImage.visibility = View.INVISIBLE
        } else {
            binding.viewEmpty.visibility = View.INVISIBLE
            binding.listImage.visibility = View.VISIBLE
            // The hint is offered only when there is at least one image, since one of its
            // callbacks opens position 0.
            showTargetCastItemPhoto()
        }
    }

    fun showTargetCastItemPhoto(){
        // The hint keeps appearing until either callback sets the flag. The first lambda also
        // opens the preview of image 0; the second only marks the hint as seen.
        if (!AppPreference.targetCastItemPhoto) {
            if(activity!=null && activity is BaseActivity){
                (activity as BaseActivity).tapTarGetView(
                    binding.viewFocus,"Choose a photo","The photo will be cast to the TV",100,
                    {
                        AppPreference.targetCastItemPhoto = true
                        gotoPreviewPhoto(0)
                    }, {
                        AppPreference.targetCastItemPhoto = true
                    })
            }else{
                Log.e("activity","== null")
            }
        }
    }

    fun loadImages(){
        // The observer is tied to the fragment's own lifecycle, and emissions that are null are
        // ignored.
        RCManager.observeImage(requireContext()).observe(this) {
                // the adapter is created only after the permission check in setUpView
                if(it != null && ::adapter.isInitialized)
                {
                    adapter.setContent(it)
                    checkEmpty()
                }
            }
    }


    private fun checkStoragePermission(){
        // On API 33 and above the list holds only READ_MEDIA_IMAGES; below that, for example on
        // API 30, it holds both the read and write storage permissions.
        val listPermission = arrayListOf<String>()
        // Android 13+ grants neither storage permission, only the media ones
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listPermission.add(READ_MEDIA_IMAGES)
        } else {
            listPermission.add(READ_EXTERNAL_STORAGE)
            listPermission.add(WRITE_EXTERNAL_STORAGE)
        }
        // If any one permission is denied, the whole list is requested again; the answer comes
        // back in onRequestPermissionsResult under the same request code.
        if (listPermission.any {
                ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_DENIED
            }
        ) {
            requestPermissions(listPermission.toTypedArray(), REQ_CODE_STORAGE_PERMMISION)
        } else {
            loadImages()
        }


    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQ_CODE_STORAGE_PERMMISION -> {
                // A single denied entry marks the whole request as denied. If grantResults is
                // empty, the loop never runs, isDenied stays false and loadImages is called.
                var isDenied = false
                //Xu ly khi chua cap quyen
                for (idx in permissions.indices) {
                    if (grantResults[idx] == PackageManager.PERMISSION_DENIED) {
                        isDenied = true
                        break
                    }
                }

                if (isDenied) {
                    Toast.makeText(requireContext(), "denied", Toast.LENGTH_SHORT).show()
                    // After a denial, checkEmpty shows the empty view whenever RCManager still
                    // holds no images.
                    checkEmpty()
                } else {
                    loadImages()
                }

            }

            // This request code is handled exactly like the storage one: a toast on denial,
            // otherwise a reload.
            REQ_CODE_SHARE_RESULT -> {
                var isDenied = false
                //Xu ly khi chua cap quyen
                for (idx in permissions.indices) {
                    if (grantResults[idx] == PackageManager.PERMISSION_DENIED) {
                        isDenied = true
                        break
                    }
                }

                if (isDenied) {
                    Toast.makeText(requireContext(), "denied", Toast.LENGTH_SHORT).show()
                    checkEmpty()
                } else {
                    // load lai du lieu
                   loadImages()
                }
            }

            else -> {
                // Any other request code is passed on to the base implementation.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }


    }

}
