/*
 * Holds integer resource ids and styleable data in nested classes grouped by resource kind: theme
 * attributes, attributes, colors, dimensions, drawables, view ids, a layout, raw resources, a
 * string, styles and styleables. Every value is a public static int or int array that is not
 * final. Each one is set in its nested class's static initializer, which runs the first time that
 * nested class is used. Some attribute ids reappear inside the styleable arrays, and the styleable
 * index fields hold positions into those arrays.
 */
package app.resources2;

/**
 * The outer class has no fields or methods of its own. All data lives in the static nested
 * classes, and each of them initializes on its own.
 */
public final class ResourceIds {

    /**
     * Reading themeAttrA first triggers this class's static block, so the value is assigned before
     * any caller sees it.
     */
    public static final class ThemeIds {

        public static int themeAttrA;

        static {
            themeAttrA = 2130772010;
        }
    }

    public static final class AttrIds {

        /**
         * These fields are not final, so they are not compile-time constants. Other code reads
         * their current value at run time instead of having the number inlined, and any assignment
         * changes what later readers see.
         */
        public static int attrA;
        public static int attrB;
        public static int attrC;
        public static int attrD;
        public static int attrE;
        public static int attrF;
        public static int attrG;
        public static int attrH;
        public static int attrI;
        public static int attrJ;
        public static int attrK;
        public static int attrL;

        static {
            // The same number as attrA appears as entry 3 of StyleableIds.styleableAttrsA. The
            // numbers in attrB and in attrI through attrL appear as entries 5 to 9 of
            // styleableAttrsP.
            attrA = 2130968634;
            attrB = 2130969270;
            // attrC through attrH match entries 0, 1, 3, 4, 5 and 6 of
            // StyleableIds.styleableAttrsG. Entries 2 and 7 of that array have no field here.
            attrC = 2130969272;
            attrD = 2130969273;
            attrE = 2130969275;
            attrF = 2130969276;
            attrG = 2130969277;
            attrH = 2130969278;
            attrI = 2130969280;
            attrJ = 2130969281;
            attrK = 2130969282;
            attrL = 2130970344;
        }
    }

    public static final class ColorIds {

        public static int colorA;
        public static int colorB;
        public static int colorC;
        public static int colorD;

        static {
            // colorA and colorB are consecutive values, while colorC and colorD sit in a higher
            // range and are three apart.
            colorA = 2131100943;
            colorB = 2131100944;
            colorC = 2131101283;
            colorD = 2131101286;
        }
    }

    public static final class DimenIds {

        public static int dimenA;
        public static int dimenB;
        public static int dimenC;
        public static int dimenD;
        public static int dimenE;
        public static int dimenF;
        public static int dimenG;
        public static int dimenH;
        public static int dimenI;
        public static int dimenJ;
        public static int dimenK;
        public static int dimenL;
        public static int dimenM;
        public static int dimenN;
        public static int dimenO;
        public static int dimenP;
        public static int dimenQ;
        public static int dimenR;
        public static int dimenS;
        public static int dimenT;
        public static int dimenU;
        public static int dimenV;

        static {
            // dimenA to dimenG form one run of seven consecutive values, and dimenH to dimenV a
            // second run of fifteen. In both runs, the field letters follow value order.
            dimenA = 2131165410;
            dimenB = 2131165411;
            dimenC = 2131165412;
            dimenD = 2131165413;
            dimenE = 2131165414;
            dimenF = 2131165415;
            dimenG = 2131165416;
            dimenH = 2131166563;
            dimenI = 2131166564;
            dimenJ = 2131166565;
            dimenK = 2131166566;
            dimenL = 2131166567;
            dimenM = 2131166568;
            dimenN = 2131166569;
            dimenO = 2131166570;
            dimenP = 2131166571;
            dimenQ = 2131166572;
            dimenR = 2131166573;
            dimenS = 2131166574;
            dimenT = 2131166575;
            dimenU = 2131166576;
            dimenV = 2131166577;
        }
    }

    public static final class DrawableIds {

