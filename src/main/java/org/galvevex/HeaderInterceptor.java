/*
 * OkHttp authenticator that answers an authentication challenge by retrying the request with a
 * Basic credentials header built from fixed constants. If the failed request already carried
 * exactly that header, it returns null. OkHttp then stops and delivers the failed response instead
 * of looping.
 */
package org.galvevex;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

class HeaderInterceptor implements Authenticator {
    final HttpClientHolder holder;

    HeaderInterceptor(HttpClientHolder httpClientHolder) {
        holder = httpClientHolder;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        String token = Credentials.basic(StringConstants2.AUTH_USER, StringConstants2.AUTH_PASSWORD);
        // give up when the request already carried this token
        if (token.equals(response.request().header(StringConstants2.AUTH_HEADER))) {
            return null;
        }
        return response.request().newBuilder().header(StringConstants2.AUTH_HEADER, token).build();
    }
}
