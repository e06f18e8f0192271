/*
 * Five single-bit short constants (1, 2, 4, 8, 16) that can be OR-combined without overlap.
 */
package app.settings;

public final class ShortFlags {

  public static final short FLAG_1 = 0x0001;

  public static final short FLAG_2 = 0x0002;

  public static final short FLAG_4 = 0x0004;

  public static final short FLAG_8 = 0x0008;

  public static final short FLAG_16 = 0x0010;
}
