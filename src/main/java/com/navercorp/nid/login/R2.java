/*
 * Holds the int resource identifiers the login module refers to, with one public static field per
 * resource, grouped into nested holder classes named after resource types such as color, drawable,
 * string and id. Nothing here computes anything: a caller reads a field and passes the number to
 * whatever expects a resource id of that kind. The fields are static but not final, so they are
 * not compile-time constants. Each use reads the field at run time, and none can serve as a switch
 * case label or an annotation value. The styleable group is tied to the attr group: its arrays
 * hold attr values as literals, and its plain ints are positions inside those arrays.
 */
package com.navercorp.nid.login;

/** Generated resource identifiers of the login module, grouped by resource type. */
public final class R2 {
    /**
     * A single animation id. As in every group, read it by its qualified name, because the simple
     * name resA also appears in color, drawable, id, integer and string, each with a different
     * value.
     */
    public static final class anim {
        public static int resA = 2130772029;
    }

    /**
     * Eight attribute ids whose values run one apart, 2130969762 through 2130969769, in name order
     * from resLowerA to resLowerH. Each value also appears, copied as a literal, in exactly one
     * styleable array below. Changing a value here without changing the matching array element
     * would leave the two out of step.
     */
    public static final class attr {
        public static int resLowerA = 2130969762;
        public static int resLowerB = 2130969763;
        public static int resLowerC = 2130969764;
        public static int resLowerD = 2130969765;
        public static int resLowerE = 2130969766;
        public static int resLowerF = 2130969767;
        public static int resLowerG = 2130969768;
        public static int resLowerH = 2130969769;
    }

    /**
     * Two boolean ids, one apart: 2131034126 and 2131034127.
     */
    public static final class bool {
        public static int resLowerA = 2131034126;
        public static int resLowerB = 2131034127;
    }

