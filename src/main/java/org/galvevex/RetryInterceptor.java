package org.galvevex;

import java.io.IOException;

/**
 * One instance is shared by every call made through the client.
 */
class RetryInterceptor implements hft {

    /**
     * Never reset, so after three retries in total, no later call is retried.
     */
    private int retryCount;

    final HttpClientHolder holder;

    RetryInterceptor(HttpClientHolder httpClientHolder) {
        holder = httpClientHolder;
        this.retryCount = 0;
    }

    @Override
    public hgg z(hfu chain) throws IOException {


        hgc request = chain.z();
        hgg response = chain.z(request);

        // one more attempt per failed call, up to three over the interceptor's life
        if(!response.s() && retryCount < 3)
        {
            retryCount ++;
            response = chain.z(request);
        }

        return response;
    }

}
