/*
 * Shows the rooms stored in the Realm database as a list, lets the user add, rename, delete and
 * attach a photo to each room, and opens DetailRoomActivity for a tapped room. setUpView builds
 * the list and the add button, and bind registers a Realm change listener. Every dialog and menu
 * action only writes through DataBaseManager. That listener then refreshes the adapter and toggles
 * the empty view. Photo picking spans two calls: onClickChoosePhoto stores the room id in id, and
 * onActivityResult decodes, rotates and shrinks the image before delayLoadImage saves it under
 * that id.
 */
package com.teldebex.remotecontrol.main.room

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.PopupMenu
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.R
import com.teldebex.remotecontrol.ads.AdsManagerBannerInterface
import com.teldebex.remotecontrol.common.BaseFragment
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.databinding.PopupRenameBinding
import com.teldebex.remotecontrol.databinding.RoomFragmentBinding
import com.teldebex.remotecontrol.manager.AppPreference
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.manager.RcRemoteConfig
import com.teldebex.remotecontrol.manager.database.DataBaseManager
import com.teldebex.remotecontrol.manager.database.modelsDB.RoomListDB
import com.teldebex.remotecontrol.utils.singleClick
import com.teldebex.remotecontrol.utils.WrapContentLinearLayoutManager
import io.realm.Realm
import io.realm.RealmChangeListener
import java.io.ByteArrayOutputStream
import java.io.IOException

class RoomFragment : BaseFragment(), RoomInterface {
    lateinit var binding: RoomFragmentBinding
    private lateinit var viewModel: RoomViewModel
    private lateinit var realmListener: RealmChangeListener<Realm>
    lateinit var adapter: RoomTabAdapter
    /**
     * Room whose photo is being picked; set in onClickChoosePhoto and read only when the delayed
     * save in delayLoadImage runs, so it stays empty until a photo is first chosen.
     */
    var id: String = ""
    override var SCREEN_NAME: String = "ROOM"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RCAnalytics.sendEventScreenTracking(SCREEN_NAME)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[RoomViewModel::class.java]
        binding = RoomFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setUpView() {
        showBanner()

        // The fragment is passed as the RoomInterface, so row actions come back to onClickMore,
        // onClickChoosePhoto and onClickRoomItem here.
        adapter = RoomTabAdapter(this, requireContext())
        binding.listView.layoutManager =
            WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.listView.adapter = adapter

        binding.btnAddRoom.singleClick {
            RCAnalytics.roomOnClickedIconPlus()
            this.showDialogAddRoom()
        }
    }

