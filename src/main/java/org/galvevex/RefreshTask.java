/*
 * Runnable that calls StateLayout.applyStateVisibility on the layout it was built with.
 */
package org.galvevex;

import app.ui.state.StateLayout;

/**
 * state sync
 *
 */
public class RefreshTask implements Runnable{


    final StateLayout stateLayout;

    public RefreshTask(StateLayout stateLayout) {
        this.stateLayout = stateLayout;
    }

    @Override
    public void run() {
        StateLayout.applyStateVisibility(stateLayout);
    };
}
