/*
 * Builds requests through BaseRequest. fetchConfig adds the common params to a given config URL
 * and sends it with method code 0. fetchPublicApi posts an Envelope to a URL made of the params
 * alone, with method code 1.
 */
package org.galvevex;

import android.content.Context;

public class ConfigRequest extends BaseRequest {

    public ConfigRequest(Context context) {
        super(context);
    }

    public void fetchConfig(String url, RequestCallback<String> callback) {
        StringBuilder sb = new StringBuilder();
        // Joins with an ampersand, so the given URL is expected to hold a query already; for
        // example "cfg?id=1" becomes "cfg?id=1&lang=…".
        sb.append(url).append("&").append(this.getCommonParams());
        String postfix = sb.toString();
        RequestBuilder builder = new RequestBuilder(context, 0, null, postfix, String.class, BodyType.DERIPTYCONFIG, callback);
        request(builder.build());

    }

    public void fetchPublicApi(Envelope wrapper, RequestCallback<String> callback) {
        // An empty base gives "?" followed by the common params only.
        String url = appendParams("");
        RequestBuilder builder = new RequestBuilder(context, 1, wrapper, url, String.class, true, BodyType.DERIPTYPUBAPI, callback);
        this.request(builder.build());
    }
}
