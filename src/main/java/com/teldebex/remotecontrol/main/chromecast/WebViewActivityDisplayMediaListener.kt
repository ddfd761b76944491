/*
 * Receives the result of a media launch and stores its launch session and media control in atomic
 * references shared with whoever built the listener, so later playback code can read them.
 * Failures are only logged.
 */
package com.teldebex.remotecontrol.main.chromecast

import android.util.Log
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.connectsdk.service.sessions.LaunchSession
import java.util.concurrent.atomic.AtomicReference

class WebViewActivityDisplayMediaListener internal constructor(private val mLaunchSession: AtomicReference<LaunchSession?>, private val mMediaControl: AtomicReference<MediaControl?>) : MediaPlayer.LaunchListener {
    override fun onSuccess(mediaObject: MediaPlayer.MediaLaunchObject) {
        Log.e("Beam","Play media success")
        // Both references are written only on success, so after an error they keep whatever value
        // they held before.
        mLaunchSession.set(mediaObject.launchSession)
        mMediaControl.set(mediaObject.mediaControl)
    }

    override fun onError(error: ServiceCommandError) {
        Log.e("Beam","Play media failure: $error")
    }
}
