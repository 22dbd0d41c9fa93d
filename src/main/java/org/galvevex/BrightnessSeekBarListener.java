package org.galvevex;

import android.widget.SeekBar;

import app.adjust.ColorAdjustView;

/**
 * Previews the brightness (127 is unchanged) and shows the tool's bottom bar.
 */
public class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ColorAdjustView view;

    public BrightnessSeekBarListener(ColorAdjustView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            ColorAdjustView.setBrightness(view, progress);
            ColorAdjustView.getLabelView(view).setText(String.valueOf(progress - 127));
            ColorAdjustView.applyBottomVisibility(view, true);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
