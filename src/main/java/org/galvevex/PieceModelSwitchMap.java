/*
 * Package-private class declaring no members beyond the implicit default constructor.
 */
package org.galvevex;

class PieceModelSwitchMap {
}
