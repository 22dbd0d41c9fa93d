/*
 * Reports whether an active network exists. Only a null active-network result gives false, and any
 * exception during the lookup gives true, so a failed check doesn't block work.
 */
package org.galvevex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        boolean result = true;

        try {
            ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                result = false;
            }
        } catch (Exception e) {
            result = true;
        }

        return result;
    }
}