    /**
     * Color ids in three name series: unsuffixed, 0 suffixed and 1 suffixed. Name order does not
     * follow value order, so never derive one id from another by adding an offset. For example,
     * resLowerC is 2131099843 but resLowerD is 2131099974, a gap of 131, while resA at 2131100862
     * sits just one above resLowerZ at 2131100861.
     */
    public static final class color {
        public static int resA = 2131100862;
        public static int resA0 = 2131100916;
        public static int resA1 = 2131101329;
        public static int resB = 2131100863;
        public static int resB0 = 2131100917;
        public static int resB1 = 2131101330;
        public static int resC = 2131100864;
        public static int resC0 = 2131100918;
        public static int resC1 = 2131101331;
        public static int resD = 2131100865;
        public static int resD0 = 2131100919;
        public static int resD1 = 2131101332;
        public static int resE = 2131100866;
        public static int resE0 = 2131100920;
        public static int resE1 = 2131101333;
        public static int resF = 2131100867;
        public static int resF0 = 2131100921;
        /**
         * This value breaks the one-apart run of the 1 suffixed uppercase names: resE1 is
         * 2131101333, but this one is 2131101337.
         */
        public static int resF1 = 2131101337;
        /**
         * From resG on, the uppercase color names have only unsuffixed and 0 suffixed forms, so
         * the set of suffixes is not the same for every letter.
         */
        public static int resG = 2131100868;
        public static int resG0 = 2131100922;
        public static int resH = 2131100869;
        public static int resH0 = 2131100923;
        public static int resI = 2131100870;
        public static int resI0 = 2131100924;
        public static int resJ = 2131100871;
        public static int resJ0 = 2131100925;
        public static int resK = 2131100872;
        public static int resK0 = 2131100926;
        public static int resL = 2131100873;
        public static int resL0 = 2131100927;
        public static int resLowerA = 2131099841;
        public static int resLowerA0 = 2131100890;
        public static int resLowerA1 = 2131100975;
        public static int resLowerB = 2131099842;
        public static int resLowerB0 = 2131100891;
        public static int resLowerB1 = 2131100976;
        public static int resLowerC = 2131099843;
        public static int resLowerC0 = 2131100892;
        public static int resLowerC1 = 2131100977;
        public static int resLowerD = 2131099974;
        public static int resLowerD0 = 2131100893;
        public static int resLowerD1 = 2131100978;
        public static int resLowerE = 2131099975;
        public static int resLowerE0 = 2131100894;
        public static int resLowerE1 = 2131100979;
        public static int resLowerF = 2131099976;
        public static int resLowerF0 = 2131100895;
        public static int resLowerF1 = 2131100980;
        public static int resLowerG = 2131099990;
        public static int resLowerG0 = 2131100896;
        public static int resLowerG1 = 2131100999;
        public static int resLowerH = 2131099991;
        public static int resLowerH0 = 2131100897;
        public static int resLowerH1 = 2131101000;
        public static int resLowerI = 2131099992;
        public static int resLowerI0 = 2131100898;
        public static int resLowerI1 = 2131101001;
        public static int resLowerJ = 2131099993;
        public static int resLowerJ0 = 2131100899;
        public static int resLowerJ1 = 2131101002;
        /**
         * The lowercase unsuffixed run jumps here, from resLowerJ at 2131099993 to 2131100836.
         * From this point it runs one apart through resLowerN, then jumps again to resLowerO.
         */
        public static int resLowerK = 2131100836;
        public static int resLowerK0 = 2131100900;
        public static int resLowerK1 = 2131101003;
        public static int resLowerL = 2131100841;
        public static int resLowerL0 = 2131100901;
        public static int resLowerL1 = 2131101004;
        public static int resLowerM = 2131100842;
        public static int resLowerM0 = 2131100902;
        public static int resLowerM1 = 2131101005;
        public static int resLowerN = 2131100843;
        public static int resLowerN0 = 2131100903;
        public static int resLowerN1 = 2131101006;
        public static int resLowerO = 2131100850;
        public static int resLowerO0 = 2131100904;
        public static int resLowerO1 = 2131101007;
        public static int resLowerP = 2131100851;
        public static int resLowerP0 = 2131100905;
        public static int resLowerP1 = 2131101290;
        public static int resLowerQ = 2131100852;
        public static int resLowerQ0 = 2131100906;
        public static int resLowerQ1 = 2131101291;
        public static int resLowerR = 2131100853;
        public static int resLowerR0 = 2131100907;
        public static int resLowerR1 = 2131101304;
        public static int resLowerS = 2131100854;
        public static int resLowerS0 = 2131100908;
        public static int resLowerS1 = 2131101305;
        public static int resLowerT = 2131100855;
        public static int resLowerT0 = 2131100909;
        public static int resLowerT1 = 2131101306;
        public static int resLowerU = 2131100856;
        public static int resLowerU0 = 2131100910;
        public static int resLowerU1 = 2131101307;
        public static int resLowerV = 2131100857;
        public static int resLowerV0 = 2131100911;
        public static int resLowerV1 = 2131101308;
        public static int resLowerW = 2131100858;
        public static int resLowerW0 = 2131100912;
        public static int resLowerW1 = 2131101309;
        public static int resLowerX = 2131100859;
        public static int resLowerX0 = 2131100913;
        public static int resLowerX1 = 2131101326;
        public static int resLowerY = 2131100860;
        public static int resLowerY0 = 2131100914;
        public static int resLowerY1 = 2131101327;
        public static int resLowerZ = 2131100861;
        public static int resLowerZ0 = 2131100915;
        public static int resLowerZ1 = 2131101328;
        public static int resM = 2131100874;
        public static int resM0 = 2131100928;
        public static int resN = 2131100875;
        public static int resN0 = 2131100929;
        public static int resO = 2131100876;
        public static int resO0 = 2131100930;
        public static int resP = 2131100877;
        public static int resP0 = 2131100931;
        public static int resQ = 2131100878;
        public static int resQ0 = 2131100932;
        public static int resR = 2131100879;
        public static int resR0 = 2131100933;
        public static int resS = 2131100880;
        public static int resS0 = 2131100934;
        public static int resT = 2131100881;
        public static int resT0 = 2131100935;
        public static int resU = 2131100882;
        public static int resU0 = 2131100936;
        /**
         * resU is 2131100882 and resV is 2131100885, so two values are skipped between them.
         */
        public static int resV = 2131100885;
        public static int resV0 = 2131100970;
        public static int resW = 2131100886;
        public static int resW0 = 2131100971;
        public static int resX = 2131100887;
        public static int resX0 = 2131100972;
        public static int resY = 2131100888;
        public static int resY0 = 2131100973;
        public static int resZ = 2131100889;
        public static int resZ0 = 2131100974;
    }

    /**
     * Sixteen dimension ids, 2131166545 through 2131166560, one apart in name order. So resLowerA
     * plus 15 happens to equal resLowerP. Most other groups do not keep such a run, so code should
     * still read each field by name.
     */
    public static final class dimen {
        public static int resLowerA = 2131166545;
        public static int resLowerB = 2131166546;
        public static int resLowerC = 2131166547;
        public static int resLowerD = 2131166548;
        public static int resLowerE = 2131166549;
        public static int resLowerF = 2131166550;
        public static int resLowerG = 2131166551;
        public static int resLowerH = 2131166552;
        public static int resLowerI = 2131166553;
        public static int resLowerJ = 2131166554;
        public static int resLowerK = 2131166555;
        public static int resLowerL = 2131166556;
        public static int resLowerM = 2131166557;
        public static int resLowerN = 2131166558;
        public static int resLowerO = 2131166559;
        public static int resLowerP = 2131166560;
    }

