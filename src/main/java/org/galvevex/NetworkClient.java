/*
 * Issues blocking GET requests through the shared client and checks whether any network is
 * connected. request builds a request with a two-hour max-age cache control, applies the map
 * entries as headers and executes it on the calling thread. Callers such as FetchSource therefore
 * run it on the io scheduler.
 */
package org.galvevex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkClient {

    /**
     * Read once during class initialization, which also triggers HttpClientHolder's static setup.
     */
    private static OkHttpClient httpClient = HttpClientHolder.getInstance().getClient();

    public static Response request(String url, Map<String, String> params) throws IOException {
        // A request max-age of two hours lets the cache answer with a stored response up to 2
        // hours old without contacting the server.
        Request.Builder requestBuilder = new Request.Builder()
                .cacheControl(new CacheControl.Builder()
                        .maxAge(2, TimeUnit.HOURS)
                .build());

        requestBuilder.url(url);

        addParams(params,requestBuilder);

        Request request = requestBuilder.build();

        return httpClient.newCall(request).execute();
    }

    /**
     * Despite the name, the map entries become request headers, not query parameters; a null map
     * adds nothing, and a pair with a null key or value is skipped.
     */
    private static void addParams(Map<String, String> params, Request.Builder builder) {

        if (params != null) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                String value = params.get(key);
                if (key != null && value != null) {
                    builder.addHeader(key, value);
                }
            }
        }
    }

    /**
     * Returns true as soon as any network reports CONNECTED, whether or not it is the active one;
     * a missing service or an empty network list gives false.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivity != null)
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null && info.length > 0)
            {
                for (int i = 0; i < info.length; i++)
                {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        // 判断当前网络是否已经连接
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
