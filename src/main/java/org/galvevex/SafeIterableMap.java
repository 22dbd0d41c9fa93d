package org.galvevex;

import java.util.Iterator;
import java.util.Map;

/**
 * Entries linked in the order they were added, from start (eldest) to end (newest), walked in
 * either direction.
 */
public class SafeIterableMap<K, V> {
    Node<K, V> start;
    Node<K, V> end;

    public Map.Entry<K, V> eldest() {
        return start;
    }

    public Map.Entry<K, V> newest() {
        return end;
    }

    public int size() {
        int size = 0;
        for (Node<K, V> node = start; node != null; node = node.next) {
            size++;
        }
        return size;
    }

    public Iterator<Map.Entry<K, V>> ascendingIterator() {
        return new AscendingIterator<>(start, end);
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        return new DescendingIterator<>(end, start);
    }

    static class AscendingIterator<K, V> extends LinkedIterator<K, V> {
        AscendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        Node<K, V> forward(Node<K, V> current) {
            return current.next;
        }
    }

    static class DescendingIterator<K, V> extends LinkedIterator<K, V> {
        DescendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        Node<K, V> forward(Node<K, V> current) {
            return current.prev;
        }
    }
}
