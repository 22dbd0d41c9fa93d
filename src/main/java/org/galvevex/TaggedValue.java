/*
 * Mutable record of an int code, a text label and a flag.
 */
package org.galvevex;

public class TaggedValue {
    public int code;
    public String label;
    public boolean flag;


}
