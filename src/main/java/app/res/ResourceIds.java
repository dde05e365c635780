/*
 * Holds fixed tables of int ids in 42 arrays, plus int constants that name positions inside those
 * arrays, so other code can read one entry of a set as attrSetNN[attrSetNNIndexK] instead of a
 * bare number. The arrays are declared without initializers and filled by the static block at the
 * end, which runs once when the class is first initialized. The index constants are compile-time
 * constants and need no initialization. Each array lists its values in ascending order, and one
 * value may recur in several sets at different positions. An index constant is only valid against
 * its own array, and in some sets certain positions have no constant at all.
 */
package app.res;

/**
 * Attribute id sets, each followed by the indexes of its entries.
 */
public final class ResourceIds {
    /**
     * Like every array field below, this one is assigned exactly once in the static block. The
     * final modifier fixes the reference only: the elements stay writable, and every reader shares
     * the same array, so a write through any caller changes the set for all of them.
     */
    public final static int[] attrSet01;
    public final static int[] attrSet02;
    public final static int[] attrSet03;
    public final static int[] attrSet04;
    public final static int[] attrSet05;
    public final static int[] attrSet06;
    public final static int[] attrSet07;
    public final static int[] attrSet08;
    public final static int[] attrSet09;
    public final static int[] attrSet10;
    public final static int[] attrSet11;
    public final static int[] attrSet12;
    public final static int[] attrSet13;
    public final static int[] attrSet14;
    public final static int[] attrSet15;
    public final static int[] attrSet16;
    public final static int[] attrSet17;
    public final static int[] attrSet18;
    public final static int[] attrSet19;
    public final static int[] attrSet20;
    public final static int[] attrSet21;
    public final static int[] attrSet22;
    public final static int[] attrSet23;
    public final static int[] attrSet24;
    public final static int[] attrSet25;
    public final static int[] attrSet26;
    public final static int[] attrSet27;
    public final static int[] attrSet28;
    public final static int[] attrSet29;
    public final static int[] attrSet30;
    public final static int[] attrSet31;
    public final static int[] attrSet32;
    public final static int[] attrSet33;
    public final static int[] attrSet34;
    public final static int[] attrSet35;
    public final static int[] attrSet36;
    public final static int[] attrSet37;
    public final static int[] attrSet38;
    public final static int[] attrSet39;
    public final static int[] attrSet40;
    public final static int[] attrSet41;
    /**
     * attrSet42 is the last array. A new set needs three things: a field here, an assignment in
     * the static block and its own index constants, because a final field left unassigned by the
     * static block does not compile.
     */
    public final static int[] attrSet42;


    /**
     * Each index constant equals the position it names, so attrSet01Index3 reads attrSet01[3],
     * which the static block sets to 2130969060. As static final ints with literal values, these
     * constants are copied into calling code at compile time, so changing one requires recompiling
     * its users. Reading one does not run the static block.
     */
    public final static int attrSet01Index0 = 0;
    public final static int attrSet01Index1 = 1;
    public final static int attrSet01Index2 = 2;
    public final static int attrSet01Index3 = 3;
    public final static int attrSet01Index4 = 4;
    public final static int attrSet01Index5 = 5;
    public final static int attrSet01Index6 = 6;
    public final static int attrSet01Index7 = 7;

    /**
     * The three entries of attrSet02 are consecutive values, so attrSet02Index2 reads 2130969343.
     */
    public final static int attrSet02Index0 = 0;
    public final static int attrSet02Index1 = 1;
    public final static int attrSet02Index2 = 2;

    /**
     * attrSet03 has 12 entries and every position from 0 to 11 is named; attrSet03Index11 reads
     * the last entry, 2130969941.
     */
    public final static int attrSet03Index0 = 0;
    public final static int attrSet03Index1 = 1;
    public final static int attrSet03Index2 = 2;
    public final static int attrSet03Index3 = 3;
    public final static int attrSet03Index4 = 4;
    public final static int attrSet03Index5 = 5;
    public final static int attrSet03Index6 = 6;
    public final static int attrSet03Index7 = 7;
    public final static int attrSet03Index8 = 8;
    public final static int attrSet03Index9 = 9;
    public final static int attrSet03Index10 = 10;
    public final static int attrSet03Index11 = 11;

