// Stand-in for the AppsFlyer SDK's AppsFlyerProperties (com.appsflyer:af-android-sdk), which no
// registry here serves. Only the members the app calls; there is no install referrer.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerProperties {
    private static final AppsFlyerProperties instance = new AppsFlyerProperties();

    public static AppsFlyerProperties getInstance() {
        return instance;
    }

    /** No attribution SDK runs here, so no referrer is ever known. */
    public String getReferrer(Context context) {
        return null;
    }
}
