package org.galvevex;

public final class LayoutIds2 {
   public static final int LAYOUT_z = 2130968820;
}
