/*
 * Volley request whose body is either a string sent as a "content=" form field or raw bytes, and
 * whose response becomes a JSONObject according to its BodyType. NONE decodes the bytes with the
 * charset named in the response headers. DERIPTYCONFIG decrypts the bytes with a config key.
 * DERIPTYPUBAPI decodes, trims and decrypts the text with a key joined from two parts. A
 * successful parse carries Volley cache headers, and encoding or JSON failures become a ParseError
 * that Volley hands to the error listener.
 */
package org.galvevex;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBodyRequest extends BaseJsonRequest<JSONObject> {

    /**
     * Set only by the string constructor; when it is non-null it takes precedence over bodyBytes
     * in getBody.
     */
    private String content;

    public JsonBodyRequest(int method, String url, String content, BodyType bodyType,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // No form params are passed, so getParams returns null and the body comes only from
        // getBody.
        super(method, url, null, listener, errorListener);
        this.content = content;
        this.bodyType = bodyType;
    }

    public JsonBodyRequest(int method, String url, byte[] body, BodyType bodyType,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
        this.bodyBytes = body;
        this.bodyType = bodyType;
    }

    private byte[] bodyBytes;

    @Override
    public byte[] getBody() {
        // Raw bytes are returned untouched only when there is no string content.
        if (content == null && bodyBytes != null) {
            return bodyBytes;
        }
        byte[] result = null;
        try {
            // An empty content yields a null body; without content the byte-array constructor's
            // body is sent as given.
            String tmp = content != null && content.length()!=0 ? "content=" + content : null;
            // Encoded with TextEncoding.CHARSET; for content "a=1" the body is the bytes of
            // "content=a=1".
            result = tmp != null ? tmp.getBytes(TextEncoding.CHARSET) : null;
        }catch (UnsupportedEncodingException e) {
            // On an encoding failure the problem is logged and a null body is returned.
            VolleyLog.e(" %s  %s", content, TextEncoding.CHARSET);
        }
        // The encoded bytes are stored in bodyBytes, but because content stays non-null, later
        // calls encode the string again.
        bodyBytes = result;
        return result;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        super.deliverResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        // Volley's own delivery runs first, so the error listener has already been called before
        // the diagnostic text is built.
        super.deliverError(error);
        StringBuilder respone = new StringBuilder();
        respone.append("error:");
        String errorMsg = error == null ? null : error.getMessage();
        // Without a message the text records "null" plus the request headers, for example
        // "error:null;header:{...}"; otherwise it is "error:" followed by the message.
        if (errorMsg == null) {
            String tmp = null;
            try {
                Map<String, String> heads = getHeaders();
                tmp = heads == null ? null : heads.toString();
            } catch (AuthFailureError e) {
                e.printStackTrace();
            }
            respone.append("null");
            respone.append(";header:");
            respone.append(tmp);
        } else {
            respone.append(errorMsg);
        }
        Map<String, String> extra = new HashMap<>();
        extra.put("url", getUrl());
        extra.put("response", respone.toString());

    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response parsed;
        String jsonString = "";
        try {
            // A null bodyType matches no branch, so the empty string reaches new JSONObject and
            // ends as a ParseError.
            if (bodyType == BodyType.NONE) {
                jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            } else if (bodyType == BodyType.DERIPTYCONFIG) {
                // Config responses are decrypted straight from the bytes, with no charset decoding
                // first.
                jsonString = CryptoUtils.decryptBytes(response.data, StringConstants2.CONFIG_KEY);
            } else if (bodyType == BodyType.DERIPTYPUBAPI) {
                // Surrounding whitespace is trimmed off the text before it is decrypted.
                jsonString = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers)).trim();
                jsonString = CryptoUtils.decryptText(jsonString, StringConstants2.PUB_API_KEY_PART1 + StringConstants2.PUB_API_KEY_PART2);
            }
            parsed = Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            parsed = Response.error(new ParseError(e));
        } catch (JSONException je) {
            parsed = Response.error(new ParseError(je));
        }
        return parsed;
    }
}
