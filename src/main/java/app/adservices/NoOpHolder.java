/*
 * Holds one static method that does nothing and returns at once.
 */
package app.adservices;

public final class NoOpHolder {

  // Intentionally empty.
  public static void noOp() {}
}
