/*
 * Holds resource ids as int fields, grouped into nested classes by kind: styleable attribute
 * arrays with their indexes, views, styles, attributes, colors, strings, dimensions, drawables,
 * raw, layouts and themes. Nothing here computes a value; other code reads the fields directly.
 * Every id in WelriTecResourceIds also appears here by value, sometimes under a different letter,
 * so a shared value changed in one class has to be changed in the other. Within each kind the type
 * byte of the packing is shared, for example 0x0a for every AppViewIds entry and 0x14 for every
 * AppStyleIds entry.
 */
package app.config;

/**
 * Uses the same 0xPPTTEEEE packing as WelriTecResourceIds. It repeats that class's ids value for
 * value and adds more of its own.
 */
public final class AppResourceIds {

    /**
     * Indexes and arrays equal WelriTecResourceIds.StyleableIds exactly. A change to either copy
     * needs the same change in the other.
     */
    public static final class AppStyleableIds {

        /**
         * The index fields fall into five groups, each counting up from 0. styleIndexB to
         * styleIndexM cover 0 to 11, styleIndexO and styleIndexP cover 0 to 1, styleLowB to
         * styleLowF cover 0 to 4, styleLowH to styleLowO cover 0 to 7, and styleLowQ to styleLowZ
         * cover 0 to 9. Those group sizes, 12, 2, 5, 8 and 10, equal the lengths of
         * styleableAttrsCapA, styleableAttrsN, styleableAttrsA, styleableAttrsG and
         * styleableAttrsP in that order.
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

        /**
         * The zero-valued first member of each of the five index groups is declared separately
         * below this list, so a new group needs its own zero field as well as its nonzero entries.
         */
        public static int styleIndexB = 0;

        public static int styleIndexO = 0;

        public static int styleLowB = 0;

        public static int styleLowH = 0;

        public static int styleLowQ = 0;

        /**
         * Each array is in ascending order, with entries whose package byte is 0x01 before those
         * with 0x7f. Inserting a value moves every later entry up one place, so any index field
         * that counts positions past it would need the same shift. 0x7f04003a here equals
         * AppAttrIds.attrA, while 0x7f040362 has no AppAttrIds field.
         */
        public static int[] styleableAttrsA = {0x010101a5, 0x0101031f, 0x01010647, 0x7f04003a, 0x7f040362};

        public static int[] styleableAttrsCapA = {0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513};

        /**
         * Six of the eight entries equal AppAttrIds attrC to attrH; 0x7f0402ba and 0x7f0402bf have
         * no AppAttrIds field.
         */
        public static int[] styleableAttrsG = {0x7f0402b8, 0x7f0402b9, 0x7f0402ba, 0x7f0402bb, 0x7f0402bc, 0x7f0402bd, 0x7f0402be, 0x7f0402bf};

        /**
         * Its first entry, 0x010101a5, is also the first entry of styleableAttrsA.
         */
        public static int[] styleableAttrsN = {0x010101a5, 0x01010514};

