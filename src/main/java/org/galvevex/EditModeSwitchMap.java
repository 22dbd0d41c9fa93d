/*
 * Package-private class with no declared members beyond the implicit constructor.
 */
package org.galvevex;

class EditModeSwitchMap {
}
