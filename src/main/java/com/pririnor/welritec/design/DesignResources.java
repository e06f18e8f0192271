/*
 * Maps resource names to integer ids through static fields in nested holder classes, with no
 * methods and no behaviour beyond field reads. None of these fields is final, so none is a
 * compile-time constant: each read loads the current value at run time, and no field can serve as
 * a switch case label. StyleableIds joins the ids of AttrIds to int arrays and to index constants
 * into those arrays. Its arrays stay null until its static initializer runs, during the first
 * initialization of StyleableIds.
 */
package com.pririnor.welritec.design;

/**
 * Resource ids of the design module, grouped by resource type and named after
 * their numeric values.
 */
public final class DesignResources {
    /**
     * 49 attribute ids in ascending order. Each one also appears exactly once, as a literal, in
     * one of the five StyleableIds arrays: 16 in styleable_7f0404cd, 20 in styleable_7f0404dd, 7
     * in styleable_7f040305, 5 in styleable_7f0404fe and 1 in styleable_7f04070d. The arrays
     * repeat the numbers instead of reading these fields, so a value changed here must also be
     * changed there to keep the two in step.
     */
    public static final class AttrIds {
        /**
         * Worked example: 2130969349 in hex is 0x7f040305, the digits in the name. The same number
         * is element 0 of styleable_7f040305, read through styleable_7f040305_attr_7f040305, which
         * is 0.
         */
        public static int attr_7f040305 = 2130969349;
        public static int attr_7f040306 = 2130969350;
        public static int attr_7f040307 = 2130969351;
        public static int attr_7f040308 = 2130969352;
        /**
         * No attr_7f040309 exists, so this value, 2130969354, follows 2130969352 with a gap of
         * one. In styleable_7f040305 it still takes the next index, 4.
         */
        public static int attr_7f04030a = 2130969354;
        /**
         * Starts 16 consecutive ids, 2130969805 through 2130969820, which make up
         * styleable_7f0404cd in the same order at indices 0 to 15.
         */
        public static int attr_7f0404cd = 2130969805;
        public static int attr_7f0404ce = 2130969806;
        public static int attr_7f0404cf = 2130969807;
        public static int attr_7f0404d0 = 2130969808;
        public static int attr_7f0404d1 = 2130969809;
        public static int attr_7f0404d2 = 2130969810;
        public static int attr_7f0404d3 = 2130969811;
        public static int attr_7f0404d4 = 2130969812;
        public static int attr_7f0404d5 = 2130969813;
        public static int attr_7f0404d6 = 2130969814;
        public static int attr_7f0404d7 = 2130969815;
        public static int attr_7f0404d8 = 2130969816;
        public static int attr_7f0404d9 = 2130969817;
        public static int attr_7f0404da = 2130969818;
        public static int attr_7f0404db = 2130969819;
        /**
         * Last id of styleable_7f0404cd, at index 15.
         */
        public static int attr_7f0404dc = 2130969820;
        /**
         * Element 0 of styleable_7f0404dd. The next field jumps from 0x7f0404dd to 0x7f0404e2, so
         * the four ids between them are not defined here.
         */
        public static int attr_7f0404dd = 2130969821;
        /**
         * First of 19 consecutive ids, 2130969826 to 2130969844, which fill indices 1 to 19 of
         * styleable_7f0404dd.
         */
        public static int attr_7f0404e2 = 2130969826;
        public static int attr_7f0404e3 = 2130969827;
        public static int attr_7f0404e4 = 2130969828;
        public static int attr_7f0404e5 = 2130969829;
        public static int attr_7f0404e6 = 2130969830;
        public static int attr_7f0404e7 = 2130969831;
        public static int attr_7f0404e8 = 2130969832;
        public static int attr_7f0404e9 = 2130969833;
        public static int attr_7f0404ea = 2130969834;
        public static int attr_7f0404eb = 2130969835;
        public static int attr_7f0404ec = 2130969836;
        public static int attr_7f0404ed = 2130969837;
        public static int attr_7f0404ee = 2130969838;
        public static int attr_7f0404ef = 2130969839;
        public static int attr_7f0404f0 = 2130969840;
        public static int attr_7f0404f1 = 2130969841;
        public static int attr_7f0404f2 = 2130969842;
        public static int attr_7f0404f3 = 2130969843;
        /**
         * Closes styleable_7f0404dd at index 19. The next field, attr_7f0404fe, comes after nine
         * skipped ids.
         */
        public static int attr_7f0404f4 = 2130969844;
        /**
         * Five consecutive ids, 2130969854 to 2130969858, forming styleable_7f0404fe at indices 0
         * to 4.
         */
        public static int attr_7f0404fe = 2130969854;
        public static int attr_7f0404ff = 2130969855;
        public static int attr_7f040500 = 2130969856;
        public static int attr_7f040501 = 2130969857;
        public static int attr_7f040502 = 2130969858;
        /**
         * Although it lies far above the 0x7f0403xx ids, this id and attr_7f0406b2 close
         * styleable_7f040305, at indices 5 and 6.
         */
        public static int attr_7f0406aa = 2130970282;
        public static int attr_7f0406b2 = 2130970290;
        /**
         * The only member of the one-element array styleable_7f04070d.
         */
        public static int attr_7f04070d = 2130970381;
    }

