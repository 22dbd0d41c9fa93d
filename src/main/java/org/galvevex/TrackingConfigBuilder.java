package org.galvevex;

public class TrackingConfigBuilder {
    private String trackingUrl;
    private String productId;
    private String channel;
    private String configUrl;

    public TrackingConfigBuilder setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
        return this;
    }

    public TrackingConfigBuilder setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public TrackingConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public TrackingConfigBuilder setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
        return this;
    }

    public TrackingConfig build() {
        return new TrackingConfig(trackingUrl, productId, channel, configUrl);
    }
}
