package org.galvevex;

/**
 * Callback receiving a download state after LoadStatusClickListener changes it.
 */
public interface StatusListener {
    void onStatusChanged(DownloadState type);
}
