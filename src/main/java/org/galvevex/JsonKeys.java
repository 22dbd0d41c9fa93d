/*
 * Gathers string constants: sixteen JSON key names, plus plain config file names and poster piece
 * type names. The sixteen keys are computed once, at class initialization, by passing each string
 * through FieldDescriptor.getName(). The file and type names are compile-time literals.
 */
package org.galvevex;

//json key
public class JsonKeys {
    /**
     * Each key is built like a BoardState field descriptor, but with id 0 and type code 11, and
     * only its getName() result is kept. Because SecureCipher.getInstance() runs during class
     * initialization, a failure there surfaces on the first access to any of these sixteen keys.
     * The literal constants below are compile-time constants, so reading them does not initialize
     * the class.
     */
    public static final String jsonKey1 = new FieldDescriptor("BE3FC02FA5F6204FAFBEC5BDDB1BB6E4", (byte)11, (short)0, SecureCipher.getInstance()).getName();
    public static final String jsonKey2 = new FieldDescriptor("4A07C905AF896FA1A562CB4BB8DF9C9B", (byte)11, (short)0, SecureCipher.getInstance()).getName();
    public static final String jsonKey3 = new FieldDescriptor("78C5CD55639306C26178FE3192CFB68BC3662E032986ACB750332F6A1E0F77DC", (byte)11, (short)0, SecureCipher.getInstance()).getName();
    public static final String jsonKey4 = new FieldDescriptor("8BE33EBFBB4B0FD44E3326CA15A385EA57C24DE741410C670E692DA5A9F089A4", (byte)11, (short)0, SecureCipher.getInstance()).getName();
    public static final String jsonKey5 = new FieldDescriptor("B06888C4D6F5A83A762BCBC190BAAA85DB90CD4E936F09C44A9D754E8FB1F271", (byte)11, (short)0, SecureCipher.getInstance()).getName();
    public static final String jsonKey6 = new FieldDescriptor("5D386B49E25376AD83CAF2D766831D2306DF6CA7A5ED277314DA1BB087DCF9D9", (byte)11, (short)0, SecureCipher.getInstance()).getName();
    public static final String jsonKey7 = new FieldDescriptor("D3CE1B37901B1AC7F07DF2EB0F7C4049", (byte)11, (short)0, SecureCipher.getInstance()).getName();
    public static final String jsonKey8 = new FieldDescriptor("C3B7F08292572DF02D6FFFBE98EA03D5", (byte)11, (short)0, SecureCipher.getInstance()).getName();
    public static final String jsonKey9 = new FieldDescriptor("B7F66990B48504D31A57D55C7ED07F3D", (byte)11, (short)0, SecureCipher.getInstance()).getName();
    public static final String jsonKey10 = new FieldDescriptor("5C2CDE43AA51673D4906A2E36EC40508", (byte)11, (short)0, SecureCipher.getInstance()).getName();
    public static final String jsonKey11 = new FieldDescriptor("6730DFE148FE4F13E74FDDEEB5BA67C5", (byte)11, (short)0, SecureCipher.getInstance()).getName();
    public static final String jsonKey12 = new FieldDescriptor("08681F30AB942876072F67A9F8529345", (byte)11, (short)0, SecureCipher.getInstance()).getName();
    public static final String jsonKey13 = new FieldDescriptor("24F27DFD076F6DE0456E2D5C06E92736", (byte)11, (short)0, SecureCipher.getInstance()).getName();
    public static final String jsonKey14 = new FieldDescriptor("81A91FF54F0064C8ED5C5415A92655EA", (byte)11, (short)0, SecureCipher.getInstance()).getName();
    public static final String jsonKey15 = new FieldDescriptor("8FF532D2FCA860B8B7F590A82372932B", (byte)11, (short)0, SecureCipher.getInstance()).getName();
    public static final String jsonKey16 = new FieldDescriptor("9C61CBEF52CE020DF8D03A19B80DB5F6", (byte)11, (short)0, SecureCipher.getInstance()).getName();

    // Collage piece configs, one file per piece count (CollageConfigManager); each is a plain file name,
    // as BaseConfigLoader also writes it with Context.openFileOutput.
    public static final String PIECE_TWO_FILE = "piece_two.json";
    public static final String PIECE_THREE_FILE = "piece_three.json";
    public static final String PIECE_FOUR_FILE = "piece_four.json";
    public static final String PIECE_FIVE_FILE = "piece_five.json";

    // Piece types of a poster layout (PosterLayout), compared ignoring case.
    public static final String TYPE_COLOR = "color";
    /**
     * The values are lowercase, but they are compared ignoring case, so an input of "Photo" still
     * matches TYPE_PHOTO.
     */
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_PHOTO = "photo";
    public static final String TYPE_TEXT = "text";
}