    /**
     * Encodes the bitmap as PNG bytes for DataBaseManager.changeBitmapRoom; PNG is lossless, so
     * the quality value 100 has no effect.
     */
    fun fromBitmap(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    /**
     * Reuses the rename layout with a blank field; on SAVE the typed name is checked against
     * existing rooms with checkExitListRoom, and the dialog closes whatever the outcome.
     */
    fun showDialogRename(id: String) {
        val binding = PopupRenameBinding.inflate(layoutInflater)
        binding.editTextName.editText?.setText("", TextView.BufferType.EDITABLE)
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setTitle("Rename")
            .setMessage(null)
            .setView(binding.root)
            .setPositiveButton("SAVE") { dialog, _ ->
                binding.editTextName.editText?.text?.toString()?.let { name ->
                    val exist = DataBaseManager.checkExitListRoom(name)
                    // The existence lookup above runs before this empty-name check; an empty name
                    // only shows a toast and writes nothing.
                    if (name.isEmpty()) this.showToast("This name room is not empty!")
                    else if (!exist) {
                        // Renames the room with the given id; the list redraws through the Realm
                        // listener, not here.
                        DataBaseManager.changeListRoom(name, id)
                        this.showToast("Rename room success")
                    } else {
                        this.showToast("This room already exists")
                    }
                }
                dialog.dismiss()
            }.setNegativeButton("CANCEL") { dialog, _ -> dialog.dismiss() }
            .show()

        // Focus and keyboard are requested after show() so the text field is already part of the
        // displayed dialog.
        binding.editTextName.editText?.let {
            showSoftKeyboard(requireContext(), it)
        }
    }

    override fun bind() {
        super.bind()
        // Registering here ties list refreshes to BaseFragment's bind step rather than to
        // onCreateView.
        registerRealmListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener from the shared realm so later writes no longer touch this
        // fragment's adapter or binding; bind must have run first, since realmListener is
        // lateinit.
        DataBaseManager.realm.removeChangeListener(realmListener)
    }

    fun registerRealmListener() {
        // Runs after any commit on DataBaseManager.realm, not only room changes, and re-reads the
        // room count each time: deleting the last room gives size 0 and shows viewNotRemote.
        realmListener = RealmChangeListener { changeSet ->
            adapter.notifyDataChange()

            if (DataBaseManager.getListRoom().size != 0) {
                binding.viewNotRemote.setVisibility(View.INVISIBLE);
            } else {
                binding.viewNotRemote.visibility = View.VISIBLE;
            }
        }
        DataBaseManager.realm.addChangeListener(realmListener)
    }

    fun showDialogAddRoom() {
        val binding = PopupRenameBinding.inflate(layoutInflater)
        binding.editTextName.editText?.setText("", TextView.BufferType.EDITABLE)
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setTitle("Add Your Room")
            .setMessage(null)
            .setView(binding.root)
            .setPositiveButton("ADD") { dialog, _ ->
                binding.editTextName.editText?.text?.toString()?.let { name ->
                    val roomListDB = RoomListDB()
                    // The new RoomListDB carries only its name and is stored only when the name is
                    // non-empty and not already used.
                    roomListDB.nameRoom = name
                    if (name.isEmpty()) this.showToast("This name room is not empty!")
                    else if (!DataBaseManager.checkExitListRoom(name)) {
                        DataBaseManager.addListRoom(roomListDB)
                        dialog.dismiss()
                        this.showToast("Add Room Success")
                    } else {
                        this.showToast("This room already exists")
                    }
                }
            }.setNegativeButton("CANCEL") { dialog, _ -> dialog.dismiss() }
            .show()

        binding.editTextName.editText?.let {
            showSoftKeyboard(requireContext(), it)
        }
    }

    /**
     * Builds the per-room menu from room_more_menu, anchored to the tapped view and aligned to its
     * end.
     */
    override fun onClickMore(v: View, room: RoomListDB, array: ArrayList<RoomListDB>) {
        val popup = PopupMenu(requireContext(), v)
        // setForceShowIcon exists only from API 29, so older devices show the menu without icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popup.setForceShowIcon(true)
        }
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.room_more_menu, popup.menu)
        popup.gravity = Gravity.END