    /**
     * attrSet04Index0 reads 16843072, which attrSet06 holds at position 1, so an index from one
     * set cannot stand for the same value in another.
     */
    public final static int attrSet04Index0 = 0;
    public final static int attrSet04Index1 = 1;

    /**
     * attrSet05 holds 19 entries, but the names stop at 17. attrSet05Index17 reads 2130969639, and
     * position 18, which holds 2130969642, has no constant.
     */
    public final static int attrSet05Index0 = 0;
    public final static int attrSet05Index1 = 1;
    public final static int attrSet05Index2 = 2;
    public final static int attrSet05Index3 = 3;
    public final static int attrSet05Index4 = 4;
    public final static int attrSet05Index5 = 5;
    public final static int attrSet05Index6 = 6;
    public final static int attrSet05Index7 = 7;
    public final static int attrSet05Index8 = 8;
    public final static int attrSet05Index9 = 9;
    public final static int attrSet05Index10 = 10;
    public final static int attrSet05Index11 = 11;
    public final static int attrSet05Index12 = 12;
    public final static int attrSet05Index13 = 13;
    public final static int attrSet05Index14 = 14;
    public final static int attrSet05Index15 = 15;
    public final static int attrSet05Index16 = 16;
    public final static int attrSet05Index17 = 17;

    /**
     * Only position 3 of the 13-entry attrSet06 is named, and attrSet06Index3 reads 2130968736.
     * The other twelve positions have no constant.
     */
    public final static int attrSet06Index3 = 3;

    /**
     * attrSet07 has 42 entries, and position 38, holding 2130969642, is the only one without a
     * constant. So attrSet07Index37 reads 2130969639 and attrSet07Index39 reads 2130969683.
     */
    public final static int attrSet07Index0 = 0;
    public final static int attrSet07Index1 = 1;
    public final static int attrSet07Index2 = 2;
    public final static int attrSet07Index3 = 3;
    public final static int attrSet07Index4 = 4;
    public final static int attrSet07Index5 = 5;
    public final static int attrSet07Index6 = 6;
    public final static int attrSet07Index7 = 7;
    public final static int attrSet07Index8 = 8;
    public final static int attrSet07Index9 = 9;
    public final static int attrSet07Index10 = 10;
    public final static int attrSet07Index11 = 11;
    public final static int attrSet07Index12 = 12;
    public final static int attrSet07Index13 = 13;
    public final static int attrSet07Index14 = 14;
    public final static int attrSet07Index15 = 15;
    public final static int attrSet07Index16 = 16;
    public final static int attrSet07Index17 = 17;
    public final static int attrSet07Index18 = 18;
    public final static int attrSet07Index19 = 19;
    public final static int attrSet07Index20 = 20;
    public final static int attrSet07Index21 = 21;
    public final static int attrSet07Index22 = 22;
    public final static int attrSet07Index23 = 23;
    public final static int attrSet07Index24 = 24;
    public final static int attrSet07Index25 = 25;
    public final static int attrSet07Index26 = 26;
    public final static int attrSet07Index27 = 27;
    public final static int attrSet07Index28 = 28;
    public final static int attrSet07Index29 = 29;
    public final static int attrSet07Index30 = 30;
    public final static int attrSet07Index31 = 31;
    public final static int attrSet07Index32 = 32;
    public final static int attrSet07Index33 = 33;
    public final static int attrSet07Index34 = 34;
    public final static int attrSet07Index35 = 35;
    public final static int attrSet07Index36 = 36;
    public final static int attrSet07Index37 = 37;
    public final static int attrSet07Index39 = 39;
    public final static int attrSet07Index40 = 40;
    /**
     * attrSet07Index41 names the last entry, 2130969846; reading position 42 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public final static int attrSet07Index41 = 41;

    /**
     * attrSet08 and attrSet20 both end with 2130969637 and 2130969695, but at positions 4 and 6
     * here and at positions 1 and 2 there.
     */
    public final static int attrSet08Index0 = 0;
    public final static int attrSet08Index1 = 1;
    public final static int attrSet08Index2 = 2;
    public final static int attrSet08Index3 = 3;
    public final static int attrSet08Index4 = 4;
    public final static int attrSet08Index5 = 5;
    public final static int attrSet08Index6 = 6;

