/*
 * Groups integer resource identifiers into nested classes: attributes, styleable attribute arrays
 * with index constants into them, one string and several views. Every field is a static int or int
 * array read by other code rather than computed here.
 */
package app.resources3;

public final class ResourceIds {
    public static final class AttrIds {
        public static int attrId1 = 2130969035;
        public static int attrId2 = 2130969441;
        public static int attrId3 = 2130969458;
        public static int attrId4 = 2130969459;
        public static int attrId5 = 2130969460;
        public static int attrId6 = 2130969509;
        public static int attrId7 = 2130969525;
        public static int attrId8 = 2130969526;
        public static int attrId9 = 2130970088;
    }

    /**
     * Each index constant is a position in its array. For example, attrsSevenIndex2 is 2 and picks
     * 2130969459, the same value as attrId4.
     */
    public static final class StyleableIds {
        // Indices into attrsPair
        public static int attrsPairIndex0 = 0;
        public static int attrsPairIndex1 = 1;
        // Indices into attrsSeven
        public static int attrsSevenIndex0 = 0;
        public static int attrsSevenIndex1 = 1;
        public static int attrsSevenIndex2 = 2;
        public static int attrsSevenIndex3 = 3;
        public static int attrsSevenIndex4 = 4;
        public static int attrsSevenIndex5 = 5;
        public static int attrsSevenIndex6 = 6;
        /**
         * Holds the values of attrId2 and attrId9, in that order, so an array and its index
         * constants must change together.
         */
        public static int[] attrsPair = new int[] { 2130969441, 2130970088 };
        /**
         * The first entry matches no AttrIds field; the remaining six equal attrId3 to attrId8 in
         * order.
         */
        public static int[] attrsSeven = new int[] { 16842931, 2130969458, 2130969459, 2130969460, 2130969509, 2130969525, 2130969526 };
    }

    public static final class StringIds {
        public static int stringId1 = 2132018553;
    }

    public static final class ViewIds {
        public static int viewId1 = 2131362091;
        public static int viewId2 = 2131362617;
        public static int viewId3 = 2131363208;
        public static int viewId4 = 2131363560;
        public static int viewId5 = 2131364142;
        public static int viewId6 = 2131364368;
        public static int viewId7 = 2131364585;
    }
}
