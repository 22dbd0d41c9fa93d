/*
 * Base class for network requests that share one Volley queue and one retry policy. It also holds
 * a query string of device and app parameters that the constructor builds once. Subclasses build
 * URLs with getCommonParams or appendParams and submit them through request, which enqueues only
 * when the network is available.
 */
package org.galvevex;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;

import android.content.Context;

import java.util.Locale;

import org.json.JSONObject;

public abstract class BaseRequest {
    /**
     * Initial timeout 4000 ms, up to 2 retries, each retry's timeout scaled by a backoff of 1.5.
     */
    public final RetryPolicy retryPolicy = new DefaultRetryPolicy(4000, 2, 1.5F);
    protected final Context context;
    private String commonParams;
    protected RequestQueue requestQueue;

    public BaseRequest(Context context) {
        this.context = context;
        // Requests go onto the queue that ImageCacheManager hands out, not onto one of their own.
        this.requestQueue = ImageCacheManager.getInstance(this.context).getImageCache();

        // Any exception while collecting the parameters leaves commonParams null, and
        // getCommonParams then returns null as is.
        try {
            StringBuilder params = new StringBuilder();
            params.append("lang=").append(DeviceInfo.getLanguage());
            params.append("&country=").append(Locale.getDefault().getCountry());
            params.append("&pkname=").append(context.getPackageName());
            params.append("&version=").append(AppInfo.from(context).getVersionName());
            params.append("&channel=").append(AppInfo.from(context).getChannel());
            params.append("&os=android");
            params.append("&apiver=").append("1.0");
            params.append("&resolu=").append(DeviceInfo.getResolution(context));
            params.append("&geo=").append(DeviceInfo.getGeo(context));
            this.commonParams = params.toString();
        } catch (Exception e) {
        }

    }

    public String getCommonParams() {
        return this.commonParams;
    }

    public String appendParams(String url) {
        // Joins with a question mark; for example "/api" becomes "/api?lang=…&country=…".
        return url + "?" + this.commonParams;
    }

    public Request<JSONObject> request(Request request) {
        // When offline this returns null without queueing, so the request's callback is never
        // invoked.
        return NetworkClient.isNetworkAvailable(this.context)?this.requestQueue.add(request):null;
    }
}