    public final static int attrSet09Index0 = 0;
    public final static int attrSet09Index1 = 1;

    /**
     * attrSet10Index1 reads 2130969422, which is also the only value of attrSet33, where it sits
     * at position 0.
     */
    public final static int attrSet10Index0 = 0;
    public final static int attrSet10Index1 = 1;
    public final static int attrSet10Index2 = 2;

    /**
     * attrSet11 has 23 entries, with every position named from 0 through 22; attrSet11Index22
     * reads 2130969891.
     */
    public final static int attrSet11Index0 = 0;
    public final static int attrSet11Index1 = 1;
    public final static int attrSet11Index2 = 2;
    public final static int attrSet11Index3 = 3;
    public final static int attrSet11Index4 = 4;
    public final static int attrSet11Index5 = 5;
    public final static int attrSet11Index6 = 6;
    public final static int attrSet11Index7 = 7;
    public final static int attrSet11Index8 = 8;
    public final static int attrSet11Index9 = 9;
    public final static int attrSet11Index10 = 10;
    public final static int attrSet11Index11 = 11;
    public final static int attrSet11Index12 = 12;
    public final static int attrSet11Index13 = 13;
    public final static int attrSet11Index14 = 14;
    public final static int attrSet11Index15 = 15;
    public final static int attrSet11Index16 = 16;
    public final static int attrSet11Index17 = 17;
    public final static int attrSet11Index18 = 18;
    public final static int attrSet11Index19 = 19;
    public final static int attrSet11Index20 = 20;
    public final static int attrSet11Index21 = 21;
    public final static int attrSet11Index22 = 22;

    public final static int attrSet12Index0 = 0;
    public final static int attrSet12Index1 = 1;

    /**
     * attrSet13 holds 2130968682 and 2130968683. attrSet15 holds only the first of these, so
     * attrSet13Index0 and attrSet15Index0 read the same value from different arrays.
     */
    public final static int attrSet13Index0 = 0;
    public final static int attrSet13Index1 = 1;

    /**
     * attrSet14 has 17 entries. Positions 13 and 14, holding 2130969639 and 2130969642, have no
     * constant. After attrSet14Index12 the names resume at attrSet14Index15, which reads
     * 2130969683.
     */
    public final static int attrSet14Index0 = 0;
    public final static int attrSet14Index1 = 1;
    public final static int attrSet14Index2 = 2;
    public final static int attrSet14Index3 = 3;
    public final static int attrSet14Index4 = 4;
    public final static int attrSet14Index5 = 5;
    public final static int attrSet14Index6 = 6;
    public final static int attrSet14Index7 = 7;
    public final static int attrSet14Index8 = 8;
    public final static int attrSet14Index9 = 9;
    public final static int attrSet14Index10 = 10;
    public final static int attrSet14Index11 = 11;
    public final static int attrSet14Index12 = 12;
    public final static int attrSet14Index15 = 15;
    public final static int attrSet14Index16 = 16;

    /**
     * attrSet15 has one entry, so 0 is its only valid index.
     */
    public final static int attrSet15Index0 = 0;

    public final static int attrSet16Index0 = 0;
    public final static int attrSet16Index1 = 1;

    public final static int attrSet17Index0 = 0;
    public final static int attrSet17Index1 = 1;
    public final static int attrSet17Index2 = 2;

    public final static int attrSet18Index0 = 0;

    /**
     * attrSet19 has 21 entries. Positions 17 and 18, holding 2130969639 and 2130969642, are
     * unnamed, so attrSet19Index19 reads 2130969729 and attrSet19Index20 reads the last entry,
     * 2130969730.
     */
    public final static int attrSet19Index0 = 0;
    public final static int attrSet19Index1 = 1;
    public final static int attrSet19Index2 = 2;
    public final static int attrSet19Index3 = 3;
    public final static int attrSet19Index4 = 4;
    public final static int attrSet19Index5 = 5;
    public final static int attrSet19Index6 = 6;
    public final static int attrSet19Index7 = 7;
    public final static int attrSet19Index8 = 8;
    public final static int attrSet19Index9 = 9;
    public final static int attrSet19Index10 = 10;
    public final static int attrSet19Index11 = 11;
    public final static int attrSet19Index12 = 12;
    public final static int attrSet19Index13 = 13;
    public final static int attrSet19Index14 = 14;
    public final static int attrSet19Index15 = 15;
    public final static int attrSet19Index16 = 16;
    public final static int attrSet19Index19 = 19;
    public final static int attrSet19Index20 = 20;

