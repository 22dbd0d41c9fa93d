package org.galvevex;

import ui.panel.FilterPanel;

/**
 * Shrinks the panel the same way ExpandHeightUpdater grows it (the factor is below 1).
 */
public class CollapseHeightUpdater extends ExpandHeightUpdater {

    public CollapseHeightUpdater(FilterPanel panel, int height) {
        super(panel, height);
    }
}