    /**
     * 141 color ids with no gaps. Each value is one more than the one before, running from
     * 2131101028 (0x7f060564) to 2131101168 (0x7f0605f0), since 0x5f0 − 0x564 = 140. Any field
     * here can be checked against the first by its offset.
     */
    public static final class ColorIds {
        /**
         * Smallest color id, 2131101028. Every later ColorIds field equals this value plus its
         * position, so color_7f0605a4, 64 places on, holds 2131101092.
         */
        public static int color_7f060564 = 2131101028;
        public static int color_7f060565 = 2131101029;
        public static int color_7f060566 = 2131101030;
        public static int color_7f060567 = 2131101031;
        public static int color_7f060568 = 2131101032;
        public static int color_7f060569 = 2131101033;
        public static int color_7f06056a = 2131101034;
        public static int color_7f06056b = 2131101035;
        public static int color_7f06056c = 2131101036;
        public static int color_7f06056d = 2131101037;
        public static int color_7f06056e = 2131101038;
        public static int color_7f06056f = 2131101039;
        public static int color_7f060570 = 2131101040;
        public static int color_7f060571 = 2131101041;
        public static int color_7f060572 = 2131101042;
        public static int color_7f060573 = 2131101043;
        public static int color_7f060574 = 2131101044;
        public static int color_7f060575 = 2131101045;
        public static int color_7f060576 = 2131101046;
        public static int color_7f060577 = 2131101047;
        public static int color_7f060578 = 2131101048;
        public static int color_7f060579 = 2131101049;
        public static int color_7f06057a = 2131101050;
        public static int color_7f06057b = 2131101051;
        public static int color_7f06057c = 2131101052;
        public static int color_7f06057d = 2131101053;
        public static int color_7f06057e = 2131101054;
        public static int color_7f06057f = 2131101055;
        public static int color_7f060580 = 2131101056;
        public static int color_7f060581 = 2131101057;
        public static int color_7f060582 = 2131101058;
        public static int color_7f060583 = 2131101059;
        public static int color_7f060584 = 2131101060;
        public static int color_7f060585 = 2131101061;
        public static int color_7f060586 = 2131101062;
        public static int color_7f060587 = 2131101063;
        public static int color_7f060588 = 2131101064;
        public static int color_7f060589 = 2131101065;
        public static int color_7f06058a = 2131101066;
        public static int color_7f06058b = 2131101067;
        public static int color_7f06058c = 2131101068;
        public static int color_7f06058d = 2131101069;
        public static int color_7f06058e = 2131101070;
        public static int color_7f06058f = 2131101071;
        public static int color_7f060590 = 2131101072;
        public static int color_7f060591 = 2131101073;
        public static int color_7f060592 = 2131101074;
        public static int color_7f060593 = 2131101075;
        public static int color_7f060594 = 2131101076;
        public static int color_7f060595 = 2131101077;
        public static int color_7f060596 = 2131101078;
        public static int color_7f060597 = 2131101079;
        public static int color_7f060598 = 2131101080;
        public static int color_7f060599 = 2131101081;
        public static int color_7f06059a = 2131101082;
        public static int color_7f06059b = 2131101083;
        public static int color_7f06059c = 2131101084;
        public static int color_7f06059d = 2131101085;
        public static int color_7f06059e = 2131101086;
        public static int color_7f06059f = 2131101087;
        public static int color_7f0605a0 = 2131101088;
        public static int color_7f0605a1 = 2131101089;
        public static int color_7f0605a2 = 2131101090;
        public static int color_7f0605a3 = 2131101091;
        public static int color_7f0605a4 = 2131101092;
        public static int color_7f0605a5 = 2131101093;
        public static int color_7f0605a6 = 2131101094;
        public static int color_7f0605a7 = 2131101095;
        public static int color_7f0605a8 = 2131101096;
        public static int color_7f0605a9 = 2131101097;
        public static int color_7f0605aa = 2131101098;
        public static int color_7f0605ab = 2131101099;
        public static int color_7f0605ac = 2131101100;
        public static int color_7f0605ad = 2131101101;
        public static int color_7f0605ae = 2131101102;
        public static int color_7f0605af = 2131101103;
        public static int color_7f0605b0 = 2131101104;
        public static int color_7f0605b1 = 2131101105;
        public static int color_7f0605b2 = 2131101106;
        public static int color_7f0605b3 = 2131101107;
        public static int color_7f0605b4 = 2131101108;
        public static int color_7f0605b5 = 2131101109;
        public static int color_7f0605b6 = 2131101110;
        public static int color_7f0605b7 = 2131101111;
        public static int color_7f0605b8 = 2131101112;
        public static int color_7f0605b9 = 2131101113;
        public static int color_7f0605ba = 2131101114;
        public static int color_7f0605bb = 2131101115;
        public static int color_7f0605bc = 2131101116;
        public static int color_7f0605bd = 2131101117;
        public static int color_7f0605be = 2131101118;
        public static int color_7f0605bf = 2131101119;
        public static int color_7f0605c0 = 2131101120;
        public static int color_7f0605c1 = 2131101121;
        public static int color_7f0605c2 = 2131101122;
        public static int color_7f0605c3 = 2131101123;
        public static int color_7f0605c4 = 2131101124;
        public static int color_7f0605c5 = 2131101125;
        public static int color_7f0605c6 = 2131101126;
        public static int color_7f0605c7 = 2131101127;
        public static int color_7f0605c8 = 2131101128;
        public static int color_7f0605c9 = 2131101129;
        public static int color_7f0605ca = 2131101130;
        public static int color_7f0605cb = 2131101131;
        public static int color_7f0605cc = 2131101132;
        public static int color_7f0605cd = 2131101133;
        public static int color_7f0605ce = 2131101134;
        public static int color_7f0605cf = 2131101135;
        public static int color_7f0605d0 = 2131101136;
        public static int color_7f0605d1 = 2131101137;
        public static int color_7f0605d2 = 2131101138;
        public static int color_7f0605d3 = 2131101139;
        public static int color_7f0605d4 = 2131101140;
        public static int color_7f0605d5 = 2131101141;
        public static int color_7f0605d6 = 2131101142;
        public static int color_7f0605d7 = 2131101143;
        public static int color_7f0605d8 = 2131101144;
        public static int color_7f0605d9 = 2131101145;
        public static int color_7f0605da = 2131101146;
        public static int color_7f0605db = 2131101147;
        public static int color_7f0605dc = 2131101148;
        public static int color_7f0605dd = 2131101149;
        public static int color_7f0605de = 2131101150;
        public static int color_7f0605df = 2131101151;
        public static int color_7f0605e0 = 2131101152;
        public static int color_7f0605e1 = 2131101153;
        public static int color_7f0605e2 = 2131101154;
        public static int color_7f0605e3 = 2131101155;
        public static int color_7f0605e4 = 2131101156;
        public static int color_7f0605e5 = 2131101157;
        public static int color_7f0605e6 = 2131101158;
        public static int color_7f0605e7 = 2131101159;
        public static int color_7f0605e8 = 2131101160;
        public static int color_7f0605e9 = 2131101161;
        public static int color_7f0605ea = 2131101162;
        public static int color_7f0605eb = 2131101163;
        public static int color_7f0605ec = 2131101164;
        public static int color_7f0605ed = 2131101165;
        public static int color_7f0605ee = 2131101166;
        public static int color_7f0605ef = 2131101167;
        /**
         * Last of the run: 2131101028 + 140 = 2131101168, the 141st value.
         */
        public static int color_7f0605f0 = 2131101168;
    }

