package org.galvevex;

public final class ConfigIds {
   public static final int CONFIG_n = 2131755942;
   public static final int CONFIG_z = 2131755941;
}
