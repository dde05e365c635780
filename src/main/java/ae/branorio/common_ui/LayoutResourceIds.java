/*
 * Gathers 116 large positive int constants, all between 2131558477 and 2131558878, each named
 * LAYOUT_ followed by its own value, so other code can pass or compare them by name. Each is a
 * compile-time constant, so the compiler copies the literal into every class that reads it. A
 * changed value here is seen elsewhere only after those classes are rebuilt as well. The class
 * holds no mutable state and no methods, so nothing has to be set up or called first.
 */
package ae.branorio.common_ui;

/**
 * Being final, the class cannot be subclassed. With no explicit constructor Java supplies a public
 * no-argument one, but an instance would carry no data.
 */
public final class LayoutResourceIds {
    /**
     * Every value stays below Integer.MAX_VALUE, 2147483647, so each fits in an int without
     * turning negative. Adding more than 15924769 to the largest value, 2131558878, passes that
     * limit and wraps to a negative number.
     */
    public static final int LAYOUT_2131558604 = 2131558604;
    public static final int LAYOUT_2131558658 = 2131558658;
    public static final int LAYOUT_2131558605 = 2131558605;
    public static final int LAYOUT_2131558659 = 2131558659;
    public static final int LAYOUT_2131558606 = 2131558606;
    public static final int LAYOUT_2131558660 = 2131558660;
    public static final int LAYOUT_2131558607 = 2131558607;
    public static final int LAYOUT_2131558661 = 2131558661;
    public static final int LAYOUT_2131558608 = 2131558608;
    public static final int LAYOUT_2131558662 = 2131558662;
    public static final int LAYOUT_2131558609 = 2131558609;
    public static final int LAYOUT_2131558663 = 2131558663;
    public static final int LAYOUT_2131558610 = 2131558610;
    public static final int LAYOUT_2131558664 = 2131558664;
    public static final int LAYOUT_2131558611 = 2131558611;
    public static final int LAYOUT_2131558665 = 2131558665;
    public static final int LAYOUT_2131558612 = 2131558612;
    public static final int LAYOUT_2131558666 = 2131558666;
    public static final int LAYOUT_2131558613 = 2131558613;
    public static final int LAYOUT_2131558667 = 2131558667;
    public static final int LAYOUT_2131558614 = 2131558614;
    public static final int LAYOUT_2131558668 = 2131558668;
    public static final int LAYOUT_2131558615 = 2131558615;
    public static final int LAYOUT_2131558669 = 2131558669;
    public static final int LAYOUT_2131558616 = 2131558616;
    public static final int LAYOUT_2131558670 = 2131558670;
    public static final int LAYOUT_2131558617 = 2131558617;
    public static final int LAYOUT_2131558671 = 2131558671;
    public static final int LAYOUT_2131558618 = 2131558618;
    public static final int LAYOUT_2131558672 = 2131558672;
    public static final int LAYOUT_2131558619 = 2131558619;
    public static final int LAYOUT_2131558673 = 2131558673;
    /**
     * The values are not contiguous: 2131558620 would fall between 2131558619 and 2131558621 but
     * has no constant. No constant can safely be derived from another by adding an offset.
     */
    public static final int LAYOUT_2131558621 = 2131558621;
    public static final int LAYOUT_2131558674 = 2131558674;
    public static final int LAYOUT_2131558622 = 2131558622;
    public static final int LAYOUT_2131558675 = 2131558675;
    public static final int LAYOUT_2131558623 = 2131558623;
    public static final int LAYOUT_2131558684 = 2131558684;
    public static final int LAYOUT_2131558624 = 2131558624;
    public static final int LAYOUT_2131558685 = 2131558685;
    public static final int LAYOUT_2131558625 = 2131558625;
    public static final int LAYOUT_2131558699 = 2131558699;
    public static final int LAYOUT_2131558626 = 2131558626;
    public static final int LAYOUT_2131558701 = 2131558701;
    public static final int LAYOUT_2131558627 = 2131558627;
    public static final int LAYOUT_2131558708 = 2131558708;
    public static final int LAYOUT_2131558628 = 2131558628;
    public static final int LAYOUT_2131558727 = 2131558727;
    public static final int LAYOUT_2131558629 = 2131558629;
    public static final int LAYOUT_2131558730 = 2131558730;
    public static final int LAYOUT_2131558630 = 2131558630;
    public static final int LAYOUT_2131558772 = 2131558772;
    /**
     * 2131558477 is the smallest value and 2131558878 the largest, a spread of 401. Only 116
     * constants exist, so most numbers in that span have no name here.
     */
    public static final int LAYOUT_2131558477 = 2131558477;
    public static final int LAYOUT_2131558631 = 2131558631;
    public static final int LAYOUT_2131558774 = 2131558774;
    public static final int LAYOUT_2131558488 = 2131558488;
    public static final int LAYOUT_2131558632 = 2131558632;
    public static final int LAYOUT_2131558829 = 2131558829;
    public static final int LAYOUT_2131558489 = 2131558489;
    public static final int LAYOUT_2131558633 = 2131558633;
    public static final int LAYOUT_2131558830 = 2131558830;
    public static final int LAYOUT_2131558490 = 2131558490;
    public static final int LAYOUT_2131558634 = 2131558634;
    public static final int LAYOUT_2131558831 = 2131558831;
    public static final int LAYOUT_2131558492 = 2131558492;
    public static final int LAYOUT_2131558635 = 2131558635;
    public static final int LAYOUT_2131558832 = 2131558832;
    public static final int LAYOUT_2131558493 = 2131558493;
    public static final int LAYOUT_2131558636 = 2131558636;
    public static final int LAYOUT_2131558833 = 2131558833;
    public static final int LAYOUT_2131558495 = 2131558495;
    public static final int LAYOUT_2131558637 = 2131558637;
    public static final int LAYOUT_2131558857 = 2131558857;
    public static final int LAYOUT_2131558496 = 2131558496;
    public static final int LAYOUT_2131558638 = 2131558638;
    public static final int LAYOUT_2131558858 = 2131558858;
    public static final int LAYOUT_2131558497 = 2131558497;
    public static final int LAYOUT_2131558639 = 2131558639;
    public static final int LAYOUT_2131558860 = 2131558860;
    public static final int LAYOUT_2131558498 = 2131558498;
    public static final int LAYOUT_2131558640 = 2131558640;
    public static final int LAYOUT_2131558876 = 2131558876;
    public static final int LAYOUT_2131558499 = 2131558499;
    public static final int LAYOUT_2131558641 = 2131558641;
    public static final int LAYOUT_2131558877 = 2131558877;
    public static final int LAYOUT_2131558500 = 2131558500;
    public static final int LAYOUT_2131558642 = 2131558642;
    public static final int LAYOUT_2131558878 = 2131558878;
    public static final int LAYOUT_2131558501 = 2131558501;
    public static final int LAYOUT_2131558643 = 2131558643;
    public static final int LAYOUT_2131558502 = 2131558502;
    public static final int LAYOUT_2131558644 = 2131558644;
    public static final int LAYOUT_2131558503 = 2131558503;
    public static final int LAYOUT_2131558645 = 2131558645;
    /**
     * The low run jumps by 20 from 2131558503 to 2131558523, and later by 61 from 2131558534 to
     * 2131558595. A loop counting upward from one constant would pass many unnamed numbers before
     * reaching the next.
     */
    public static final int LAYOUT_2131558523 = 2131558523;
    public static final int LAYOUT_2131558646 = 2131558646;
    public static final int LAYOUT_2131558524 = 2131558524;
    public static final int LAYOUT_2131558647 = 2131558647;
    public static final int LAYOUT_2131558527 = 2131558527;
    public static final int LAYOUT_2131558648 = 2131558648;
    public static final int LAYOUT_2131558530 = 2131558530;
    public static final int LAYOUT_2131558649 = 2131558649;
    public static final int LAYOUT_2131558534 = 2131558534;
    public static final int LAYOUT_2131558650 = 2131558650;
    public static final int LAYOUT_2131558595 = 2131558595;
    public static final int LAYOUT_2131558651 = 2131558651;
    public static final int LAYOUT_2131558599 = 2131558599;
    public static final int LAYOUT_2131558652 = 2131558652;
    public static final int LAYOUT_2131558600 = 2131558600;
    public static final int LAYOUT_2131558654 = 2131558654;
    public static final int LAYOUT_2131558601 = 2131558601;
    public static final int LAYOUT_2131558655 = 2131558655;
    public static final int LAYOUT_2131558602 = 2131558602;
    public static final int LAYOUT_2131558656 = 2131558656;
    public static final int LAYOUT_2131558603 = 2131558603;
    /**
     * Declaration order interleaves separate runs of values, so this last field, 2131558657, is
     * neither the largest nor the smallest.
     */
    public static final int LAYOUT_2131558657 = 2131558657;
}