    /**
     * 15 dimension ids. Fourteen consecutive values run from 2131166637 to 2131166650, then the
     * last jumps by 3 to 2131166653 because 0x7f0705bb and 0x7f0705bc are absent.
     */
    public static final class DimenIds {
        /**
         * First dimension id, 2131166637. Each of the next 13 fields adds 1.
         */
        public static int dimen_7f0705ad = 2131166637;
        public static int dimen_7f0705ae = 2131166638;
        public static int dimen_7f0705af = 2131166639;
        public static int dimen_7f0705b0 = 2131166640;
        public static int dimen_7f0705b1 = 2131166641;
        public static int dimen_7f0705b2 = 2131166642;
        public static int dimen_7f0705b3 = 2131166643;
        public static int dimen_7f0705b4 = 2131166644;
        public static int dimen_7f0705b5 = 2131166645;
        public static int dimen_7f0705b6 = 2131166646;
        public static int dimen_7f0705b7 = 2131166647;
        public static int dimen_7f0705b8 = 2131166648;
        public static int dimen_7f0705b9 = 2131166649;
        public static int dimen_7f0705ba = 2131166650;
        /**
         * 2131166653 − 2131166650 = 3, so two ids are skipped before this last entry.
         */
        public static int dimen_7f0705bd = 2131166653;
    }

