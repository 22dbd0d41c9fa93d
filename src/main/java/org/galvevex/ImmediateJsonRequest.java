/*
 * JSON request built from a raw byte body that Volley schedules at IMMEDIATE priority. It keeps a
 * reference to the RequestBuilder that created it.
 */
package org.galvevex;

import com.android.volley.Response;

class ImmediateJsonRequest extends JsonBodyRequest {
    final RequestBuilder requestBuilder;

    ImmediateJsonRequest(RequestBuilder requestBuilder, int method, String url, byte[] body, BodyType bodyType, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, body, bodyType, listener, errorListener);
        this.requestBuilder = requestBuilder;
    }

    @Override
    public Priority getPriority() {
        return Priority.IMMEDIATE;
    }
}
