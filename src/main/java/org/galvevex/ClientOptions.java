package org.galvevex;

/**
 * Options of one ad request as the adapters read them: getAccountId is the ad unit id,
 * getPingIntervalSec the side of a square ad in pixels (0 for none) and getDeviceId the ad size
 * as text, such as "320x50" (see AdUtils.parseSize).
 */
public class ClientOptions {
    private final String accountId;
    private final int pingIntervalSec;
    private final String deviceId;

    public ClientOptions(String accountId, int pingIntervalSec, String deviceId) {
        this.accountId = accountId;
        this.pingIntervalSec = pingIntervalSec;
        this.deviceId = deviceId;
    }

    public String getAccountId() {
        return accountId;
    }

    public int getPingIntervalSec() {
        return pingIntervalSec;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