    /**
     * 125 drawable ids in an unbroken run from 2131232270 to 2131232394. The difference, 124, is
     * one less than the count, which confirms there are no gaps.
     */
    public static final class DrawableIds {
        /**
         * First drawable id. drawable_7f08064e, 64 places later, holds 2131232270 + 64 =
         * 2131232334.
         */
        public static int drawable_7f08060e = 2131232270;
        public static int drawable_7f08060f = 2131232271;
        public static int drawable_7f080610 = 2131232272;
        public static int drawable_7f080611 = 2131232273;
        public static int drawable_7f080612 = 2131232274;
        public static int drawable_7f080613 = 2131232275;
        public static int drawable_7f080614 = 2131232276;
        public static int drawable_7f080615 = 2131232277;
        public static int drawable_7f080616 = 2131232278;
        public static int drawable_7f080617 = 2131232279;
        public static int drawable_7f080618 = 2131232280;
        public static int drawable_7f080619 = 2131232281;
        public static int drawable_7f08061a = 2131232282;
        public static int drawable_7f08061b = 2131232283;
        public static int drawable_7f08061c = 2131232284;
        public static int drawable_7f08061d = 2131232285;
        public static int drawable_7f08061e = 2131232286;
        public static int drawable_7f08061f = 2131232287;
        public static int drawable_7f080620 = 2131232288;
        public static int drawable_7f080621 = 2131232289;
        public static int drawable_7f080622 = 2131232290;
        public static int drawable_7f080623 = 2131232291;
        public static int drawable_7f080624 = 2131232292;
        public static int drawable_7f080625 = 2131232293;
        public static int drawable_7f080626 = 2131232294;
        public static int drawable_7f080627 = 2131232295;
        public static int drawable_7f080628 = 2131232296;
        public static int drawable_7f080629 = 2131232297;
        public static int drawable_7f08062a = 2131232298;
        public static int drawable_7f08062b = 2131232299;
        public static int drawable_7f08062c = 2131232300;
        public static int drawable_7f08062d = 2131232301;
        public static int drawable_7f08062e = 2131232302;
        public static int drawable_7f08062f = 2131232303;
        public static int drawable_7f080630 = 2131232304;
        public static int drawable_7f080631 = 2131232305;
        public static int drawable_7f080632 = 2131232306;
        public static int drawable_7f080633 = 2131232307;
        public static int drawable_7f080634 = 2131232308;
        public static int drawable_7f080635 = 2131232309;
        public static int drawable_7f080636 = 2131232310;
        public static int drawable_7f080637 = 2131232311;
        public static int drawable_7f080638 = 2131232312;
        public static int drawable_7f080639 = 2131232313;
        public static int drawable_7f08063a = 2131232314;
        public static int drawable_7f08063b = 2131232315;
        public static int drawable_7f08063c = 2131232316;
        public static int drawable_7f08063d = 2131232317;
        public static int drawable_7f08063e = 2131232318;
        public static int drawable_7f08063f = 2131232319;
        public static int drawable_7f080640 = 2131232320;
        public static int drawable_7f080641 = 2131232321;
        public static int drawable_7f080642 = 2131232322;
        public static int drawable_7f080643 = 2131232323;
        public static int drawable_7f080644 = 2131232324;
        public static int drawable_7f080645 = 2131232325;
        public static int drawable_7f080646 = 2131232326;
        public static int drawable_7f080647 = 2131232327;
        public static int drawable_7f080648 = 2131232328;
        public static int drawable_7f080649 = 2131232329;
        public static int drawable_7f08064a = 2131232330;
        public static int drawable_7f08064b = 2131232331;
        public static int drawable_7f08064c = 2131232332;
        public static int drawable_7f08064d = 2131232333;
        public static int drawable_7f08064e = 2131232334;
        public static int drawable_7f08064f = 2131232335;
        public static int drawable_7f080650 = 2131232336;
        public static int drawable_7f080651 = 2131232337;
        public static int drawable_7f080652 = 2131232338;
        public static int drawable_7f080653 = 2131232339;
        public static int drawable_7f080654 = 2131232340;
        public static int drawable_7f080655 = 2131232341;
        public static int drawable_7f080656 = 2131232342;
        public static int drawable_7f080657 = 2131232343;
        public static int drawable_7f080658 = 2131232344;
        public static int drawable_7f080659 = 2131232345;
        public static int drawable_7f08065a = 2131232346;
        public static int drawable_7f08065b = 2131232347;
        public static int drawable_7f08065c = 2131232348;
        public static int drawable_7f08065d = 2131232349;
        public static int drawable_7f08065e = 2131232350;
        public static int drawable_7f08065f = 2131232351;
        public static int drawable_7f080660 = 2131232352;
        public static int drawable_7f080661 = 2131232353;
        public static int drawable_7f080662 = 2131232354;
        public static int drawable_7f080663 = 2131232355;
        public static int drawable_7f080664 = 2131232356;
        public static int drawable_7f080665 = 2131232357;
        public static int drawable_7f080666 = 2131232358;
        public static int drawable_7f080667 = 2131232359;
        public static int drawable_7f080668 = 2131232360;
        public static int drawable_7f080669 = 2131232361;
        public static int drawable_7f08066a = 2131232362;
        public static int drawable_7f08066b = 2131232363;
        public static int drawable_7f08066c = 2131232364;
        public static int drawable_7f08066d = 2131232365;
        public static int drawable_7f08066e = 2131232366;
        public static int drawable_7f08066f = 2131232367;
        public static int drawable_7f080670 = 2131232368;
        public static int drawable_7f080671 = 2131232369;
        public static int drawable_7f080672 = 2131232370;
        public static int drawable_7f080673 = 2131232371;
        public static int drawable_7f080674 = 2131232372;
        public static int drawable_7f080675 = 2131232373;
        public static int drawable_7f080676 = 2131232374;
        public static int drawable_7f080677 = 2131232375;
        public static int drawable_7f080678 = 2131232376;
        public static int drawable_7f080679 = 2131232377;
        public static int drawable_7f08067a = 2131232378;
        public static int drawable_7f08067b = 2131232379;
        public static int drawable_7f08067c = 2131232380;
        public static int drawable_7f08067d = 2131232381;
        public static int drawable_7f08067e = 2131232382;
        public static int drawable_7f08067f = 2131232383;
        public static int drawable_7f080680 = 2131232384;
        public static int drawable_7f080681 = 2131232385;
        public static int drawable_7f080682 = 2131232386;
        public static int drawable_7f080683 = 2131232387;
        public static int drawable_7f080684 = 2131232388;
        public static int drawable_7f080685 = 2131232389;
        public static int drawable_7f080686 = 2131232390;
        public static int drawable_7f080687 = 2131232391;
        public static int drawable_7f080688 = 2131232392;
        public static int drawable_7f080689 = 2131232393;
        /**
         * Last drawable id, 2131232394, the 125th value of the run.
         */
        public static int drawable_7f08068a = 2131232394;
    }

