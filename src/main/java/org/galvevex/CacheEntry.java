/*
 * Plain data holder pairing a string-keyed StoredValue store with a NestedState and an untyped
 * value.
 */
package org.galvevex;

final class CacheEntry {
    KeyValueStore<String, StoredValue> entries;
    NestedState handler;
    Object value;
}
