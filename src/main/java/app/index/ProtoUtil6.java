/*
 * Holds one static method; its empty body leaves the passed registry unchanged.
 */
package app.index;

public final class ProtoUtil6 {
  public static void registerAllExtensions(com.google.android.icing.protobuf.s0_2 registry) {}
}