    /**
     * 63 view ids, listed in ascending order but sparse. id_7f0a0012 (2131361810) is followed
     * directly by id_7f0a00c5 (2131361989), 179 higher. Unlike the color and drawable runs, no
     * value here can be worked out from its neighbour; each must be read from its own field.
     */
    public static final class IdIds {
        /**
         * Smallest view id, 2131361810, and the only one below 0x7f0a00c5.
         */
        public static int id_7f0a0012 = 2131361810;
        public static int id_7f0a00c5 = 2131361989;
        public static int id_7f0a00c6 = 2131361990;
        public static int id_7f0a010b = 2131362059;
        public static int id_7f0a010c = 2131362060;
        public static int id_7f0a011f = 2131362079;
        public static int id_7f0a0128 = 2131362088;
        public static int id_7f0a0129 = 2131362089;
        public static int id_7f0a0159 = 2131362137;
        public static int id_7f0a015e = 2131362142;
        public static int id_7f0a02a1 = 2131362465;
        public static int id_7f0a0341 = 2131362625;
        public static int id_7f0a0376 = 2131362678;
        public static int id_7f0a0377 = 2131362679;
        public static int id_7f0a0485 = 2131362949;
        public static int id_7f0a0489 = 2131362953;
        public static int id_7f0a04ee = 2131363054;
        public static int id_7f0a04ef = 2131363055;
        public static int id_7f0a04f0 = 2131363056;
        public static int id_7f0a04f1 = 2131363057;
        /**
         * Marks a local break: 2131363054 to 2131363057 run consecutively, 2131363058 is absent,
         * then 2131363059 to 2131363061 follow.
         */
        public static int id_7f0a04f3 = 2131363059;
        public static int id_7f0a04f4 = 2131363060;
        public static int id_7f0a04f5 = 2131363061;
        public static int id_7f0a04f9 = 2131363065;
        public static int id_7f0a04fa = 2131363066;
        public static int id_7f0a04fb = 2131363067;
        public static int id_7f0a057e = 2131363198;
        public static int id_7f0a0580 = 2131363200;
        public static int id_7f0a0589 = 2131363209;
        public static int id_7f0a058a = 2131363210;
        public static int id_7f0a058b = 2131363211;
        public static int id_7f0a05b1 = 2131363249;
        public static int id_7f0a05f8 = 2131363320;
        public static int id_7f0a0626 = 2131363366;
        public static int id_7f0a062c = 2131363372;
        public static int id_7f0a062e = 2131363374;
        public static int id_7f0a06ed = 2131363565;
        public static int id_7f0a0750 = 2131363664;
        public static int id_7f0a0751 = 2131363665;
        public static int id_7f0a07b9 = 2131363769;
        public static int id_7f0a08c6 = 2131364038;
        public static int id_7f0a08c7 = 2131364039;
        public static int id_7f0a08c8 = 2131364040;
        public static int id_7f0a090b = 2131364107;
        public static int id_7f0a0936 = 2131364150;
        public static int id_7f0a0937 = 2131364151;
        public static int id_7f0a0938 = 2131364152;
        public static int id_7f0a0980 = 2131364224;
        public static int id_7f0a099a = 2131364250;
        public static int id_7f0a09d6 = 2131364310;
        public static int id_7f0a09e9 = 2131364329;
        public static int id_7f0a09fd = 2131364349;
        public static int id_7f0a09fe = 2131364350;
        public static int id_7f0a09ff = 2131364351;
        public static int id_7f0a0a8e = 2131364494;
        public static int id_7f0a0aba = 2131364538;
        public static int id_7f0a0ac6 = 2131364550;
        public static int id_7f0a0ac7 = 2131364551;
        public static int id_7f0a0ac8 = 2131364552;
        public static int id_7f0a0ac9 = 2131364553;
        public static int id_7f0a0aca = 2131364554;
        public static int id_7f0a0b2d = 2131364653;
        /**
         * Largest view id, 2131364719. The spacing between neighbours varies throughout this
         * class.
         */
        public static int id_7f0a0b6f = 2131364719;
    }