    public final static int attrSet20Index0 = 0;
    public final static int attrSet20Index1 = 1;
    public final static int attrSet20Index2 = 2;

    /**
     * attrSet21 has ten entries, with no constant for position 0 (16843277) or position 5
     * (2130969508). attrSet21Index6 reads 2130969585.
     */
    public final static int attrSet21Index1 = 1;
    public final static int attrSet21Index2 = 2;
    public final static int attrSet21Index3 = 3;
    public final static int attrSet21Index4 = 4;
    public final static int attrSet21Index6 = 6;
    public final static int attrSet21Index7 = 7;
    public final static int attrSet21Index8 = 8;
    public final static int attrSet21Index9 = 9;

    /**
     * attrSet22 has ten entries, all named. Its first four values, 16843191 to 16843194, also
     * appear in attrSet19 at positions 1 to 4.
     */
    public final static int attrSet22Index0 = 0;
    public final static int attrSet22Index1 = 1;
    public final static int attrSet22Index2 = 2;
    public final static int attrSet22Index3 = 3;
    public final static int attrSet22Index4 = 4;
    public final static int attrSet22Index5 = 5;
    public final static int attrSet22Index6 = 6;
    public final static int attrSet22Index7 = 7;
    public final static int attrSet22Index8 = 8;
    public final static int attrSet22Index9 = 9;

    /**
     * attrSet23 has 12 entries. Positions 7 to 9, holding 2130969639, 2130969642 and 2130969721,
     * have no constant, so attrSet23Index10 reads 2130969729 and attrSet23Index11 reads
     * 2130969730.
     */
    public final static int attrSet23Index0 = 0;
    public final static int attrSet23Index1 = 1;
    public final static int attrSet23Index2 = 2;
    public final static int attrSet23Index3 = 3;
    public final static int attrSet23Index4 = 4;
    public final static int attrSet23Index5 = 5;
    public final static int attrSet23Index6 = 6;
    public final static int attrSet23Index10 = 10;
    public final static int attrSet23Index11 = 11;

    /**
     * attrSet24 and attrSet25 hold the same two values, so attrSet24Index1 and attrSet25Index1
     * both read 2130969934, though from two distinct arrays.
     */
    public final static int attrSet24Index0 = 0;
    public final static int attrSet24Index1 = 1;

    public final static int attrSet25Index0 = 0;
    public final static int attrSet25Index1 = 1;

    /**
     * attrSet26 is just the pair 2130969639 and 2130969642, which recurs near the end of several
     * larger sets; here both positions are named.
     */
    public final static int attrSet26Index0 = 0;
    public final static int attrSet26Index1 = 1;

    /**
     * attrSet27 and attrSet28 differ only in their first entry, 16843958 against 16842804. Both
     * hold 16844159 and 2130969352 at positions 1 and 2.
     */
    public final static int attrSet27Index0 = 0;
    public final static int attrSet27Index1 = 1;
    public final static int attrSet27Index2 = 2;

    public final static int attrSet28Index0 = 0;
    public final static int attrSet28Index1 = 1;
    public final static int attrSet28Index2 = 2;

    public final static int attrSet29Index0 = 0;
    public final static int attrSet29Index1 = 1;
    public final static int attrSet29Index2 = 2;

    /**
     * attrSet30Index4 reads 2130969639, the last of its five entries.
     */
    public final static int attrSet30Index0 = 0;
    public final static int attrSet30Index1 = 1;
    public final static int attrSet30Index2 = 2;
    public final static int attrSet30Index3 = 3;
    public final static int attrSet30Index4 = 4;