    /**
     * Drawable ids. resLowerA through resLowerD are widely spaced (2131231065, 2131231092,
     * 2131231194, 2131231257), while resLowerE through resLowerZ run one apart, from 2131231810 to
     * 2131231831.
     */
    public static final class drawable {
        public static int resA = 2131231834;
        public static int resA0 = 2131232130;
        public static int resB = 2131231835;
        public static int resB0 = 2131232131;
        public static int resC = 2131231836;
        public static int resC0 = 2131232132;
        public static int resD = 2131231837;
        public static int resD0 = 2131232133;
        public static int resE = 2131231854;
        public static int resE0 = 2131232134;
        public static int resF = 2131231892;
        public static int resF0 = 2131232135;
        public static int resG = 2131231953;
        public static int resG0 = 2131232136;
        public static int resH = 2131231956;
        public static int resH0 = 2131232137;
        public static int resI = 2131231957;
        public static int resI0 = 2131232138;
        public static int resJ = 2131231996;
        public static int resJ0 = 2131232139;
        public static int resK = 2131232066;
        public static int resK0 = 2131232140;
        public static int resL = 2131232067;
        public static int resL0 = 2131232224;
        public static int resLowerA = 2131231065;
        public static int resLowerA0 = 2131232102;
        public static int resLowerB = 2131231092;
        public static int resLowerB0 = 2131232103;
        public static int resLowerC = 2131231194;
        public static int resLowerC0 = 2131232104;
        public static int resLowerD = 2131231257;
        public static int resLowerD0 = 2131232105;
        public static int resLowerE = 2131231810;
        public static int resLowerE0 = 2131232106;
        public static int resLowerF = 2131231811;
        public static int resLowerF0 = 2131232107;
        public static int resLowerG = 2131231812;
        public static int resLowerG0 = 2131232108;
        public static int resLowerH = 2131231813;
        public static int resLowerH0 = 2131232109;
        public static int resLowerI = 2131231814;
        public static int resLowerI0 = 2131232110;
        public static int resLowerJ = 2131231815;
        public static int resLowerJ0 = 2131232111;
        public static int resLowerK = 2131231816;
        public static int resLowerK0 = 2131232112;
        public static int resLowerL = 2131231817;
        public static int resLowerL0 = 2131232113;
        public static int resLowerM = 2131231818;
        public static int resLowerM0 = 2131232114;
        public static int resLowerN = 2131231819;
        public static int resLowerN0 = 2131232115;
        public static int resLowerO = 2131231820;
        public static int resLowerO0 = 2131232116;
        public static int resLowerP = 2131231821;
        public static int resLowerP0 = 2131232117;
        public static int resLowerQ = 2131231822;
        public static int resLowerQ0 = 2131232118;
        public static int resLowerR = 2131231823;
        public static int resLowerR0 = 2131232119;
        public static int resLowerS = 2131231824;
        /**
         * Two values are skipped after resLowerR0 (2131232119), so the lowercase 0 suffixed run
         * has a hole here.
         */
        public static int resLowerS0 = 2131232122;
        public static int resLowerT = 2131231825;
        public static int resLowerT0 = 2131232123;
        public static int resLowerU = 2131231826;
        public static int resLowerU0 = 2131232124;
        public static int resLowerV = 2131231827;
        public static int resLowerV0 = 2131232125;
        public static int resLowerW = 2131231828;
        public static int resLowerW0 = 2131232126;
        public static int resLowerX = 2131231829;
        public static int resLowerX0 = 2131232127;
        public static int resLowerY = 2131231830;
        public static int resLowerY0 = 2131232128;
        public static int resLowerZ = 2131231831;
        public static int resLowerZ0 = 2131232129;
        public static int resM = 2131232068;
        public static int resM0 = 2131232225;
        public static int resN = 2131232071;
        public static int resN0 = 2131232226;
        public static int resO = 2131232072;
        public static int resO0 = 2131232227;
        public static int resP = 2131232085;
        public static int resP0 = 2131232228;
        public static int resQ = 2131232087;
        public static int resQ0 = 2131232229;
        public static int resR = 2131232093;
        public static int resR0 = 2131232230;
        public static int resS = 2131232094;
        /**
         * The uppercase 0 suffixed run jumps from 2131232230 at resR0 to 2131232708 here.
         */
        public static int resS0 = 2131232708;
        public static int resT = 2131232095;
        public static int resT0 = 2131232709;
        public static int resU = 2131232096;
        public static int resU0 = 2131232710;
        /**
         * resV through resZ have no 0 suffixed form in this group.
         */
        public static int resV = 2131232097;
        public static int resW = 2131232098;
        public static int resX = 2131232099;
        public static int resY = 2131232100;
        public static int resZ = 2131232101;
    }

