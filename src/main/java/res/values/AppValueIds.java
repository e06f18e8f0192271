/*
 * Publishes fixed integer IDs as static fields in six nested holder classes, each filled by its
 * own static initializer. AttrGroupIds also builds two three-element int arrays, plus index fields
 * that give each element's position. Every array element also appears as a separate field in
 * DimenIds. The arrays and DimenIds use separate literals, so they stay in step only by hand.
 */
package res.values;

public final class AppValueIds {

  /**
   * Each index field is named array_res_value and gives where that value sits in that array. For
   * example, set_7f040129[set_7f040129_res_7f040316] is set_7f040129[1], which is 0x7f040316.
   */
  public final static class AttrGroupIds {

    static public int[] set_7f040129;
    static public int set_7f040129_res_7f040129;
    static public int set_7f040129_res_7f040316;
    static public int set_7f040129_res_7f040317;
    static public int[] set_7f0400b6;
    static public int set_7f0400b6_res_7f0400b6;
    static public int set_7f0400b6_res_7f04017b;
    static public int set_7f0400b6_res_7f04054e;

    static {
      // The index fields depend on element order. Inserting or reordering an element shifts
      // positions, so the three index assignments after this array must be renumbered to match.
      set_7f040129 = new int[] {
          0x7f040129,
          0x7f040316,
          0x7f040317};
      // These indices run 0, 1, 2 in array order, and they are subscripts into set_7f040129 only.
      set_7f040129_res_7f040129 = 0;
      set_7f040129_res_7f040316 = 1;
      set_7f040129_res_7f040317 = 2;
      // The second group is built the same way, and its first element again equals the value in
      // its own name.
      set_7f0400b6 = new int[] {
          0x7f0400b6,
          0x7f04017b,
          0x7f04054e};
      // These indices point into set_7f0400b6, not into the first array, even though both sets use
      // 0, 1, 2.
      set_7f0400b6_res_7f0400b6 = 0;
      set_7f0400b6_res_7f04017b = 1;
      set_7f0400b6_res_7f04054e = 2;
    }

    /**
     * The constructor adds nothing to Object's, since all the class's state is static.
     */
    public AttrGroupIds() {
      super();
    }
  }


  /**
   * Holds eleven consecutive values, 0x7f060065 through 0x7f06006f, with no gaps.
   */
  public final static class ColorIds {

    static public int res_7f060065;
    static public int res_7f060066;
    static public int res_7f060067;
    static public int res_7f060068;
    static public int res_7f060069;
    static public int res_7f06006a;
    static public int res_7f06006b;
    static public int res_7f06006c;
    static public int res_7f06006d;
    static public int res_7f06006e;
    static public int res_7f06006f;

    static {
      res_7f060065 = 0x7f060065;
      res_7f060066 = 0x7f060066;
      res_7f060067 = 0x7f060067;
      res_7f060068 = 0x7f060068;
      res_7f060069 = 0x7f060069;
      res_7f06006a = 0x7f06006a;
      res_7f06006b = 0x7f06006b;
      res_7f06006c = 0x7f06006c;
      res_7f06006d = 0x7f06006d;
      res_7f06006e = 0x7f06006e;
      res_7f06006f = 0x7f06006f;
    }

    public ColorIds() {
      super();
    }
  }


  /**
   * This class shares its simple name with the DimenIds holder in res.ids, so code using both must
   * qualify one. Its six values are exactly the elements of the two AttrGroupIds arrays, listed in
   * ascending order.
   */
  public final static class DimenIds {

    static public int res_7f0400b6;
    static public int res_7f040129;
    static public int res_7f04017b;
    static public int res_7f040316;
    static public int res_7f040317;
    static public int res_7f04054e;

    static {
      res_7f0400b6 = 0x7f0400b6;
      res_7f040129 = 0x7f040129;
      res_7f04017b = 0x7f04017b;
      res_7f040316 = 0x7f040316;
      res_7f040317 = 0x7f040317;
      res_7f04054e = 0x7f04054e;
    }

    public DimenIds() {
      super();
    }
  }


  /**
   * Holds nineteen consecutive values, 0x7f0801a6 to 0x7f0801b8, then 0x7f08025b and 0x7f08025c.
   */
  public final static class DrawableIds {

