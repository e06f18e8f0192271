/*
 * Holds resource ids as int fields in nested classes by kind, in the same 0xPPTTEEEE packing as
 * AppResourceIds. Every value here also appears in AppResourceIds, often under another letter:
 * ViewIds.viewA is AppViewIds.viewCapH, StyleIds.styleA is AppStyleIds.styleO, and
 * IntegerIds.integerA is AppRawIds.rawA. StyleableIds and AttrIds match their AppResourceIds
 * copies name for name. A change to any shared value has to be made in both classes.
 */
package app.resources;

public final class WelriTecResourceIds {

    public static final class StyleableIds {

        /**
         * Same five index groups as AppStyleableIds, each counting up from a zero field in the
         * next statement. For example styleLowR to styleLowZ give 1 to 9 beside styleLowQ at 0,
         * ten slots for the ten entries of styleableAttrsP.
         */
        public static int styleIndexC = 0x00000001,
                styleIndexD = 0x00000002,
                styleIndexE = 0x00000003,
                styleIndexF = 0x00000004,
                styleIndexG = 0x00000005,
                styleIndexH = 0x00000006,
                styleIndexI = 0x00000007,
                styleIndexJ = 0x00000008,
                styleIndexK = 0x00000009,
                styleIndexL = 0x0000000a,
                styleIndexM = 0x0000000b,
                styleIndexP = 0x00000001,
                styleLowC = 0x00000001,
                styleLowD = 0x00000002,
                styleLowE = 0x00000003,
                styleLowF = 0x00000004,
                styleLowI = 0x00000001,
                styleLowJ = 0x00000002,
                styleLowK = 0x00000003,
                styleLowL = 0x00000004,
                styleLowM = 0x00000005,
                styleLowN = 0x00000006,
                styleLowO = 0x00000007,
                styleLowR = 0x00000001,
                styleLowS = 0x00000002,
                styleLowT = 0x00000003,
                styleLowU = 0x00000004,
                styleLowV = 0x00000005,
                styleLowW = 0x00000006,
                styleLowX = 0x00000007,
                styleLowY = 0x00000008,
                styleLowZ = 0x00000009;

        public static int styleIndexB = 0,
                styleIndexO = 0,
                styleLowB = 0,
                styleLowH = 0,
                styleLowQ = 0;

        /**
         * These five arrays hold the same values, in the same ascending order, as the
         * AppStyleableIds arrays.
         */
        public static int[] styleableAttrsA = {0x010101a5, 0x0101031f, 0x01010647, 0x7f04003a, 0x7f040362};

        public static int[] styleableAttrsCapA = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};

        public static int[] styleableAttrsG = {0x7f0402b8, 0x7f0402b9, 0x7f0402ba, 0x7f0402bb, 0x7f0402bc, 0x7f0402bd, 0x7f0402be, 0x7f0402bf};

        public static int[] styleableAttrsN = {0x010101a5, 0x01010514};

