package org.galvevex;

/**
 * Outcome of a request: onSuccess with the result, or onFailure with a message.
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailure(String message);
}
