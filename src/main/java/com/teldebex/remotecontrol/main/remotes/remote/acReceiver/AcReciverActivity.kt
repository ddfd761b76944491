/*
 * Android screen for an AC receiver: onCreate inflates the view binding, gets a
 * DeviceRemoteViewModel, sets the content view, then calls setLayout and bind. Both run only after
 * setContentView, so the binding's views are already attached.
 */
package com.teldebex.remotecontrol.main.remotes.remote.acReceiver

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.teldebex.remotecontrol.BaseActivity
import com.teldebex.remotecontrol.databinding.AcReciverActivityBinding
import com.teldebex.remotecontrol.main.dialog.LoadingDialog
import com.teldebex.remotecontrol.main.remotes.remote.DeviceRemoteViewModel

class AcReciverActivity : BaseActivity() {
    private lateinit var binding: AcReciverActivityBinding
    private lateinit var viewModel: DeviceRemoteViewModel
    var loadingDialog : LoadingDialog ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AcReciverActivityBinding.inflate(layoutInflater)
        // ViewModelProvider(this) scopes the view model to this activity, so the same instance is
        // returned across configuration changes.
        viewModel = ViewModelProvider(this).get(DeviceRemoteViewModel::class.java)
        setContentView(binding.root)
        setLayout()
        bind()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call makes this a no-op when no loading dialog was ever assigned.
        loadingDialog?.dismiss()
    }

    fun bind() {
    }

    fun setLayout() {
    }
}