    static public int res_7f0801a6;
    static public int res_7f0801a7;
    static public int res_7f0801a8;
    static public int res_7f0801a9;
    static public int res_7f0801aa;
    static public int res_7f0801ab;
    static public int res_7f0801ac;
    static public int res_7f0801ad;
    static public int res_7f0801ae;
    static public int res_7f0801af;
    static public int res_7f0801b0;
    static public int res_7f0801b1;
    static public int res_7f0801b2;
    static public int res_7f0801b3;
    static public int res_7f0801b4;
    static public int res_7f0801b5;
    static public int res_7f0801b6;
    static public int res_7f0801b7;
    static public int res_7f0801b8;
    static public int res_7f08025b;
    static public int res_7f08025c;

    static {
      res_7f0801a6 = 0x7f0801a6;
      res_7f0801a7 = 0x7f0801a7;
      res_7f0801a8 = 0x7f0801a8;
      res_7f0801a9 = 0x7f0801a9;
      res_7f0801aa = 0x7f0801aa;
      res_7f0801ab = 0x7f0801ab;
      res_7f0801ac = 0x7f0801ac;
      res_7f0801ad = 0x7f0801ad;
      res_7f0801ae = 0x7f0801ae;
      res_7f0801af = 0x7f0801af;
      res_7f0801b0 = 0x7f0801b0;
      res_7f0801b1 = 0x7f0801b1;
      res_7f0801b2 = 0x7f0801b2;
      res_7f0801b3 = 0x7f0801b3;
      res_7f0801b4 = 0x7f0801b4;
      res_7f0801b5 = 0x7f0801b5;
      res_7f0801b6 = 0x7f0801b6;
      res_7f0801b7 = 0x7f0801b7;
      res_7f0801b8 = 0x7f0801b8;
      res_7f08025b = 0x7f08025b;
      res_7f08025c = 0x7f08025c;
    }

    public DrawableIds() {
      super();
    }
  }


  /**
   * Holds nine values with no common run, ascending like the other holders.
   */
  public final static class LayoutIds {

    static public int res_7f0a0069;
    static public int res_7f0a006a;
    static public int res_7f0a00aa;
    static public int res_7f0a02a3;
    static public int res_7f0a0500;
    static public int res_7f0a05a0;
    static public int res_7f0a06e8;
    static public int res_7f0a0a0e;
    static public int res_7f0a0b72;

    static {
      res_7f0a0069 = 0x7f0a0069;
      res_7f0a006a = 0x7f0a006a;
      res_7f0a00aa = 0x7f0a00aa;
      res_7f0a02a3 = 0x7f0a02a3;
      res_7f0a0500 = 0x7f0a0500;
      res_7f0a05a0 = 0x7f0a05a0;
      res_7f0a06e8 = 0x7f0a06e8;
      res_7f0a0a0e = 0x7f0a0a0e;
      res_7f0a0b72 = 0x7f0a0b72;
    }

    public LayoutIds() {
      super();
    }
  }


  /**
   * Values ascend with gaps: 0x7f13012e to 0x7f130135, 0x7f130137 to 0x7f13013c, then 0x7f130140,
   * 0x7f130142 and 0x7f130143. There is no field for 0x7f130136, for 0x7f13013d to 0x7f13013f, or
   * for 0x7f130141.
   */
  public final static class StyleIds {

    static public int res_7f13012e;
    static public int res_7f13012f;
    static public int res_7f130130;
    static public int res_7f130131;
    static public int res_7f130132;
    static public int res_7f130133;
    static public int res_7f130134;
    static public int res_7f130135;
    static public int res_7f130137;
    static public int res_7f130138;
    static public int res_7f130139;
    static public int res_7f13013a;
    static public int res_7f13013b;
    static public int res_7f13013c;
    static public int res_7f130140;
    static public int res_7f130142;
    static public int res_7f130143;

    static {
      res_7f13012e = 0x7f13012e;
      res_7f13012f = 0x7f13012f;
      res_7f130130 = 0x7f130130;
      res_7f130131 = 0x7f130131;
      res_7f130132 = 0x7f130132;
      res_7f130133 = 0x7f130133;
      res_7f130134 = 0x7f130134;
      res_7f130135 = 0x7f130135;
      res_7f130137 = 0x7f130137;
      res_7f130138 = 0x7f130138;
      res_7f130139 = 0x7f130139;
      res_7f13013a = 0x7f13013a;
      res_7f13013b = 0x7f13013b;
      res_7f13013c = 0x7f13013c;
      res_7f130140 = 0x7f130140;
      res_7f130142 = 0x7f130142;
      res_7f130143 = 0x7f130143;
    }

    public StyleIds() {
      super();
    }
  }

}
