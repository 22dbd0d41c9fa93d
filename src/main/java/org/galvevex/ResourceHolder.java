/*
 * Public final class with no members, so it cannot be subclassed.
 */
package org.galvevex;

public final class ResourceHolder {
}
