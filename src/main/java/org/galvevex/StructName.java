package org.galvevex;

/**
 * Name of a record, given to Protocol.writeStructBegin.
 */
public class StructName {
    public final String name;

    public StructName(String name) {
        this.name = name;
    }
}
