// Stand-in for Samsung SmartView SDK (com.samsung.multiscreen.Player): the TV's default media player; records what it is told (standin.TvSettings.calls).
package com.samsung.multiscreen;

import java.util.concurrent.TimeUnit;
import standin.TvSettings;

public abstract class Player {
    public enum RepeatMode { repeatOff, repeatSingleMedia, repeatAll }

    private final Service service;
    private final String appName;
    private boolean connected;

    Player(Service service, String appName) {
        this.service = service;
        this.appName = appName;
    }

    /**
     * Unlike the SDK, no command reaches a TV: start just sets connected, records and reports
     * success, and other commands are only recorded.
     */
    void start(String what, Result<Boolean> result) {
        connected = true;
        record(what);
        if (result != null) TvSettings.onMain(() -> result.onSuccess(true));
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
        record("disconnect");
    }

    public void play() {
        record("play");
        TvSettings.onMain(this::notifyPlay);
    }

    public void pause() {
        record("pause");
        TvSettings.onMain(this::notifyPause);
    }

    public void seekTo(int time, TimeUnit unit) {
        record("seekTo " + unit.toMillis(time) + "ms");
    }

    abstract void notifyPlay();

    abstract void notifyPause();

    private void record(String what) {
        TvSettings.record(service.getIp(), getClass().getSimpleName() + "(" + appName + ")." + what);
    }
}
