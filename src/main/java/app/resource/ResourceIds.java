/*
 * Holds integer resource identifiers grouped by kind in nested classes, plus the arrays and index
 * fields used to read attribute sets. Every field is static but not final, so each value is set
 * when its nested class initializes and is read through the field, not copied into callers. The
 * StyleableIds index fields are positions into the StyleableIds arrays, so the arrays and the
 * indices must change together.
 */
package app.resource;

public final class ResourceIds {

    /**
     * Attribute identifiers. Most of them also appear inside the StyleableIds arrays: attr1 is in
     * styleable38, attr3 through attr8 are in styleable39, and attr2 and attr9 through attr12 are
     * in styleable40.
     */
    public static final class AttrIds {
        public static int attr1 = 2130968634;
        public static int attr2 = 2130969270;
        public static int attr3 = 2130969272;
        public static int attr4 = 2130969273;
        public static int attr5 = 2130969275;
        public static int attr6 = 2130969276;
        public static int attr7 = 2130969277;
        public static int attr8 = 2130969278;
        public static int attr9 = 2130969280;
        public static int attr10 = 2130969281;
        public static int attr11 = 2130969282;
        public static int attr12 = 2130970344;
    }

    /**
     * Index fields come in runs that start at 0, and each run covers one array below.
     * styleable1–12 (0–11) match the 12 entries of styleable41, 13–14 match styleable42, 15–19
     * match styleable38, 20–27 match styleable39, and 28–37 match styleable40.
     */
    public static final class StyleableIds {
        public static int styleable1 = 0;
        public static int styleable2 = 1;
        public static int styleable3 = 2;
        public static int styleable4 = 3;
        public static int styleable5 = 4;
        public static int styleable6 = 5;
        public static int styleable7 = 6;
        public static int styleable8 = 7;
        public static int styleable9 = 8;
        public static int styleable10 = 9;
        public static int styleable11 = 10;
        public static int styleable12 = 11;
        /**
         * A new run starts here. styleable13 and styleable14 are positions 0 and 1, matching the
         * two-entry styleable42.
         */
        public static int styleable13 = 0;
        public static int styleable14 = 1;
        /**
         * Positions 0–4 for the five-entry styleable38. For example, styleable18 = 3 picks
         * 2130968634, the same value as attr1.
         */
        public static int styleable15 = 0;
        public static int styleable16 = 1;
        public static int styleable17 = 2;
        public static int styleable18 = 3;
        public static int styleable19 = 4;
        /**
         * Positions 0–7 for the eight-entry styleable39. For example, styleable21 = 1 picks
         * 2130969273, the value of attr4.
         */
        public static int styleable20 = 0;
        public static int styleable21 = 1;
        public static int styleable22 = 2;
        public static int styleable23 = 3;
        public static int styleable24 = 4;
        public static int styleable25 = 5;
        public static int styleable26 = 6;
        public static int styleable27 = 7;
        /**
         * Positions 0–9 for the ten-entry styleable40. For example, styleable33 = 5 picks
         * 2130969270, the value of attr2.
         */
        public static int styleable28 = 0;
        public static int styleable29 = 1;
        public static int styleable30 = 2;
        public static int styleable31 = 3;
        public static int styleable32 = 4;
        public static int styleable33 = 5;
        public static int styleable34 = 6;
        public static int styleable35 = 7;
        public static int styleable36 = 8;
        public static int styleable37 = 9;
        /**
         * Every array is in ascending order. Inserting, removing or reordering an entry moves the
         * positions the index fields point at, so those indices would then read the wrong
         * attribute.
         */
        public static int[] styleable38 = {16843173, 16843551, 16844359, 2130968634, 2130969442};
        /**
         * Two entries here, 2130969274 and 2130969279, have no matching field in AttrIds. The
         * other six are attr3 through attr8, in order.
         */
        public static int[] styleable39 = {2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279};
        /**
         * The first five entries come before the app attribute values. The last five are attr2,
         * attr9, attr10, attr11 and attr12, in that order.
         */
        public static int[] styleable40 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969270, 2130969280, 2130969281, 2130969282, 2130970344};
        /**
         * This is the only array without an app attribute value. Its twelve entries are reached
         * through styleable1–12.
         */
        public static int[] styleable41 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Two entries, reached through styleable13 and styleable14.
         */
        public static int[] styleable42 = {16843173, 16844052};
    }

    public static final class ColorIds {
        public static int color1 = 2131100943;
        public static int color2 = 2131100944;
        public static int color3 = 2131101283;
        public static int color4 = 2131101286;
    }

    /**
     * dimen1–dimen7 and dimen8–dimen22 each form a run of consecutive values.
     */
    public static final class DimenIds {
        public static int dimen1 = 2131165410;
        public static int dimen2 = 2131165411;
        public static int dimen3 = 2131165412;
        public static int dimen4 = 2131165413;
        public static int dimen5 = 2131165414;
        public static int dimen6 = 2131165415;
        public static int dimen7 = 2131165416;
        public static int dimen8 = 2131166563;
        public static int dimen9 = 2131166564;
        public static int dimen10 = 2131166565;
        public static int dimen11 = 2131166566;
        public static int dimen12 = 2131166567;
        public static int dimen13 = 2131166568;
        public static int dimen14 = 2131166569;
        public static int dimen15 = 2131166570;
        public static int dimen16 = 2131166571;
        public static int dimen17 = 2131166572;
        public static int dimen18 = 2131166573;
        public static int dimen19 = 2131166574;
        public static int dimen20 = 2131166575;
        public static int dimen21 = 2131166576;
        public static int dimen22 = 2131166577;
    }

    /**
     * The values rise by one, except for a step of two between drawable8 and drawable9.
     */
    public static final class DrawableIds {
        public static int drawable1 = 2131232146;
        public static int drawable2 = 2131232147;
        public static int drawable3 = 2131232148;
        public static int drawable4 = 2131232149;
        public static int drawable5 = 2131232150;
        public static int drawable6 = 2131232151;
        public static int drawable7 = 2131232152;
        public static int drawable8 = 2131232153;
        public static int drawable9 = 2131232155;
        public static int drawable10 = 2131232156;
        public static int drawable11 = 2131232157;
        public static int drawable12 = 2131232158;
    }

    /**
     * View identifiers. The values are distinct and ascending in declaration order.
     */
    public static final class ViewIds {
        public static int view1 = 2131361867;
        public static int view2 = 2131361869;
        public static int view3 = 2131361870;
        public static int view4 = 2131361876;
        public static int view5 = 2131361877;
        public static int view6 = 2131361960;
        public static int view7 = 2131362083;
        public static int view8 = 2131362315;
        public static int view9 = 2131362760;
        public static int view10 = 2131363039;
        public static int view11 = 2131363070;
        public static int view12 = 2131363112;
        public static int view13 = 2131363141;
        public static int view14 = 2131363233;
        public static int view15 = 2131363234;
        public static int view16 = 2131363561;
        public static int view17 = 2131363589;
        public static int view18 = 2131363590;
        public static int view19 = 2131363591;
        public static int view20 = 2131364155;
        public static int view21 = 2131364156;
        public static int view22 = 2131364444;
        public static int view23 = 2131364445;
        public static int view24 = 2131364446;
        public static int view25 = 2131364495;
        public static int view26 = 2131364497;
        public static int view27 = 2131364535;
        public static int view28 = 2131364539;
    }

    public static final class IntegerIds {
        public static int integer1 = 2131427408;
    }

    public static final class LayoutIds {
        public static int layout1 = 2131558750;
        public static int layout2 = 2131558751;
        public static int layout3 = 2131558758;
        public static int layout4 = 2131558759;
        public static int layout5 = 2131558763;
        public static int layout6 = 2131558764;
    }

    public static final class StringIds {
        public static int string1 = 2131954281;
    }

    public static final class StyleIds {
        public static int style1 = 2132017777;
        public static int style2 = 2132017778;
        public static int style3 = 2132017780;
        public static int style4 = 2132017783;
        public static int style5 = 2132017785;
        public static int style6 = 2132018214;
        public static int style7 = 2132018215;
    }
}
