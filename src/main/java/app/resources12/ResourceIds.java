/*
 * Holds Android resource id constants, grouped by resource type into nested classes. Styleable
 * pairs an attribute-id array with index fields naming positions in it, the layout a TypedArray
 * from obtainStyledAttributes follows, so index n reads the attribute at styleableAttributes[n].
 */
package app.resources12;

/** Resource ids of the attrs, dimens, view id and styleable of this package. */
public final class ResourceIds {

  public static final class Styleable {
    public static int[] styleableAttributes = new int[] {
        16842948,
        16842987,
        16842993,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969226,
        2130969456,
        2130969924,
        2130970045,
        2130970066,
    };

    /**
     * It has no initializer, so it holds Java's default 0, the first array position.
     */
    public static int indexZero;
    public static int indexOne = 1;
    public static int indexTwo = 2;
    public static int indexThree = 3;
    public static int indexFour = 4;
    public static int indexFive = 5;
    public static int indexSix = 6;
    public static int indexSeven = 7;
    public static int indexEight = 8;
    public static int indexNine = 9;
    public static int indexTen = 10;
    public static int indexEleven = 11;
  }

  /**
   * Each value here except attrSeven also appears in styleableAttributes; attrOne through attrSix
   * sit at indices three through eight.
   */
  public static final class Attr {
    public static int attrOne = 2130969222;
    public static int attrTwo = 2130969223;
    public static int attrThree = 2130969224;
    public static int attrFour = 2130969225;
    public static int attrFive = 2130969226;
    public static int attrSix = 2130969456;
    public static int attrSeven = 2130969917;
    public static int attrEight = 2130969924;
    public static int attrNine = 2130970045;
    public static int attrTen = 2130970066;
  }

  public static final class Dimen {
    public static int dimenOne = 2131165529;
    public static int dimenTwo = 2131165530;
    public static int dimenThree = 2131165531;

    public static int dimenFour = 2131165611;
    public static int dimenFive = 2131165612;
    public static int dimenSix = 2131165613;
  }

  public static final class Id {
    public static int viewId = 2131363145;
  }
}
