/*
 * JSON request built from a string body, which JsonBodyRequest sends as a "content=" form field,
 * and scheduled by Volley at IMMEDIATE priority. It keeps a reference to the RequestBuilder that
 * created it.
 */
package org.galvevex;

import com.android.volley.Response;

class StringBodyJsonRequest extends JsonBodyRequest {
    final RequestBuilder requestBuilder;

    StringBodyJsonRequest(RequestBuilder requestBuilder, int method, String url, String body,
                          BodyType bodyType, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, body, bodyType, listener, errorListener);
        this.requestBuilder = requestBuilder;
    }

    @Override
    public Priority getPriority() {
        return Priority.IMMEDIATE;
    }
}
