package org.galvevex;

/**
 * Settings given to TrackingSdk.init; built by TrackingConfigBuilder.
 */
public class TrackingConfig {
    public final String trackingUrl;
    public final String productId;
    public final String channel;
    public final String configUrl;

    TrackingConfig(String trackingUrl, String productId, String channel, String configUrl) {
        this.trackingUrl = trackingUrl;
        this.productId = productId;
        this.channel = channel;
        this.configUrl = configUrl;
    }
}
