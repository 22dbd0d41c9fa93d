/*
 * Builds the common API request headers and signs them. buildCommonParams fills a map with the API
 * version, app version code, client type, current timestamp, device id when present, user agent
 * and a digest of the body. signParams then digests a sorted, URL-encoded query of the entries
 * whose keys start with the signed prefix and stores that as the signature header. sign encrypts a
 * body with a key made from the user agent plus a fixed suffix, and the user agent is kept in a
 * static field once it is non-empty.
 */
package org.galvevex;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class RequestSigner {
	private static String userAgent = "";
	private static final String charset = TextEncoding.CHARSET;
	
	private static String buildSortedQuery(Map<String, String> parms, String signParam) {
		// TreeMap orders entries by key, so the signed string doesn't depend on the order the
		// headers were inserted.
		TreeMap<String, String> sorted = new TreeMap<String, String>(parms);
		StringBuilder signBuilder = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : sorted.entrySet()) {
				// For {b=2, a=1} with no signParam this produces "a=1&b=2&" followed by the
				// default suffix.
				signBuilder.append(URLEncoder.encode(entry.getKey(), charset))
				.append('=')
				.append(URLEncoder.encode(entry.getValue(), charset))
				.append('&');
			}
			if (!TextUtils.isEmpty(signParam)) {
				signBuilder.append(signParam);
			} else {
				signBuilder.append(StringConstants2.DEFAULT_SIGN_SUFFIX);
			}
		} catch (UnsupportedEncodingException e) {
			// An unsupported charset is rethrown as an unchecked exception.
			throw new RuntimeException(charset +"", e);
		}
		return signBuilder.toString();
	}
	
	public static String getUserAgent() {
		// An empty result is not kept, so the lookup repeats on each call until it returns
		// non-empty text.
		if (TextUtils.isEmpty(userAgent)) {
			userAgent = DeviceInfo.getInstance().getUserAgent();
		}
		return userAgent;
	}

	public static String sign(String body) {
		if (!TextUtils.isEmpty(body)) {
			return CryptoUtils.encryptText(body, getUserAgent() + ApiConstants.ENCRYPT_KEY_SUFFIX);
		} else {
			return null;
		}
	}
	public static Map<String, String> buildCommonParams(Context context, String body, String entityData, boolean openSign) {
		final Map<String, String> headers = new HashMap<String, String>();
		headers.put(ApiConstants.KEY_API_VERSION, "3.3");
		headers.put(ApiConstants.KEY_VERSION_CODE, String.valueOf(AppInfo.get(context).getVersionCode()));
		headers.put(ApiConstants.KEY_CLIENT_TYPE, ApiConstants.CLIENT_TYPE);
		long current = System.currentTimeMillis();
		// The timestamp changes on every call, so two calls with the same body give different
		// signatures.
		headers.put(ApiConstants.KEY_TIMESTAMP, String.valueOf(current));
		String dId = AppInfo.get(context).getDeviceId();
		if (!TextUtils.isEmpty(dId)) {
			headers.put(ApiConstants.KEY_DEVICE_ID, dId);
		}
		String uAgent = getUserAgent();
		uAgent = TextUtils.isEmpty(uAgent) ? "" : uAgent;
		headers.put(ApiConstants.KEY_USER_AGENT, uAgent);

		 //所有请求都加签
		String signBody = CryptoUtils.digest(body == null ? "" : body);
		// A null body has been digested as the empty string; the body-sign header is added only
		// when the digest is non-empty.
		if(signBody != null && signBody.length() > 0) {
			headers.put(ApiConstants.KEY_BODY_SIGN, signBody);
		}
		return signParams(headers, entityData);
	}
	private static Map<String, String> signParams(Map<String, String> headers, String entityData) {
		final Map<String, String> headerParams = new HashMap<String, String>();
		for (String param : headers.keySet()) {
			// Only keys carrying the signed prefix go into the signature input.
			if (param.startsWith(ApiConstants.SIGNED_KEY_PREFIX)) {
				headerParams.put(param, headers.get(param));
			}
		}
		String signResult = CryptoUtils.digest(buildSortedQuery(headerParams, entityData));
		// The signature header is added after the digest is taken, so it never covers itself.
		headers.put(ApiConstants.KEY_SIGNATURE, signResult);
		return headers;
	}
	
}
