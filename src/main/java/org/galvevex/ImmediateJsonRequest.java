package org.galvevex;

/**
 * Request built for an empty body, always at IMMEDIATE priority.
 */
class ImmediateJsonRequest extends JsonBodyRequest {
    final RequestBuilder requestBuilder;

    ImmediateJsonRequest(RequestBuilder requestBuilder, int method, String url, byte[] body, BodyType bodyType, SuccessListener listener, FailureListener errorListener) {
        super(method, url, body, bodyType, listener, errorListener);
        this.requestBuilder = requestBuilder;
    }

    @Override
    public RequestPriority getPriority() {
        return RequestPriority.IMMEDIATE;
    }
}
