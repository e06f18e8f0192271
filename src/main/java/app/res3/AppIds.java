/*
 * Static tables of resource ids, grouped by kind in nested classes, each field holding one int id.
 * A field's name is the id in hex: res_7f0a004b is 0x7f0a004b, which is 0x7f0a0000 (2131361792)
 * plus 0x4b (75), giving 2131361867. StyleableIds also holds int arrays of attribute ids, and each
 * array is followed by int fields indexing into it. Every field is public static but not final, so
 * any code can reassign it, and nothing keeps the name and value in step after that.
 */
package app.res3;

/**
 * Resource ids. Field names give the hexadecimal value of the id.
 */
public final class AppIds {

    /**
     * The twenty-eight view ids all share the 0x7f0a prefix; only the low four hex digits differ
     * between fields.
     */
    public static final class IdIds {
        public static int res_7f0a004b = 2131361867;
        public static int res_7f0a004d = 2131361869;
        public static int res_7f0a004e = 2131361870;
        public static int res_7f0a0054 = 2131361876;
        public static int res_7f0a0055 = 2131361877;
        public static int res_7f0a00a8 = 2131361960;
        public static int res_7f0a0123 = 2131362083;
        public static int res_7f0a020b = 2131362315;
        public static int res_7f0a03c8 = 2131362760;
        public static int res_7f0a04df = 2131363039;
        public static int res_7f0a04fe = 2131363070;
        public static int res_7f0a0528 = 2131363112;
        public static int res_7f0a0545 = 2131363141;
        public static int res_7f0a05a1 = 2131363233;
        public static int res_7f0a05a2 = 2131363234;
        public static int res_7f0a06e9 = 2131363561;
        public static int res_7f0a0705 = 2131363589;
        public static int res_7f0a0706 = 2131363590;
        public static int res_7f0a0707 = 2131363591;
        public static int res_7f0a093b = 2131364155;
        public static int res_7f0a093c = 2131364156;
        public static int res_7f0a0a5c = 2131364444;
        public static int res_7f0a0a5d = 2131364445;
        public static int res_7f0a0a5e = 2131364446;
        public static int res_7f0a0a8f = 2131364495;
        public static int res_7f0a0a91 = 2131364497;
        public static int res_7f0a0ab7 = 2131364535;
        public static int res_7f0a0abb = 2131364539;
    }

    /**
     * Holds a single layout id with the 0x7f0b prefix.
     */
    public static final class LayoutIds {

        public static int res_7f0b0050 = 2131427408;
    }

    /**
     * String ids use the 0x7f06 prefix: res_7f06050f is 0x7f060000 (2131099648) plus 0x50f (1295),
     * giving 2131100943.
     */
    public static final class StringIds {

        public static int res_7f06050f = 2131100943;
        public static int res_7f060510 = 2131100944;
        public static int res_7f060663 = 2131101283;
        public static int res_7f060666 = 2131101286;
    }

    /**
     * Style ids use the 0x7f14 prefix, so each value here is above 2132017152, the value of
     * 0x7f140000.
     */
    public static final class StyleIds {

        public static int res_7f140271 = 2132017777;
        public static int res_7f140272 = 2132017778;
        public static int res_7f140274 = 2132017780;
        public static int res_7f140277 = 2132017783;
        public static int res_7f140279 = 2132017785;
        public static int res_7f140426 = 2132018214;
        public static int res_7f140427 = 2132018215;
    }

    /**
     * Several of these attribute ids also appear as entries in the StyleableIds arrays:
     * res_7f04003a (2130968634) is entry 3 of attrs_7f040362, and res_7f0402b6 (2130969270) is
     * entry 5 of attrs_7f0406e8.
     */
    public static final class AttrIds {

        public static int res_7f04003a = 2130968634;
        public static int res_7f0402b6 = 2130969270;
        public static int res_7f0402b8 = 2130969272;
        public static int res_7f0402b9 = 2130969273;
        public static int res_7f0402bb = 2130969275;
        public static int res_7f0402bc = 2130969276;
        public static int res_7f0402bd = 2130969277;
        public static int res_7f0402be = 2130969278;
        public static int res_7f0402c0 = 2130969280;
        public static int res_7f0402c1 = 2130969281;
        public static int res_7f0402c2 = 2130969282;
        public static int res_7f0406e8 = 2130970344;
    }

    /**
     * Dimension ids use the 0x7f07 prefix; the fields from res_7f070563 through res_7f070571 form
     * a run of consecutive ids.
     */
    public static final class DimenIds {

        public static int res_7f0700e2 = 2131165410;
        public static int res_7f0700e3 = 2131165411;
        public static int res_7f0700e4 = 2131165412;
        public static int res_7f0700e5 = 2131165413;
        public static int res_7f0700e6 = 2131165414;
        public static int res_7f0700e7 = 2131165415;
        public static int res_7f0700e8 = 2131165416;
        public static int res_7f070563 = 2131166563;
        public static int res_7f070564 = 2131166564;
        public static int res_7f070565 = 2131166565;
        public static int res_7f070566 = 2131166566;
        public static int res_7f070567 = 2131166567;
        public static int res_7f070568 = 2131166568;
        public static int res_7f070569 = 2131166569;
        public static int res_7f07056a = 2131166570;
        public static int res_7f07056b = 2131166571;
        public static int res_7f07056c = 2131166572;
        public static int res_7f07056d = 2131166573;
        public static int res_7f07056e = 2131166574;
        public static int res_7f07056f = 2131166575;
        public static int res_7f070570 = 2131166576;
        public static int res_7f070571 = 2131166577;
    }

