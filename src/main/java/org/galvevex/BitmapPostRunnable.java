/*
 * Runs on the photo view's thread, posted by PhotoBitmapCallback, to store the bitmap statically
 * and show it in the host's photo editor.
 */
package org.galvevex;

import android.graphics.Bitmap;
import android.view.View;

import app.editor.view.EditorView;

class BitmapPostRunnable implements Runnable {
    final PhotoBitmapCallback owner;
    final Bitmap bitmap;

    BitmapPostRunnable(PhotoBitmapCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        EditorView.setStaticBitmap(bitmap);

        EditorView.getPhotoEditor(owner.host).setPhotoView(bitmap);

        // Only GONE is turned to VISIBLE; an editor that is INVISIBLE stays hidden.
        if (EditorView.getPhotoEditor(owner.host).getVisibility() == View.GONE)
            EditorView.getPhotoEditor(owner.host).setVisibility(View.VISIBLE);
    }
}
