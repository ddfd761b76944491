/*
 * Receives callbacks from the Samsung multiscreen audio player. Only the streaming-started,
 * buffering-start, buffering-complete, stream-completed and error events do anything: each writes
 * one error-level log line under the tag "CreateVideoPlayerSamsung", which the video player
 * listener also uses. All other callbacks, including buffering progress and the playback controls,
 * are left empty.
 */
package com.teldebex.remotecontrol.main.chromecast.mediaplayer

import android.util.Log
import com.samsung.multiscreen.AudioPlayer
import com.samsung.multiscreen.Error
import com.samsung.multiscreen.Player
import org.json.JSONArray
import org.json.JSONObject

class MediaVideoActivitySamsungAudioPlayerListener  : AudioPlayer.OnAudioPlayerListener{

    override fun onMute() {

    }
    override fun onVolumeChange(volume: Int) {

    }
    override fun onPlay() {

    }
    override fun onPause() {

    }
    override fun onStop() {

    }
    override fun onNext() {

    }
    override fun onPrevious() {

    }
    override fun onShuffle(shuffle: Boolean?) {

    }
    override fun onUnMute() {

    }
    override fun onRepeat(mode: Player.RepeatMode?) {

    }
    override fun onCurrentPlayTime(time: Int) {

    }
    override fun onControlStatus(state: Int, shuffle: Boolean?, repeat: Boolean?, mode: Player.RepeatMode?) {

    }
    override fun onAddToList(item: JSONObject?) {
    }
    override fun onGetList(list: JSONArray?) {

    }
    override fun onRemoveFromList(item: JSONObject?) {

    }
    override fun onClearList() {

    }
    override fun onPlayerInitialized() {

    }
    override fun onStreamingStarted(time: Int) {
        Log.e("CreateVideoPlayerSamsung", "onStreamingStarted")

    }
    override fun onBufferingStart() {
        Log.e("CreateVideoPlayerSamsung", "onBufferingStart")
    }
    /**
     * Progress percentages are ignored, so buffering shows in the log only as a start line and a
     * completion line.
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
     * The error is nullable here, and string concatenation turns a null into the text "null", so
     * the log reads "onError: null" rather than failing.
     */
    override fun onError(error: Error?) {
        Log.e("CreateVideoPlayerSamsung", "onError: " + error)
    }
    override fun onPlayerChange(player: String?) {

    }
    override fun onCurrentPlaying(item: JSONObject?, speakerId: String?) {

    }
    override fun onApplicationSuspend() {

    }
    override fun onApplicationResume() {

    }
}
