/*
 * Static tables of integer resource identifiers, one nested class per resource type, plus
 * styleable attribute arrays with index constants for reading a TypedArray. Nothing here has
 * behavior. The fields are static but not final, so they are ordinary variables rather than
 * compile-time constants: they cannot appear in switch case labels and can be reassigned at
 * runtime. Inside R2 the nested classes String and Integer hide java.lang.String and
 * java.lang.Integer, so code placed in R2 must name those fully qualified.
 */
package app.config3;

public final class R2 {

  /**
   * Several of these ids reappear inside the Styleable arrays: attr1 is ColorStateListItem
   * position 3, attr2 and attr9 to attr12 fill FontFamilyFont positions 5 to 9, and attr3 to attr8
   * match six of the eight FontFamily entries.
   */
  public static final class Attr {

    public static int attr1=2130968634;

    public static int attr2=2130969270;

    public static int attr3=2130969272;

    public static int attr4=2130969273;

    public static int attr5=2130969275;

    public static int attr6=2130969276;

    public static int attr7=2130969277;

    public static int attr8=2130969278;

    public static int attr9=2130969280;

    public static int attr10=2130969281;

    public static int attr11=2130969282;

    public static int attr12=2130970344;

  }

  public static final class Color2 {

    public static int color1=2131099677;

    public static int color2=2131099678;

    public static int color3=2131100943;

    public static int color4=2131100944;

    public static int color5=2131101283;

    public static int color6=2131101286;

  }

  /**
   * Values come in two consecutive runs, dimen1 to dimen7 and dimen8 to dimen22, and the field
   * numbers follow that order.
   */
  public static final class Dimen {

    public static int dimen1=2131165410;

    public static int dimen2=2131165411;

    public static int dimen3=2131165412;

    public static int dimen4=2131165413;

    public static int dimen5=2131165414;

    public static int dimen6=2131165415;

    public static int dimen7=2131165416;

    public static int dimen8=2131166563;

    public static int dimen9=2131166564;

    public static int dimen10=2131166565;

    public static int dimen11=2131166566;

    public static int dimen12=2131166567;

    public static int dimen13=2131166568;

    public static int dimen14=2131166569;

    public static int dimen15=2131166570;

    public static int dimen16=2131166571;

    public static int dimen17=2131166572;

    public static int dimen18=2131166573;

    public static int dimen19=2131166574;

    public static int dimen20=2131166575;

    public static int dimen21=2131166576;

    public static int dimen22=2131166577;

  }

  /**
   * Values are consecutive except for a single skipped value between drawable8 and drawable9.
   */
  public static final class Drawable2 {

    public static int drawable1=2131232146;

    public static int drawable2=2131232147;

    public static int drawable3=2131232148;

    public static int drawable4=2131232149;

    public static int drawable5=2131232150;

    public static int drawable6=2131232151;

    public static int drawable7=2131232152;

    public static int drawable8=2131232153;

    public static int drawable9=2131232155;

    public static int drawable10=2131232156;

    public static int drawable11=2131232157;

    public static int drawable12=2131232158;

  }

  /**
   * Field numbers do not follow value order. The odd fields id27 to id55 start a consecutive run
   * that id57 to id67 and then id1 to id7 continue, while the even fields id28 to id56 hold larger
   * values.
   */
  public static final class Id {

    public static int id1=2131361837;

    public static int id2=2131361838;

    public static int id3=2131361839;

    public static int id4=2131361840;

    public static int id5=2131361841;

    public static int id6=2131361842;

    public static int id7=2131361843;

    public static int id8=2131361867;

    public static int id9=2131361869;

    public static int id10=2131361870;

    public static int id11=2131361876;

    public static int id12=2131361877;

    public static int id13=2131361960;

    public static int id14=2131362083;

    public static int id15=2131362315;

    public static int id16=2131362534;

    public static int id17=2131362760;

    public static int id18=2131363039;

    public static int id19=2131363070;

    public static int id20=2131363112;

    public static int id21=2131363141;

    public static int id22=2131363233;

    public static int id23=2131363234;

    public static int id24=2131363561;

    public static int id25=2131363589;

    public static int id26=2131363590;

    public static int id27=2131361811;

    public static int id28=2131363591;

    public static int id29=2131361812;

    public static int id30=2131364155;

    public static int id31=2131361813;

    public static int id32=2131364156;

    public static int id33=2131361814;

    public static int id34=2131364433;

    public static int id35=2131361815;

    public static int id36=2131364434;

    public static int id37=2131361816;

    public static int id38=2131364435;

    public static int id39=2131361817;

    public static int id40=2131364436;

    public static int id41=2131361818;

    public static int id42=2131364441;

    public static int id43=2131361819;

    public static int id44=2131364444;

    public static int id45=2131361820;

    public static int id46=2131364445;

    public static int id47=2131361821;

    public static int id48=2131364446;

    public static int id49=2131361822;

    public static int id50=2131364495;

    public static int id51=2131361823;

    public static int id52=2131364497;

    public static int id53=2131361824;

    public static int id54=2131364535;

    public static int id55=2131361825;

    public static int id56=2131364539;

    public static int id57=2131361826;

