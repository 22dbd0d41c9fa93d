/*
 * Receives seek bar progress as size or opacity changes.
 */
package org.galvevex;

/**
 * 操作后的回调
 *
 */
public interface SeekValueCallback {

    void onSizeChanged(int progress);

    void onOpacityChanged(int progress);
}