    /**
     * Ids in three separate value bands with no overlap. Unsuffixed names lie between 2131361844
     * and 2131363087, 0 suffixed names between 2131363144 and 2131363724, and 1 suffixed names
     * from 2131363726 upward. Within each band the name order is again not the value order.
     */
    public static final class id {
        public static int resA = 2131362551;
        public static int resA0 = 2131363538;
        public static int resA1 = 2131364681;
        public static int resB = 2131362552;
        public static int resB0 = 2131363539;
        public static int resB1 = 2131364682;
        public static int resC = 2131362615;
        public static int resC0 = 2131363540;
        public static int resC1 = 2131364683;
        public static int resD = 2131362664;
        public static int resD0 = 2131363541;
        public static int resD1 = 2131364684;
        public static int resE = 2131362680;
        public static int resE0 = 2131363542;
        public static int resE1 = 2131364686;
        public static int resF = 2131362706;
        public static int resF0 = 2131363543;
        public static int resF1 = 2131364687;
        public static int resG = 2131362707;
        public static int resG0 = 2131363546;
        public static int resG1 = 2131364696;
        public static int resH = 2131362708;
        public static int resH0 = 2131363547;
        public static int resH1 = 2131364710;
        public static int resI = 2131362710;
        public static int resI0 = 2131363548;
        public static int resI1 = 2131364721;
        /**
         * From resJ on, the uppercase id names have no 1 suffixed form; the 1 series stops at
         * resI1.
         */
        public static int resJ = 2131362729;
        public static int resJ0 = 2131363549;
        public static int resK = 2131362754;
        public static int resK0 = 2131363550;
        public static int resL = 2131362755;
        public static int resL0 = 2131363551;
        public static int resLowerA = 2131361844;
        public static int resLowerA0 = 2131363144;
        public static int resLowerA1 = 2131363726;
        public static int resLowerB = 2131361893;
        public static int resLowerB0 = 2131363179;
        public static int resLowerB1 = 2131363727;
        public static int resLowerC = 2131361939;
        public static int resLowerC0 = 2131363202;
        public static int resLowerC1 = 2131363728;
        public static int resLowerD = 2131361981;
        public static int resLowerD0 = 2131363235;
        public static int resLowerD1 = 2131364026;
        public static int resLowerE = 2131362126;
        public static int resLowerE0 = 2131363251;
        public static int resLowerE1 = 2131364054;
        public static int resLowerF = 2131362136;
        public static int resLowerF0 = 2131363262;
        public static int resLowerF1 = 2131364083;
        public static int resLowerG = 2131362137;
        public static int resLowerG0 = 2131363263;
        public static int resLowerG1 = 2131364084;
        public static int resLowerH = 2131362139;
        public static int resLowerH0 = 2131363265;
        public static int resLowerH1 = 2131364085;
        public static int resLowerI = 2131362144;
        public static int resLowerI0 = 2131363266;
        public static int resLowerI1 = 2131364305;
        public static int resLowerJ = 2131362339;
        public static int resLowerJ0 = 2131363268;
        public static int resLowerJ1 = 2131364322;
        public static int resLowerK = 2131362340;
        public static int resLowerK0 = 2131363273;
        public static int resLowerK1 = 2131364337;
        public static int resLowerL = 2131362387;
        public static int resLowerL0 = 2131363274;
        public static int resLowerL1 = 2131364338;
        public static int resLowerM = 2131362397;
        public static int resLowerM0 = 2131363341;
        public static int resLowerM1 = 2131364339;
        public static int resLowerN = 2131362415;
        public static int resLowerN0 = 2131363350;
        public static int resLowerN1 = 2131364342;
        public static int resLowerO = 2131362464;
        public static int resLowerO0 = 2131363368;
        public static int resLowerO1 = 2131364495;
        public static int resLowerP = 2131362486;
        public static int resLowerP0 = 2131363495;
        public static int resLowerP1 = 2131364504;
        public static int resLowerQ = 2131362488;
        public static int resLowerQ0 = 2131363508;
        public static int resLowerQ1 = 2131364505;
        public static int resLowerR = 2131362492;
        public static int resLowerR0 = 2131363529;
        public static int resLowerR1 = 2131364509;
        public static int resLowerS = 2131362494;
        public static int resLowerS0 = 2131363530;
        public static int resLowerS1 = 2131364510;
        public static int resLowerT = 2131362498;
        public static int resLowerT0 = 2131363531;
        public static int resLowerT1 = 2131364539;
        public static int resLowerU = 2131362501;
        public static int resLowerU0 = 2131363532;
        public static int resLowerU1 = 2131364564;
        public static int resLowerV = 2131362511;
        public static int resLowerV0 = 2131363533;
        public static int resLowerV1 = 2131364652;
        public static int resLowerW = 2131362513;
        public static int resLowerW0 = 2131363534;
        public static int resLowerW1 = 2131364676;
        public static int resLowerX = 2131362514;
        public static int resLowerX0 = 2131363535;
        public static int resLowerX1 = 2131364678;
        public static int resLowerY = 2131362515;
        public static int resLowerY0 = 2131363536;
        public static int resLowerY1 = 2131364679;
        public static int resLowerZ = 2131362550;
        public static int resLowerZ0 = 2131363537;
        public static int resLowerZ1 = 2131364680;
        public static int resM = 2131362761;
        public static int resM0 = 2131363552;
        public static int resN = 2131362948;
        public static int resN0 = 2131363553;
        public static int resO = 2131362998;
        public static int resO0 = 2131363554;
        public static int resP = 2131363001;
        public static int resP0 = 2131363555;
        public static int resQ = 2131363015;
        public static int resQ0 = 2131363556;
        public static int resR = 2131363039;
        public static int resR0 = 2131363557;
        public static int resS = 2131363068;
        public static int resS0 = 2131363642;
        public static int resT = 2131363071;
        public static int resT0 = 2131363644;
        public static int resU = 2131363073;
        public static int resU0 = 2131363663;
        public static int resV = 2131363076;
        public static int resV0 = 2131363668;
        public static int resW = 2131363077;
        public static int resW0 = 2131363669;
        public static int resX = 2131363078;
        public static int resX0 = 2131363670;
        public static int resY = 2131363080;
        public static int resY0 = 2131363673;
        public static int resZ = 2131363087;
        public static int resZ0 = 2131363724;
    }

