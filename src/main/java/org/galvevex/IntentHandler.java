/*
 * Hooks for a screen: first initialization, a newly delivered intent, and a result intent.
 */
package org.galvevex;

import android.content.Intent;

public interface IntentHandler {

    void onNewIntent(Intent intent);

    void onInit();

    void onResultIntent(Intent intent);

}
