/*
 * Holds integer resource ids grouped by kind in nested classes. Every field is public static and
 * not final, so any code can reassign a value and later readers see the new one.
 */
package resources;

/**
 * 리소스 아이디 모음
 */
public final class AppResources {

    /**
     * 색상아이디 모음
     */
    public static final class ColorIds {
        /**
         * Values run consecutively from colorOne to colorFour.
         */
        public static int colorOne = 2131099726;
        public static int colorTwo = 2131099727;
        public static int colorThree = 2131099728;
        public static int colorFour = 2131099729;
    }

    /**
     * 크기아이디 모음
     */
    public static final class DimenIds {
        public static int dimenOne = 2131165329;
        public static int dimenTwo = 2131165330;
        public static int dimenThree = 2131165331;
    }

    /**
     * 스타일아이디 모음
     */
    public static final class StyleIds {
        /**
         * styleOne stands apart from the rest; styleTwo through styleFour are consecutive.
         */
        public static int styleOne = 2132017170;
        public static int styleTwo = 2132017453;
        public static int styleThree = 2132017454;
        public static int styleFour = 2132017455;
    }

    /**
     * 속성아이디 모음
     */
    public static final class AttrIds {
        public static int attrOne = 2130968813;
        public static int attrTwo = 2130968814;
        public static int attrThree = 2130968815;
        public static int attrFour = 2130968817;
        public static int attrFive = 2130968818;
        public static int attrSix = 2130968820;
        public static int attrSeven = 2130968821;
        public static int attrEight = 2130969025;
        public static int attrNine = 2130969026;
        public static int attrTen = 2130969028;
        public static int attrEleven = 2130969029;
        public static int attrTwelve = 2130969031;
    }

    /**
     * 스타일러블 속성 배열과 그 인덱스
     */
    public static final class StyleableIds {
        /**
         * Thirteen entries. The first two appear nowhere else in this class; from position 2 on,
         * the entries are AttrIds values in the same ascending order.
         */
        public static int[] styleableAttrs = {16843071, 16843072, 2130968813, 2130968814, 2130968815, 2130968817,
                2130968818, 2130968820, 2130969025, 2130969026, 2130969028, 2130969029, 2130969031};
        /**
         * Each styleIndexN selects element N of styleableAttrs. For example, styleIndex2 reads
         * element 2, 2130968813, which equals attrOne, and styleIndex12 reads the last element,
         * 2130969031, which equals attrTwelve.
         */
        public static int styleIndex1 = 1;
        public static int styleIndex2 = 2;
        public static int styleIndex3 = 3;
        public static int styleIndex4 = 4;
        public static int styleIndex5 = 5;
        public static int styleIndex6 = 6;
        public static int styleIndex7 = 7;
        public static int styleIndex8 = 8;
        public static int styleIndex9 = 9;
        public static int styleIndex10 = 10;
        public static int styleIndex11 = 11;
        public static int styleIndex12 = 12;
        /**
         * Has no initializer, so it is 0 and selects the first array element.
         */
        public static int styleIndexBase;
    }
}
