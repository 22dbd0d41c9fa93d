/*
 * Base for walking a linked chain of nodes. Each step returns the current node and asks the
 * subclass's forward method for the next one. The walk ends after handing out the node stored as
 * lastNode.
 */
package org.galvevex;

import java.util.Iterator;
import java.util.Map;

abstract class LinkedIterator<K, V> implements Iterator {
    Node<K, V> lastNode;
    Node<K, V> nextNode;

    LinkedIterator(Node<K, V> nextNode, Node<K, V> startNode) {
        lastNode = startNode;
        this.nextNode = nextNode;
    }

    private Node<K, V> advance() {
        // Reaching the stop node, or having none, ends the walk by leaving nextNode null, which
        // hasNext then reports.
        if (nextNode == lastNode || lastNode == null) {
            return null;
        }
        return forward(nextNode);
    }

    abstract Node<K, V> forward(Node<K, V> current);

    @Override
    public boolean hasNext() {
        return nextNode != null;
    }

    @Override
    public Object next() {
        return nextEntry();
    }

    /**
     * The Node itself is returned as the map entry, so callers see the live node.
     */
    public Map.Entry<K, V> nextEntry() {
        Node<K, V> res = nextNode;
        nextNode = advance();
        return res;
    }
}
