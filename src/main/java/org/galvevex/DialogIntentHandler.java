/*
 * Intent handler whose only active step is onInit. It asks AdManager to load one ad placement with
 * DialogCallback as listener and to preload a second placement, both with the holder's current
 * activity. New and result intents are ignored.
 */
package org.galvevex;

import android.content.Intent;

public class DialogIntentHandler implements IntentHandler {

    ActivityHolder provider;

    public DialogIntentHandler(ActivityHolder provider){
        this.provider = provider;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onInit() {
        AdManager.getInstance().loadAd(provider.getActivity(),null, StringConstants2.AD_PLACEMENT,true,new DialogCallback(this));
        AdManager.getInstance().preload(provider.getActivity(), StringConstants2.PRELOAD_AD_PLACEMENT);
    }

    @Override
    public void onResultIntent(Intent intent) {

    }
}