    public static int id58=2131361827;

    public static int id59=2131361828;

    public static int id60=2131361829;

    public static int id61=2131361830;

    public static int id62=2131361831;

    public static int id63=2131361832;

    public static int id64=2131361833;

    public static int id65=2131361834;

    public static int id66=2131361835;

    public static int id67=2131361836;

  }

  public static final class Integer {

    public static int integer1=2131427408;

  }

  /**
   * After layout1, the ids come in adjacent pairs: layout2 and layout3, layout4 and layout5,
   * layout6 and layout7.
   */
  public static final class Layout2 {

    public static int layout1=2131558511;

    public static int layout2=2131558750;

    public static int layout3=2131558751;

    public static int layout4=2131558758;

    public static int layout5=2131558759;

    public static int layout6=2131558763;

    public static int layout7=2131558764;

  }

  public static final class Raw {

    public static int raw1=2131954281;

  }

  public static final class String {

    public static int string1=2132017777;

    public static int string2=2132017778;

    public static int string3=2132017780;

    public static int string4=2132017783;

    public static int string5=2132017785;

    public static int string6=2132018214;

    public static int string7=2132018215;

  }

  /**
   * Each int[] lists attribute ids in ascending order, and each Name_attr constant is the position
   * of that attribute in the array Name, not an id. A TypedArray obtained with an array is read
   * with these positions, so reordering or inserting array entries requires renumbering every
   * index constant for that array.
   */
  public static final class Styleable {

    public static int[] ColorStateListItem={
      16843173, 16843551, 16844359, 2130968634,
      2130969442
    };
    /**
     * Positions follow value order, not name order: android_color is 0 because 16843173 is the
     * smallest entry, and alpha is 3, the entry equal to Attr.attr1.
     */
    public static int ColorStateListItem_alpha=3;
    public static int ColorStateListItem_android_alpha=1;
    public static int ColorStateListItem_android_color=0;
    public static int ColorStateListItem_android_lStar=2;
    public static int ColorStateListItem_lStar=4;
    /**
     * Ten entries, indexed 0 to 9 by the FontFamilyFont_ constants below; the first five back the
     * android_ prefixed constants and the last five equal Attr fields.
     */
    public static int[] FontFamilyFont={
      16844082, 16844083, 16844095, 16844143,
      16844144, 2130969270, 2130969280, 2130969281,
      2130969282, 2130970344
    };
    /**
     * Eight entries, each with a FontFamily_ constant from fontProviderAuthority at 0 to
     * shouldMatch at 7; positions 2 and 7 hold the two values that have no Attr field.
     */
    public static int[] FontFamily={
      2130969272, 2130969273, 2130969274, 2130969275,
      2130969276, 2130969277, 2130969278, 2130969279
    };
    /**
     * Declared after the FontFamily array; a constant's name prefix, not where it sits, tells
     * which array it indexes.
     */
    public static int FontFamilyFont_android_font=0;
    public static int FontFamilyFont_android_fontStyle=1;
    public static int FontFamilyFont_android_fontVariationSettings=4;
    public static int FontFamilyFont_android_fontWeight=2;
    public static int FontFamilyFont_android_ttcIndex=3;
    public static int FontFamilyFont_font=5;
    public static int FontFamilyFont_fontStyle=6;
    public static int FontFamilyFont_fontVariationSettings=7;
    public static int FontFamilyFont_fontWeight=8;
    public static int FontFamilyFont_ttcIndex=9;
    public static int FontFamily_fontProviderAuthority=0;
    public static int FontFamily_fontProviderCerts=1;
    public static int FontFamily_fontProviderFetchStrategy=2;
    public static int FontFamily_fontProviderFetchTimeout=3;
    public static int FontFamily_fontProviderPackage=4;
    public static int FontFamily_fontProviderQuery=5;
    public static int FontFamily_queryPatterns=6;
    public static int FontFamily_shouldMatch=7;
    /**
     * GradientColor_ constants use all twelve positions, and each of them has the android_ prefix.
     */
    public static int[] GradientColor={
      16843165, 16843166, 16843169, 16843170,
      16843171, 16843172, 16843265, 16843275,
      16844048, 16844049, 16844050, 16844051
    };
    public static int[] GradientColorItem={
      16843173, 16844052
    };
    public static int GradientColorItem_android_color=0;
    public static int GradientColorItem_android_offset=1;
    /**
     * Example: startColor is 0 and endColor is 1, while centerColor is 3 because the tileMode id
     * sorts between them.
     */
    public static int GradientColor_android_centerColor=3;
    public static int GradientColor_android_centerX=7;
    public static int GradientColor_android_centerY=8;
    public static int GradientColor_android_endColor=1;
    public static int GradientColor_android_endX=10;
    public static int GradientColor_android_endY=11;
    public static int GradientColor_android_gradientRadius=9;
    public static int GradientColor_android_startColor=0;
    public static int GradientColor_android_startX=5;
    public static int GradientColor_android_startY=6;
    public static int GradientColor_android_tileMode=2;
    public static int GradientColor_android_type=4;
  }

  public static final class Style {

    public static int style1=2132213760;

  }
}
