/*
 * Holds one process-wide scale factor, 1.0 until setScale replaces it.
 */
package org.galvevex;

public class DisplayScale
{
	public static float scale = 1.0F;

	public static void setScale(float s)
	{
		scale = s;
	}
}