        // Group dividers are available only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            popup.menu.setGroupDividerEnabled(true)
        }

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.btnDelete -> {
                    RCAnalytics.roomOnClickedDeleteRoom()

                    Log.e("item :", room.id.toString())
                    // The room is deleted by id and name only after the user confirms in
                    // showAlert.
                    this.showAlert("Are you sure want to delete this room ?", "DELETE", "CANCEL") {
                        DataBaseManager.deleteListRoom(
                            room.id,
                            room.nameRoom
                        )
                        this.showToast("Delete Room Success")
                    }
                }

                R.id.btnRename -> {
                    RCAnalytics.roomOnClickedRenameRoom()
                    showDialogRename(room.id)
                }
                else -> {}
            }
            // Returning true marks every menu click as handled.
            true
        }
        popup.show()
    }

    override fun onClickChoosePhoto(room: RoomListDB) {
        RCAnalytics.roomOnClickedIconCamera()

        // The picker result arrives in onActivityResult without any room data, so the target room
        // is remembered here; request code 1 matches the check there.
        id = room.id
        val intent = Intent(Intent.ACTION_PICK).apply { type = "image/*" }
        startActivityForResult(intent, 1)
    }

    override fun onClickRoomItem(name: String) {
        RCAnalytics.roomOnClickedRoom()
        // The detail screen opens inside showFull's callback, so navigation waits until showFull
        // invokes it; the room is passed by name under the "nameRoom" extra.
        showFull(RcRemoteConfig.tools.full_click_detail_room_start,
            RcRemoteConfig.tools.full_click_detail_room_loop,
            "full_click_detail_room_start") {
            val intent = Intent(requireContext(), DetailRoomActivity::class.java)
            intent.putExtra("nameRoom", name)

            startActivity(intent)
            Animatoo.animateSlideLeft(requireContext())

        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back to this screen clears both RCConnector cast flags.
        RCConnector.isCast = false
        RCConnector.isCastYoutube = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            try {
                // API 28 and later decode through ImageDecoder, older versions through
                // MediaStore.Images.Media.getBitmap; a missing result URI throws at the !! and
                // lands in the catch below.
                var bitmap: Bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ImageDecoder.decodeBitmap(
                        ImageDecoder.createSource(
                            requireActivity().contentResolver,
                            data?.data!!
                        )
                    )
                } else {
                    MediaStore.Images.Media.getBitmap(
                        requireActivity().contentResolver,
                        data?.data!!
                    )
                }
                data?.data?.let {
                    // EXIF rotation is applied only to bitmaps from the pre-API-28 path.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) bitmap = getBitmapWithOri(bitmap, it)
                    // Both sides are scaled to 45% and truncated, e.g. 4000x3000 becomes
                    // 1800x1350.
                    val width = bitmap.width.times(0.45).toInt()
                    val height = bitmap.height.times(0.45).toInt()
                    val bitmapResize = Bitmap.createScaledBitmap(
                        bitmap,
                        width,
                        height,
                        true
                    )
                    delayLoadImage(bitmapResize)
                }
            } catch (e: Exception) {
                // Any decode, stream or scaling failure is only printed, and no photo is saved.
                e.printStackTrace()
            }
        }
    }

    fun delayLoadImage(bitmap: Bitmap) {
        // The save is posted 50 ms later on a Handler for the calling thread's looper; id is read
        // when the post runs, not when it is scheduled.
        Handler().postDelayed({
            DataBaseManager.changeBitmapRoom(fromBitmap(bitmap), id)
        }, 50)
    }

    // Rotates the bitmap according to the EXIF orientation of the picked image
    @Throws(IOException::class)
    fun getBitmapWithOri(bitmap: Bitmap, photoPath: Uri): Bitmap {
        // The stream is opened through the content resolver and closed by use; a detached fragment
        // or unopenable URI throws here.
        var ei = activity?.contentResolver?.openInputStream(photoPath)!!.use { ExifInterface(it) }
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        // Only the three pure rotations are handled; mirrored, transposed and undefined
        // orientations return the bitmap unchanged.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                rotateImage(bitmap, 90f)
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                rotateImage(bitmap, 180f)
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                rotateImage(bitmap, 270f)
            }
            else -> {
                bitmap
            }
        }
    }

    fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Rotating by 90 or 270 swaps the dimensions, e.g. 400x300 becomes 300x400; filtering
        // smooths the resampled pixels.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Hides the banner for purchasers or when remote config banner_room is not 1; otherwise it
     * asks the hosting BaseActivity's adsManager to load one into adsView.
     */
    private fun showBanner() {
        if (AppPreference.isPurchased) {
            binding.adsView.visibility = View.GONE
            return
        } else if (RcRemoteConfig.tools.banner_room == 1) {
            if (activity != null && activity is BaseActivity) {
                val adsManager = (activity as BaseActivity).adsManager
                adsManager?.let {
                    it.showBanner(
                        requireActivity(), SCREEN_NAME,
                        binding.adsView,
                        object : AdsManagerBannerInterface {
                            override fun bannerDidLoaded(ad: Any?) {
                                // The container becomes visible only when a non-null ad arrives,
                                // which is then added as a View.
                                if (ad != null) {
                                    binding.adsView.addView(ad as View?)
                                    binding.adsView.visibility = View.VISIBLE
                                }
                            }

                            override fun hiddenBanner() {
                                binding.adsView.visibility = View.GONE
                            }
                        })
                }
            }
        } else {
            binding.adsView.visibility = View.GONE
        }
    }
}
