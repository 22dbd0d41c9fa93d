/*
 * Collects one API call (method, URL, body string, headers, body type, expected response class and
 * RequestCallback) and turns it into a Volley JsonBodyRequest. A body object that is not a String
 * is serialised to JSON with JsonMapper. The second constructor can also encrypt the body, and it
 * always adds the common signed headers from RequestSigner. build attaches a ResponseListener and
 * an ErrorListener that read this builder's listener, responseClass and responseType when the
 * reply arrives, so the builder stays shared with the request after build.
 */
package org.galvevex;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuilder<T> {

    private String url;
    /**
     * 1 is Volley's Request.Method.POST, though both constructors overwrite it.
     */
    private int method = 1;
    RequestCallback<T> listener;
    Map<String, String> headers = null;
    private Context context;
    BodyType bodyType = BodyType.NONE;
    String body = "";
    /**
     * ResponseListener consults it only when responseClass is null; neither constructor sets it.
     */
    Type responseType;
    Class responseClass;
    final String contentTypeHeader = "Content-Type";
    private byte[] bodyBytes;

    public RequestBuilder(Context context, int method, Object bodyObj, String url, Class responseClass,
                          BodyType bodyType, RequestCallback<T> listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
        headers = new HashMap<String, String>();
        // A null body becomes "", which build treats as having no string body.
        String body = bodyObj == null ? "" : (bodyObj.getClass() != String.class ? new JsonMapper().toJson(bodyObj) : (String) bodyObj);
        this.method = method;
        this.body = body;
        this.bodyType = bodyType;
        this.responseClass = responseClass;
    }

    public RequestBuilder(Context context, int method, Object bodyObj, String url, Class responseClass,
                          boolean openSign, BodyType bodyType, RequestCallback<T> listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
        headers = new HashMap<String, String>();
        String body = "";
        if (bodyObj != null) {
            body = bodyObj.getClass() != String.class ? new JsonMapper().toJson(bodyObj) : (String) bodyObj;
        }
        this.method = method;
        // When signing is on, the body is replaced by the output of RequestSigner.sign, which
        // turns an empty body into null.
        if (openSign) {
            this.body = RequestSigner.sign(body);
        } else {
            this.body = body;
        }
        // The signature headers are computed over the final, possibly encrypted, body, so this
        // step must come after the body is assigned.
        Map<String, String> bodyHeader = RequestSigner.buildCommonParams(context, this.body, null, openSign);
        if (bodyHeader != null) {
            this.headers.putAll(bodyHeader);
        }
        this.bodyType = bodyType;
        this.responseClass = responseClass;
    }

    public ApiResult parseResponse(JSONObject json) {
        ApiResult result = null;
        if (json != null) {
            // Fields keep these defaults when keys are missing; the catch stops at the first
            // failure, so a missing code also leaves msg and data unset.
            int code = -1;
            String msg = null;
            String data = null;
            try {
                code = json.getInt("code");
                msg = json.getString("msg");
                data = json.getString("data");
            } catch (JSONException e) {

            }
            result = new ApiResult();
            result.code = code;
            result.msg = msg;
            result.data = data;
        }
        return result;
    }

    public JsonBodyRequest build() {
        Response.Listener<JSONObject> responseListener = new ResponseListener(this);
        Response.ErrorListener errorListener = new ErrorListener(this);
        JsonBodyRequest request = null;
        // An empty body string selects the byte-array request; bodyBytes is not assigned anywhere
        // in this class, so that path passes null.
        if (TextUtils.isEmpty(body)) {
            request = new ImmediateJsonRequest(this, method, url, bodyBytes, bodyType, responseListener, errorListener);
        } else {
            request = new StringBodyJsonRequest(this, method, url, body, bodyType, responseListener, errorListener);
        }
        if (headers != null) {
            // Content-Type moves into setContentType and is removed from the map so it isn't also
            // sent as an ordinary header; this edits the builder's own map, so a later build won't
            // see it.
            if (headers.containsKey(contentTypeHeader)) {
                request.setContentType(headers.get(contentTypeHeader));
                headers.remove(contentTypeHeader);
            }
            // The remaining map replaces Volley's default headers completely, even when it is
            // empty.
            request.setOverrideHeaders(headers);
        }
        return request;
    }
}
