package org.galvevex;

import image.gl.GlImageView;

/**
 * Runs on the GL thread: uploads the view's bitmap into its texture and redraws. Without a GL
 * context it does nothing, since onSurfaceCreated uploads the bitmap once the context exists.
 */
public class BitmapUploadTask implements Runnable {
    final GlImageView view;

    public BitmapUploadTask(GlImageView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!view.surfaceCreated) {
            return;
        }
        view.textureId = GlUtils.loadTexture(GlImageView.getBitmap(view), view.textureId);
        view.renderTexture(0, false, false);
    }
}
