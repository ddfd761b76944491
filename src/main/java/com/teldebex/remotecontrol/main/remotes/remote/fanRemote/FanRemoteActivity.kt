/*
 * Shows a fan remote screen with a back button and an add-to-room button. setUpLayout runs after
 * the content view is set: it calls getDataPushFromIntent first, then fills the title from brand
 * and wires both buttons. The add button opens AddDeviceToRoomActivity and forwards brand and
 * remoteKey as Serializable extras. It is hidden when the intent carries roomAdded set to true.
 */
package com.teldebex.remotecontrol.main.remotes.remote.fanRemote

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blogspot.atifsoftwares.animatoolib.Animatoo
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.databinding.FanRemoteActivityBinding
import com.teldebex.remotecontrol.main.dialog.LoadingDialog
import com.teldebex.remotecontrol.main.remotes.remote.DeviceRemoteViewModel
import com.teldebex.remotecontrol.main.remotes.remote.addRoom.AddDeviceToRoomActivity
import java.io.Serializable

class FanRemoteActivity : BaseActivity() {
    private lateinit var binding: FanRemoteActivityBinding
    var loadingDialog: LoadingDialog? = null
    private lateinit var viewModel: DeviceRemoteViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FanRemoteActivityBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[DeviceRemoteViewModel::class.java]
        setContentView(binding.root)
        setUpLayout()
        bind()
    }

    fun setUpLayout() {
        getDataPushFromIntent()
        brand?.let { binding.lbTitle.text = it.name }

        // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout does not
        // shift.
        if (intent.getBooleanExtra("roomAdded", false)){
            binding.btnAdd.visibility = View.INVISIBLE
        }

        binding.btnBack.setOnClickListener {
            finish()
            Animatoo.animateSlideRight(this)
        }

        binding.btnAdd.setOnClickListener {
            val intent = Intent(this, AddDeviceToRoomActivity::class.java)
            // Each extra is added only when its value is non-null.
            brand?.let { intent.putExtra("brand", it as Serializable) }

            remoteKey?.let { intent.putExtra("remoteKey", it as Serializable) }
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog only if one was assigned, so it does not outlive the activity.
        loadingDialog?.dismiss()
    }

    fun bind() {

    }
}
