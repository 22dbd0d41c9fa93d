package org.galvevex;

import java.util.List;

/**
 * Told the picker's selected paths each time the selection changes.
 */
public interface PhotoSelectionListener {
    void onSelectionChanged(List<String> selected);
}
