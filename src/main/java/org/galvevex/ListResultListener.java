package org.galvevex;

import java.util.List;

/**
 * Receives the loaded sticker packs.
 */
public interface ListResultListener {
    void onListLoaded(List<Account> items);
}
