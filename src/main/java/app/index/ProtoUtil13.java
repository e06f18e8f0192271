/*
 * Holds one static method whose empty body leaves the given registry unchanged.
 */
package app.index;

public final class ProtoUtil13 {
  public static void registerAllExtensions(com.google.android.icing.protobuf.s0_2 registry) {}
}
