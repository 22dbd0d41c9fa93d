/*
 * Builds one shared OkHttpClient with an 8-second connect timeout, retry on connection failure, a
 * RetryInterceptor, a disk cache on external storage and the Basic-auth authenticator.
 * NetworkClient reads this client once through getInstance.
 */
package org.galvevex;

import android.os.Environment;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class HttpClientHolder {

    private static OkHttpClient client;

    private static final String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + StringConstants2.HTTP_CACHE_DIR;


    /**
     * 5 * 1024 * 1024 caps the response cache at 5,242,880 bytes.
     */
    private static Cache cache = new Cache(new File(cachePath),5 * 1024 * 1024);

    /**
     * Built eagerly, after the cache it uses. The constructor sets the static client, so getClient
     * is ready once the class loads.
     */
    private static HttpClientHolder instance = new HttpClientHolder();

    /**
     * Instance field initializers run before the constructor body, so this interceptor exists when
     * the builder adds it; every call through the client shares it.
     */
    private Interceptor retryInterceptor = new RetryInterceptor(this);


    private HttpClientHolder(){
        client =  new OkHttpClient().newBuilder()
                .connectTimeout(8000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(retryInterceptor)
                .cache(cache)
                .authenticator(new HeaderInterceptor(this))
                .build();

    }

    public static HttpClientHolder getInstance(){
        return instance;
    }

    public OkHttpClient getClient(){
        return client;
    }

}