        public static int drawableA;
        public static int drawableB;
        public static int drawableC;
        public static int drawableD;
        public static int drawableE;
        public static int drawableF;
        public static int drawableG;
        public static int drawableH;
        public static int drawableI;
        public static int drawableJ;
        public static int drawableK;
        public static int drawableL;

        static {
            // drawableA to drawableH are eight consecutive values. The sequence then skips one
            // value before drawableI, so drawableI to drawableL do not follow directly from
            // drawableH.
            drawableA = 2131232146;
            drawableB = 2131232147;
            drawableC = 2131232148;
            drawableD = 2131232149;
            drawableE = 2131232150;
            drawableF = 2131232151;
            drawableG = 2131232152;
            drawableH = 2131232153;
            drawableI = 2131232155;
            drawableJ = 2131232156;
            drawableK = 2131232157;
            drawableL = 2131232158;
        }
    }

    public static final class ViewIds {

        /**
         * Fields are declared in string order of their names, so viewIdA0 sits next to viewIdA and
         * the viewIdUpper group falls between viewIdU and viewIdV. Declaration order therefore
         * says nothing about value order.
         */
        public static int viewIdA;
        public static int viewIdA0;
        public static int viewIdB;
        public static int viewIdB0;
        public static int viewIdC;
        public static int viewIdC0;
        public static int viewIdD;
        public static int viewIdD0;
        public static int viewIdE;
        public static int viewIdE0;
        public static int viewIdF;
        public static int viewIdF0;
        public static int viewIdG;
        public static int viewIdG0;
        public static int viewIdH;
        public static int viewIdH0;
        public static int viewIdI;
        public static int viewIdI0;
        public static int viewIdJ;
        public static int viewIdJ0;
        public static int viewIdK;
        public static int viewIdK0;
        public static int viewIdL;
        public static int viewIdL0;
        public static int viewIdM;
        public static int viewIdM0;
        public static int viewIdN;
        public static int viewIdN0;
        public static int viewIdO;
        public static int viewIdO0;
        public static int viewIdP;
        public static int viewIdP0;
        public static int viewIdQ;
        public static int viewIdQ0;
        public static int viewIdR;
        public static int viewIdS;
        public static int viewIdT;
        public static int viewIdU;
        public static int viewIdUpperA;
        public static int viewIdUpperB;
        public static int viewIdUpperC;
        public static int viewIdUpperD;
        public static int viewIdUpperE;
        public static int viewIdUpperF;
        public static int viewIdUpperG;
        public static int viewIdUpperH;
        public static int viewIdUpperI;
        public static int viewIdUpperJ;
        public static int viewIdUpperK;
        public static int viewIdUpperL;
        public static int viewIdUpperM;
        public static int viewIdUpperN;
        public static int viewIdUpperO;
        public static int viewIdUpperP;
        public static int viewIdUpperQ;
        public static int viewIdUpperR;
        public static int viewIdUpperS;
        public static int viewIdUpperT;
        public static int viewIdUpperU;
        public static int viewIdUpperV;
        public static int viewIdUpperW;
        public static int viewIdUpperX;
        public static int viewIdUpperY;
        public static int viewIdUpperZ;
        public static int viewIdV;
        public static int viewIdW;
        public static int viewIdX;
        public static int viewIdY;
        public static int viewIdZ;

