// Stand-in for Samsung SmartView SDK (com.samsung.multiscreen.VideoPlayer): the TV's video player; records the content it is given and tells its listeners of play/pause.
package com.samsung.multiscreen;

import android.net.Uri;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class VideoPlayer extends Player {
    public interface OnVideoPlayerListener {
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
        void onForward();
        void onRewind();
        void onMute();
        void onUnMute();
        void onNext();
        void onPrevious();
        void onControlStatus(int volLevel, Boolean muteStatus, Player.RepeatMode repeatStatus);
        void onVolumeChange(int level);
        void onAddToList(JSONObject enqueuedItem);
        void onRemoveFromList(JSONObject dequeuedItem);
        void onClearList();
        void onGetList(JSONArray queueList);
        void onRepeat(Player.RepeatMode mode);
        void onCurrentPlaying(JSONObject currentItem, String playerType);
        void onApplicationResume();
        void onApplicationSuspend();
        void onError(Error error);
    }

    private final List<OnVideoPlayerListener> listeners = new CopyOnWriteArrayList<>();

    VideoPlayer(Service service, String appName) {
        super(service, appName);
    }

    public void addOnMessageListener(OnVideoPlayerListener listener) {
        listeners.add(listener);
    }

    public void playContent(Uri contentUrl, String title, Uri thumbnailUrl, Result<Boolean> result) {
        // Unlike the SDK, nothing is sent to a TV and thumbnailUrl is unused; listeners hear only
        // onPlay and onPause, from this app's own play() and pause().
        start("playContent " + contentUrl + " \"" + title + "\"", result);
    }

    @Override
    void notifyPlay() {
        for (OnVideoPlayerListener listener : listeners) listener.onPlay();
    }

    @Override
    void notifyPause() {
        for (OnVideoPlayerListener listener : listeners) listener.onPause();
    }
}
