package org.galvevex;

// String constants stored encrypted and decrypted once when the class is initialised.
public class StringConstants {
    /**
     * Every entry passes the same (byte)11 and (short)0 to FieldDescriptor and asks CipherContext
     * for an instance. A new entry should copy these arguments as they stand. Any other values
     * would give a different result from decrypt(). Every hex argument here is a multiple of 32
     * hex digits long, that is, whole 16-byte units. A new ciphertext that breaks that pattern
     * stands out from all the others.
     */
    public static final String STRING_1 = new FieldDescriptor("F11983B722096AAE49519CC41C354E25", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_2 = new FieldDescriptor("831BA37F3B4C4695D0D5F7B47FFA8E13", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_3 = new FieldDescriptor("F6F5B3FC244AD352EBF447643C17AE49", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_4 = new FieldDescriptor("AFAEC986B3BE5FBF7EE4826DDD8FDFC9", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_5 = new FieldDescriptor("56BC840CCB5845110BEED32AC7D5EC07", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_6 = new FieldDescriptor("6B46AF496B2D3C2317DD54F57AAF243D", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_7 = new FieldDescriptor("0D162E197ECD76776B8FDB60BABBFFC3", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_8 = new FieldDescriptor("756F846AEFE30A22CD46AFE0273B3998", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_9 = new FieldDescriptor("0B9A8E02C592E70B5DCEF4FE40C0EFE3", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_10 = new FieldDescriptor("6D0F899FA7E6EDD957EC862E6D496083", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    /**
     * This is the first entry whose hex argument is 64 digits long rather than 32. Nothing in this
     * class depends on the length of a plaintext. Any length limit is enforced, if at all, by
     * FieldDescriptor.decrypt().
     */
    public static final String STRING_11 = new FieldDescriptor("ACB2598A2788907FE092072E35FA0EB017E63431DFE70D80E8EEB53C326F673D", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_12 = new FieldDescriptor("7961AE579B8001AD368F92FF4EEE42891C55AA9BBCF26BA8B006D005AD180900", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_13 = new FieldDescriptor("42DEE4ED4A84C15E4115B012EC79C3BD4B62B90F343C20DB0EEED8279E00ACC32ED04510E6081FF9A4B5FB543CDFACE6", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_14 = new FieldDescriptor("F11CAC94D674D22B9DEB6265AAA4A23C84B07BE33804AE6614D4E77F37A0E988", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    /**
     * This entry and STRING_107 are given the same hex text, with the same other arguments.
     * Changing one does not change the other.
     */
    public static final String STRING_15 = new FieldDescriptor("0EE696D51E3B3A82794C232396DE7D6F6AF0A67DE26E40E466C6C721622E120D", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_16 = new FieldDescriptor("F7B5C7D007F5CC3A1D0AFB2759BD2A1F", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_17 = new FieldDescriptor("2F10F3B9372D81C84206ADA8FC55CB1D", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_18 = new FieldDescriptor("DD5E771208241AB159A193FA923C725F82F7139E50D46F9260AE9954F0B032AD", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_19 = new FieldDescriptor("BF486BEF9C75BD1A7016EEABEDA7B322668AF662605FD87C5196348C039E993A", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_20 = new FieldDescriptor("AE193DCC897469AE3FFB2965D8F3666C83D894FDBFC10B6E7B58A1A990226C23D0C6551F626EBAB915A3D63C9CFF75A7", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    /**
     * STRING_19, this field and STRING_22 begin with the same first 32 hex digits and differ after
     * that. Each is still a separate literal, so editing the shared-looking part of one leaves the
     * other two unchanged.
     */
    public static final String STRING_21 = new FieldDescriptor("BF486BEF9C75BD1A7016EEABEDA7B322D462B34C96191E9FBBB1BCBFBB6359C9", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_22 = new FieldDescriptor("BF486BEF9C75BD1A7016EEABEDA7B322C271BC1C892D10772F7B9313498D7790", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_23 = new FieldDescriptor("25882B3C3BD46977C1A258A1BA86EF9C973A7657E319FE5FD8A75515B541CDA5", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_24 = new FieldDescriptor("5E661EA30083D72CF7E51CD833A5C11F1A2A682F5C0BD1669BD37870C6A7C77C", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_25 = new FieldDescriptor("5697D9E0882CE8909DD3F8841070FC13F91CF212A98DD87BD21237C61F0DB1CC", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_26 = new FieldDescriptor("B6B48C74A0C7D4F3217333EF0EE5664E6656B1749CF2F602931D321B9DA3EF65", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_27 = new FieldDescriptor("B6B48C74A0C7D4F3217333EF0EE5664E15CEBAB2D270F1D46BEE9ADE44DBC0AE", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_28 = new FieldDescriptor("72BF9EA50028E9262C7090C236A581B85725D00AE2BB4E5F2A922D929A4EC0EF63C16022791AE62543FDD33FBDD3CE1A", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_29 = new FieldDescriptor("0EE696D51E3B3A82794C232396DE7D6F4DDF1CB9EAF9B4F38F721FDBB9FB458B48BBEACF8A5A4FC1A0E2F589CEEC3365", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_30 = new FieldDescriptor("5B741ECC5E04F3DD9D05558F26E7534211531BC797DA389358CBC69D8E307DB7", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_31 = new FieldDescriptor("ACA2B5D8ED28836292364B9B61B6861A", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_32 = new FieldDescriptor("5E2D9BAEC64EB603B4FCAE3843E4CF7B", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_33 = new FieldDescriptor("A230E95C65A33E86B863DAD2DEDEB81C", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_34 = new FieldDescriptor("FFACE6148CDC67A248F9DEE3598147DF", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_35 = new FieldDescriptor("2E1635238464BF2AD8ECA8BEC03ACEE2", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_36 = new FieldDescriptor("20917D094F018CD161D8C119E049EB45", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_37 = new FieldDescriptor("106A6BD5EE8126FC96EA81A35956C3DD", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_38 = new FieldDescriptor("8D15E58CF42DCDF25F653311D8572ED2", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_39 = new FieldDescriptor("DBDB15A4557BBBAF2E5BBCE7F923E510", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_40 = new FieldDescriptor("7B59BEA3AA50C50345460498A5804A65", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_41 = new FieldDescriptor("EA400C8FB0B131EDD5344B68AB9010AB", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_42 = new FieldDescriptor("4C9B1535CCF7792B4B9FBA1E9BF5E208", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    /**
     * STRING_43, STRING_44 and this entry share their first 32 hex digits. STRING_44 and this one
     * also share the next 32 and differ only in the last 32. Copy-and-edit mistakes are easy to
     * miss among them, so compare the whole literal when changing any of the three.
     */
    public static final String STRING_43 = new FieldDescriptor("6CDD1439090DFE318DE02B71D4A356EA852128684F0B7EB57918BB4B58E1E63318B7D461CE8E417544094856A2082B0E", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_44 = new FieldDescriptor("6CDD1439090DFE318DE02B71D4A356EAA12B856675AD054C7AB1C8D86851B1A15216F04A91F3CD783A98E395EE307D51", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_45 = new FieldDescriptor("6CDD1439090DFE318DE02B71D4A356EAA12B856675AD054C7AB1C8D86851B1A1025C3AA88EF68762ACDA369B0D1A948A", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_46 = new FieldDescriptor("FF319BA0DA75A83732D5EF142B323196", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_47 = new FieldDescriptor("49C65BC6CC66B66563A22FFA59B78241", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_48 = new FieldDescriptor("4EBCED86EEF0F56BB960EC8AC32EE97C", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_49 = new FieldDescriptor("02B003793E90F1B8EC7E5A50F75B7635", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    /**
     * This hex argument is identical to STRING_49's, so both fields hold equal strings after
     * decryption. Code that compares them with equals() sees a match. Code that compares them with
     * == should not be relied on, because each decrypt() call may return its own String object.
     */
    public static final String STRING_50 = new FieldDescriptor("02B003793E90F1B8EC7E5A50F75B7635", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_51 = new FieldDescriptor("A29D69C58C9F44C1A30C45136FDA788E82F3AB2034F117793ACFDA308F7323F70A9725CAEE15952C0D1A1B50FA91C2B2", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_52 = new FieldDescriptor("873BAC8B8695A8555B26D2728E04C8D4", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_53 = new FieldDescriptor("42C14F024520298112D4409F75DEEF9F", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_54 = new FieldDescriptor("91F55FA7FC8B8AFF7CC6B7B94833B163", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_55 = new FieldDescriptor("5ACB609776799D3A8025FC3E54C107BA", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_56 = new FieldDescriptor("7AC091C0162B6213F3E8F96DBFBB7059", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_57 = new FieldDescriptor("AAF0CB47B276C52A694F09A6ABC8389E", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_58 = new FieldDescriptor("7CB78DF22932549E1D8BE41BF6FEF9B4", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_59 = new FieldDescriptor("51407C2EB71CBC4DABF724B870B72EE7C93176833C4FB8AACE047163E31DA093", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_60 = new FieldDescriptor("0853B3006F3C2251ABDA65C0F0E5B3B3", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_61 = new FieldDescriptor("C67382F233219B71E6E76579839842E6", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_62 = new FieldDescriptor("F8C35DFED50334204A2B7117E5904821A79A82602EF13723D514B3DC40A9E978", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_63 = new FieldDescriptor("F858A16539134751C5F060C70C35307BC157CF0DA1DC524D96D1308FAFE152F1971B88706E4E4DF44A668620944CDC19A47FFB6EEBFDFE36D1B5CD65CDD54A2B", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_64 = new FieldDescriptor("7510142E79BD6B7831EC5EE2ABCC6333", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_65 = new FieldDescriptor("D3B433DF7D08E039BCE5299EB9820BA9", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_66 = new FieldDescriptor("65BFF722FD985FA10B16CFD21D865BA6", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_67 = new FieldDescriptor("C9348A09547619136FF84E5355409D9DAD21FF04819994A3BD8655C753D8531E", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_68 = new FieldDescriptor("B8731DF5A5CC4910FFCC94CD565F24D3", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_69 = new FieldDescriptor("1BB38EBE80754DAC9AE545E249E3C006", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_70 = new FieldDescriptor("D7881A3A9C015869A543B27537125A3B", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_71 = new FieldDescriptor("37AD171259AD1BF2FE52B2658CAE3223957100B3DECA2E2A93C47FBD9D9E21ACFBEB6B655C7B1583CF1C0EACC09207EC", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_72 = new FieldDescriptor("AAE97D4C0A6C468164791BFE9246498DDAD5131A48D957D8338E52E1E143CACC3320A746FE1A767F85B82DEF25DD7D24", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_73 = new FieldDescriptor("C364FC2D69984EFB10AEFF889E5647F1DC6E051BEB81180971B2B20A916AA8098E3E64196BC137DAA333A9FD5BBE7652", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_74 = new FieldDescriptor("394A47CC0363A9111957641D102546B288D41DBEB28074169189A39C363F3C91", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_75 = new FieldDescriptor("EC4D41CBFFD87C80E0F8CFFB8DE55478447298E2F0E19AE112F76B447582C44F", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_76 = new FieldDescriptor("063C930693BBE502E60DE5F127918BC3E703FDBACBCFDDDC78ADA5CBBF889F76", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_77 = new FieldDescriptor("F4B6BAEB20FCEB5B50AABAD9E83124AA32724CC3FB13E32029832FBBE2C2122EC530BCA05386C51BE72265821A9CA20A", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_78 = new FieldDescriptor("69316BA21B06AEFBEC37C510A4B8DBB28AD126A60FC9F878A47BD94730BF92F6", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_79 = new FieldDescriptor("CF95AC314172CF32DDF4F77A4EE4DBF3", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_80 = new FieldDescriptor("948E45E6B879E05C6D74B2CE822F5126", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_81 = new FieldDescriptor("098638DDBC46D497687E1B8F36094351", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_82 = new FieldDescriptor("4132CD635A7EDE267AA8DBD46F863BDC", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_83 = new FieldDescriptor("E4D08C6EA90726382855AD47673312BE5AF5CC0937BBE0580D428526A98C2656", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_84 = new FieldDescriptor("73AEF103D12C0F3A89BCF9329C537B0A", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_85 = new FieldDescriptor("B927B268542D4116F28E596968EAC921", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_86 = new FieldDescriptor("9D0B5F773666EE5611575DDFBB8C9E9130ECE140B9104E8CD09B2EFC0EA790BD", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_87 = new FieldDescriptor("6F3D5D8D7658A2A64C4A581F81DC37D4", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_88 = new FieldDescriptor("0651C62610C59706C9EE6F44802C6CF79DCDD6762F66DFD9EAF567FF7E0ACF13", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_89 = new FieldDescriptor("7B553D75C2A90C035DFB9E025B86DFF3", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_90 = new FieldDescriptor("6C4FAA4EBF1A22593AEB5EDEDF8EE4C5", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_91 = new FieldDescriptor("E8542CCDB0099AC3B68F146D2ABB73CA", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_92 = new FieldDescriptor("8AAFFD37FC6326423B7372A8174F820E", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_93 = new FieldDescriptor("6EC7483394F0740AE96666353F99821C", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_94 = new FieldDescriptor("9E5788F539AE009856A7148BAFCBAB1B", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_95 = new FieldDescriptor("B3C8AEBC32D27E5B4E6F9FD075ACAF40", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_96 = new FieldDescriptor("7A9A8C919D13E08FE87C0611FDFCDB1AD097DD0FEE622BC299AF5372B37248D3", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_97 = new FieldDescriptor("3B301127481D9CD8266FFDCF2B442200B56AF6B335644F1EA3E0429DCA80E544", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_98 = new FieldDescriptor("8548C3CD308D4C91FE057AF555C95BA6350895F7CC026005C4B6B4EF07A2AE4C", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_99 = new FieldDescriptor("4DE6B91128D72483C155E9A725472265", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_100 = new FieldDescriptor("1419C4CB184EEBE13D98C3FF5D450D746F73CA208872B79259D60AF572051AB4", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_101 = new FieldDescriptor("CCDFB7D120A3D5BE946E4C2810006EFB", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_102 = new FieldDescriptor("7AC3A7152F57BC84F570D0C50F8F9BF0", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_103 = new FieldDescriptor("7B4719929BF3FD5F2BEDDF2197DB3FF2", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_104 = new FieldDescriptor("D55CE6B3DF0CBA7C0C1E2697DB6D7495", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_105 = new FieldDescriptor("DA1BF8FAFBF33B32D87F5D22B90248A5", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_106 = new FieldDescriptor("5AAD6FD23A28F4889D97F7FE4EE5F50B", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    /**
     * This literal is identical to the one given for STRING_15. The two fields are decrypted
     * independently at class initialisation, so the work is done twice.
     */
    public static final String STRING_107 = new FieldDescriptor("0EE696D51E3B3A82794C232396DE7D6F6AF0A67DE26E40E466C6C721622E120D", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_108 = new FieldDescriptor("852997C728FADEFDF63B19FD93425F0C22BC7F8255C6B1C685F2BFDE505600D5", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_109 = new FieldDescriptor("AF509285F2BD8952A5096C5F09AB484FEDD56FE2FBF07CE1A6006AF969525254", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_110 = new FieldDescriptor("79EA1FF136B4E46341DF663B47477513", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_111 = new FieldDescriptor("32662570A3BCC2A78993EE2127DD9626", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_112 = new FieldDescriptor("52000715664A78B09AE389030559A01A", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_113 = new FieldDescriptor("1EE788491CA5CCA9C3A7B5535982AEB00E058EDF2CCF10B1EC109B3CE26CE0C9", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_114 = new FieldDescriptor("150F2B046D206375CED9416684EEF0790B5111F6B3CB835FEFFACAA27C115D35", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_115 = new FieldDescriptor("58FB17119C19A1839FD5E17DBE115DA3BC73DE19A4010343A040AAADD3DF25FE", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_116 = new FieldDescriptor("C82C81C9B66FCEEF0883C61906EB596A4D8A7FFAE23282DD7CBC71D379196AE1", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_117 = new FieldDescriptor("C6280ABE8C428C950215C699001049F57CC9BCC7F587CA68BE679ED66EE31053", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_118 = new FieldDescriptor("CE657AEB0E0EC9EC4218087DF97813417697AB6ED28714519298AAC7B17F8CEF", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_119 = new FieldDescriptor("A7DE0EF2F161310DC82E7F1B8BB85A5A614A608BD4A33A92F5FA8E0C86119B82", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_120 = new FieldDescriptor("F62AC05E45BEE4FCD9A3CB65FA0C983FF7A291D24A8AE9BACBB5C5F67BBFFD6624819EA7483A666F46E2B9E50BE7F2DC", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_121 = new FieldDescriptor("F6645DF6BC2C6DE54924753C6841F6DAB0B04538DF1C8C3D2723D9F85973DEC918CBFBA9C298E411C9C88DBCB5CE56E5", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_122 = new FieldDescriptor("C3C8A1A18A8145C6106FD85FBEEFD00E", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_123 = new FieldDescriptor("2B211C41428ED9C8D7FB4384641566AE", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_124 = new FieldDescriptor("09168085E5928D1AC1CDB213DD7FF57E", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_125 = new FieldDescriptor("88B51753DCCD493033111DC5218C9190", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_126 = new FieldDescriptor("F99653E5DC8B277BCDEF1B72E9A0D2BB", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_127 = new FieldDescriptor("B0010251D1C856EDFF8632B38CD4139D", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_128 = new FieldDescriptor("54D8404AAF814C9D8242D939708BD3D4", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_129 = new FieldDescriptor("4D4771670979ED3D6A12B0F77BA936BD", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_130 = new FieldDescriptor("42669BE972232DE591D7AA979F3A2756", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_131 = new FieldDescriptor("7D6EB3DC9634053EE2EA8B11A92CF22F30B3833E9237475D666DFD43A30CDCAF", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_132 = new FieldDescriptor("4C1DCF7AF073D8C4AFED93639FAB50DC", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_133 = new FieldDescriptor("F0D09C6CD7A0A7A382BE6EF9DC8D6B03", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_134 = new FieldDescriptor("69B02FB3B54CFB77D527785D9AC627D6", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_135 = new FieldDescriptor("2047F8E371AF2EAC5C6E43BE70F801F0", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_136 = new FieldDescriptor("11FAD0D934A3FAE49713F9E223626637271F2287535DF2205BBEE1088643C834", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_137 = new FieldDescriptor("81F74EECF0C448AFAEAA7D7C8D518F94", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_138 = new FieldDescriptor("7B4D9CB997B085C2F7356993F52CAB7DA6A7F9CF7BAE6298AA66A69926C687B2", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_139 = new FieldDescriptor("F39D2C649D1A9BF5B87950B3D87A7D6E", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    /**
     * At 160 hex digits, this is one of the longest entries. It is decrypted eagerly along with
     * the rest, even if no code ever reads it, so its cost is paid at class initialisation.
     */
    public static final String STRING_140 = new FieldDescriptor("F8F8D5BEC046E48620E66CE1D113EFBD7158863E7BE01308E29DE4426FEA64CFBE407FC63D42B6F571E783598DAA9AE37543804949DE0435D7137402B4A07D4AD7F75397FE3C5622A553CDEA87F40BA9", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_141 = new FieldDescriptor("240C089AEDB3220ABABDBBBE4AAA9360", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_142 = new FieldDescriptor("9D1800A50E304D5EA4CA00D9ACBA0B39", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_143 = new FieldDescriptor("A00A5E31947918C6098F8D6F505CACF6BD7D0D167875106D6F4673E46E6292B4", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_144 = new FieldDescriptor("80EC67F8BD16C82153FE99570D388DFC", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_145 = new FieldDescriptor("E900A2B1654006638C33B7563600E9B74C0D9D2780B0ABE339D4EA12AF0EA60CBAF8143455E2DA275C15EE21E503EC8B", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_146 = new FieldDescriptor("848F5B7459A4D64D42E8632F2545EF3EEE466219F931B2058936181B8E163364AD74CA941E6FD34DCEE95EA8705902C4", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_147 = new FieldDescriptor("848F5B7459A4D64D42E8632F2545EF3E81EA8AC0BC6290F29F8C87A96507C108", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_148 = new FieldDescriptor("7952CABDB04CBE31C062BF5603B23341", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_149 = new FieldDescriptor("FBB5F9441649FAD4A4055854BA9B32EA", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_150 = new FieldDescriptor("FCE15D4522BECFDE99CE5979350EC2C3", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_151 = new FieldDescriptor("5C5CBEB8A0E2058C2F99A0EE68DE4A8855CC8412182E0710374E9E1414472829", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_152 = new FieldDescriptor("5C5CBEB8A0E2058C2F99A0EE68DE4A883EA3ADA145DD404E43D94D3C1ACB7E5A", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_153 = new FieldDescriptor("C6E743C15ECF400B3E0D011CE64A8077", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_154 = new FieldDescriptor("9312DF442A25F57881015A74A2E8280D", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_155 = new FieldDescriptor("738ED47737F12DFEB2A5551970AB6BA4", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_156 = new FieldDescriptor("18592984A7D3872ABFCE168C6E7779D1", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_157 = new FieldDescriptor("EF3DE9C03C0FD9AACD267A7499B3D10E", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_158 = new FieldDescriptor("2F0CD582D749A8A03408065EEA8C2C90", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_159 = new FieldDescriptor("8B79E5C164A772B809845A7C775FB38F", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_160 = new FieldDescriptor("D01F104A3897EFCE61153D7ED75008C4", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_161 = new FieldDescriptor("361055F00405185EE03A7ED9D2243A5D", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_162 = new FieldDescriptor("8EC93611F667D7CCA496D73DE317554A", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_163 = new FieldDescriptor("5DBA4E38E889657506D455C0AEA4DE94", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_164 = new FieldDescriptor("0297784FBDA4ED7891842F02686DC4E3", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_165 = new FieldDescriptor("3D877588152308AF35AFC24705216443", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_166 = new FieldDescriptor("FF3C2F1F4EACE00850B79395D054F367", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_167 = new FieldDescriptor("016A5FC2049ADFB11028647331BD8B2D", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_168 = new FieldDescriptor("01B5B68ED7F42EED20372E779AA2F621C45027C90D2E55BC57E031C4B16FAF8B", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_169 = new FieldDescriptor("B6728F69C22402A4F87E1799F578C4AB3F2D23315E2FB9754F61BC4D749AAAB2", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_170 = new FieldDescriptor("CC639FDA3EA43F2C0CD4B1311BD54976", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_171 = new FieldDescriptor("DCF63F2B01493F182B8EFC35687DD8FD", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_172 = new FieldDescriptor("CDF5C150C7B2CB323DE2C29D9EA5F860", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_173 = new FieldDescriptor("2E4DFA0796A1F9BF8A0F365C316CF410", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_174 = new FieldDescriptor("00E2F4F7EAA57426FD374A727A548BA2", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_175 = new FieldDescriptor("6131C87A2C0AC0149C84B86EB13A6D6C", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_176 = new FieldDescriptor("6C77B9BCBAD98A37B9A606BC3C6FDEC5", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_177 = new FieldDescriptor("DC7903C40F0558EC94BB9A7B3808FCB3", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_178 = new FieldDescriptor("69F281CA6ABA72FEE0B61ED860C25794", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_179 = new FieldDescriptor("216DA89A02D743030AA7B69DF3CDB932", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_180 = new FieldDescriptor("76CCCFD20C1638D4CADADA81C7F05CF4", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_181 = new FieldDescriptor("719D64E768DD33C1DB916119E4B3CCB5", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_182 = new FieldDescriptor("22B2131E266EB97821E643297DBEBFE1", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_183 = new FieldDescriptor("065A007BDAA70AFD5B081539AB283868", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_184 = new FieldDescriptor("03B26E76614EEAD4D623423BFE8179C1", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_185 = new FieldDescriptor("C2799C0011BD591061F26F4CF1A137B7", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_186 = new FieldDescriptor("A1E5642BFD0571B0CA82897C819BA4CC", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_187 = new FieldDescriptor("E761E8CB4255C6EC93B09371B786CA8F", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_188 = new FieldDescriptor("1E918EEC7740A42DD44BF74EC62F8EA8BF3BF15541EF49004E15E18855529CB52F83E27F78F7DBE9B0A1DEDA7568E66D", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_189 = new FieldDescriptor("23A12F93982D46FF731B4921F6A95BF63A4A358BE0332B43EA775306D4EE6B4A", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_190 = new FieldDescriptor("690C3C1508B106DF83B9CD0476367526", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_191 = new FieldDescriptor("CAAE4AE88C449CCEF483D6A0C292BACF", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_192 = new FieldDescriptor("762BEB2F60683B42954B22EC1383BC7E", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_193 = new FieldDescriptor("132F6649A2ACD0543467261C2D7B13CE", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    /**
     * This is the longest literal in the class. It is decoded at load time together with every
     * other field, so a fault in it stops the whole class from initialising, not just this field.
     */
    public static final String STRING_194 = new FieldDescriptor("ED7A49D5953306939E3F8C2D858E3C167E98CDDAA2F6B4297428E6DB568C6691429C831CD4819826BD8045D7A399A4960DE268D4C5D4979F4248906793CC00604F3B836F12A76832E0637522D75F6F2E956EDBFF0108D69EA3C6694404C0547072A61B08A01FF04530B548570AF84D5D15EFE45830C14F27E192A70966098D3E4CC1DF64DB6BF539DC101CB214BB0504CF6140774CA4524CD263B27683A56CBA", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_195 = new FieldDescriptor("C6460EED513F8B26D274F4C95DC38F60", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    /**
     * STRING_196 through STRING_200 all open with the same 32 hex digits. STRING_197 to STRING_200
     * share a longer run after that.
     */
    public static final String STRING_196 = new FieldDescriptor("06613230642CE994340F56344FB489E6B27EEB5D118F01B1A39B370C9FDB545BDFABAC25958FE1FB07AB3414DADCD4E977AB4C26CAB596A222B9EC14B28FCA383163B6970C085218ECF04A75F2379A54956832DC2CFB588213FD61180BD69A58", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_197 = new FieldDescriptor("06613230642CE994340F56344FB489E63E40ED713AAEE6DA6B3884318F401586DE732B904F2F8EFAF4B4EF58158D725C10FF2AA876A13158AB52DB484E86BEBEF3F67FBB07510DA9FE45C7D5DCE4388D9BA1DDC0A616449AA524E57BFB6C86D85156129C895DED203FA5174A3CFB2826FCBF9B83AE322A4A35D174CF5F3C3B34", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_198 = new FieldDescriptor("06613230642CE994340F56344FB489E63E40ED713AAEE6DA6B3884318F401586DE732B904F2F8EFAF4B4EF58158D725CF19FAE2D52E39A9E3E620D0A4B71FD4EB2AB18EDD75A4FBF6FC9DC5802469E36B0E89F2A2F778EAC99DBDAF81691950A2EDED855706208A37264EFB014915C64", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    /**
     * This literal is identical to STRING_198's, so the two fields decrypt to equal strings.
     */
    public static final String STRING_199 = new FieldDescriptor("06613230642CE994340F56344FB489E63E40ED713AAEE6DA6B3884318F401586DE732B904F2F8EFAF4B4EF58158D725CF19FAE2D52E39A9E3E620D0A4B71FD4EB2AB18EDD75A4FBF6FC9DC5802469E36B0E89F2A2F778EAC99DBDAF81691950A2EDED855706208A37264EFB014915C64", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_200 = new FieldDescriptor("06613230642CE994340F56344FB489E63E40ED713AAEE6DA6B3884318F401586DE732B904F2F8EFAF4B4EF58158D725CF19FAE2D52E39A9E3E620D0A4B71FD4EE0B7F23850311F809C552869DCD444600775CF2FFD1478C3FEE7E4C9A6AED61AA0DB3271112909E92E196CE403B3E6B09F01381C1F480E7E44EAB8D2DA515638", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    /**
     * This literal repeats the one given for STRING_46, so both fields hold equal text once
     * decrypted.
     */
    public static final String STRING_201 = new FieldDescriptor("FF319BA0DA75A83732D5EF142B323196", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    public static final String STRING_202 = new FieldDescriptor("127B9D8F3E6F852520D33803C390C7EE", (byte)11, (short)0, CipherContext.getInstance()).decrypt();
    /**
     * This is the last field initialised. Any static code added after it in this class can read
     * every constant above. A static field placed above an entry and read during initialisation
     * would still see null for that entry, because initialisation follows textual order.
     */
    public static final String STRING_203 = new FieldDescriptor("797C5CC22EDADFE93533621C007E38E8", (byte)11, (short)0, CipherContext.getInstance()).decrypt();

    // Plain names used by com.NetworkChangeReceiver. The relayed action (package name +
    // ACTION_SUFFIX) differs from ACTION_MESSAGE, so a relayed message is not relayed again.
    public static final String ACTION_SUFFIX = ".action.MESSAGE_RELAY";
    public static final String ACTION_MESSAGE = "org.galvevex.action.MESSAGE";
    public static final String EXTRA_MESSAGE = "message";
}
