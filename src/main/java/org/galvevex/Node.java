package org.galvevex;

import java.util.Map;

/**
 * One entry of a SafeIterableMap, linked to the entries added before and after it.
 */
class Node<K, V> implements Map.Entry<K, V> {
    final K key;
    final V value;
    Node<K, V> next;
    Node<K, V> prev;

    Node(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V value) {
        throw new UnsupportedOperationException();
    }
}