        static {
            // The single-letter ids viewIdA to viewIdZ hold twenty-six consecutive values in
            // letter order. They are split in the source only because the Upper group is assigned
            // between viewIdU and viewIdV.
            viewIdA = 2131361811;
            // The A0 to Q0 group sits in a higher range than the single letters and rises with its
            // letter, with gaps between some neighbours. viewIdA0 is one more than viewIdUpperZ.
            viewIdA0 = 2131363590;
            viewIdB = 2131361812;
            viewIdB0 = 2131363591;
            viewIdC = 2131361813;
            viewIdC0 = 2131364155;
            viewIdD = 2131361814;
            viewIdD0 = 2131364156;
            viewIdE = 2131361815;
            viewIdE0 = 2131364433;
            viewIdF = 2131361816;
            viewIdF0 = 2131364434;
            viewIdG = 2131361817;
            viewIdG0 = 2131364435;
            viewIdH = 2131361818;
            viewIdH0 = 2131364436;
            viewIdI = 2131361819;
            viewIdI0 = 2131364441;
            viewIdJ = 2131361820;
            viewIdJ0 = 2131364444;
            viewIdK = 2131361821;
            viewIdK0 = 2131364445;
            viewIdL = 2131361822;
            viewIdL0 = 2131364446;
            viewIdM = 2131361823;
            viewIdM0 = 2131364495;
            viewIdN = 2131361824;
            viewIdN0 = 2131364497;
            viewIdO = 2131361825;
            viewIdO0 = 2131364535;
            viewIdP = 2131361826;
            viewIdP0 = 2131364539;
            viewIdQ = 2131361827;
            viewIdQ0 = 2131364697;
            viewIdR = 2131361828;
            viewIdS = 2131361829;
            viewIdT = 2131361830;
            viewIdU = 2131361831;
            // viewIdUpperA to viewIdUpperG continue directly after viewIdZ, so viewIdA through
            // viewIdUpperG form one block of thirty-three consecutive values. From viewIdUpperH
            // on, the group rises in uneven steps.
            viewIdUpperA = 2131361837;
            viewIdUpperB = 2131361838;
            viewIdUpperC = 2131361839;
            viewIdUpperD = 2131361840;
            viewIdUpperE = 2131361841;
            viewIdUpperF = 2131361842;
            viewIdUpperG = 2131361843;
            viewIdUpperH = 2131361867;
            viewIdUpperI = 2131361869;
            viewIdUpperJ = 2131361870;
            viewIdUpperK = 2131361876;
            viewIdUpperL = 2131361877;
            viewIdUpperM = 2131361960;
            viewIdUpperN = 2131362083;
            viewIdUpperO = 2131362315;
            viewIdUpperP = 2131362534;
            viewIdUpperQ = 2131362760;
            viewIdUpperR = 2131362767;
            viewIdUpperS = 2131363039;
            viewIdUpperT = 2131363070;
            viewIdUpperU = 2131363112;
            viewIdUpperV = 2131363141;
            viewIdUpperW = 2131363233;
            viewIdUpperX = 2131363234;
            viewIdUpperY = 2131363561;
            viewIdUpperZ = 2131363589;
            viewIdV = 2131361832;
            viewIdW = 2131361833;
            viewIdX = 2131361834;
            viewIdY = 2131361835;
            viewIdZ = 2131361836;
        }
    }

    public static final class LayoutIds {

        public static int layoutA;

        static {
            layoutA = 2131427408;
        }
    }

    public static final class RawIds {

        public static int rawA;
        public static int rawB;
        public static int rawC;
        public static int rawD;
        public static int rawE;
        public static int rawF;
        public static int rawG;

        static {
            // rawB and rawC, rawD and rawE, and rawF and rawG are consecutive pairs, while rawA
            // stands apart below them.
            rawA = 2131558511;
            rawB = 2131558750;
            rawC = 2131558751;
            rawD = 2131558758;
            rawE = 2131558759;
            rawF = 2131558763;
            rawG = 2131558764;
        }
    }

    public static final class StringIds {

        public static int stringA;

        static {
            stringA = 2131954281;
        }
    }

    public static final class StyleIds {

        public static int styleA;
        public static int styleB;
        public static int styleC;
        public static int styleD;
        public static int styleE;
        public static int styleF;
        public static int styleG;

        static {
            // styleA and styleB are consecutive, styleC to styleE are two or three apart, and
            // styleF and styleG form a separate consecutive pair in a higher range.
            styleA = 2132017777;
            styleB = 2132017778;
            styleC = 2132017780;
            styleD = 2132017783;
            styleE = 2132017785;
            styleF = 2132018214;
            styleG = 2132018215;
        }
    }

    public static final class StyleableIds {

