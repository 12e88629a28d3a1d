/*
 * Immutable value object whose constructor sets all four fields once; nothing changes them
 * afterwards.
 */
package unnamed;

/** Body of the daily device registration (api/deviceAdd), sent as encrypted JSON. */
public final class DeviceRegisterRequest {
    public final String installSource;
    public final String appVersion;
    public final String deviceId;
    public final String channel;

    public DeviceRegisterRequest(String installSource, String appVersion, String deviceId, String channel) {
        this.installSource = installSource;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.channel = channel;
    }
}
