/*
 * Shows the device's images grouped into albums as a two-column grid and opens an album's full
 * photo list when a cell is tapped. setUpView attaches an empty adapter and then subscribes to
 * RCManager's image stream. Each emission counts images per bucketName, keeps the first image of
 * each bucket in albumsList, and passes both lists to the adapter. The empty-state view is toggled
 * from RCManager.getImagesList() before the first emission and after each one.
 */
package com.teldebex.remotecontrol.main.chromecast.cast_image.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.teldebex.remotecontrol.common.BaseFragment
import com.teldebex.remotecontrol.databinding.AlbumphotoFragmentBinding
import com.teldebex.remotecontrol.main.chromecast.cast_image.adapter.AlbumPhotoAdapter
import com.teldebex.remotecontrol.main.remotes.choose_device.ClickInterface
import com.teldebex.remotecontrol.manager.RCManager
import com.teldebex.remotecontrol.model.chromecast.ImageModel

class AlbumPhotoFragment: BaseFragment() {
    private lateinit var  binding: AlbumphotoFragmentBinding
    lateinit var adapter : AlbumPhotoAdapter
    var albumsList = ArrayList<ImageModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned only here, so checkEmpty and loadALbum must not run before the view
        // is created.
        binding = AlbumphotoFragmentBinding.inflate(layoutInflater,container, false)
        return binding.root

    }

    override fun setUpView(){
        checkEmpty()
        // The adapter starts with two empty lists, and the first emission from the image stream
        // fills them.
        adapter = AlbumPhotoAdapter(ArrayList(), ArrayList() ,object  : ClickInterface{
            override fun onClickItem(position: Int) {
                goToFullAlbum(position)
            }
        })
        binding.listView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.listView.adapter = adapter

        loadALbum()
    }

    /**
     * position indexes albumsList, whose order matches the counts passed to the adapter, because
     * both keep the order in which each bucket first appears. Only the bucket name is passed on.
     */
    fun goToFullAlbum(position: Int){
        val intent = Intent(requireContext(), AllPhotoAlbumActivity::class.java)
        intent.putExtra("bucket_name", albumsList.get(position).bucketName)
        startActivity(intent)
        Animatoo.animateSlideLeft(requireContext())

    }



    /**
     * Reads RCManager's current list, not the emitted data. The two conditions test the same
     * thing.
     */
    private fun checkEmpty(){
        if (RCManager.getImagesList().isEmpty() || RCManager.getImagesList().size == 0){
            binding.viewEmpty.visibility = View.VISIBLE
            binding.listView.visibility = View.INVISIBLE
        }
        else {
            binding.viewEmpty.visibility = View.INVISIBLE
            binding.listView.visibility = View.VISIBLE
        }
    }


    private fun loadALbum(){
        RCManager.observeImage(requireContext()).observe(viewLifecycleOwner){
            if (it != null && adapter!= null){
                // For example, images in buckets A, B, A give {A=2, B=1}. eachCount only yields
                // counts of 1 or more, so the filter keeps every bucket.
                val imagesByBucket = it.groupingBy { it.bucketName }.eachCount()
                    .filter { it.value >= 1 }

                val newAlbumImages = ArrayList<ImageModel>()
                val uniqueAlbum = it.distinctBy { it.bucketName }
                // albumsList is replaced on every emission and holds one image per bucket: the
                // first A and then B.
                albumsList = ArrayList(uniqueAlbum)

                // Each new model carries only the count as text and the bucket name, so {A=2, B=1}
                // gives ("2", "A") and ("1", "B").
                for ((bucketName, totalImages) in imagesByBucket) {
                    val newAlbum = ImageModel()
                    newAlbum.apply {
                        this.size = totalImages.toString()
                        this.bucketName = bucketName
                    }
                    newAlbumImages.add(newAlbum)
                }

                adapter.setContent(newAlbumImages, albumsList)
                // Re-evaluated here because the image list may have changed since setUpView ran.
                checkEmpty()

            }
        }
    }
}