    /**
     * Integer ids. The lowercase names lie below the uppercase ones, and both runs have holes. For
     * example, resLowerF is 2131558699 but resLowerG is 2131558704, and resLowerK is 2131558708
     * but resLowerL is 2131558710.
     */
    public static final class integer {
        public static int resA = 2131558726;
        public static int resB = 2131558727;
        public static int resC = 2131558728;
        public static int resD = 2131558729;
        public static int resE = 2131558730;
        public static int resF = 2131558731;
        public static int resG = 2131558732;
        public static int resH = 2131558733;
        public static int resI = 2131558734;
        public static int resJ = 2131558735;
        public static int resK = 2131558736;
        public static int resL = 2131558737;
        public static int resLowerA = 2131558694;
        public static int resLowerB = 2131558695;
        public static int resLowerC = 2131558696;
        public static int resLowerD = 2131558697;
        public static int resLowerE = 2131558698;
        public static int resLowerF = 2131558699;
        public static int resLowerG = 2131558704;
        public static int resLowerH = 2131558705;
        public static int resLowerI = 2131558706;
        public static int resLowerJ = 2131558707;
        public static int resLowerK = 2131558708;
        public static int resLowerL = 2131558710;
        public static int resLowerM = 2131558711;
        public static int resLowerN = 2131558712;
        public static int resLowerO = 2131558713;
        public static int resLowerP = 2131558714;
        public static int resLowerQ = 2131558715;
        public static int resLowerR = 2131558716;
        public static int resLowerS = 2131558717;
        public static int resLowerT = 2131558719;
        public static int resLowerU = 2131558720;
        public static int resLowerV = 2131558721;
        public static int resLowerW = 2131558722;
        public static int resLowerX = 2131558723;
        public static int resLowerY = 2131558724;
        public static int resLowerZ = 2131558725;
        public static int resM = 2131558738;
        public static int resN = 2131558739;
        public static int resO = 2131558740;
        public static int resP = 2131558741;
        public static int resQ = 2131558742;
        public static int resR = 2131558743;
        /**
         * Here the uppercase run jumps from resR at 2131558743 to 2131558798, and it jumps again
         * at resW and resX.
         */
        public static int resS = 2131558798;
        public static int resT = 2131558799;
        public static int resU = 2131558800;
        public static int resV = 2131558801;
        public static int resW = 2131559064;
        public static int resX = 2131559101;
    }

