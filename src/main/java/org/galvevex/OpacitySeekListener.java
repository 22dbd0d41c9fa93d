package org.galvevex;

import android.widget.SeekBar;

import widget.brush.BrushSettingsView;

public class OpacitySeekListener implements  SeekBar.OnSeekBarChangeListener {

    final BrushSettingsView owner;

    /**
     * The owner supplies the seek callback, which is looked up on every change.
     */
    public OpacitySeekListener(BrushSettingsView owner) {
        this.owner  = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The callback may be unset, so changes are dropped until one is registered; it is re-read
        // each time.
        if(BrushSettingsView.getSeekCallback(owner) !=null) {
            BrushSettingsView.getSeekCallback(owner).onOpacityChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
