/*
 * Collects 133 int constants from 2131951647 to 2131952889, each a public static final field named
 * STRING_ followed by its own value, so code elsewhere can refer to them by name rather than by
 * literal. All are compile-time constants, so every reader gets the literal built in when it is
 * compiled. Editing a value here reaches another class only when that class is recompiled. The
 * final class exposes no methods and holds no changing state, so there is no setup or call order.
 */
package ae.branorio.common_ui;

/**
 * Being final with only static fields, the class is used through its name. The default public
 * constructor remains, but an instance would carry no data.
 */
public final class StringResourceIds {
    /**
     * Fields are declared in interleaved runs starting at 2131951814, 2131952534 and 2131952827,
     * so neighbouring lines are not neighbouring values. Search by name or value, not by position.
     */
    public static final int STRING_2131951814 = 2131951814;
    public static final int STRING_2131952534 = 2131952534;
    public static final int STRING_2131952827 = 2131952827;
    public static final int STRING_2131951815 = 2131951815;
    public static final int STRING_2131952535 = 2131952535;
    public static final int STRING_2131952865 = 2131952865;
    public static final int STRING_2131951816 = 2131951816;
    public static final int STRING_2131952553 = 2131952553;
    public static final int STRING_2131952889 = 2131952889;
    public static final int STRING_2131951817 = 2131951817;
    public static final int STRING_2131952566 = 2131952566;
    /**
     * The values step unevenly: 2131951817, then 2131951821, then 2131951844. No constant can be
     * computed from another by a fixed offset.
     */
    public static final int STRING_2131951821 = 2131951821;
    public static final int STRING_2131952568 = 2131952568;
    public static final int STRING_2131951844 = 2131951844;
    public static final int STRING_2131952577 = 2131952577;
    public static final int STRING_2131951847 = 2131951847;
    public static final int STRING_2131952578 = 2131952578;
    public static final int STRING_2131951851 = 2131951851;
    public static final int STRING_2131952589 = 2131952589;
    public static final int STRING_2131951865 = 2131951865;
    public static final int STRING_2131952590 = 2131952590;
    public static final int STRING_2131951878 = 2131951878;
    public static final int STRING_2131952600 = 2131952600;
    public static final int STRING_2131951913 = 2131951913;
    public static final int STRING_2131952601 = 2131952601;
    public static final int STRING_2131951927 = 2131951927;
    public static final int STRING_2131952602 = 2131952602;
    public static final int STRING_2131951928 = 2131951928;
    public static final int STRING_2131952603 = 2131952603;
    public static final int STRING_2131951929 = 2131951929;
    public static final int STRING_2131952604 = 2131952604;
    public static final int STRING_2131951930 = 2131951930;
    public static final int STRING_2131952605 = 2131952605;
    public static final int STRING_2131951941 = 2131951941;
    public static final int STRING_2131952606 = 2131952606;
    public static final int STRING_2131951979 = 2131951979;
    public static final int STRING_2131952607 = 2131952607;
    public static final int STRING_2131952096 = 2131952096;
    public static final int STRING_2131952608 = 2131952608;
    public static final int STRING_2131952111 = 2131952111;
    public static final int STRING_2131952610 = 2131952610;
    public static final int STRING_2131952112 = 2131952112;
    public static final int STRING_2131952611 = 2131952611;
    public static final int STRING_2131952118 = 2131952118;
    public static final int STRING_2131952612 = 2131952612;
    public static final int STRING_2131952125 = 2131952125;
    public static final int STRING_2131952622 = 2131952622;
    public static final int STRING_2131952132 = 2131952132;
    public static final int STRING_2131952623 = 2131952623;
    public static final int STRING_2131952133 = 2131952133;
    public static final int STRING_2131952627 = 2131952627;
    public static final int STRING_2131952134 = 2131952134;
    public static final int STRING_2131952632 = 2131952632;
    public static final int STRING_2131952135 = 2131952135;
    public static final int STRING_2131952634 = 2131952634;
    /**
     * 2131951647 is the smallest value here and 2131952889 the largest, a spread of 1242 covered
     * by only 133 fields. Most numbers in that range therefore have no constant.
     */
    public static final int STRING_2131951647 = 2131951647;
    public static final int STRING_2131952136 = 2131952136;
    public static final int STRING_2131952639 = 2131952639;
    public static final int STRING_2131951655 = 2131951655;
    public static final int STRING_2131952142 = 2131952142;
    public static final int STRING_2131952640 = 2131952640;
    public static final int STRING_2131951656 = 2131951656;
    public static final int STRING_2131952143 = 2131952143;
    public static final int STRING_2131952642 = 2131952642;
    public static final int STRING_2131951657 = 2131951657;
    public static final int STRING_2131952163 = 2131952163;
    public static final int STRING_2131952652 = 2131952652;
    public static final int STRING_2131951658 = 2131951658;
    /**
     * Large jumps, such as 2131952163 to 2131952227 and 2131952259 to 2131952380, leave wide gaps.
     * A range check between two of these constants would also accept many numbers that match no
     * field.
     */
    public static final int STRING_2131952227 = 2131952227;
    public static final int STRING_2131952653 = 2131952653;
    public static final int STRING_2131951725 = 2131951725;
    public static final int STRING_2131952228 = 2131952228;
    public static final int STRING_2131952679 = 2131952679;
    public static final int STRING_2131951730 = 2131951730;
    public static final int STRING_2131952251 = 2131952251;
    public static final int STRING_2131952680 = 2131952680;
    public static final int STRING_2131951732 = 2131951732;
    public static final int STRING_2131952259 = 2131952259;
    public static final int STRING_2131952682 = 2131952682;
    public static final int STRING_2131951741 = 2131951741;
    public static final int STRING_2131952380 = 2131952380;
    /**
     * Each value stays below Integer.MAX_VALUE, 2147483647. Adding more than 15530758 to the
     * largest, 2131952889, wraps to a negative int, so arithmetic on these values must stay small.
     */
    public static final int STRING_2131952686 = 2131952686;
    public static final int STRING_2131951742 = 2131951742;
    public static final int STRING_2131952395 = 2131952395;
    public static final int STRING_2131952687 = 2131952687;
    public static final int STRING_2131951743 = 2131951743;
    public static final int STRING_2131952396 = 2131952396;
    public static final int STRING_2131952688 = 2131952688;
    public static final int STRING_2131951760 = 2131951760;
    public static final int STRING_2131952397 = 2131952397;
    public static final int STRING_2131952691 = 2131952691;
    public static final int STRING_2131951762 = 2131951762;
    public static final int STRING_2131952405 = 2131952405;
    public static final int STRING_2131952692 = 2131952692;
    public static final int STRING_2131951770 = 2131951770;
    public static final int STRING_2131952413 = 2131952413;
    public static final int STRING_2131952693 = 2131952693;
    public static final int STRING_2131951771 = 2131951771;
    public static final int STRING_2131952415 = 2131952415;
    public static final int STRING_2131952709 = 2131952709;
    public static final int STRING_2131951772 = 2131951772;
    public static final int STRING_2131952416 = 2131952416;
    public static final int STRING_2131952710 = 2131952710;
    public static final int STRING_2131951773 = 2131951773;
    public static final int STRING_2131952431 = 2131952431;
    public static final int STRING_2131952725 = 2131952725;
    public static final int STRING_2131951775 = 2131951775;
    public static final int STRING_2131952432 = 2131952432;
    public static final int STRING_2131952731 = 2131952731;
    public static final int STRING_2131951777 = 2131951777;
    public static final int STRING_2131952435 = 2131952435;
    public static final int STRING_2131952736 = 2131952736;
    public static final int STRING_2131951778 = 2131951778;
    public static final int STRING_2131952478 = 2131952478;
    public static final int STRING_2131952749 = 2131952749;
    public static final int STRING_2131951779 = 2131951779;
    public static final int STRING_2131952491 = 2131952491;
    public static final int STRING_2131952773 = 2131952773;
    public static final int STRING_2131951788 = 2131951788;
    public static final int STRING_2131952529 = 2131952529;
    public static final int STRING_2131952774 = 2131952774;
    public static final int STRING_2131951789 = 2131951789;
    public static final int STRING_2131952530 = 2131952530;
    public static final int STRING_2131952776 = 2131952776;
    public static final int STRING_2131951790 = 2131951790;
    public static final int STRING_2131952531 = 2131952531;
    public static final int STRING_2131952777 = 2131952777;
    public static final int STRING_2131951808 = 2131951808;
    public static final int STRING_2131952532 = 2131952532;
    public static final int STRING_2131952778 = 2131952778;
    public static final int STRING_2131951809 = 2131951809;
    public static final int STRING_2131952533 = 2131952533;
    /**
     * Because the runs interleave, this last declared field is neither the smallest nor the
     * largest. Its value, 2131952825, sits just below 2131952827, which is declared near the top.
     */
    public static final int STRING_2131952825 = 2131952825;
}
