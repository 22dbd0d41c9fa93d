package org.galvevex;

/**
 * A view that follows its activity's resume and pause.
 */
public interface PausableView {
    void onResume();

    void onPause();
}
