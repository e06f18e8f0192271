/*
 * Publishes fixed integer IDs as static int fields sorted into four nested holder classes. Each
 * field is set once, in its class's static initializer, to the hex literal its own name spells.
 * Within each class the fields run in ascending numeric order.
 */
package res.ids;

public final class AppResourceIds {

  /**
   * Like its siblings, this class has a public no-argument constructor but no instance state, so
   * an instance carries nothing.
   */
  public final static class BoolIds {

    /**
     * The field is not final, so it is not a compile-time constant. The first read runs the static
     * block below, and any later assignment changes what every reader sees.
     */
    static public int res_7f0d018a;

    static {
      res_7f0d018a = 0x7f0d018a;
    }

    public BoolIds() {
      super();
    }
  }


  /**
   * Holds two runs of adjacent values, 0x7f0800cf to 0x7f0800d1 and 0x7f0805cb to 0x7f0805cc. A
   * new field should keep its name and literal matching, as every existing pair does.
   */
  public final static class DimenIds {

    static public int res_7f0800cf;
    static public int res_7f0800d0;
    static public int res_7f0800d1;
    static public int res_7f0805cb;
    static public int res_7f0805cc;

    static {
      res_7f0800cf = 0x7f0800cf;
      res_7f0800d0 = 0x7f0800d0;
      res_7f0800d1 = 0x7f0800d1;
      res_7f0805cb = 0x7f0805cb;
      res_7f0805cc = 0x7f0805cc;
    }

    public DimenIds() {
      super();
    }
  }


  public final static class IntegerIds {

    static public int res_7f0a0729;
    static public int res_7f0a072a;
    static public int res_7f0a072b;

    static {
      res_7f0a0729 = 0x7f0a0729;
      res_7f0a072a = 0x7f0a072a;
      res_7f0a072b = 0x7f0a072b;
    }

    public IntegerIds() {
      super();
    }
  }


  /**
   * Holds twenty-two IDs in four runs (0x7f130435 to 0x7f130437, 0x7f13054f to 0x7f130551,
   * 0x7f1305d1 to 0x7f1305d8, 0x7f130a26 to 0x7f130a2c) plus 0x7f130b7b on its own.
   */
  public final static class StringIds {

    static public int res_7f130435;
    static public int res_7f130436;
    static public int res_7f130437;
    static public int res_7f13054f;
    static public int res_7f130550;
    static public int res_7f130551;
    static public int res_7f1305d1;
    static public int res_7f1305d2;
    static public int res_7f1305d3;
    static public int res_7f1305d4;
    static public int res_7f1305d5;
    static public int res_7f1305d6;
    static public int res_7f1305d7;
    static public int res_7f1305d8;
    static public int res_7f130a26;
    static public int res_7f130a27;
    static public int res_7f130a28;
    static public int res_7f130a29;
    static public int res_7f130a2a;
    static public int res_7f130a2b;
    static public int res_7f130a2c;
    static public int res_7f130b7b;

    static {
      res_7f130435 = 0x7f130435;
      res_7f130436 = 0x7f130436;
      res_7f130437 = 0x7f130437;
      res_7f13054f = 0x7f13054f;
      res_7f130550 = 0x7f130550;
      res_7f130551 = 0x7f130551;
      res_7f1305d1 = 0x7f1305d1;
      res_7f1305d2 = 0x7f1305d2;
      res_7f1305d3 = 0x7f1305d3;
      res_7f1305d4 = 0x7f1305d4;
      res_7f1305d5 = 0x7f1305d5;
      res_7f1305d6 = 0x7f1305d6;
      res_7f1305d7 = 0x7f1305d7;
      res_7f1305d8 = 0x7f1305d8;
      res_7f130a26 = 0x7f130a26;
      res_7f130a27 = 0x7f130a27;
      res_7f130a28 = 0x7f130a28;
      res_7f130a29 = 0x7f130a29;
      res_7f130a2a = 0x7f130a2a;
      res_7f130a2b = 0x7f130a2b;
      res_7f130a2c = 0x7f130a2c;
      res_7f130b7b = 0x7f130b7b;
    }

    public StringIds() {
      super();
    }
  }

}
