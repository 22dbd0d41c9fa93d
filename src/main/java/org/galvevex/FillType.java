/*
 * Chooses whether a PaintFill applies a solid color or a bitmap shader.
 */
package org.galvevex;

public enum FillType
{
	COLOR, BITMAP;
}
