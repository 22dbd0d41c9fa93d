package org.galvevex;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback that reports any failed request to the owning RequestBuilder's
 * RequestCallback through onFailure. It passes the VolleyError message, which can be null.
 */
class ErrorListener implements Response.ErrorListener {
    final RequestBuilder requestBuilder;

    ErrorListener(RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse != null && error.networkResponse.data != null) {
            String body = new String(error.networkResponse.data);
        }
        if (requestBuilder.listener != null) {
            requestBuilder.listener.onFailure(error.getMessage());
        }
    }
}
