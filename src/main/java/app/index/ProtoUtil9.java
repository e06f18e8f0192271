/*
 * Holds one static method whose empty body leaves the given registry unchanged.
 */
package app.index;

public final class ProtoUtil9 {
  public static void registerAllExtensions(com.google.android.icing.protobuf.s0_2 registry) {}
}