    /**
     * Five layout ids: 2131558817, 818 and 819 in a row, then 821 after one gap, then 909 after a
     * gap of 88.
     */
    public static final class LayoutIds {
        public static int layout_7f0d01a1 = 2131558817;
        public static int layout_7f0d01a2 = 2131558818;
        public static int layout_7f0d01a3 = 2131558819;
        public static int layout_7f0d01a5 = 2131558821;
        public static int layout_7f0d01fd = 2131558909;
    }

    /**
     * Four style ids that share the 0x7f12 prefix, while ThemeIds uses 0x7f14, so no style value
     * here equals a theme value there.
     */
    public static final class StyleIds {
        /**
         * 2131886104 and 2131886105 are consecutive. 0x7f12001a and 0x7f12001c are absent, which
         * gives steps of 2 to the last two entries.
         */
        public static int style_7f120018 = 2131886104;
        public static int style_7f120019 = 2131886105;
        public static int style_7f12001b = 2131886107;
        public static int style_7f12001d = 2131886109;
    }

    /**
     * 14 theme ids. theme_7f140134 stands alone, then 13 follow without gaps from 2132017542 to
     * 2132017554.
     */
    public static final class ThemeIds {
        /**
         * The isolated theme id, 2132017460. The next one, 2132017542, is 82 higher.
         */
        public static int theme_7f140134 = 2132017460;
        public static int theme_7f140186 = 2132017542;
        public static int theme_7f140187 = 2132017543;
        public static int theme_7f140188 = 2132017544;
        public static int theme_7f140189 = 2132017545;
        public static int theme_7f14018a = 2132017546;
        public static int theme_7f14018b = 2132017547;
        public static int theme_7f14018c = 2132017548;
        public static int theme_7f14018d = 2132017549;
        public static int theme_7f14018e = 2132017550;
        public static int theme_7f14018f = 2132017551;
        public static int theme_7f140190 = 2132017552;
        public static int theme_7f140191 = 2132017553;
        /**
         * Ends the 13-value run: 2132017542 + 12 = 2132017554.
         */
        public static int theme_7f140192 = 2132017554;
    }