        /**
         * The int[] fields are attribute lists, and the int fields are positions into them. No
         * index field names its array, so this class does not record which list an index belongs
         * to.
         */
        public static int[] styleableAttrsA;
        public static int[] styleableAttrsA2;
        public static int[] styleableAttrsE;
        public static int[] styleableAttrsG;
        public static int[] styleableAttrsH;
        public static int[] styleableAttrsP;
        public static int[] styleableAttrsU;
        public static int styleableIndexB;
        public static int styleableIndexC;
        public static int styleableIndexD;
        public static int styleableIndexF;
        public static int styleableIndexG;
        public static int styleableIndexI;
        public static int styleableIndexJ;
        public static int styleableIndexK;
        public static int styleableIndexL;
        public static int styleableIndexM;
        public static int styleableIndexN;
        public static int styleableIndexO;
        public static int styleableIndexP;
        public static int styleableIndexQ;
        public static int styleableIndexR;
        public static int styleableIndexS;
        public static int styleableIndexT;
        public static int styleableIndexV;
        public static int styleableIndexW;
        public static int styleableIndexb;
        public static int styleableIndexc;
        public static int styleableIndexd;
        public static int styleableIndexe;
        public static int styleableIndexf;
        public static int styleableIndexh;
        public static int styleableIndexi;
        public static int styleableIndexj;
        public static int styleableIndexk;
        public static int styleableIndexl;
        public static int styleableIndexm;
        public static int styleableIndexn;
        public static int styleableIndexo;
        public static int styleableIndexq;
        public static int styleableIndexr;
        public static int styleableIndexs;
        public static int styleableIndext;
        public static int styleableIndexu;
        public static int styleableIndexv;
        public static int styleableIndexw;
        public static int styleableIndexx;
        public static int styleableIndexy;
        public static int styleableIndexz;

        static {
            // Every array here is stored in ascending order. An index is valid only when it is
            // below the length of the array it is used with.
            styleableAttrsA = new int[]{16843173, 16843551, 16844359, 2130968634, 2130969442};
            styleableIndexB = 0;
            styleableAttrsG = new int[]{2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279};
            styleableIndexC = 1;
            styleableIndexD = 2;
            styleableAttrsP = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969270, 2130969280, 2130969281, 2130969282, 2130970344};
            styleableIndexF = 0;
            // styleableAttrsA2 and styleableAttrsE share two numbers at different positions:
            // 16842961 is entry 2 in styleableAttrsA2 but entry 1 in styleableAttrsE. An index is
            // only meaningful together with its array.
            styleableAttrsA2 = new int[]{16842755, 16842960, 16842961};
            styleableIndexG = 1;
            styleableIndexI = 0;
            styleableAttrsE = new int[]{16842755, 16842961};
            styleableIndexJ = 1;
            // styleableAttrsH has twelve entries, and it is the only array long enough for
            // styleableIndexS (10) and styleableIndexT (11).
            styleableAttrsH = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            styleableIndexK = 2;
            styleableIndexL = 3;
            styleableIndexM = 4;
            styleableIndexN = 5;
            styleableIndexO = 6;
            styleableIndexP = 7;
            styleableIndexQ = 8;
            styleableIndexR = 9;
            styleableIndexS = 10;
            styleableIndexT = 11;
            // styleableAttrsU has two entries and is one of the two shortest arrays, so only
            // positions 0 and 1 are valid for it.
            styleableAttrsU = new int[]{16843173, 16844052};
            styleableIndexV = 0;
            styleableIndexW = 1;
            // The lowercase index fields come in three runs that each restart at zero: b to f
            // cover 0 to 4, h to o cover 0 to 7, and q to z cover 0 to 9. These match in length
            // styleableAttrsA (5), styleableAttrsG (8) and styleableAttrsP (10).
            styleableIndexb = 0;
            styleableIndexc = 1;
            styleableIndexd = 2;
            styleableIndexe = 3;
            styleableIndexf = 4;
            styleableIndexh = 0;
            styleableIndexi = 1;
            styleableIndexj = 2;
            styleableIndexk = 3;
            styleableIndexl = 4;
            styleableIndexm = 5;
            styleableIndexn = 6;
            styleableIndexo = 7;
            styleableIndexq = 0;
            styleableIndexr = 1;
            styleableIndexs = 2;
            styleableIndext = 3;
            styleableIndexu = 4;
            styleableIndexv = 5;
            styleableIndexw = 6;
            styleableIndexx = 7;
            styleableIndexy = 8;
            styleableIndexz = 9;
        }
    }
}