    /**
     * attrSet31 has 14 entries, all named. 2130969060 sits at position 1 here but at position 4 in
     * attrSet14.
     */
    public final static int attrSet31Index0 = 0;
    public final static int attrSet31Index1 = 1;
    public final static int attrSet31Index2 = 2;
    public final static int attrSet31Index3 = 3;
    public final static int attrSet31Index4 = 4;
    public final static int attrSet31Index5 = 5;
    public final static int attrSet31Index6 = 6;
    public final static int attrSet31Index7 = 7;
    public final static int attrSet31Index8 = 8;
    public final static int attrSet31Index9 = 9;
    public final static int attrSet31Index10 = 10;
    public final static int attrSet31Index11 = 11;
    public final static int attrSet31Index12 = 12;
    public final static int attrSet31Index13 = 13;

    /**
     * attrSet32 has 34 entries. Positions 27 and 28, holding 2130969639 and 2130969642, have no
     * constant, so attrSet32Index26 reads 2130969458 and attrSet32Index29 reads 2130969732.
     */
    public final static int attrSet32Index0 = 0;
    public final static int attrSet32Index1 = 1;
    public final static int attrSet32Index2 = 2;
    public final static int attrSet32Index3 = 3;
    public final static int attrSet32Index4 = 4;
    public final static int attrSet32Index5 = 5;
    public final static int attrSet32Index6 = 6;
    public final static int attrSet32Index7 = 7;
    public final static int attrSet32Index8 = 8;
    public final static int attrSet32Index9 = 9;
    public final static int attrSet32Index10 = 10;
    public final static int attrSet32Index11 = 11;
    public final static int attrSet32Index12 = 12;
    public final static int attrSet32Index13 = 13;
    public final static int attrSet32Index14 = 14;
    public final static int attrSet32Index15 = 15;
    public final static int attrSet32Index16 = 16;
    public final static int attrSet32Index17 = 17;
    public final static int attrSet32Index18 = 18;
    public final static int attrSet32Index19 = 19;
    public final static int attrSet32Index20 = 20;
    public final static int attrSet32Index21 = 21;
    public final static int attrSet32Index22 = 22;
    public final static int attrSet32Index23 = 23;
    public final static int attrSet32Index24 = 24;
    public final static int attrSet32Index25 = 25;
    public final static int attrSet32Index26 = 26;
    public final static int attrSet32Index29 = 29;
    public final static int attrSet32Index30 = 30;
    public final static int attrSet32Index31 = 31;
    public final static int attrSet32Index32 = 32;
    public final static int attrSet32Index33 = 33;

    /**
     * attrSet33, attrSet34 and attrSet35 each hold one entry, so position 0 is the only valid one
     * for each.
     */
    public final static int attrSet33Index0 = 0;

    public final static int attrSet34Index0 = 0;

    public final static int attrSet35Index0 = 0;

    /**
     * attrSet36 has ten entries, all named. Its values run from 2130968961 to 2130968971 without
     * 2130968966, which appears in attrSet19 instead.
     */
    public final static int attrSet36Index0 = 0;
    public final static int attrSet36Index1 = 1;
    public final static int attrSet36Index2 = 2;
    public final static int attrSet36Index3 = 3;
    public final static int attrSet36Index4 = 4;
    public final static int attrSet36Index5 = 5;
    public final static int attrSet36Index6 = 6;
    public final static int attrSet36Index7 = 7;
    public final static int attrSet36Index8 = 8;
    public final static int attrSet36Index9 = 9;

    /**
     * attrSet37Index7 reads 2130969432, the last of its eight entries.
     */
    public final static int attrSet37Index0 = 0;
    public final static int attrSet37Index1 = 1;
    public final static int attrSet37Index2 = 2;
    public final static int attrSet37Index3 = 3;
    public final static int attrSet37Index4 = 4;
    public final static int attrSet37Index5 = 5;
    public final static int attrSet37Index6 = 6;
    public final static int attrSet37Index7 = 7;

