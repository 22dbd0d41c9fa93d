package org.galvevex;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON request whose body is sent as "content=<text>" and whose response may be decrypted
 * according to bodyType.
 */
public class JsonBodyRequest extends BaseJsonRequest<JSONObject> {

    private String content;

    public JsonBodyRequest(int method, String url, String content, BodyType bodyType,
                           SuccessListener<JSONObject> listener, FailureListener errorListener) {
        super(method, url, null, listener, errorListener);
        this.content = content;
        this.bodyType = bodyType;
    }

    public JsonBodyRequest(int method, String url, byte[] body, BodyType bodyType,
                           SuccessListener<JSONObject> listener, FailureListener errorListener) {
        super(method, url, null, listener, errorListener);
        this.bodyBytes = body;
        this.bodyType = bodyType;
    }

    private byte[] bodyBytes;

    @Override
    public byte[] getBody() {
        byte[] result = null;
        try {
            // An empty or null content yields a null body, and the byte-array constructor's body
            // is overwritten here.
            String tmp = content != null && content.length()!=0 ? "content=" + content : null;
            result = tmp != null ? tmp.getBytes(TextEncoding.CHARSET) : null;
        }catch (UnsupportedEncodingException e) {
            RequestLog.error(" %s  %s", content, TextEncoding.CHARSET);
        }
        bodyBytes = result;
        return result;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        super.deliverResponse(response);
    }

    @Override
    public void handleError(RequestError error) {
        // The built message and extra map are local only, so nothing beyond the super call leaves
        // this method.
        super.handleError(error);
        StringBuilder respone = new StringBuilder();
        respone.append("error:");
        String errorMsg = error == null ? null : error.getMessage();
        if (errorMsg == null) {
            String tmp = null;
            try {
                Map<String, String> heads = getHeaders();
                tmp = heads == null ? null : heads.toString();
            } catch (HeaderAccessException e) {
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
    protected ParsedResponse<JSONObject> parseNetworkResponse(RawResponse response) {
        ParsedResponse parsed;
        String jsonString = "";
        try {
            // The BodyType picks how raw bytes become JSON text: plain charset decode, byte
            // decryption, or trimmed text decryption.
            if (bodyType == BodyType.NONE) {
                jsonString = new String(response.data, HeaderParser.charset(response.headers));
            } else if (bodyType == BodyType.DERIPTYCONFIG) {
                jsonString = CryptoUtils.decryptBytes(response.data, StringConstants2.CONFIG_KEY);
            } else if (bodyType == BodyType.DERIPTYPUBAPI) {
                jsonString = new String(response.data,
                        HeaderParser.charset(response.headers)).trim();
                jsonString = CryptoUtils.decryptText(jsonString, StringConstants2.PUB_API_KEY_PART1 + StringConstants2.PUB_API_KEY_PART2);
            }
            parsed = ParsedResponse.success(new JSONObject(jsonString),
                    HeaderParser.cacheEntry(response));
        } catch (UnsupportedEncodingException e) {
            parsed = ParsedResponse.error(new ParseFailure(e));
        } catch (JSONException je) {
            parsed = ParsedResponse.error(new ParseFailure(je));
        }
        return parsed;
    }
}
