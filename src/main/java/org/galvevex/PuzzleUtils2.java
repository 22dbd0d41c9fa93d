/*
 * Declares a final class with no members of its own.
 */
package org.galvevex;

public final class PuzzleUtils2
{
}