    /**
     * Drawable ids use the 0x7f08 prefix; 0x7f08059a is skipped between res_7f080599 and
     * res_7f08059b.
     */
    public static final class DrawableIds {

        public static int res_7f080592 = 2131232146;
        public static int res_7f080593 = 2131232147;
        public static int res_7f080594 = 2131232148;
        public static int res_7f080595 = 2131232149;
        public static int res_7f080596 = 2131232150;
        public static int res_7f080597 = 2131232151;
        public static int res_7f080598 = 2131232152;
        public static int res_7f080599 = 2131232153;
        public static int res_7f08059b = 2131232155;
        public static int res_7f08059c = 2131232156;
        public static int res_7f08059d = 2131232157;
        public static int res_7f08059e = 2131232158;
    }

    /**
     * Holds a single plurals id with the 0x7f13 prefix.
     */
    public static final class PluralsIds {

        public static int res_7f130a69 = 2131954281;
    }

    /**
     * Color ids use the 0x7f0d prefix, in three pairs of adjacent values.
     */
    public static final class ColorIds {

        public static int res_7f0d015e = 2131558750;
        public static int res_7f0d015f = 2131558751;
        public static int res_7f0d0166 = 2131558758;
        public static int res_7f0d0167 = 2131558759;
        public static int res_7f0d016b = 2131558763;
        public static int res_7f0d016c = 2131558764;
    }

    /**
     * Attribute arrays, each named after its last entry and followed by the indices into it.
     */
    public static final class StyleableIds {

        /**
         * Each array here lists its entries in ascending order, so the last and largest entry
         * gives the name: 2130969442 is 0x7f040000 (2130968576) plus 0x362 (866).
         */
        public static int[] attrs_7f040362 = {16843173, 16843551, 16844359, 2130968634, 2130969442};
        /**
         * An index field's suffix equals its value and points at that position in the array above;
         * attrs_7f040362_3 picks 2130968634.
         */
        public static int attrs_7f040362_0 = 0;
        public static int attrs_7f040362_1 = 1;
        public static int attrs_7f040362_2 = 2;
        public static int attrs_7f040362_3 = 3;
        public static int attrs_7f040362_4 = 4;
        /**
         * Eight consecutive attribute ids running from 2130969272 to 2130969279; 2130969274 and
         * 2130969279 have no field in AttrIds.
         */
        public static int[] attrs_7f0402bf = {
                2130969272,
                2130969273,
                2130969274,
                2130969275,
                2130969276,
                2130969277,
                2130969278,
                2130969279
        };
        /**
         * Index fields 0 to 7 match the eight array entries; a value of 8 or more would be out of
         * bounds.
         */
        public static int attrs_7f0402bf_0 = 0;
        public static int attrs_7f0402bf_1 = 1;
        public static int attrs_7f0402bf_2 = 2;
        public static int attrs_7f0402bf_3 = 3;
        public static int attrs_7f0402bf_4 = 4;
        public static int attrs_7f0402bf_5 = 5;
        public static int attrs_7f0402bf_6 = 6;
        public static int attrs_7f0402bf_7 = 7;
        /**
         * Ten entries: five with the 0x0101 prefix, then five that equal AttrIds fields
         * (res_7f0402b6, res_7f0402c0, res_7f0402c1, res_7f0402c2 and res_7f0406e8).
         */
        public static int[] attrs_7f0406e8 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969270, 2130969280, 2130969281, 2130969282, 2130970344};
        /**
         * attrs_7f0406e8_5 through attrs_7f0406e8_9 point at the five entries that also appear in
         * AttrIds.
         */
        public static int attrs_7f0406e8_0 = 0;
        public static int attrs_7f0406e8_1 = 1;
        public static int attrs_7f0406e8_2 = 2;
        public static int attrs_7f0406e8_3 = 3;
        public static int attrs_7f0406e8_4 = 4;
        public static int attrs_7f0406e8_5 = 5;
        public static int attrs_7f0406e8_6 = 6;
        public static int attrs_7f0406e8_7 = 7;
        public static int attrs_7f0406e8_8 = 8;
        public static int attrs_7f0406e8_9 = 9;
        /**
         * Twelve entries, all with the 0x0101 prefix; the name comes from the last entry,
         * 16844051, which is 0x01010513.
         */
        public static int[] attrs_01010513 = {
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        public static int attrs_01010513_0 = 0;
        public static int attrs_01010513_1 = 1;
        public static int attrs_01010513_2 = 2;
        public static int attrs_01010513_3 = 3;
        public static int attrs_01010513_4 = 4;
        public static int attrs_01010513_5 = 5;
        public static int attrs_01010513_6 = 6;
        public static int attrs_01010513_7 = 7;
        public static int attrs_01010513_8 = 8;
        public static int attrs_01010513_9 = 9;
        public static int attrs_01010513_10 = 10;
        public static int attrs_01010513_11 = 11;
        /**
         * Two entries, indexed by attrs_01010514_0 and attrs_01010514_1; the first value also
         * opens attrs_7f040362.
         */
        public static int[] attrs_01010514 = {16843173, 16844052};
        public static int attrs_01010514_0 = 0;
        public static int attrs_01010514_1 = 1;
    }
}
