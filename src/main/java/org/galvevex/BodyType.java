package org.galvevex;

/**
 * Chooses how JsonBodyRequest turns the raw response bytes into JSON text.
 */
public enum BodyType {
	NONE, DERIPTYCONFIG, DERIPTYPUBAPI;
}
