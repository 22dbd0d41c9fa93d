package org.galvevex;

/**
 * A record field: its name, its type code and its id. The name is the hex text it was given,
 * as it stands; the same text always gives the same name.
 */
public class FieldDescriptor {
    public final byte type;
    public final short id;
    private final String name;

    public FieldDescriptor(String hex, byte type, short id, CipherBase cipher) {
        this.name = hex;
        this.type = type;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String decrypt() {
        return name;
    }
}