        /**
         * The last five entries are the values of AppAttrIds attrB, attrI, attrJ, attrK and attrL,
         * in that order.
         */
        public static int[] styleableAttrsP = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0402b6, 0x7f0402c0, 0x7f0402c1, 0x7f0402c2, 0x7f0406e8};
    }

    /**
     * viewA to viewZ and viewCapA to viewCapG run without a gap from 0x0013 to 0x0033 in the entry
     * half, thirty-three ids, and none of them appears in WelriTecResourceIds.ViewIds.
     */
    public static final class AppViewIds {

        public static int viewA = 0x7f0a0013;

        /**
         * viewA0, viewB0 and viewC0, though declared among the lowercase letters, equal ViewIds
         * viewR, viewS and viewT; viewD0 below equals viewU.
         */
        public static int viewA0 = 0x7f0a0706;

        public static int viewB = 0x7f0a0014;

        public static int viewB0 = 0x7f0a0707;

        public static int viewC = 0x7f0a0015;

        public static int viewC0 = 0x7f0a093b;

        public static int viewCapA = 0x7f0a002d;

        public static int viewCapB = 0x7f0a002e;

        public static int viewCapC = 0x7f0a002f;

        public static int viewCapD = 0x7f0a0030;

        public static int viewCapE = 0x7f0a0031;

        public static int viewCapF = 0x7f0a0032;

        public static int viewCapG = 0x7f0a0033;

        /**
         * From here on, most ids match WelriTecResourceIds.ViewIds by value; viewCapH is its viewA.
         * viewCapP, viewCapX and viewE0 to viewI0 have no counterpart there.
         */
        public static int viewCapH = 0x7f0a004b;

        public static int viewCapI = 0x7f0a004d;

        public static int viewCapJ = 0x7f0a004e;

        public static int viewCapK = 0x7f0a0054;

        public static int viewCapL = 0x7f0a0055;

        public static int viewCapM = 0x7f0a00a8;

        public static int viewCapN = 0x7f0a0123;

        public static int viewCapO = 0x7f0a020b;

        public static int viewCapP = 0x7f0a02e6;

        public static int viewCapQ = 0x7f0a03c8;

        public static int viewCapR = 0x7f0a04df;

        public static int viewCapS = 0x7f0a04fe;

        public static int viewCapT = 0x7f0a0528;

        public static int viewCapU = 0x7f0a0545;

        public static int viewCapV = 0x7f0a05a1;

        public static int viewCapW = 0x7f0a05a2;

        public static int viewCapX = 0x7f0a061e;

        public static int viewCapY = 0x7f0a06e9;

        public static int viewCapZ = 0x7f0a0705;

        public static int viewD = 0x7f0a0016;

        public static int viewD0 = 0x7f0a093c;

        public static int viewE = 0x7f0a0017;

        public static int viewE0 = 0x7f0a0a51;

        public static int viewF = 0x7f0a0018;

        public static int viewF0 = 0x7f0a0a52;

        public static int viewG = 0x7f0a0019;

        public static int viewG0 = 0x7f0a0a53;

        public static int viewH = 0x7f0a001a;

        public static int viewH0 = 0x7f0a0a54;

        public static int viewI = 0x7f0a001b;

        public static int viewI0 = 0x7f0a0a59;

        public static int viewJ = 0x7f0a001c;

        /**
         * viewJ0 to viewN0 equal ViewIds viewV to viewZ, and viewO0 and viewP0 equal ViewIds
         * viewCapA and viewCapB, the two highest view ids in that class.
         */
        public static int viewJ0 = 0x7f0a0a5c;

        public static int viewK = 0x7f0a001d;

        public static int viewK0 = 0x7f0a0a5d;

        public static int viewL = 0x7f0a001e;

        public static int viewL0 = 0x7f0a0a5e;

        public static int viewM = 0x7f0a001f;

        public static int viewM0 = 0x7f0a0a8f;

        public static int viewN = 0x7f0a0020;

        public static int viewN0 = 0x7f0a0a91;

        public static int viewO = 0x7f0a0021;

        public static int viewO0 = 0x7f0a0ab7;

        public static int viewP = 0x7f0a0022;

        public static int viewP0 = 0x7f0a0abb;

        public static int viewQ = 0x7f0a0023;

        public static int viewR = 0x7f0a0024;

        public static int viewS = 0x7f0a0025;

        public static int viewT = 0x7f0a0026;

        public static int viewU = 0x7f0a0027;

        public static int viewV = 0x7f0a0028;

        public static int viewW = 0x7f0a0029;

        public static int viewX = 0x7f0a002a;

        public static int viewY = 0x7f0a002b;

        public static int viewZ = 0x7f0a002c;
    }

    /**
     * Letter order is not id order. styleI to styleN are 0x0155 to 0x015a, coming before styleB at
     * 0x015b. styleO to styleU equal WelriTecResourceIds.StyleIds styleA to styleG.
     */
    public static final class AppStyleIds {

        /**
         * Sorted by value, styleA, then styleI to styleN, then styleB to styleH make one unbroken
         * run of fourteen ids from 0x0154 to 0x0161.
         */
        public static int styleA = 0x7f140154;

        public static int styleB = 0x7f14015b;

        public static int styleC = 0x7f14015c;

        public static int styleD = 0x7f14015d;

        public static int styleE = 0x7f14015e;

        public static int styleF = 0x7f14015f;

        public static int styleG = 0x7f140160;

        public static int styleH = 0x7f140161;

        public static int styleI = 0x7f140155;

        public static int styleJ = 0x7f140156;

        public static int styleK = 0x7f140157;

        public static int styleL = 0x7f140158;

        public static int styleM = 0x7f140159;

        public static int styleN = 0x7f14015a;

        /**
         * styleO to styleU are not contiguous: their entry halves 0x0271, 0x0272, 0x0274, 0x0277,
         * 0x0279, 0x0426 and 0x0427 leave gaps with no field here.
         */
        public static int styleO = 0x7f140271;

        public static int styleP = 0x7f140272;

        public static int styleQ = 0x7f140274;

        public static int styleR = 0x7f140277;

        public static int styleS = 0x7f140279;

        public static int styleT = 0x7f140426;

        public static int styleU = 0x7f140427;
    }

    /**
     * These values are identical to WelriTecResourceIds.AttrIds.
     */
    public static final class AppAttrIds {

        /**
         * Each value also sits in a styleable array: attrA in styleableAttrsA, attrC to attrH in
         * styleableAttrsG, and attrB with attrI to attrL in styleableAttrsP. Changing one copy
         * without the other breaks that equality.
         */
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
     * colorC to colorF equal WelriTecResourceIds.ColorIds colorA to colorD.
     */
    public static final class AppColorIds {

        /**
         * colorA and colorB, at 0x001d and 0x001e, have no counterpart in
         * WelriTecResourceIds.ColorIds.
         */
        public static int colorA = 0x7f06001d;

        public static int colorB = 0x7f06001e;

        public static int colorC = 0x7f06050f;

        public static int colorD = 0x7f060510;

        public static int colorE = 0x7f060663;

        public static int colorF = 0x7f060666;
    }

    /**
     * stringB equals WelriTecResourceIds.StringIds.stringA.
     */
    public static final class AppStringIds {

        /**
         * stringA has no counterpart in WelriTecResourceIds.StringIds.
         */
        public static int stringA = 0x7f1303a2;

        public static int stringB = 0x7f130a69;
    }

    /**
     * These values are identical to WelriTecResourceIds.DimenIds.
     */
    public static final class AppDimenIds {

        /**
         * The ids form two gap-free runs: dimenA to dimenG at 0x00e2 to 0x00e8, and dimenH to
         * dimenV at 0x0563 to 0x0571.
         */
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
     * drawableA to drawableI run from 0x04ef to 0x04f7 with no counterpart in
     * WelriTecResourceIds.DrawableIds. drawableJ to drawableU equal DrawableIds drawableA to
     * drawableL, and that run skips 0x059a, between drawableQ and drawableR, in both classes.
     */
    public static final class AppDrawableIds {

        public static int drawableA = 0x7f0804ef;

        public static int drawableB = 0x7f0804f0;

        public static int drawableC = 0x7f0804f1;

        public static int drawableD = 0x7f0804f2;

        public static int drawableE = 0x7f0804f3;

        public static int drawableF = 0x7f0804f4;

        public static int drawableG = 0x7f0804f5;

        public static int drawableH = 0x7f0804f6;

        public static int drawableI = 0x7f0804f7;

        public static int drawableJ = 0x7f080592;

        public static int drawableK = 0x7f080593;

        public static int drawableL = 0x7f080594;

        public static int drawableM = 0x7f080595;

        public static int drawableN = 0x7f080596;

        public static int drawableO = 0x7f080597;

        public static int drawableP = 0x7f080598;

        public static int drawableQ = 0x7f080599;

        public static int drawableR = 0x7f08059b;

        public static int drawableS = 0x7f08059c;

        public static int drawableT = 0x7f08059d;

        public static int drawableU = 0x7f08059e;
    }

    /**
     * This is the same id as WelriTecResourceIds.IntegerIds.integerA.
     */
    public static final class AppRawIds {

        public static int rawA = 0x7f0b0050;
    }

    /**
     * layoutH to layoutM equal WelriTecResourceIds.LayoutIds layoutA to layoutF.
     */
    public static final class AppLayoutIds {

        /**
         * layoutA at 0x006f and layoutB to layoutG, a gap-free run from 0x00ec to 0x00f1, have no
         * counterpart in WelriTecResourceIds.LayoutIds.
         */
        public static int layoutA = 0x7f0d006f;

        public static int layoutB = 0x7f0d00ec;

        public static int layoutC = 0x7f0d00ed;

        public static int layoutD = 0x7f0d00ee;

        public static int layoutE = 0x7f0d00ef;

        public static int layoutF = 0x7f0d00f0;

        public static int layoutG = 0x7f0d00f1;

        public static int layoutH = 0x7f0d015e;

        public static int layoutI = 0x7f0d015f;

        public static int layoutJ = 0x7f0d0166;

        public static int layoutK = 0x7f0d0167;

        public static int layoutL = 0x7f0d016b;

        public static int layoutM = 0x7f0d016c;
    }

    public static final class AppThemeIds {

        /**
         * themeA has entry value 0x0000 and is the only theme id here.
         */
        public static int themeA = 0x7f170000;
    }
}
