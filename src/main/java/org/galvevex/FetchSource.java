package org.galvevex;

import java.io.IOException;
import java.util.Map;

/**
 * Makes one blocking HTTP request and emits the body once, then completes. Failure emits a
 * Throwable with a short message.
 */
class FetchSource implements hpp<String> {
    final FetchPresenter presenter;
    final Map params;
    final String url;

    FetchSource(FetchPresenter fetchPresenter, String str, Map map) {
        presenter = fetchPresenter;
        url = str;
        params = map;
    }

    @Override
    public void z(hpw<? super String> hpw) {
        try {
            // Its result is discarded.
            NetworkTypeUtil.getNetworkType();
            hgg response = NetworkClient.request(this.url, this.params);
            if (response.s()) {
                hpw.z(response.j().c());
                hpw.z();
                return;
            }
            hpw.z(new Throwable("response is error"));
        } catch (IOException e) {
            e.printStackTrace();
            hpw.z(new Throwable("io exception"));
        }
    }
}
