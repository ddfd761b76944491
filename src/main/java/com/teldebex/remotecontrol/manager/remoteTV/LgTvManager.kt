/*
 * Sends remote-control commands to a Connect SDK device. Assigning tv caches the device's
 * capability objects, or clears them all when tv is null. Most key methods then check a capability
 * string on the device before calling the matching cached control, so with no device or an
 * unsupported feature they do nothing. Every call passes a null response listener, so results and
 * errors are not reported back; keyMenu and keyRed only log.
 */
package com.teldebex.remotecontrol.manager.remoteTV

import android.util.Log
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.capability.ExternalInputControl
import com.connectsdk.service.capability.KeyControl
import com.connectsdk.service.capability.PowerControl
import com.connectsdk.service.capability.TVControl
import com.connectsdk.service.capability.VolumeControl

class LgTvManager {

    /**
     * Backing field for tv; it is changed only through that setter, which keeps the five control
     * fields in step with it.
     */
    private var mTv: ConnectableDevice? = null
    private var tvControl: TVControl? = null
    private var volumeControl: VolumeControl? = null
    private var externalInputControl: ExternalInputControl? = null
    private var powerControl: PowerControl? = null
    private var keyControl: KeyControl? = null

    //
    //************************************************************** manager lg ***************************************************************
    //
    var tv: ConnectableDevice?
        get() = mTv
        set(tv) {
            mTv = tv
            // Clearing every cached control on null means no later key call can reach a previously
            // assigned device.
            if (mTv == null) {
                tvControl = null
                volumeControl = null
                externalInputControl = null
                powerControl = null
                keyControl = null
            } else {
                // Controls are fetched once here and reused by every key method; they are not
                // looked up again until tv is set again.
                tvControl = mTv!!.getCapability(TVControl::class.java)
                volumeControl = mTv!!.getCapability(VolumeControl::class.java)
                externalInputControl = mTv!!.getCapability(ExternalInputControl::class.java)
                powerControl = mTv!!.getCapability(PowerControl::class.java)
                keyControl = mTv!!.getCapability(KeyControl::class.java)
            }
        }
    //
    //************************************************************** control ***************************************************************
    //

    fun keyPower() {
        // Off is checked first: when the device reports both PowerControl.Off and PowerControl.On,
        // only powerOff is sent, and powerOn is tried only when Off is absent.
        if (mTv?.hasCapability("PowerControl.Off") == true) {
            Log.e("lg :", "keyPower")
            powerControl?.powerOff(null)
        } else if (mTv?.hasCapability("PowerControl.On") == true) {
            powerControl?.powerOn(null)
        }
    }

    fun keySource() {
        if (mTv?.hasCapability("ExternalInputControl.Picker.Launch") == true) {
            // Once the picker is launched, a Left key press follows at once, and only if
            // KeyControl.Left is supported; neither call waits for the other to finish.
            externalInputControl?.launchInputPicker(null)
            keyLeft()
        }
    }

    fun keyMute(enable: Boolean) {
        if (mTv?.hasCapability("VolumeControl.Mute.Set") == true) {
            Log.e("lg :", "Mute_Set")
            // The flag is passed straight through: true mutes and false unmutes.
            this.volumeControl?.setMute(enable, null)
        }
    }

    fun keyVolumnUp() {
        // Volume up and down share the single "VolumeControl.UpDown" capability check.
        if (mTv?.hasCapability("VolumeControl.UpDown") == true) {
            Log.e("lg :", "vol up")
            this.volumeControl?.volumeUp(null)
        }
    }

    fun keyVolumnDown() {
        if (mTv?.hasCapability("VolumeControl.UpDown") == true) {
            Log.e("lg :", "Volume_Up_Down")
            this.volumeControl?.volumeDown(null)
        }
    }

    fun keyChUp() {
        // Channel up and down each check their own capability string, so a device may support one
        // without the other.
        if (mTv?.hasCapability("TVControl.Channel.Up") == true) {
            tvControl?.channelUp(null)
        }
    }

    fun keyChDown() {
        if (mTv?.hasCapability("TVControl.Channel.Down") == true) {
            tvControl?.channelDown(null)
        }
    }

    fun keyHome() {
        // Each navigation key checks its own KeyControl capability before calling the matching
        // method on the cached keyControl.
        if (mTv?.hasCapability("KeyControl.Home") == true) {
            keyControl?.home(null)
        }
    }

    fun keyMenu() {
        // Only logs; no command is sent to the device.
        Log.e("LG", "menu")
    }

    fun keyReturn() {
        if (mTv?.hasCapability("KeyControl.Back") == true) {
            keyControl?.back(null)
        }
    }

    fun keyUp() {
        if (mTv?.hasCapability("KeyControl.Up") == true) {
            keyControl?.up(null)
        }
    }

    fun keyDown() {
        if (mTv?.hasCapability("KeyControl.Down") == true) {
            keyControl?.down(null)
        }
    }

    fun keyLeft() {
        if (mTv?.hasCapability("KeyControl.Left") == true) {
            keyControl?.left(null)
        }
    }

    fun keyRight() {
        if (mTv?.hasCapability("KeyControl.Right") == true) {
            keyControl?.right(null)
        }
    }

    fun keyOK() {
        if (mTv?.hasCapability("KeyControl.OK") == true) {
            keyControl?.ok(null)
        }
    }

    fun key0() {
        // Every digit key is gated on the shared "KeyControl.KeyCode" capability and sends the
        // matching NUM_ code; key7, for example, sends NUM_7.
        if (mTv?.hasCapability("KeyControl.KeyCode") == true) {
            keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_0, null)
        }
    }

    fun key1() {
        if (mTv?.hasCapability("KeyControl.KeyCode") == true) {
            keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_1, null)
        }
    }

    fun key2() {
        if (mTv?.hasCapability("KeyControl.KeyCode") == true) {
            keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_2, null)
        }
    }

    fun key3() {
        if (mTv?.hasCapability("KeyControl.KeyCode") == true) {
            keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_3, null)
        }
    }

    fun key4() {
        if (mTv?.hasCapability("KeyControl.KeyCode") == true) {
            keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_4, null)
        }
    }

    fun key5() {
        if (mTv?.hasCapability("KeyControl.KeyCode") == true) {
            keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_5, null)
        }
    }

    fun key6() {
        if (mTv?.hasCapability("KeyControl.KeyCode") == true) {
            keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_6, null)
        }
    }

    fun key7() {
        if (mTv?.hasCapability("KeyControl.KeyCode") == true) {
            keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_7, null)
        }
    }

    fun key8() {
        if (mTv?.hasCapability("KeyControl.KeyCode") == true) {
            keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_8, null)
        }
    }

    fun key9() {
        if (mTv?.hasCapability("KeyControl.KeyCode") == true) {
            keyControl?.sendKeyCode(KeyControl.KeyCode.NUM_9, null)
        }
    }

    fun keyRed() {
        // Only logs; no command is sent to the device.
        Log.e("LG", "keyRed")
    }

}
