package org.galvevex;

import android.os.Environment;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class HttpClientHolder {

    /**
     * Built eagerly. The constructor sets the static client, so getClient is ready once the class
     * loads.
     */
    private static HttpClientHolder instance = new HttpClientHolder();

    private static hfw client;

    private static final String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + StringConstants2.HTTP_CACHE_DIR;


    /**
     * The response cache is capped at 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    private static heh cache = new heh(new File(cachePath),5 * 1024 * 1024);

    private hft retryInterceptor = new RetryInterceptor(this);


    private HttpClientHolder(){
        // 8000 ms timeout, then retry, cache and auth handlers.
        client =  new hfw().a()
                .z(8000, TimeUnit.MILLISECONDS)
                .z(true)
                .z(retryInterceptor)
                .z(cache)
                .z(new HeaderInterceptor(this))
                .z();

    }

    public static HttpClientHolder getInstance(){
        return instance;
    }

    public hfw getClient(){
        return client;
    }

}
