package org.galvevex;

/**
 * Ad callback that ignores every event, so the ad loaded before a download never changes the row.
 */
class IgnoredAdCallback implements AdCallback {
    final DownloadViewHolder holder;

    IgnoredAdCallback(DownloadViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailed(Object ad, int retryCountRemaining) {
    }

    @Override
    public void onDisplayed(Object ad) {
    }

    @Override
    public void onClicked(Object ad) {
    }

    @Override
    public void onDismissed(Object ad) {
    }

    @Override
    public void onImpression(Object ad) {
    }

    @Override
    public void onReady(Object ad) {
    }

    @Override
    public void onLoaded(Object ad) {
    }

    @Override
    public void onExpired(Object ad) {
    }
}
