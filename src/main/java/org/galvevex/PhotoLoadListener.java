/*
 * Reacts to adjust results for the host editor: finish reloads the shared original bitmap into the
 * photo editor if one exists, success shows the bottom bar, cancel does nothing, and a bitmap is
 * staged before the crop screen starts.
 */
package org.galvevex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import app.editor.crop.activity.ImageCropActivity;
import app.editor.view.EditorView;

public class PhotoLoadListener implements AdjustResultListener {
    final EditorView host;

    public PhotoLoadListener(EditorView host) {
        this.host = host;
    }

    @Override
    public void onFinish() {
        if (EditorView.getPhotoEditor(host) != null) {
            EditorView.getPhotoEditor(host).setPhotoView(PhotoEditFragment.originBitmap);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess() {
        host.bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        ImageCropActivity.setPendingBitmap(bitmap);
        // The crop screen starts only when the host's context is an Activity; otherwise the bitmap
        // stays staged with no screen opened.
        if (host.getContext() instanceof Activity)
            ImageCropActivity.start((Activity) host.getContext());
    }
}
