/*
 * An empty package-private class whose only member is a no-argument constructor.
 */
package org.galvevex;

class Placeholder3 {
    Placeholder3() {
    }
}
