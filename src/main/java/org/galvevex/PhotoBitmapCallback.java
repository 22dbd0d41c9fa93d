/*
 * Receives a bitmap and posts a BitmapPostRunnable to the host's photo view, so the editor is
 * updated on that view's thread.
 */
package org.galvevex;

import android.graphics.Bitmap;

import app.editor.view.EditorView;

public class PhotoBitmapCallback implements BitmapCallback {
    final EditorView host;

    public PhotoBitmapCallback(EditorView host) {
        this.host = host;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        EditorView.getPhotoView(host).post(new BitmapPostRunnable(this, bitmap));
    }
}
