/*
 * Passes the activity's resume and pause on to an optional view set through setPlayer. With none
 * set, only the superclass methods run.
 */
package org.galvevex;

public class PausableActivity extends BaseActivity {
    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
    }

    protected void setPlayer(PausableView player) {
        this.player = player;
    }

    /**
     * May stay null; both lifecycle methods check it before use.
     */
    protected PausableView player;
}
