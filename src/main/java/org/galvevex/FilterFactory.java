package org.galvevex;

/**
 * Makes the GL filter for a filter type; NULL ("None") has no filter.
 */
public class FilterFactory {

    public static BaseImageFilter create(FilterType type) {
        if (type == FilterType.NULL) {
            return null;
        }
        return new BaseImageFilter(type);
    }
}
