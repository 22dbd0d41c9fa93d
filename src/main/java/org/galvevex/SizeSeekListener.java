/*
 * Works like the opacity listener but reports through onSizeChanged. Every progress change, from
 * the user or from code, goes to the owner's callback when one is set. Touch start and stop do
 * nothing.
 */
package org.galvevex;

import android.widget.SeekBar;

import control.seekbar.BorderSeekBar;

public class SizeSeekListener implements  SeekBar.OnSeekBarChangeListener {
    final BorderSeekBar owner;

    public SizeSeekListener(BorderSeekBar owner) {
        this.owner  = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(BorderSeekBar.getSeekCallback(owner) !=null) {
            BorderSeekBar.getSeekCallback(owner).onSizeChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
