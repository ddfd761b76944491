// Stand-in for Samsung SmartView SDK (com.samsung.multiscreen.Service): a Samsung TV found by Search; asks it for its device info over HTTP and makes its media players.
package com.samsung.multiscreen;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.json.JSONException;
import org.json.JSONObject;
import standin.TvSettings;

public class Service {
    private final String ip;

    Service(String ip) {
        this.ip = ip;
    }

    /**
     * The context is ignored in this stub, while the SmartView SDK's search uses it to discover
     * TVs on the local network.
     */
    public static Search search(Context context) {
        return new Search();
    }

    String getIp() {
        return ip;
    }

    public void getDeviceInfo(Result<Device> result) {
        new Thread(() -> {
            try {
                Device device = new Device(ip, fetchInfo(ip));
                TvSettings.onMain(() -> result.onSuccess(device));
            } catch (IOException | JSONException e) {
                TvSettings.onMain(() -> result.onError(new Error(String.valueOf(e.getMessage()))));
            }
        }).start();
    }

    public VideoPlayer createVideoPlayer(String appName) {
        return new VideoPlayer(this, appName);
    }

    public AudioPlayer createAudioPlayer(String appName) {
        return new AudioPlayer(this, appName);
    }

    static JSONObject fetchInfo(String ip) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + ip + ":8001/api/v2/").openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(5000);
        try (InputStream input = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = input.read(buffer)) >= 0; ) body.write(buffer, 0, n);
            return new JSONObject(body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
