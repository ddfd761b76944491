/*
 * Holds no state or logic for the device-choice screen.
 */
package com.teldebex.remotecontrol.main.remotes.choose_device

import androidx.lifecycle.ViewModel

class ChooseDeviceViewModel : ViewModel()
