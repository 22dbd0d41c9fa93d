package org.galvevex;

import app.graffiti.GraffitiPanel;

/**
 * Sets the graffiti paint size to 6.
 */
public class PaintSizeTask implements ActionCallback4 {
    final GraffitiPanel owner;

    public PaintSizeTask(GraffitiPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        GraffitiPanel.getGraffitiView(owner).setPaintSize(6F);
    }
}
