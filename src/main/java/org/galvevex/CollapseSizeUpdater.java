package org.galvevex;

import ui.panel.FilterPanel;

/**
 * Shrinks the panel's content the same way ExpandSizeUpdater grows it (the factor is below 1).
 */
public class CollapseSizeUpdater extends ExpandSizeUpdater {

    public CollapseSizeUpdater(FilterPanel panel, int width, int height) {
        super(panel, width, height);
    }
}
