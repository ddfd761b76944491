/*
 * Connects the media player screen's seek bar, whose progress counts seconds, to playback on the
 * TV. While the bar moves, it updates the current-time label, and when the bar reaches zero it
 * seeks mMediaControl to one second. When the user lets go, it records an analytics event and
 * sends the seek. Samsung devices get the seek in seconds through the audio or video player,
 * chosen by typeStream. All other devices get it in milliseconds through mMediaControl.
 */
package com.teldebex.remotecontrol.main.chromecast.mediaplayer

import android.util.Log
import android.widget.SeekBar
import com.teldebex.remotecontrol.connectTV.RCConnector
import com.teldebex.remotecontrol.databinding.ActivityMediaplayerBinding
import com.teldebex.remotecontrol.manager.RCAnalytics
import com.teldebex.remotecontrol.utils.AppUtils
import com.teldebex.remotecontrol.utils.minute
import java.util.concurrent.TimeUnit

class MediaVideoActivitySeekBarListener(
        private val binding: ActivityMediaplayerBinding,
        private val activity: MediaVideoActivity
) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        Log.e("progress", "" + progress)

        // progress is in seconds; an hour or more needs the long format
        if (progress >= 3600)
            // For example, 3725 becomes 3725000 ms before formatting; shorter positions go to
            // minute as raw seconds.
            binding.txtCurrentTime.text = AppUtils.formatMillisSecond((progress * 1000).toLong())
        else binding.txtCurrentTime.text = minute(progress)
        // This runs for any change to zero, from the user or not, so mMediaControl is moved to
        // 1000 ms instead of staying at zero.
        if (seekBar.progress == 0 && activity.mMediaControl != null) {
            activity.mMediaControl?.seek(1000, null)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        RCAnalytics.mediaPlayerOnSeekMedia()

        val device = RCConnector.device
        if (device != null && device.isSamSung()) {
            if (activity.typeStream == "audio") {
                activity.mAudioPlayer?.seekTo(seekBar.progress, TimeUnit.SECONDS);
            } else {
                activity.mVideoPlayer?.seekTo(seekBar.progress, TimeUnit.SECONDS);
            }
        } else {
            if (seekBar.progress == 0 && activity.mMediaControl != null) {
                activity.mMediaControl?.seek(1000, null)
            } else {
                // A release at 90 seeks to 90000 ms; the 1000L keeps the multiplication in Long.
                activity.mMediaControl?.seek(seekBar.progress * 1000L, null)
            }
            Log.e(
                    "seekbarProgress",
                    "" + AppUtils.formatMillisSecond(seekBar.progress * 1000L)
            )
        }

    }

}
