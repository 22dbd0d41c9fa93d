package org.galvevex;

/**
 * Settings given to AdManager.init; built by AdConfigBuilder.
 */
public class AdConfig {
    public final String productId;
    public final String adUnitId;
    public final String trackingUrl;
    public final String configUrl;
    public final AdCallback eventListener;

    AdConfig(String productId, String adUnitId, String trackingUrl, String configUrl,
             AdCallback eventListener) {
        this.productId = productId;
        this.adUnitId = adUnitId;
        this.trackingUrl = trackingUrl;
        this.configUrl = configUrl;
        this.eventListener = eventListener;
    }
}
