/*
 * Exports PhotoEditFragment's shared original bitmap to a file. When the file exists, the gallery
 * is notified and the host loads the file; otherwise, and on any exception, a runnable posted to
 * the adjust view's queue sends EDITSAVEFINISH to the host.
 */
package org.galvevex;

import app.CameraApplication;
import app.editor.view.EditorView;

import java.io.File;

public class ExportRunnable implements Runnable {
    final EditorView host;

    public ExportRunnable(EditorView host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            File resultFile = BitmapExporter.export(PhotoEditFragment.originBitmap);

            if (resultFile != null && resultFile.exists()) {
                GalleryHelper.notifyGallery(CameraApplication.getInstance(), resultFile);
                EditorView.loadImageFile(host, resultFile);
            } else {
                // A null or missing result file still ends with EDITSAVEFINISH, via
                // ExportSuccessRunnable.
                EditorView.getAdjustView(host).post(new ExportSuccessRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Catching every Exception means a failed export still ends with an event on the
            // adjust view's thread.
            EditorView.getAdjustView(host).post(new ExportFailRunnable(this));
        }
    }
}
