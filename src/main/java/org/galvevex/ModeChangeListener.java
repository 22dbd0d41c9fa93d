/*
 * Callback that is notified with the new edit mode.
 */
package org.galvevex;

/**
 * 渲染模式回调接口
 *
 */

public interface ModeChangeListener {

    void onModeChanged(EditMode mode);

}
