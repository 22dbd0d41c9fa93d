/*
 * Volley success callback that reads the JSONObject reply as an ApiResult envelope and reports to
 * the builder's RequestCallback. Code 0 means success: the data string is converted using
 * responseType or responseClass, or left as a String, and passed to onSuccess. Any other code
 * reports msg through onFailure, and a null envelope reports "send failed". An exception during
 * conversion or inside the callback is caught and reported with its message.
 */
package org.galvevex;

import com.android.volley.Response;

import org.json.JSONObject;

class ResponseListener implements Response.Listener<JSONObject> {
    final RequestBuilder requestBuilder;

    ResponseListener(RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            Object retObj = null;
            // parseResponse returns null only when the JSON object itself is null.
            ApiResult ret = requestBuilder.parseResponse(response);
            if (ret != null) {
                if (ret.code == 0) {
                    String dataStr = ret.data;
                    retObj = dataStr;
                    // responseType is used only when responseClass is null. Otherwise a String
                    // responseClass keeps the raw data, and any other class goes through
                    // JsonMapper.fromJson; that includes null when responseType is also null.
                    if (requestBuilder.responseClass == null && requestBuilder.responseType != null) {
                        retObj = new JsonMapper()
                                .fromJsonOfType(dataStr, requestBuilder.responseType);
                    } else {
                        if (requestBuilder.responseClass != String.class) {
                            retObj = new JsonMapper().fromJson(dataStr, requestBuilder.responseClass);
                        }
                    }
                    if (requestBuilder.listener != null) {
                        requestBuilder.listener.onSuccess(retObj);
                    }
                } else {
                    if (requestBuilder.listener != null) {
                        requestBuilder.listener.onFailure(ret.msg);
                    }
                }
            } else {
                if (requestBuilder.listener != null) {
                    requestBuilder.listener.onFailure("send failed");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (requestBuilder.listener != null) {
                requestBuilder.listener.onFailure(e.getMessage());
            }
        }
    }
}
