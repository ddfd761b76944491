// Stand-in for Samsung SmartView SDK (com.samsung.multiscreen.Device): a TV's id, name and model, read from its device info (GET http://<ip>:8001/api/v2/).
package com.samsung.multiscreen;

import org.json.JSONObject;

public class Device {
    private final String ip;
    private final String id;
    private final String name;
    private final String model;

    Device(String ip, JSONObject info) {
        JSONObject device = info.optJSONObject("device");
        if (device == null) device = info;
        this.ip = ip;
        id = device.optString("id", info.optString("id"));
        name = device.optString("name", info.optString("name"));
        model = device.optString("modelName");
    }

    public String getIp() {
        return ip;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }
}
