package org.galvevex;

/**
 * When the share item's progress circle is full, its check mark is drawn and it turns once.
 */
class ShareProgressListener implements ProcessStateListener {
    final ShareItemView owner;

    ShareProgressListener(ShareItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(int progress, ProcessStatus status) {
        if (progress >= 100) {
            owner.resetProgress();
            owner.startRotation();
        }
    }
}