    /**
     * attrSet38 has 26 entries, all named. The values are consecutive from 2130969759 to
     * 2130969780, followed by 2130969782, 2130969784, 2130969785 and 2130969786, so
     * attrSet38Index22 reads 2130969782.
     */
    public final static int attrSet38Index0 = 0;
    public final static int attrSet38Index1 = 1;
    public final static int attrSet38Index2 = 2;
    public final static int attrSet38Index3 = 3;
    public final static int attrSet38Index4 = 4;
    public final static int attrSet38Index5 = 5;
    public final static int attrSet38Index6 = 6;
    public final static int attrSet38Index7 = 7;
    public final static int attrSet38Index8 = 8;
    public final static int attrSet38Index9 = 9;
    public final static int attrSet38Index10 = 10;
    public final static int attrSet38Index11 = 11;
    public final static int attrSet38Index12 = 12;
    public final static int attrSet38Index13 = 13;
    public final static int attrSet38Index14 = 14;
    public final static int attrSet38Index15 = 15;
    public final static int attrSet38Index16 = 16;
    public final static int attrSet38Index17 = 17;
    public final static int attrSet38Index18 = 18;
    public final static int attrSet38Index19 = 19;
    public final static int attrSet38Index20 = 20;
    public final static int attrSet38Index21 = 21;
    public final static int attrSet38Index22 = 22;
    public final static int attrSet38Index23 = 23;
    public final static int attrSet38Index24 = 24;
    public final static int attrSet38Index25 = 25;

    /**
     * attrSet39 has 16 entries. Positions 11 (16844165), 13 (2130969169) and 15 (2130969844) have
     * no constant, so attrSet39Index12 reads 2130969160 and attrSet39Index14 reads 2130969793.
     */
    public final static int attrSet39Index0 = 0;
    public final static int attrSet39Index1 = 1;
    public final static int attrSet39Index2 = 2;
    public final static int attrSet39Index3 = 3;
    public final static int attrSet39Index4 = 4;
    public final static int attrSet39Index5 = 5;
    public final static int attrSet39Index6 = 6;
    public final static int attrSet39Index7 = 7;
    public final static int attrSet39Index8 = 8;
    public final static int attrSet39Index9 = 9;
    public final static int attrSet39Index10 = 10;
    public final static int attrSet39Index12 = 12;
    public final static int attrSet39Index14 = 14;

    /**
     * attrSet40 holds one entry, 2130969839.
     */
    public final static int attrSet40Index0 = 0;

    /**
     * attrSet41 is the largest set, with 65 entries. Positions 55 and 56, holding 2130969639 and
     * 2130969642, have no constant, so attrSet41Index54 reads 2130969576 and attrSet41Index57
     * reads 2130969713.
     */
    public final static int attrSet41Index0 = 0;
    public final static int attrSet41Index1 = 1;
    public final static int attrSet41Index2 = 2;
    public final static int attrSet41Index3 = 3;
    public final static int attrSet41Index4 = 4;
    public final static int attrSet41Index5 = 5;
    public final static int attrSet41Index6 = 6;
    public final static int attrSet41Index7 = 7;
    public final static int attrSet41Index8 = 8;
    public final static int attrSet41Index9 = 9;
    public final static int attrSet41Index10 = 10;
    public final static int attrSet41Index11 = 11;
    public final static int attrSet41Index12 = 12;
    public final static int attrSet41Index13 = 13;
    public final static int attrSet41Index14 = 14;
    public final static int attrSet41Index15 = 15;
    public final static int attrSet41Index16 = 16;
    public final static int attrSet41Index17 = 17;
    public final static int attrSet41Index18 = 18;
    public final static int attrSet41Index19 = 19;
    public final static int attrSet41Index20 = 20;
    public final static int attrSet41Index21 = 21;
    public final static int attrSet41Index22 = 22;
    public final static int attrSet41Index23 = 23;
    public final static int attrSet41Index24 = 24;
    public final static int attrSet41Index25 = 25;
    public final static int attrSet41Index26 = 26;
    public final static int attrSet41Index27 = 27;
    public final static int attrSet41Index28 = 28;
    public final static int attrSet41Index29 = 29;
    public final static int attrSet41Index30 = 30;
    public final static int attrSet41Index31 = 31;
    public final static int attrSet41Index32 = 32;
    public final static int attrSet41Index33 = 33;
    public final static int attrSet41Index34 = 34;
    public final static int attrSet41Index35 = 35;
    public final static int attrSet41Index36 = 36;
    public final static int attrSet41Index37 = 37;
    public final static int attrSet41Index38 = 38;
    public final static int attrSet41Index39 = 39;
    public final static int attrSet41Index40 = 40;
    public final static int attrSet41Index41 = 41;
    public final static int attrSet41Index42 = 42;
    public final static int attrSet41Index43 = 43;
    public final static int attrSet41Index44 = 44;
    public final static int attrSet41Index45 = 45;
    public final static int attrSet41Index46 = 46;
    public final static int attrSet41Index47 = 47;
    public final static int attrSet41Index48 = 48;
    public final static int attrSet41Index49 = 49;
    public final static int attrSet41Index50 = 50;
    public final static int attrSet41Index51 = 51;
    public final static int attrSet41Index52 = 52;
    public final static int attrSet41Index53 = 53;
    public final static int attrSet41Index54 = 54;
    public final static int attrSet41Index57 = 57;
    public final static int attrSet41Index58 = 58;
    public final static int attrSet41Index59 = 59;
    public final static int attrSet41Index60 = 60;
    public final static int attrSet41Index61 = 61;
    public final static int attrSet41Index62 = 62;
    public final static int attrSet41Index63 = 63;
    /**
     * attrSet41Index64 names the last entry, 2130969744.
     */
    public final static int attrSet41Index64 = 64;