    /**
     * A single interpolator id.
     */
    public static final class interpolator {
        public static int resLowerA = 2131886118;
    }

    /**
     * The largest group. Uppercase names carry suffixes up to 2, and only the lowercase names also
     * have a 3 suffixed form. Value order again departs from name order: resLowerA is 2131951718,
     * while resLowerB is 2131952729, a gap of 1011.
     */
    public static final class string {
        public static int resA = 2131952754;
        public static int resA0 = 2131952813;
        public static int resA1 = 2131952865;
        public static int resA2 = 2131952917;
        public static int resB = 2131952756;
        public static int resB0 = 2131952814;
        public static int resB1 = 2131952866;
        public static int resB2 = 2131952918;
        public static int resC = 2131952759;
        public static int resC0 = 2131952815;
        public static int resC1 = 2131952867;
        public static int resC2 = 2131952919;
        public static int resD = 2131952760;
        public static int resD0 = 2131952816;
        public static int resD1 = 2131952868;
        public static int resD2 = 2131952920;
        public static int resE = 2131952761;
        public static int resE0 = 2131952817;
        public static int resE1 = 2131952869;
        public static int resE2 = 2131952921;
        public static int resF = 2131952763;
        public static int resF0 = 2131952818;
        public static int resF1 = 2131952870;
        public static int resF2 = 2131952922;
        public static int resG = 2131952764;
        public static int resG0 = 2131952819;
        public static int resG1 = 2131952871;
        public static int resG2 = 2131952923;
        public static int resH = 2131952765;
        public static int resH0 = 2131952820;
        public static int resH1 = 2131952872;
        public static int resH2 = 2131952924;
        public static int resI = 2131952766;
        public static int resI0 = 2131952821;
        public static int resI1 = 2131952873;
        public static int resI2 = 2131952925;
        public static int resJ = 2131952767;
        public static int resJ0 = 2131952822;
        public static int resJ1 = 2131952874;
        public static int resJ2 = 2131952926;
        public static int resK = 2131952768;
        public static int resK0 = 2131952823;
        public static int resK1 = 2131952875;
        public static int resK2 = 2131952927;
        public static int resL = 2131952769;
        public static int resL0 = 2131952824;
        public static int resL1 = 2131952876;
        public static int resL2 = 2131952928;
        /**
         * The lowest value of the string group, set well apart from the rest of the lowercase
         * unsuffixed run, which starts at resLowerB.
         */
        public static int resLowerA = 2131951718;
        public static int resLowerA0 = 2131952784;
        public static int resLowerA1 = 2131952839;
        public static int resLowerA2 = 2131952891;
        public static int resLowerA3 = 2131952943;
        public static int resLowerB = 2131952729;
        public static int resLowerB0 = 2131952785;
        public static int resLowerB1 = 2131952840;
        public static int resLowerB2 = 2131952892;
        public static int resLowerB3 = 2131952944;
        public static int resLowerC = 2131952730;
        public static int resLowerC0 = 2131952786;
        public static int resLowerC1 = 2131952841;
        public static int resLowerC2 = 2131952893;
        public static int resLowerC3 = 2131952945;
        public static int resLowerD = 2131952731;
        public static int resLowerD0 = 2131952787;
        public static int resLowerD1 = 2131952842;
        public static int resLowerD2 = 2131952894;
        public static int resLowerD3 = 2131952946;
        public static int resLowerE = 2131952732;
        public static int resLowerE0 = 2131952788;
        public static int resLowerE1 = 2131952843;
        public static int resLowerE2 = 2131952895;
        public static int resLowerE3 = 2131952947;
        public static int resLowerF = 2131952733;
        public static int resLowerF0 = 2131952789;
        public static int resLowerF1 = 2131952844;
        public static int resLowerF2 = 2131952896;
        public static int resLowerF3 = 2131952948;
        public static int resLowerG = 2131952734;
        public static int resLowerG0 = 2131952790;
        public static int resLowerG1 = 2131952845;
        public static int resLowerG2 = 2131952897;
        public static int resLowerG3 = 2131952949;
        public static int resLowerH = 2131952735;
        public static int resLowerH0 = 2131952791;
        public static int resLowerH1 = 2131952846;
        public static int resLowerH2 = 2131952898;
        public static int resLowerH3 = 2131952950;
        public static int resLowerI = 2131952736;
        public static int resLowerI0 = 2131952792;
        public static int resLowerI1 = 2131952847;
        public static int resLowerI2 = 2131952899;
        public static int resLowerI3 = 2131952951;
        public static int resLowerJ = 2131952737;
        public static int resLowerJ0 = 2131952793;
        public static int resLowerJ1 = 2131952848;
        public static int resLowerJ2 = 2131952900;
        public static int resLowerJ3 = 2131952952;
        public static int resLowerK = 2131952738;
        public static int resLowerK0 = 2131952794;
        public static int resLowerK1 = 2131952849;
        public static int resLowerK2 = 2131952901;
        public static int resLowerK3 = 2131952953;
        public static int resLowerL = 2131952739;
        public static int resLowerL0 = 2131952795;
        public static int resLowerL1 = 2131952850;
        public static int resLowerL2 = 2131952902;
        public static int resLowerL3 = 2131952954;
        public static int resLowerM = 2131952740;
        public static int resLowerM0 = 2131952796;
        public static int resLowerM1 = 2131952851;
        public static int resLowerM2 = 2131952903;
        public static int resLowerM3 = 2131952955;
        public static int resLowerN = 2131952741;
        public static int resLowerN0 = 2131952797;
        public static int resLowerN1 = 2131952852;
        public static int resLowerN2 = 2131952904;
        /**
         * The 3 suffixed run jumps here, from resLowerM3 at 2131952955 to 2131953160. From
         * resLowerN3 through resLowerZ3 it runs one apart again.
         */
        public static int resLowerN3 = 2131953160;
        public static int resLowerO = 2131952742;
        public static int resLowerO0 = 2131952798;
        public static int resLowerO1 = 2131952853;
        public static int resLowerO2 = 2131952905;
        public static int resLowerO3 = 2131953161;
        public static int resLowerP = 2131952743;
        public static int resLowerP0 = 2131952799;
        public static int resLowerP1 = 2131952854;
        public static int resLowerP2 = 2131952906;
        public static int resLowerP3 = 2131953162;
        public static int resLowerQ = 2131952744;
        public static int resLowerQ0 = 2131952800;
        public static int resLowerQ1 = 2131952855;
        public static int resLowerQ2 = 2131952907;
        public static int resLowerQ3 = 2131953163;
        public static int resLowerR = 2131952745;
        public static int resLowerR0 = 2131952801;
        public static int resLowerR1 = 2131952856;
        public static int resLowerR2 = 2131952908;
        public static int resLowerR3 = 2131953164;
        public static int resLowerS = 2131952746;
        public static int resLowerS0 = 2131952802;
        public static int resLowerS1 = 2131952857;
        public static int resLowerS2 = 2131952909;
        public static int resLowerS3 = 2131953165;
        public static int resLowerT = 2131952747;
        public static int resLowerT0 = 2131952803;
        public static int resLowerT1 = 2131952858;
        public static int resLowerT2 = 2131952910;
        public static int resLowerT3 = 2131953166;
        public static int resLowerU = 2131952748;
        public static int resLowerU0 = 2131952804;
        public static int resLowerU1 = 2131952859;
        public static int resLowerU2 = 2131952911;
        public static int resLowerU3 = 2131953167;
        public static int resLowerV = 2131952749;
        public static int resLowerV0 = 2131952805;
        public static int resLowerV1 = 2131952860;
        public static int resLowerV2 = 2131952912;
        public static int resLowerV3 = 2131953168;
        public static int resLowerW = 2131952750;
        public static int resLowerW0 = 2131952806;
        public static int resLowerW1 = 2131952861;
        public static int resLowerW2 = 2131952913;
        public static int resLowerW3 = 2131953169;
        public static int resLowerX = 2131952751;
        public static int resLowerX0 = 2131952807;
        public static int resLowerX1 = 2131952862;
        public static int resLowerX2 = 2131952914;
        public static int resLowerX3 = 2131953170;
        public static int resLowerY = 2131952752;
        public static int resLowerY0 = 2131952808;
        public static int resLowerY1 = 2131952863;
        public static int resLowerY2 = 2131952915;
        public static int resLowerY3 = 2131953171;
        public static int resLowerZ = 2131952753;
        public static int resLowerZ0 = 2131952809;
        public static int resLowerZ1 = 2131952864;
        public static int resLowerZ2 = 2131952916;
        public static int resLowerZ3 = 2131953172;
        public static int resM = 2131952770;
        public static int resM0 = 2131952825;
        public static int resM1 = 2131952877;
        public static int resM2 = 2131952929;
        public static int resN = 2131952771;
        public static int resN0 = 2131952826;
        public static int resN1 = 2131952878;
        public static int resN2 = 2131952930;
        public static int resO = 2131952772;
        public static int resO0 = 2131952827;
        public static int resO1 = 2131952879;
        public static int resO2 = 2131952931;
        public static int resP = 2131952773;
        public static int resP0 = 2131952828;
        public static int resP1 = 2131952880;
        public static int resP2 = 2131952932;
        public static int resQ = 2131952774;
        public static int resQ0 = 2131952829;
        public static int resQ1 = 2131952881;
        public static int resQ2 = 2131952933;
        public static int resR = 2131952775;
        public static int resR0 = 2131952830;
        public static int resR1 = 2131952882;
        public static int resR2 = 2131952934;
        public static int resS = 2131952776;
        public static int resS0 = 2131952831;
        public static int resS1 = 2131952883;
        public static int resS2 = 2131952935;
        public static int resT = 2131952777;
        public static int resT0 = 2131952832;
        public static int resT1 = 2131952884;
        public static int resT2 = 2131952936;
        public static int resU = 2131952778;
        public static int resU0 = 2131952833;
        public static int resU1 = 2131952885;
        public static int resU2 = 2131952937;
        public static int resV = 2131952779;
        public static int resV0 = 2131952834;
        public static int resV1 = 2131952886;
        public static int resV2 = 2131952938;
        public static int resW = 2131952780;
        public static int resW0 = 2131952835;
        public static int resW1 = 2131952887;
        public static int resW2 = 2131952939;
        public static int resX = 2131952781;
        public static int resX0 = 2131952836;
        public static int resX1 = 2131952888;
        public static int resX2 = 2131952940;
        public static int resY = 2131952782;
        public static int resY0 = 2131952837;
        public static int resY1 = 2131952889;
        public static int resY2 = 2131952941;
        public static int resZ = 2131952783;
        public static int resZ0 = 2131952838;
        public static int resZ1 = 2131952890;
        public static int resZ2 = 2131952942;
    }

