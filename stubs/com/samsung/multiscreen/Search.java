// Stand-in for Samsung SmartView SDK (com.samsung.multiscreen.Search): finds the Samsung TVs of standin.TvSettings that answer their device info; a found TV that stops answering at a later start() is lost.
package com.samsung.multiscreen;

import java.util.HashMap;
import java.util.Map;
import standin.TvSettings;

public class Search {
    public interface OnServiceFoundListener {
        void onFound(Service service);
    }

    public interface OnServiceLostListener {
        void onLost(Service service);
    }

    private final Map<String, Service> found = new HashMap<>();
    private OnServiceFoundListener foundListener;
    private OnServiceLostListener lostListener;
    private volatile boolean searching;

    Search() {
    }

    public void setOnServiceFoundListener(OnServiceFoundListener listener) {
        foundListener = listener;
    }

    public void setOnServiceLostListener(OnServiceLostListener listener) {
        lostListener = listener;
    }

    public void start() {
        // The SDK discovers TVs on the network; here each call starts one thread per TV listed in
        // TvSettings, making one info request, and nothing repeats until the next start().
        searching = true;
        for (TvSettings.Tv tv : TvSettings.tvs("samsung")) {
            String ip = tv.getIp();
            new Thread(() -> {
                boolean answers;
                try {
                    Service.fetchInfo(ip);
                    answers = true;
                } catch (Exception e) {
                    answers = false;
                }
                boolean up = answers;
                TvSettings.onMain(() -> {
                    if (!searching) return;
                    if (up && !found.containsKey(ip)) {
                        Service service = new Service(ip);
                        found.put(ip, service);
                        if (foundListener != null) foundListener.onFound(service);
                    } else if (!up && found.containsKey(ip)) {
                        Service service = found.remove(ip);
                        if (lostListener != null) lostListener.onLost(service);
                    }
                });
            }).start();
        }
    }

    public void stop() {
        searching = false;
    }
}