    /**
     * attrSet42 opens with 16842804, which also opens attrSet07 and attrSet28.
     */
    public final static int attrSet42Index0 = 0;
    public final static int attrSet42Index1 = 1;
    public final static int attrSet42Index2 = 2;

    static {
        // Every array is built here in field order, and the length of each literal fixes which
        // index constants are in range: attrSet01 gets eight values, so attrSet01Index7 is its
        // last valid index. Keep each list ascending. When you insert a value, also shift every
        // index constant of that set that names a later position.
        attrSet01 = new int[]{16842964, 16843919, 16844096, 2130969060, 2130969093, 2130969349, 2130969350, 2130969725};
        attrSet02 = new int[]{2130969341, 2130969342, 2130969343};
        attrSet03 = new int[]{2130968652, 2130968662, 2130968663, 2130968665, 2130968666, 2130968667, 2130969202, 2130969203,
                2130969434, 2130969510, 2130969940, 2130969941};
        attrSet04 = new int[]{16843072, 2130969238};
        attrSet05 = new int[]{16843039, 16843040, 16843840, 2130968660, 2130968684, 2130968685, 2130968686, 2130968687,
                2130968688, 2130968690, 2130968691, 2130968692, 2130969177, 2130969523, 2130969525, 2130969526,
                2130969529, 2130969639, 2130969642};
        // attrSet06 holds 13 values; 16843072 sits at position 1 here but at position 0 of
        // attrSet04.
        attrSet06 = new int[]{16843071, 16843072, 2130968736, 2130968737, 2130968738, 2130968740, 2130968741, 2130968742,
                2130968950, 2130968951, 2130968953, 2130968954, 2130968956};
        // These 42 values fill positions 0 to 41. Inserting one before 2130969642 would move every
        // entry from position 38 on, and attrSet07Index39 to attrSet07Index41 would then read the
        // wrong values.
        attrSet07 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968806, 2130968807,
                2130968810, 2130968811, 2130968813, 2130968814, 2130968815, 2130968817, 2130968818, 2130968819,
                2130968820, 2130968821, 2130968822, 2130968823, 2130968828, 2130968829, 2130968830, 2130968832,
                2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130969078,
                2130969192, 2130969206, 2130969211, 2130969615, 2130969639, 2130969642, 2130969683, 2130969834,
                2130969846};
        attrSet08 = new int[]{2130968805, 2130968824, 2130968825, 2130968826, 2130969637, 2130969693, 2130969695};
        attrSet09 = new int[]{2130968870, 2130968873};
        attrSet10 = new int[]{2130968871, 2130969422, 2130969638};
        attrSet11 = new int[]{2130968886, 2130968887, 2130968888, 2130968957, 2130969095, 2130969096, 2130969097, 2130969098,
                2130969099, 2130969100, 2130969101, 2130969102, 2130969109, 2130969171, 2130969438, 2130969621,
                2130969623, 2130969726, 2130969876, 2130969878, 2130969879, 2130969886, 2130969891};
        attrSet12 = new int[]{2130969285, 2130969286};
        attrSet13 = new int[]{2130968682, 2130968683};
        attrSet14 = new int[]{16842766, 2130968660, 2130968661, 2130968693, 2130969060, 2130969078, 2130969115, 2130969116,
                2130969192, 2130969204, 2130969437, 2130969578, 2130969615, 2130969639, 2130969642, 2130969683,
                2130969933};
        // attrSet15 repeats only the first value of attrSet13, as a separate one-entry array.
        attrSet15 = new int[]{2130968682};
        attrSet16 = new int[]{2130969255, 2130969353};
        attrSet17 = new int[]{16843017, 16843264, 2130969172};
        attrSet18 = new int[]{16843296};
        // These 21 values place 2130969639 and 2130969642 at positions 17 and 18, between the
        // named attrSet19Index16 and attrSet19Index19.
        attrSet19 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968660, 2130968661, 2130968966,
                2130969060, 2130969205, 2130969207, 2130969208, 2130969209, 2130969212, 2130969213, 2130969615,
                2130969639, 2130969642, 2130969729, 2130969730};
        attrSet20 = new int[]{2130968804, 2130969637, 2130969695};
        attrSet21 = new int[]{16843277, 2130968998, 2130968999, 2130969000, 2130969001, 2130969508, 2130969585, 2130969962,
                2130969963, 2130969964};
        attrSet22 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969236, 2130969248, 2130969249, 2130969256,
                2130969257, 2130969261};
        attrSet23 = new int[]{16843237, 2130968739, 2130968806, 2130968808, 2130968809, 2130968810, 2130969615, 2130969639,
                2130969642, 2130969721, 2130969729, 2130969730};
        // attrSet24 and attrSet25 get equal contents from two separate array expressions, so they
        // never share storage, == between them is false, and a write to one does not reach the
        // other.
        attrSet24 = new int[]{2130968727, 2130969934};
        attrSet25 = new int[]{2130968727, 2130969934};
        attrSet26 = new int[]{2130969639, 2130969642};
        attrSet27 = new int[]{16843958, 16844159, 2130969352};
        attrSet28 = new int[]{16842804, 16844159, 2130969352};
        attrSet29 = new int[]{2130969501, 2130969738, 2130969877};
        attrSet30 = new int[]{16843093, 16843097, 16843173, 2130969392, 2130969639};
        attrSet31 = new int[]{2130968660, 2130969060, 2130969234, 2130969235, 2130969240, 2130969241, 2130969245, 2130969246,
                2130969247, 2130969259, 2130969260, 2130969261, 2130969271, 2130969458};
        // These 34 values are matched by index constants that stop at 26 and resume at 29.
        attrSet32 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968696, 2130969028, 2130969029, 2130969049,
                2130969060, 2130969185, 2130969235, 2130969237, 2130969239, 2130969240, 2130969241, 2130969242,
                2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969258,
                2130969261, 2130969262, 2130969458, 2130969639, 2130969642, 2130969732, 2130969733, 2130969734,
                2130969735, 2130969899};
        attrSet33 = new int[]{2130969422};
        attrSet34 = new int[]{2130969228};
        attrSet35 = new int[]{2130968689};
        attrSet36 = new int[]{2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968967, 2130968968, 2130968969,
                2130968970, 2130968971};
        attrSet37 = new int[]{16843039, 2130968613, 2130968635, 2130968657, 2130968660, 2130968661, 2130969060, 2130969432};
        attrSet38 = new int[]{2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766,
                2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774,
                2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969782, 2130969784,
                2130969785, 2130969786};
        // Twelve values below 2130968000 come first, followed by four higher ones, which keeps the
        // whole set in ascending order.
        attrSet39 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969160, 2130969169, 2130969793, 2130969844};
        attrSet40 = new int[]{2130969839};
        // These 65 values form the longest list, and attrSet41Index64 is its last valid index.
        attrSet41 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968703, 2130968704, 2130968705, 2130968706,
                2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968973,
                2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130969070, 2130969071, 2130969072,
                2130969073, 2130969074, 2130969075, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086,
                2130969087, 2130969088, 2130969094, 2130969187, 2130969188, 2130969189, 2130969190, 2130969196,
                2130969197, 2130969198, 2130969199, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538,
                2130969551, 2130969552, 2130969553, 2130969574, 2130969575, 2130969576, 2130969639, 2130969642,
                2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969742, 2130969743, 2130969744};
        // This is the last assignment; each array field above must be assigned here exactly once,
        // or compilation fails.
        attrSet42 = new int[]{16842804, 2130969076, 2130969077};
    }
}
