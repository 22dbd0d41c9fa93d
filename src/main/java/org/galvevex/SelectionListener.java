/*
 * Receives the adapter position of a clicked option, header slot included.
 */
package org.galvevex;

public abstract interface SelectionListener
{
	public abstract void onSelected(int position);
}
