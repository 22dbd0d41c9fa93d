package org.galvevex;

/**
 * Request built for a non-empty string body, also at IMMEDIATE priority.
 */
class StringBodyJsonRequest extends JsonBodyRequest {
    final RequestBuilder requestBuilder;

    StringBodyJsonRequest(RequestBuilder requestBuilder, int method, String url, String body,
                          BodyType bodyType, SuccessListener listener, FailureListener errorListener) {
        super(method, url, body, bodyType, listener, errorListener);
        this.requestBuilder = requestBuilder;
    }

    @Override
    public RequestPriority getPriority() {
        return RequestPriority.IMMEDIATE;
    }
}
