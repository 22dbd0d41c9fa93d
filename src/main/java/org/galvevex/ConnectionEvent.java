/*
 * Three events: app config, heartbeat and network connected.
 */
package org.galvevex;

public enum ConnectionEvent {
    APP_CONFIG,
    HEART_BEAT,
    NET_CONNETED;

    private ConnectionEvent() {
    }
}
