/*
 * Empty marker interface; it declares no members.
 */
package org.galvevex;

public interface FeatureMarker {
}
