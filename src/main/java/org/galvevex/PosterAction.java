/*
 * Names two actions on a poster: deleting it, or moving it to the top.
 */
package org.galvevex;

public enum PosterAction {
    DELETE,
    MOVETOP
}
