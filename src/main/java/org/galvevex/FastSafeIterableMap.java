/*
 * A SafeIterableMap variant that answers key membership from a HashMap of nodes it keeps itself.
 */
package org.galvevex;

import java.util.HashMap;

public class FastSafeIterableMap<K, V> extends SafeIterableMap<K, V> {
    private HashMap<K, Node<K, V>> nodeMap = new HashMap<>();

    public boolean hasKey(K key) { return nodeMap.containsKey(key);
    }
}
