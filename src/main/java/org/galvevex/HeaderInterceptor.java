package org.galvevex;

/**
 * Answers an auth challenge by sending the request again with a token built from fixed
 * credentials.
 */
class HeaderInterceptor implements hef {
    final HttpClientHolder holder;

    HeaderInterceptor(HttpClientHolder httpClientHolder) {
        holder = httpClientHolder;
    }

    @Override
    public hgc z(hgk route, hgg response) {
        String token = hfh.z(StringConstants2.AUTH_USER, StringConstants2.AUTH_PASSWORD);
        // give up when the request already carried this token
        if (token.equals(response.z().z(StringConstants2.AUTH_HEADER))) {
            return null;
        }
        return response.z().c().z(StringConstants2.AUTH_HEADER, token).z();
    }
}
