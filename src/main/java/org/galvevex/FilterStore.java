package org.galvevex;

/**
 * The one filter store of the app.
 */
public class FilterStore {
    private static final FilterStore INSTANCE = new FilterStore();

    public static FilterStore getInstance() {
        return INSTANCE;
    }
}