    /**
     * Ten style ids in separate runs. resLowerA to resLowerC run one apart from 2132017520,
     * resLowerD and resLowerE follow with small gaps, and resLowerF to resLowerJ run one apart
     * from 2132018563.
     */
    public static final class style {
        public static int resLowerA = 2132017520;
        public static int resLowerB = 2132017521;
        public static int resLowerC = 2132017522;
        public static int resLowerD = 2132017534;
        public static int resLowerE = 2132017536;
        public static int resLowerF = 2132018563;
        public static int resLowerG = 2132018564;
        public static int resLowerH = 2132018565;
        public static int resLowerI = 2132018566;
        public static int resLowerJ = 2132018567;
    }

    /**
     * Pairs each int array of attr ids with int positions inside it. The plain ints that directly
     * follow an array are zero-based indexes into that array. An index name does not match the
     * attr name it reaches, so read the element through the array rather than the field with the
     * same letter in attr.
     */
    public static final class styleable {
        /**
         * Holds the values of attr.resLowerA, resLowerB, resLowerD and resLowerE in ascending
         * order. The value of attr.resLowerC is left out and appears alone in styleableF. The
         * array object is shared, so writing an element changes it for every reader.
         */
        public static int[] styleableA = {2130969762, 2130969763, 2130969765, 2130969766};
        /**
         * Index 0 into styleableA, so styleableA[resLowerB] is 2130969762, the value of
         * attr.resLowerA.
         */
        public static int resLowerB = 0;
        public static int resLowerC = 1;
        /**
         * Position 2 yields 2130969765, which is attr.resLowerD and not attr.resLowerC, because
         * the array skips that value.
         */
        public static int resLowerD = 2;
        /**
         * Position 3, the last valid index of the four-element styleableA. A larger index would
         * throw ArrayIndexOutOfBoundsException.
         */
        public static int resLowerE = 3;
        /**
         * A one-element array holding the value of attr.resLowerC.
         */
        public static int[] styleableF = {2130969764};
        /**
         * The only valid index into styleableF. styleableF[0] is 2130969764.
         */
        public static int resLowerG = 0;
        /**
         * A one-element array holding the value of attr.resLowerF.
         */
        public static int[] styleableH = {2130969767};
        /**
         * The only valid index into styleableH. styleableH[0] is 2130969767.
         */
        public static int resLowerI = 0;
        /**
         * Holds the values of attr.resLowerG and attr.resLowerH, which are one apart and in
         * ascending order.
         */
        public static int[] styleableJ = {2130969768, 2130969769};
        public static int resLowerK = 0;
        /**
         * Position 1, giving 2130969769, the value of attr.resLowerH. An index of 2 or more on
         * this two-element array would throw ArrayIndexOutOfBoundsException.
         */
        public static int resLowerL = 1;
    }

    /**
     * A single xml resource id.
     */
    public static final class xml {
        public static int resLowerA = 2132213780;
    }
}
