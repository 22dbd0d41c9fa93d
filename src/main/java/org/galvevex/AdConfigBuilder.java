package org.galvevex;

public class AdConfigBuilder {
    private String productId;
    private String adUnitId;
    private String trackingUrl;
    private String configUrl;
    private AdCallback eventListener;

    public AdConfigBuilder setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public AdConfigBuilder setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public AdConfigBuilder setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
        return this;
    }

    public AdConfigBuilder setConfigUrl(String configUrl) {
        this.configUrl = configUrl;
        return this;
    }

    public AdConfigBuilder setEventListener(AdCallback eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public AdConfig build() {
        return new AdConfig(productId, adUnitId, trackingUrl, configUrl, eventListener);
    }
}
