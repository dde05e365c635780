/*
 * Holds a fixed set of int constants from 0 to 175, each named after its own value, so other code
 * can refer to them by name. All are public static final with literal initializers, so the
 * compiler copies each value into every class that reads it. A changed value here therefore
 * reaches another class only after that class is recompiled too. The class keeps no state and has
 * no methods, so there is no call order to follow.
 */
package ae.branorio.common_ui;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Every member is static,
 * so an instance would carry nothing, and callers read the fields through the class name.
 */
public class AttrIndexes {
    /**
     * Declaration order pairs a low value with a high one rather than ascending numerically, so
     * look a value up by name, not by position. Because each name repeats its value, changing one
     * without the other leaves the name misleading.
     */
    public static final int ATTR_43 = 43;
    public static final int ATTR_112 = 112;
    public static final int ATTR_44 = 44;
    public static final int ATTR_113 = 113;
    public static final int ATTR_45 = 45;
    public static final int ATTR_115 = 115;
    public static final int ATTR_46 = 46;
    public static final int ATTR_116 = 116;
    public static final int ATTR_47 = 47;
    public static final int ATTR_117 = 117;
    public static final int ATTR_48 = 48;
    public static final int ATTR_118 = 118;
    public static final int ATTR_49 = 49;
    public static final int ATTR_119 = 119;
    public static final int ATTR_50 = 50;
    public static final int ATTR_121 = 121;
    public static final int ATTR_51 = 51;
    public static final int ATTR_122 = 122;
    public static final int ATTR_52 = 52;
    public static final int ATTR_123 = 123;
    public static final int ATTR_54 = 54;
    public static final int ATTR_124 = 124;
    public static final int ATTR_55 = 55;
    public static final int ATTR_125 = 125;
    public static final int ATTR_56 = 56;
    public static final int ATTR_126 = 126;
    public static final int ATTR_57 = 57;
    public static final int ATTR_127 = 127;
    public static final int ATTR_62 = 62;
    public static final int ATTR_130 = 130;
    public static final int ATTR_63 = 63;
    public static final int ATTR_132 = 132;
    public static final int ATTR_64 = 64;
    public static final int ATTR_133 = 133;
    public static final int ATTR_65 = 65;
    public static final int ATTR_134 = 134;
    public static final int ATTR_66 = 66;
    public static final int ATTR_135 = 135;
    public static final int ATTR_67 = 67;
    public static final int ATTR_136 = 136;
    public static final int ATTR_68 = 68;
    public static final int ATTR_137 = 137;
    public static final int ATTR_69 = 69;
    public static final int ATTR_140 = 140;
    public static final int ATTR_70 = 70;
    public static final int ATTR_142 = 142;
    public static final int ATTR_71 = 71;
    public static final int ATTR_143 = 143;
    public static final int ATTR_73 = 73;
    public static final int ATTR_144 = 144;
    public static final int ATTR_75 = 75;
    public static final int ATTR_145 = 145;
    /**
     * Zero is the smallest value here and is as valid as any other, so code that treats 0 as
     * meaning unset cannot tell that case apart from this constant.
     */
    public static final int ATTR_0 = 0;
    public static final int ATTR_77 = 77;
    public static final int ATTR_147 = 147;
    /**
     * The values skip numbers; for example 1, 5, 8 and 9 have no constant. Code that walks a
     * numeric range and expects a named constant at each step will find gaps.
     */
    public static final int ATTR_2 = 2;
    public static final int ATTR_78 = 78;
    public static final int ATTR_149 = 149;
    public static final int ATTR_3 = 3;
    public static final int ATTR_80 = 80;
    public static final int ATTR_152 = 152;
    public static final int ATTR_4 = 4;
    public static final int ATTR_82 = 82;
    public static final int ATTR_153 = 153;
    public static final int ATTR_6 = 6;
    public static final int ATTR_83 = 83;
    public static final int ATTR_154 = 154;
    public static final int ATTR_7 = 7;
    public static final int ATTR_86 = 86;
    public static final int ATTR_156 = 156;
    public static final int ATTR_10 = 10;
    public static final int ATTR_87 = 87;
    public static final int ATTR_157 = 157;
    public static final int ATTR_11 = 11;
    public static final int ATTR_88 = 88;
    public static final int ATTR_158 = 158;
    public static final int ATTR_13 = 13;
    public static final int ATTR_91 = 91;
    public static final int ATTR_159 = 159;
    public static final int ATTR_14 = 14;
    public static final int ATTR_92 = 92;
    public static final int ATTR_160 = 160;
    public static final int ATTR_15 = 15;
    public static final int ATTR_94 = 94;
    public static final int ATTR_161 = 161;
    public static final int ATTR_16 = 16;
    public static final int ATTR_95 = 95;
    public static final int ATTR_162 = 162;
    /**
     * No two of these 122 fields share a value. Being constant expressions, any of them can serve
     * as case labels in the same switch without a duplicate label error.
     */
    public static final int ATTR_23 = 23;
    public static final int ATTR_96 = 96;
    public static final int ATTR_165 = 165;
    public static final int ATTR_24 = 24;
    public static final int ATTR_97 = 97;
    public static final int ATTR_167 = 167;
    public static final int ATTR_26 = 26;
    public static final int ATTR_98 = 98;
    public static final int ATTR_171 = 171;
    public static final int ATTR_27 = 27;
    public static final int ATTR_99 = 99;
    public static final int ATTR_172 = 172;
    public static final int ATTR_28 = 28;
    public static final int ATTR_101 = 101;
    public static final int ATTR_174 = 174;
    public static final int ATTR_29 = 29;
    public static final int ATTR_102 = 102;
    /**
     * 175 is the largest value, so any array read at one of these positions must hold at least 176
     * elements to avoid an ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_175 = 175;
    public static final int ATTR_30 = 30;
    public static final int ATTR_103 = 103;
    public static final int ATTR_32 = 32;
    public static final int ATTR_105 = 105;
    public static final int ATTR_33 = 33;
    public static final int ATTR_106 = 106;
    public static final int ATTR_34 = 34;
    public static final int ATTR_107 = 107;
    public static final int ATTR_36 = 36;
    public static final int ATTR_108 = 108;
    public static final int ATTR_38 = 38;
    public static final int ATTR_109 = 109;
    public static final int ATTR_40 = 40;
    public static final int ATTR_110 = 110;
    public static final int ATTR_41 = 41;
    public static final int ATTR_111 = 111;
}
