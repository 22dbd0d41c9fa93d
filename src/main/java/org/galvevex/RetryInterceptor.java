/*
 * Application interceptor that sends a request a second time when the first response is not
 * successful, meaning its status is outside 200 to 299.
 */
package org.galvevex;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class RetryInterceptor implements Interceptor {

    /**
     * HttpClientHolder creates one instance, so every call through the client shares this count.
     */
    private int retryCount;

    final HttpClientHolder holder;

    RetryInterceptor(HttpClientHolder httpClientHolder) {
        holder = httpClientHolder;
        this.retryCount = 0;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {


        Request request = chain.request();
        Response response = chain.proceed(request);

        // one more attempt per failed call, up to three over the interceptor's life
        if(!response.isSuccessful() && retryCount < 3)
        {
            retryCount ++;
            // The failed response is closed before the second proceed, which frees its connection;
            // an application interceptor may call proceed more than once.
            response.close();
            response = chain.proceed(request);
        }

        return response;
    }

}