        public static int[] styleableAttrsP = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0402b6, 0x7f0402c0, 0x7f0402c1, 0x7f0402c2, 0x7f0406e8};
    }

    /**
     * attrA is also the fourth entry of styleableAttrsA, and the other eleven values appear in
     * styleableAttrsG or styleableAttrsP.
     */
    public static final class AttrIds {

        public static int attrA = 0x7f04003a;

        public static int attrB = 0x7f0402b6;

        public static int attrC = 0x7f0402b8;

        public static int attrD = 0x7f0402b9;

        public static int attrE = 0x7f0402bb;

        public static int attrF = 0x7f0402bc;

        public static int attrG = 0x7f0402bd;

        public static int attrH = 0x7f0402be;

        public static int attrI = 0x7f0402c0;

        public static int attrJ = 0x7f0402c1;

        public static int attrK = 0x7f0402c2;

        public static int attrL = 0x7f0406e8;
    }

    /**
     * colorA to colorD here are AppColorIds colorC to colorF.
     */
    public static final class ColorIds {

        public static int colorA = 0x7f06050f;

        public static int colorB = 0x7f060510;

        public static int colorC = 0x7f060663;

        public static int colorD = 0x7f060666;
    }

    public static final class DimenIds {

        public static int dimenA = 0x7f0700e2;

        public static int dimenB = 0x7f0700e3;

        public static int dimenC = 0x7f0700e4;

        public static int dimenD = 0x7f0700e5;

        public static int dimenE = 0x7f0700e6;

        public static int dimenF = 0x7f0700e7;

        public static int dimenG = 0x7f0700e8;

        public static int dimenH = 0x7f070563;

        public static int dimenI = 0x7f070564;

        public static int dimenJ = 0x7f070565;

        public static int dimenK = 0x7f070566;

        public static int dimenL = 0x7f070567;

        public static int dimenM = 0x7f070568;

        public static int dimenN = 0x7f070569;

        public static int dimenO = 0x7f07056a;

        public static int dimenP = 0x7f07056b;

        public static int dimenQ = 0x7f07056c;

        public static int dimenR = 0x7f07056d;

        public static int dimenS = 0x7f07056e;

        public static int dimenT = 0x7f07056f;

        public static int dimenU = 0x7f070570;

        public static int dimenV = 0x7f070571;
    }

    /**
     * drawableA to drawableH run from 0x0592 to 0x0599 and drawableI to drawableL from 0x059b to
     * 0x059e; no field takes 0x059a.
     */
    public static final class DrawableIds {

        public static int drawableA = 0x7f080592;

        public static int drawableB = 0x7f080593;

        public static int drawableC = 0x7f080594;

        public static int drawableD = 0x7f080595;

        public static int drawableE = 0x7f080596;

        public static int drawableF = 0x7f080597;

        public static int drawableG = 0x7f080598;

        public static int drawableH = 0x7f080599;

        public static int drawableI = 0x7f08059b;

        public static int drawableJ = 0x7f08059c;

        public static int drawableK = 0x7f08059d;

        public static int drawableL = 0x7f08059e;
    }

    /**
     * integerA holds the same value as AppRawIds.rawA, although the nested classes have different
     * names.
     */
    public static final class IntegerIds {

        public static int integerA = 0x7f0b0050;
    }

    /**
     * The six ids come in adjacent pairs, 0x015e and 0x015f, 0x0166 and 0x0167, 0x016b and 0x016c,
     * and equal AppLayoutIds layoutH to layoutM.
     */
    public static final class LayoutIds {

        public static int layoutA = 0x7f0d015e;

        public static int layoutB = 0x7f0d015f;

        public static int layoutC = 0x7f0d0166;

        public static int layoutD = 0x7f0d0167;

        public static int layoutE = 0x7f0d016b;

        public static int layoutF = 0x7f0d016c;
    }

    /**
     * stringA is AppStringIds.stringB, not AppStringIds.stringA.
     */
    public static final class StringIds {

        public static int stringA = 0x7f130a69;
    }

    /**
     * styleA to styleG match AppStyleIds styleO to styleU; none of AppStyleIds styleA to styleN
     * appears here.
     */
    public static final class StyleIds {

        public static int styleA = 0x7f140271;

        public static int styleB = 0x7f140272;

        public static int styleC = 0x7f140274;

        public static int styleD = 0x7f140277;

        public static int styleE = 0x7f140279;

        public static int styleF = 0x7f140426;

        public static int styleG = 0x7f140427;
    }

    /**
     * Declaration order is ascending by value except for viewCapA and viewCapB, which come after
     * viewC but hold the two highest ids, 0x0ab7 and 0x0abb. Each of the 28 values also appears in
     * AppViewIds; for example viewQ to viewU here are viewCapZ, viewA0, viewB0, viewC0 and viewD0
     * there.
     */
    public static final class ViewIds {

        public static int viewA = 0x7f0a004b;

        public static int viewB = 0x7f0a004d;

        public static int viewC = 0x7f0a004e;

        public static int viewCapA = 0x7f0a0ab7;

        public static int viewCapB = 0x7f0a0abb;

        public static int viewD = 0x7f0a0054;

        public static int viewE = 0x7f0a0055;

        public static int viewF = 0x7f0a00a8;

        public static int viewG = 0x7f0a0123;

        public static int viewH = 0x7f0a020b;

        public static int viewI = 0x7f0a03c8;

        public static int viewJ = 0x7f0a04df;

        public static int viewK = 0x7f0a04fe;

        public static int viewL = 0x7f0a0528;

        public static int viewM = 0x7f0a0545;

        public static int viewN = 0x7f0a05a1;

        public static int viewO = 0x7f0a05a2;

        public static int viewP = 0x7f0a06e9;

        public static int viewQ = 0x7f0a0705;

        public static int viewR = 0x7f0a0706;

        public static int viewS = 0x7f0a0707;

        public static int viewT = 0x7f0a093b;

        public static int viewU = 0x7f0a093c;

        public static int viewV = 0x7f0a0a5c;

        public static int viewW = 0x7f0a0a5d;

        public static int viewX = 0x7f0a0a5e;

        public static int viewY = 0x7f0a0a8f;

        public static int viewZ = 0x7f0a0a91;
    }
}