    /**
     * Attribute arrays, each named after its first attribute, and the index of
     * every attribute within its array.
     */
    public static final class StyleableIds {
        /**
         * Each index constant gives a position within its array. Worked trace:
         * styleable_7f0404cd_attr_7f0404cf is 2, and styleable_7f0404cd[2] is 2130969807, the
         * value of AttrIds.attr_7f0404cf. A TypedArray obtained with styleable_7f0404cd keeps that
         * order, so reading it at index 2 yields this attribute. If these constants and the array
         * literal drift apart, such reads yield another attribute's value.
         */
        public static int styleable_7f0404cd_attr_7f0404cd = 0;
        public static int styleable_7f0404cd_attr_7f0404ce = 1;
        public static int styleable_7f0404cd_attr_7f0404cf = 2;
        public static int styleable_7f0404cd_attr_7f0404d0 = 3;
        public static int styleable_7f0404cd_attr_7f0404d1 = 4;
        public static int styleable_7f0404cd_attr_7f0404d2 = 5;
        public static int styleable_7f0404cd_attr_7f0404d3 = 6;
        public static int styleable_7f0404cd_attr_7f0404d4 = 7;
        public static int styleable_7f0404cd_attr_7f0404d5 = 8;
        public static int styleable_7f0404cd_attr_7f0404d6 = 9;
        public static int styleable_7f0404cd_attr_7f0404d7 = 10;
        public static int styleable_7f0404cd_attr_7f0404d8 = 11;
        public static int styleable_7f0404cd_attr_7f0404d9 = 12;
        public static int styleable_7f0404cd_attr_7f0404da = 13;
        public static int styleable_7f0404cd_attr_7f0404db = 14;
        /**
         * Index 15 is the last slot, so styleable_7f0404cd needs exactly 16 elements. With a
         * shorter literal, indexing the Java array at 15 would throw
         * ArrayIndexOutOfBoundsException.
         */
        public static int styleable_7f0404cd_attr_7f0404dc = 15;
        /**
         * Declared without an initializer, so it is null until the static block below assigns it.
         * That block runs during the class initialization of StyleableIds, so code outside the
         * class sees the 16-element array, one slot for each index constant from 0 to 15.
         */
        public static int[] styleable_7f0404cd;

        /**
         * Indices stay dense, 0 to 19, even though the ids skip 0x7f0404de to 0x7f0404e1. Index 1
         * is attr_7f0404e2, so in this group an index cannot be found by subtracting ids.
         */
        public static int styleable_7f0404dd_attr_7f0404dd = 0;
        public static int styleable_7f0404dd_attr_7f0404e2 = 1;
        public static int styleable_7f0404dd_attr_7f0404e3 = 2;
        public static int styleable_7f0404dd_attr_7f0404e4 = 3;
        public static int styleable_7f0404dd_attr_7f0404e5 = 4;
        public static int styleable_7f0404dd_attr_7f0404e6 = 5;
        public static int styleable_7f0404dd_attr_7f0404e7 = 6;
        public static int styleable_7f0404dd_attr_7f0404e8 = 7;
        public static int styleable_7f0404dd_attr_7f0404e9 = 8;
        public static int styleable_7f0404dd_attr_7f0404ea = 9;
        public static int styleable_7f0404dd_attr_7f0404eb = 10;
        public static int styleable_7f0404dd_attr_7f0404ec = 11;
        public static int styleable_7f0404dd_attr_7f0404ed = 12;
        public static int styleable_7f0404dd_attr_7f0404ee = 13;
        public static int styleable_7f0404dd_attr_7f0404ef = 14;
        public static int styleable_7f0404dd_attr_7f0404f0 = 15;
        public static int styleable_7f0404dd_attr_7f0404f1 = 16;
        public static int styleable_7f0404dd_attr_7f0404f2 = 17;
        public static int styleable_7f0404dd_attr_7f0404f3 = 18;
        /**
         * Index 19, the last, requires all 20 slots of styleable_7f0404dd.
         */
        public static int styleable_7f0404dd_attr_7f0404f4 = 19;
        /**
         * Holds 20 elements, matching the 20 index constants above. Its literal starts at
         * 2130969821.
         */
        public static int[] styleable_7f0404dd;

