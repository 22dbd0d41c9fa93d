package org.galvevex;

/**
 * The StructName of TextStickerData.
 */
public class StructDescriptor extends StructName {

    public StructDescriptor(String name) {
        super(name);
    }
}
