// Stand-in for Samsung SmartView SDK (com.samsung.multiscreen.AudioPlayer): the TV's audio player; records the content it is given and tells its listeners of play/pause.
package com.samsung.multiscreen;

import android.net.Uri;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class AudioPlayer extends Player {
    public interface OnAudioPlayerListener {
        void onBufferingStart();
        void onBufferingComplete();
        void onBufferingProgress(int progress);
        void onCurrentPlayTime(int progress);
        void onStreamingStarted(int duration);
        void onStreamCompleted();
        void onPlayerInitialized();
        void onPlayerChange(String playerType);
        void onPlay();
        void onPause();
        void onStop();
        void onMute();
        void onUnMute();
        void onNext();
        void onPrevious();
        void onControlStatus(int volLevel, Boolean muteStatus, Boolean shuffleStatus, Player.RepeatMode repeatStatus);
        void onVolumeChange(int level);
        void onAddToList(JSONObject enqueuedItem);
        void onRemoveFromList(JSONObject dequeuedItem);
        void onClearList();
        void onGetList(JSONArray queueList);
        void onShuffle(Boolean status);
        void onRepeat(Player.RepeatMode mode);
        void onCurrentPlaying(JSONObject currentItem, String playerType);
        void onApplicationResume();
        void onApplicationSuspend();
        void onError(Error error);
    }

    private final List<OnAudioPlayerListener> listeners = new CopyOnWriteArrayList<>();

    AudioPlayer(Service service, String appName) {
        super(service, appName);
    }

    public void addOnMessageListener(OnAudioPlayerListener listener) {
        listeners.add(listener);
    }

    public void playContent(Uri contentUrl, String title, String albumName, Uri albumArtUrl, Result<Boolean> result) {
        // Unlike the SDK, nothing is sent to a TV and albumArtUrl is unused; listeners hear only
        // onPlay and onPause, from this app's own play() and pause().
        start("playContent " + contentUrl + " \"" + title + "\" \"" + albumName + "\"", result);
    }

    @Override
    void notifyPlay() {
        for (OnAudioPlayerListener listener : listeners) listener.onPlay();
    }

    @Override
    void notifyPause() {
        for (OnAudioPlayerListener listener : listeners) listener.onPause();
    }
}
