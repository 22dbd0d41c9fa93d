/*
 * Base Volley request that holds form params, a success listener and two optional overrides: a
 * replacement header map and an explicit content type. getBodyContentType looks first at the
 * explicit type, then at a Content-Type entry in whatever getHeaders returns, and finally at
 * Volley's default. RequestBuilder relies on this by moving a Content-Type header into
 * setContentType before it installs the remaining headers.
 */
package org.galvevex;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;

import android.text.TextUtils;

import java.util.Map;

public abstract class BaseJsonRequest<T> extends  Request<T> {

	private Map<String, String> params;
	private final Response.Listener<T> listener;

	public BaseJsonRequest(int method, String url, Map<String, String> params,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
		this.params = params;
	}
	private String contentType;
	public BodyType bodyType = BodyType.NONE;
	private Map<String, String> overrideHeaders;
	
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// When an override map is set, it replaces Volley's headers entirely instead of merging
		// with them; a null map falls back to the default.
		return overrideHeaders==null ? super.getHeaders():overrideHeaders;
	}

	@Override
	public String getBodyContentType() {
		String result ;
		if (TextUtils.isEmpty(contentType)) {
			try {
				Map<String, String> heads = getHeaders();
				// A header map without a non-empty Content-Type entry falls back to Volley's
				// default content type.
				result = (heads == null||TextUtils.isEmpty(heads.get("Content-Type"))) ?
						super.getBodyContentType():(heads.get("Content-Type"));
			} catch (AuthFailureError e) {
				result = super.getBodyContentType();
				e.printStackTrace();
			}
		}else{
			result = contentType;
		}
		return result;
	}
	
	public void setContentType(String cType) {
		// Null or empty types are ignored, so an earlier non-empty type stays in effect.
		if(!TextUtils.isEmpty(cType)){
			this.contentType = cType;
		}
	}

	@Override
	protected Map<String, String> getParams() {
		return params;
	}

	@Override
	protected void deliverResponse(T response) {
		// With a null listener, a successful response is silently dropped.
		if (listener != null) {
			listener.onResponse(response);
		}
	}

	public void setOverrideHeaders(Map<String, String> overrideHeaders) {
		this.overrideHeaders = overrideHeaders;
	}

}
