/*
 * Pair of resource ids, one for an icon image and one for its label text.
 */
package org.galvevex;

public class IconItem {
    int imageRes;
    int labelRes;

    public IconItem(int imageRes, int labelRes) {
        this.imageRes = imageRes;
        this.labelRes = labelRes;
    }

}
