// Stand-in for ConnectSDK (com.connectsdk.service.capability): the TV controls the app calls; ConnectableDevice implements them.
package com.connectsdk.service.capability

import com.connectsdk.core.MediaInfo
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.sessions.LaunchSession

interface KeyControl {
    /**
     * Only the digit keys here; ConnectSDK's KeyCode also has DASH and ENTER.
     */
    enum class KeyCode { NUM_0, NUM_1, NUM_2, NUM_3, NUM_4, NUM_5, NUM_6, NUM_7, NUM_8, NUM_9 }

    fun up(listener: ResponseListener<Any?>?)
    fun down(listener: ResponseListener<Any?>?)
    fun left(listener: ResponseListener<Any?>?)
    fun right(listener: ResponseListener<Any?>?)
    fun ok(listener: ResponseListener<Any?>?)
    fun back(listener: ResponseListener<Any?>?)
    fun home(listener: ResponseListener<Any?>?)
    fun sendKeyCode(keycode: KeyCode, listener: ResponseListener<Any?>?)
}

interface VolumeControl {
    companion object {
        const val Volume_Up_Down = "VolumeControl.UpDown"
    }

    fun volumeUp(listener: ResponseListener<Any?>?)
    fun volumeDown(listener: ResponseListener<Any?>?)
    fun setMute(isMute: Boolean, listener: ResponseListener<Any?>?)
}

interface PowerControl {
    fun powerOff(listener: ResponseListener<Any?>?)
    fun powerOn(listener: ResponseListener<Any?>?)
}

interface TVControl {
    fun channelUp(listener: ResponseListener<Any?>?)
    fun channelDown(listener: ResponseListener<Any?>?)
}

interface ExternalInputControl {
    fun launchInputPicker(listener: ResponseListener<Any?>?)
}

interface MediaControl {
    fun play(listener: ResponseListener<Any?>?)
    fun pause(listener: ResponseListener<Any?>?)
    fun seek(position: Long, listener: ResponseListener<Any?>?)
}

interface MediaPlayer {
    interface LaunchListener : ResponseListener<MediaLaunchObject>

    class MediaLaunchObject(val launchSession: LaunchSession, val mediaControl: MediaControl)

    fun displayImage(mediaInfo: MediaInfo, listener: LaunchListener)
    fun playMedia(mediaInfo: MediaInfo, shouldLoop: Boolean, listener: LaunchListener)
}
