package org.galvevex;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Steps of the share item's animation: 1 and 2 pop in the success and fail icons in turn while the
 * progress runs, 3 flips the progress view, 4 starts the progress, 5 shows the share buttons.
 */
class MessageHandlerCallback implements Handler.Callback {
    final ShareItemView owner;

    MessageHandlerCallback(ShareItemView owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.popIn(owner.successIcon);
                break;
            case 2:
                owner.popIn(owner.failIcon);
                break;
            case 3:
                owner.animateRotationY(owner.progressView, 0, 360);
                break;
            case 4:
                owner.startProgress();
                break;
            case 5:
                owner.shareBar.setVisibility(View.VISIBLE);
                break;
            default:
                return false;
        }
        return true;
    }
}
