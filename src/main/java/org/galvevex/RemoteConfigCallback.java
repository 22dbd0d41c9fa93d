package org.galvevex;

import app.CameraApplication;

/**
 * The application's answer to RemoteConfig.fetch. Nothing in the app reads remote values, so
 * neither outcome changes anything.
 */
public class RemoteConfigCallback implements RequestCallback<String> {
    final CameraApplication application;

    public RemoteConfigCallback(CameraApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess(String config) {
    }

    @Override
    public void onFailure(String message) {
    }
}