        /**
         * This group spans two id ranges: indices 0 to 4 cover 0x7f040305 to 0x7f04030a, and
         * indices 5 and 6 cover 0x7f0406aa and 0x7f0406b2. Trace: styleable_7f040305[5] is
         * 2130970282, the value of attr_7f0406aa.
         */
        public static int styleable_7f040305_attr_7f040305 = 0;
        public static int styleable_7f040305_attr_7f040306 = 1;
        public static int styleable_7f040305_attr_7f040307 = 2;
        public static int styleable_7f040305_attr_7f040308 = 3;
        /**
         * Index 4 belongs to 0x7f04030a, not 0x7f040309, which has no entry. Position follows the
         * listed order, not id arithmetic.
         */
        public static int styleable_7f040305_attr_7f04030a = 4;
        /**
         * Index 5 jumps into the 0x7f0406xx range. The array value in this slot is 2130970282.
         */
        public static int styleable_7f040305_attr_7f0406aa = 5;
        public static int styleable_7f040305_attr_7f0406b2 = 6;
        /**
         * Seven elements, filled below in the same order as the indices 0 to 6.
         */
        public static int[] styleable_7f040305;

        /**
         * Indices 0 to 4 here equal each id minus 0x7f0404fe, because the five ids are
         * consecutive. This holds only for such runs.
         */
        public static int styleable_7f0404fe_attr_7f0404fe = 0;
        public static int styleable_7f0404fe_attr_7f0404ff = 1;
        public static int styleable_7f0404fe_attr_7f040500 = 2;
        public static int styleable_7f0404fe_attr_7f040501 = 3;
        public static int styleable_7f0404fe_attr_7f040502 = 4;
        /**
         * Null until the static block assigns its five-element literal.
         */
        public static int[] styleable_7f0404fe;

        /**
         * The sole index, 0, reads attr_7f04070d from a one-element array.
         */
        public static int styleable_7f04070d_attr_7f04070d = 0;
        /**
         * Null until the static block runs. Afterwards it holds exactly one element, 2130970381.
         */
        public static int[] styleable_7f04070d;

        static {
            // Each literal lists its ids in ascending numeric order and in the same order as the
            // index constants above, so element i holds the attribute whose constant is i. To
            // insert an attribute, place its number here at its sorted position, add its index
            // constant, and raise every later index of that group by one; to remove one, do the
            // reverse. The values are literals, so edits to AttrIds do not reach these arrays.
            styleable_7f0404cd = new int[] {
                    2130969805,
                    2130969806,
                    2130969807,
                    2130969808,
                    2130969809,
                    2130969810,
                    2130969811,
                    2130969812,
                    2130969813,
                    2130969814,
                    2130969815,
                    2130969816,
                    2130969817,
                    2130969818,
                    2130969819,
                    2130969820
            };
            // 20 values. After 2130969821 the next is 2130969826, a step of 5, matching the four
            // ids absent from AttrIds.
            styleable_7f0404dd = new int[] {
                    2130969821,
                    2130969826,
                    2130969827,
                    2130969828,
                    2130969829,
                    2130969830,
                    2130969831,
                    2130969832,
                    2130969833,
                    2130969834,
                    2130969835,
                    2130969836,
                    2130969837,
                    2130969838,
                    2130969839,
                    2130969840,
                    2130969841,
                    2130969842,
                    2130969843,
                    2130969844
            };
            // Ascending order holds across the range jump: 2130969354 sits at index 4, then
            // 2130970282 at index 5. 2130969353 is absent here, as it is in AttrIds.
            styleable_7f040305 = new int[] {
                    2130969349,
                    2130969350,
                    2130969351,
                    2130969352,
                    2130969354,
                    2130970282,
                    2130970290
            };
            // Five consecutive values, one for each index from 0 to 4.
            styleable_7f0404fe = new int[] {
                    2130969854,
                    2130969855,
                    2130969856,
                    2130969857,
                    2130969858
            };
            // A one-element array. Its length of 1 matches the single index constant
            // styleable_7f04070d_attr_7f04070d.
            styleable_7f04070d = new int[] { 2130970381 };
        }
    }
}
