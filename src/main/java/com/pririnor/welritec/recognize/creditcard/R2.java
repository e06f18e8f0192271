/*
 * Groups numeric resource identifiers for the card-recognition module into nested classes named
 * after Android resource kinds: anim, color, dimen, drawable, id, layout and string. Each entry is
 * a public static int named valueN, so code picks a resource by kind and index rather than by a
 * descriptive name. The fields are not final, so they are not compile-time constants: they cannot
 * serve as switch case labels or annotation arguments, and any code can reassign them at runtime,
 * which changes what every later reader sees.
 */
package com.pririnor.welritec.recognize.creditcard;

/**
 * Holds no state of its own; the values live in the static nested classes, each initialised when
 * first used.
 */
public final class R2 {
  /**
   * The numbers within each kind are distinct, and these four are consecutive; lookups go by field
   * name, so only the number matters, not its place in the class.
   */
  public static final class anim {
    public static int value1 = 2130772033;

    public static int value2 = 2130772034;

    public static int value3 = 2130772035;

    public static int value4 = 2130772036;
  }

  public static final class color {
    public static int value1 = 2131101023;

    public static int value2 = 2131101024;

    public static int value3 = 2131101025;

    public static int value4 = 2131101026;

    public static int value5 = 2131101027;
  }

  public static final class dimen {
    public static int value1 = 2131166652;
  }

  /**
   * value1 is not adjacent to the rest, which run consecutively from value2 to value16; each
   * number is written out as a literal, so nothing here derives one from another.
   */
  public static final class drawable {
    public static int value1 = 2131232237;

    public static int value2 = 2131232255;

    public static int value3 = 2131232256;

    public static int value4 = 2131232257;

    public static int value5 = 2131232258;

    public static int value6 = 2131232259;

    public static int value7 = 2131232260;

    public static int value8 = 2131232261;

    public static int value9 = 2131232262;

    public static int value10 = 2131232263;

    public static int value11 = 2131232264;

    public static int value12 = 2131232265;

    public static int value13 = 2131232266;

    public static int value14 = 2131232267;

    public static int value15 = 2131232268;

    public static int value16 = 2131232269;
  }

  /**
   * value27 to value30 are declared before value1, but declaration order has no effect because
   * each field is read by name.
   */
  public static final class id {
    public static int value27 = 2131364226;

    public static int value28 = 2131364546;

    public static int value29 = 2131364658;

    public static int value30 = 2131364675;

    public static int value1 = 2131362096;

    public static int value2 = 2131362177;

    public static int value3 = 2131362201;

    public static int value4 = 2131362202;

    public static int value5 = 2131362203;

    public static int value6 = 2131362204;

    public static int value7 = 2131362205;

    public static int value8 = 2131362206;

    public static int value9 = 2131362209;

    public static int value10 = 2131362210;

    public static int value11 = 2131362331;

    public static int value12 = 2131362591;

    public static int value13 = 2131362695;

    public static int value14 = 2131362696;

    public static int value15 = 2131362741;

    public static int value16 = 2131362764;

    public static int value17 = 2131363197;

    public static int value18 = 2131363288;

    public static int value19 = 2131363520;

    public static int value20 = 2131364035;

    public static int value21 = 2131364037;

    public static int value22 = 2131364099;

    public static int value23 = 2131364116;

    public static int value24 = 2131364162;

    public static int value25 = 2131364163;

    public static int value26 = 2131364164;
  }

  public static final class layout {
    public static int value1 = 2131558505;

    public static int value2 = 2131558506;

    public static int value3 = 2131558507;

    public static int value4 = 2131558508;

    public static int value5 = 2131558509;
  }

  /**
   * Nineteen entries, value1 to value19, with consecutive numbers; adding a string means adding
   * another field with its own literal.
   */
  public static final class string {
    public static int value1 = 2131953328;

    public static int value2 = 2131953329;

    public static int value3 = 2131953330;

    public static int value4 = 2131953331;

    public static int value5 = 2131953332;

    public static int value6 = 2131953333;

    public static int value7 = 2131953334;

    public static int value8 = 2131953335;

    public static int value9 = 2131953336;

    public static int value10 = 2131953337;

    public static int value11 = 2131953338;

    public static int value12 = 2131953339;

    public static int value13 = 2131953340;

    public static int value14 = 2131953341;

    public static int value15 = 2131953342;

    public static int value16 = 2131953343;

    public static int value17 = 2131953344;

    public static int value18 = 2131953345;

    public static int value19 = 2131953346;
  }
}
