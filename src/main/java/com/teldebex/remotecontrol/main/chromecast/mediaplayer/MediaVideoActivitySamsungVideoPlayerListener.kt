/*
 * Receives callbacks from the Samsung multiscreen video player. Like the audio listener, it only
 * logs streaming and buffering milestones, stream completion and errors under the tag
 * "CreateVideoPlayerSamsung". The control callbacks such as forward, rewind, pause and volume are
 * empty, so nothing reacts to them through this listener.
 */
package com.teldebex.remotecontrol.main.chromecast.mediaplayer

import android.util.Log
import com.samsung.multiscreen.Error
import com.samsung.multiscreen.Player
import com.samsung.multiscreen.VideoPlayer
import org.json.JSONArray
import org.json.JSONObject

class MediaVideoActivitySamsungVideoPlayerListener : VideoPlayer.OnVideoPlayerListener {
    override fun onForward() {

    }
    override fun onPause() {

    }
    override fun onStop() {

    }
    override fun onPlay() {

    }
    override fun onRewind() {

    }
    override fun onNext() {

    }
    override fun onPrevious() {

    }
    override fun onMute() {

    }
    override fun onUnMute() {

    }
    override fun onVolumeChange(volume: Int) {

    }
    override fun onControlStatus(state: Int, muted: Boolean?, mode: Player.RepeatMode?) {

    }
    override fun onRepeat(mode: Player.RepeatMode?) {

    }
    override fun onCurrentPlayTime(time: Int) {

    }
    override fun onAddToList(item: JSONObject?) {

    }
    override fun onGetList(list: JSONArray?) {

    }
    override fun onRemoveFromList(item: JSONObject?) {

    }
    override fun onClearList() {

    }
    /**
     * The start time passed in is not logged, only the event name.
     */
    override fun onStreamingStarted(time: Int) {
        Log.e("CreateVideoPlayerSamsung", "onStreamingStarted")
    }
    override fun onBufferingStart() {
        Log.e("CreateVideoPlayerSamsung", "onBufferingStart")
    }
    /**
     * Buffering percentages are ignored here as well.
     */
    override fun onBufferingProgress(percent: Int) {

    }
    override fun onBufferingComplete() {
        Log.e("CreateVideoPlayerSamsung", "onBufferingComplete")
    }
    override fun onStreamCompleted() {
        Log.e("CreateVideoPlayerSamsung", "onStreamCompleted")
    }
    /**
     * Unlike in the audio listener, the error parameter is non-null, and the template logs it
     * through its toString.
     */
    override fun onError(error: Error) {
        Log.e("CreateVideoPlayerSamsung", "onError: $error")
    }
    override fun onPlayerChange(player: String?) {

    }
    override fun onCurrentPlaying(item: JSONObject?, speakerId: String?) {

    }
    override fun onApplicationSuspend() {

    }
    override fun onApplicationResume() {

    }
    override fun onPlayerInitialized() {

    }
}
