/*
 * Keeps one discovered TV together with the handle that found it: a Samsung Service, a ConnectSDK
 * ConnectableDevice or an Android TV DeviceInfo. A DeviceInfo marks Android TV and supplies the
 * port, and the samSung flag gives port 8002. The LG and cast checks all run one substring search
 * over the device's connected-service names.
 */
package com.teldebex.remotecontrol.connectTV;

import com.connectsdk.device.ConnectableDevice;
import com.google.android.tv.support.remote.discovery.DeviceInfo;
import com.samsung.multiscreen.Service;

import java.util.Locale;
import java.util.Objects;

// A TV found on the network: by Samsung's search, ConnectSDK or the Android TV discoverer
public class DeviceModel {
    /**
     * Strings start empty, not null, so isLgTV can lowercase friendlyName on a fresh model.
     */
    private String ip = "";
    private String idTV = "";
    private String friendlyName = "";
    private String modelName = "";
    private boolean samSung;
    private Service serviceSamsung;
    private ConnectableDevice connectableDevice;
    private DeviceInfo deviceInfo;

    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }

    public String getIdTV() { return idTV; }
    public void setIdTV(String idTV) { this.idTV = idTV; }

    public String getFriendlyName() { return friendlyName; }
    public void setFriendlyName(String friendlyName) { this.friendlyName = friendlyName; }

    public String getModelName() { return modelName; }
    public void setModelName(String modelName) { this.modelName = modelName; }

    public boolean isSamSung() { return samSung; }
    public void setSamSung(boolean samSung) { this.samSung = samSung; }

    public Service getServiceSamsung() { return serviceSamsung; }
    public void setServiceSamsung(Service serviceSamsung) { this.serviceSamsung = serviceSamsung; }

    public ConnectableDevice getConnectableDevice() { return connectableDevice; }
    public void setConnectableDevice(ConnectableDevice connectableDevice) { this.connectableDevice = connectableDevice; }

    public DeviceInfo getDeviceInfo() { return deviceInfo; }
    public void setDeviceInfo(DeviceInfo deviceInfo) { this.deviceInfo = deviceInfo; }

    // the remote port: the Android TV's service port, Samsung's websocket port, -1 when unknown
    public int getPort() {
        if (deviceInfo != null && deviceInfo.getUri() != null) return deviceInfo.getUri().getPort();
        return samSung ? 8002 : -1;
    }

    public boolean isAndroidTv() { return deviceInfo != null; }

    // an LG set: its webOS/Netcast service, or any other service entry (DLNA…) of an LG-named TV
    public boolean isLgTV() {
        // The name test is a plain substring check, so e.g. "LG OLED" with only a DLNA service
        // passes, but a model without a ConnectableDevice never does.
        return connectableDevice != null
                && (hasService("webos", "netcast") || friendlyName.toLowerCase(Locale.ROOT).contains("lg"));
    }

    // TVs whose keys the remote screen can send (LgTvManager)
    public boolean allowAddDeviceRemote() { return hasService("webos", "netcast"); }

    // other players that take a media URL
    public boolean allowAddDeviceCast() { return hasService("dlna", "chromecast", "roku", "firetv"); }

    private boolean hasService(String... names) {
        if (connectableDevice == null || connectableDevice.getConnectedServiceNames() == null) return false;
        // Lowercased once with Locale.ROOT so matching ignores case whatever the phone's language;
        // e.g. a names string like "webOS TV, DLNA" matches "webos".
        String services = connectableDevice.getConnectedServiceNames().toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (services.contains(name)) return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only IP, TV id and the Samsung flag define identity, so the same TV rediscovered with
        // fresh names or handles compares equal.
        if (!(o instanceof DeviceModel)) return false;
        DeviceModel other = (DeviceModel) o;
        return samSung == other.samSung && Objects.equals(ip, other.ip) && Objects.equals(idTV, other.idTV);
    }

    /**
     * Uses the same three fields as equals, keeping equal models in the same hash bucket.
     */
    @Override
    public int hashCode() { return Objects.hash(ip, idTV, samSung); }
}
