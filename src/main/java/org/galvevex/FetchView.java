/*
 * Callbacks a fetch screen implements: loading state, an error message, and the raw JSON text.
 */
package org.galvevex;

public interface FetchView {

    void showLoading();

    void showError(String message);

    void showData(String json);

    void hideLoading();
}
