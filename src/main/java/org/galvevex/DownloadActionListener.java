package org.galvevex;

/**
 * What a DownloadButtonView reports: a tap on the button, or a tap on its cancel text while a
 * download runs.
 */
public interface DownloadActionListener {

    void onAction();

    void onCancel();
}
