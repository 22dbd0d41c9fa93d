/*
 * Maps the active network to a code: 1 for Wi-Fi and 2 for mobile. It returns 0 when there is no
 * active network, when that network is not available, or when it is another type such as Ethernet.
 */
package org.galvevex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.CameraApplication;

public class NetworkTypeUtil
{
	public static int getNetworkType() {
		int netType = 0;
		ConnectivityManager connectivityManager = (ConnectivityManager) CameraApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo(); 
		if (networkInfo == null) {
			return netType;
		}
		int nType = networkInfo.getType();
		if(networkInfo.isAvailable())
		{
			if (nType == ConnectivityManager.TYPE_MOBILE) { 
			 
				netType = 2;
			} else if (nType == ConnectivityManager.TYPE_WIFI) { 
				netType = 1; 
			}
		}
		return netType;
	}
}
